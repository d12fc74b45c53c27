/*
 * Holds an int payment result code, fixed at construction and read through getCode, next to static
 * code values.
 */
package com.seldatix.eilearn.config;

public class WeChatPayEvent {

    private int code;
    /**
     * Codes without Fail are 256 plus an offset (272, 289, 288, 290), and each Fail code is below
     * 256 (16, 17, 32, 48, 18).
     */
    public static int WeChat_Pay_Health = 256+16;
    public static int WeChat_Pay_HEALTH_Fail = 16;
    public static int WeChat_Pay_Doctor = 256+33;
    public static int WeChat_Pay_Doctor_Fail = 16+1;
    public static int WeChat_Pay_ORDER = 256+32;
    public static int WeChat_Pay_ORDER_Fail = 32;
    public static int WeChat_Pay_Fail = 48;
    public static int WeChat_Pay_Doctor_Order = 256+34;
    public static int WeChat_Pay_Doctor_Order_Fail = 16+2;

    public WeChatPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
