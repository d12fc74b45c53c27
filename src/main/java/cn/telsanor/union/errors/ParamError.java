/*
 * Parameter error constructed with code 10000 and the caller's message.
 */
package cn.telsanor.union.errors;

import cn.telsanor.union.enums.ErrorCodeEnum;

public class ParamError extends ErrorBase {
    public ParamError(String message) {
        setCode(ErrorCodeEnum.PARAM_ERROR.getValue());
        setMessage(message);
    }
}
