/*
 * Mutable holder for an outgoing message; imageType defaults to 0, the String fields to null.
 */
package com.seldatix.eilearn.entity;

public class SendChatMessage {
    public String receiverId;
    public String sessionType;
    public String fileType;
    public String selectFileType;
    public String previewUrl;
    public String content;
    public int imageType;
    public String messageReferenceId;
}
