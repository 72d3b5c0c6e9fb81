/*
 * Carries one string; the push service posts client ids in it.
 */
package com.brirovan.law.bean;

public class EventMessage {
    private String message;

    public EventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
