/*
 * Error payload of a failed API call; the list screen shows its sub_code.
 */
package com.ixlalix.taobao.model;

public class ErrorResult {

    public Integer code;
    public String msg;
    public String sub_code;
    public String sub_msg;

}
