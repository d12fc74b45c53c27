/*
 * Carries no data; only its class distinguishes it from others.
 */
package com.seldatix.eilearn.config;

public class PosterEvent {


    public PosterEvent() {

    }
}
