/*
 * Business error constructed with code 20000 and the given message.
 */
package cn.telsanor.union.errors;

import cn.telsanor.union.enums.ErrorCodeEnum;

public class BizError extends ErrorBase {
    public BizError(String message) {
        setCode(ErrorCodeEnum.BIZ_ERROR.getValue());
        setMessage(message);
    }
}
