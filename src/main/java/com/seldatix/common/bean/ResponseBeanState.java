/*
 * Holds an answer keyed by state, which handleResultErr never checks.
 */
package com.seldatix.common.bean;

/**
 * An answer that reports a state in place of a code.
 */
public class ResponseBeanState {

    public int state;
    public String msg;
    public Object data;
}
