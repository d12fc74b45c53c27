/*
 * Carries a failed request's code and message as an unchecked exception; msg also goes to super,
 * so getMessage and getMsg agree.
 */
package com.seldatix.common.exception;

/**
 * A failed request: the answer's code and message, or -1 and the cause's message.
 */
public class ApiException extends RuntimeException {

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
