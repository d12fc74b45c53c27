/*
 * Known error constructed with code 30000 and the caller's message.
 */
package cn.telsanor.union.errors;

import cn.telsanor.union.enums.ErrorCodeEnum;

public class KnownError extends ErrorBase {
    public KnownError(String message) {
        setCode(ErrorCodeEnum.KNOWN_ERROR.getValue());
        setMessage(message);
    }
}
