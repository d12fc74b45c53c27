/*
 * Carries one int type code in a public, writable field.
 */
package com.seldatix.eilearn.config;

/**
 * 前往首页主页界面
 */
public class GoMainEvent {
    public int type;

    public GoMainEvent(int type) {
        this.type = type;
    }
}
