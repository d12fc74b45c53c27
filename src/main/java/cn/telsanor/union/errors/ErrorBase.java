/*
 * Holds a failure's code and message as plain mutable fields; code reads 0 and message null until
 * their setters are called.
 */
package cn.telsanor.union.errors;

/**
 * A failed call: the ErrorCodeEnum code of its class and the message the server or the client gave.
 */
public class ErrorBase {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
