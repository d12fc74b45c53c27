/*
 * Carries no data; its type alone is the whole message.
 */
package com.seldatix.eilearn.config;

public class GoExitLoginEvent {



    public GoExitLoginEvent() {

    }

}
