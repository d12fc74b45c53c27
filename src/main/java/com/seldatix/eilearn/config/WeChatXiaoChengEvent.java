/*
 * Wraps one extraData string, set by the constructor and publicly writable.
 */
package com.seldatix.eilearn.config;

public class WeChatXiaoChengEvent {

    public String extraData;
    public WeChatXiaoChengEvent(String extraData) {
        this.extraData = extraData;
    }

}
