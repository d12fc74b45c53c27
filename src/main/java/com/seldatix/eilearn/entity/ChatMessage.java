/*
 * Plain mutable holder for one chat message; its boxed Long and Integer fields stay null until
 * set, so unboxing an unset one throws.
 */
package com.seldatix.eilearn.entity;

public class ChatMessage {

    public Long id;
    public Long sessionId;
    public Long receiverId;
    public String content;
    public Long senderId;
    public String addTime;
    public Integer type;
    public String userName;
    public String avatar;
    //用户等级
    public Integer level;
    //用户是否是会员
    public Integer manage;
    public String friendUserName;
    public String previewUrl;




}
