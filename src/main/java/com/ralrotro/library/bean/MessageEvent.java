/*
 * A key and an optional value carried together as one event object.
 */
package com.ralrotro.library.bean;

public class MessageEvent {
    private String messageKey;
    private Object messageValue;

    public MessageEvent(String messageKey, Object messageValue) {

        this.messageKey = messageKey;
        this.messageValue = messageValue;
    }

    /**
     * Leaves messageValue null.
     */
    public MessageEvent(String messageKey) {
        this.messageKey = messageKey;
    }

    public String getMessageKey() {
        return messageKey;
    }

    /**
     * Untyped, so the receiver must cast based on messageKey.
     */
    public Object getMessageValue() {
        return messageValue;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }

    public void setMessageValue(Object messageValue) {
        this.messageValue = messageValue;
    }
}
