/*
 * Holds an int share result code, fixed at construction and read via getCode.
 */
package com.seldatix.eilearn.config;

public class WeChatShareEvent {

    private int code;
    /**
     * These evaluate to 17, 1, 19 and 18, so no two are equal.
     */
    public static int WeChat_Share_Health = 16+1;
    public static int WeChat_Share_Fail = 0+1;
    public static int WeChat_Share_VIDEO_SUCCESS = 17+2;
    public static int WeChat_Share_VIDEO_FAIL = 16+2;

    public WeChatShareEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
