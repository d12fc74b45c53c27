/*
 * Pairs a nullable Integer type code with a text string, both publicly writable.
 */
package com.seldatix.eilearn.config;

/**
 * 聊天消息事件
 *
 */
public class ChatMessageEvent {
    public Integer type;
    public String text;

    public ChatMessageEvent(Integer type, String text) {
        this.type = type;
        this.text = text;
    }

}
