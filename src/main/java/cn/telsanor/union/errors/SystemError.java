/*
 * Server error built with code 40000 from SERVER_ERROR and the caller's message.
 */
package cn.telsanor.union.errors;

import cn.telsanor.union.enums.ErrorCodeEnum;

public class SystemError extends ErrorBase {
    public SystemError(String message) {
        setCode(ErrorCodeEnum.SERVER_ERROR.getValue());
        setMessage(message);
    }
}
