/*
 * Reply with a message and an untyped data payload of any shape.
 */
package com.appx.core.model;

public class UpdateNameResponse {
    private String message;
    private Object data;

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
