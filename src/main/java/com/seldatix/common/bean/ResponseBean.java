/*
 * Holds one parsed answer from the back end; Gson fills the untyped data field with maps, lists,
 * strings, numbers or booleans.
 */
package com.seldatix.common.bean;

/**
 * The back end's answer: code (200 for success), msg and data, and for an upload the stored
 * file's url and coverUrl beside them.
 */
public class ResponseBean {

    public int code;
    public String msg;
    public Object data;
    public String url;
    public String coverUrl;
}
