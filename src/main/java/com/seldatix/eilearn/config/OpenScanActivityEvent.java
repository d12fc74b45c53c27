/*
 * Holds no fields; an instance signals only by its class.
 */
package com.seldatix.eilearn.config;

/**
 * 扫描图片
 */
public class OpenScanActivityEvent {

    public OpenScanActivityEvent() {

    }
}
