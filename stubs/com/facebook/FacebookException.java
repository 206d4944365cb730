package com.facebook;

/** Stand-in for the sign-in SDK's error: a login step failed. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
