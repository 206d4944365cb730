package com.facebook;

/** Stand-in for the sign-in SDK's error answered by the service, carrying the service's error. */
public class FacebookServiceException extends FacebookException {
    public final FacebookRequestError b;

    public FacebookServiceException(FacebookRequestError error) {
        super(error.errorMessage());
        this.b = error;
    }
}
