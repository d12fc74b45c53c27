/*
 * Numeric error categories spaced ten thousand apart; the error classes below set their code from
 * these values.
 */
package cn.telsanor.union.enums;

public enum ErrorCodeEnum {
    PARAM_ERROR(10000),            // 参数错误
    BIZ_ERROR(20000),              // 业务错误
    KNOWN_ERROR(30000),            // 已知错误
    SERVER_ERROR(40000);                  // 服务器错误

    public final int value;

    private ErrorCodeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
