/*
 * Wraps a single group id string in a public, writable field.
 */
package com.seldatix.eilearn.config;

/**
 * 创建群组成功通知
 *
 */
public class AddGroupMessageEvent {
    public String groupId;

    public AddGroupMessageEvent(String groupId) {
        this.groupId = groupId;
    }
}
