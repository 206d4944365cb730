package com.facebook;

/** Stand-in for the sign-in SDK's service error: code, type and message. */
public final class FacebookRequestError {
    public final int errorCode;
    public final String errorType;
    private final String message;

    public FacebookRequestError(int errorCode, String errorType, String message) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.message = message;
    }

    public String errorMessage() {
        return message;
    }
}
