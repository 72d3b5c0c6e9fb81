/*
 * Carries one string; the push service posts message payload text in it.
 */
package com.brirovan.law.bean;

public class EventMessageContent {
    private String message;

    public EventMessageContent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
