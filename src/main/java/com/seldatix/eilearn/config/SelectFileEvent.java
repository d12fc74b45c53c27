package com.seldatix.eilearn.config;

import com.seldatix.eilearn.entity.SendChatMessage;

/**
 * 文件选择器选择回调事件
 */
public class SelectFileEvent {
    public int type;
    public SendChatMessage sendChatMessage;
    public String fileType;
    /**
     * Each constructor fills a different set of fields. Here sendChatMessage carries type and
     * fileType; from the other constructor, type is 0 and fileType is null.
     */
    public SelectFileEvent(int type,String fileType) {
        this.type = type;
        this.fileType = fileType;
        this.sendChatMessage = new SendChatMessage();
        sendChatMessage.imageType = type;
        sendChatMessage.selectFileType = fileType;
    }

    public SelectFileEvent(SendChatMessage sendChatMessage) {
        this.sendChatMessage = sendChatMessage;
    }
}
