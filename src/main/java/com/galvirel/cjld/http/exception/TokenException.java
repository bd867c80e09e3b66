package com.galvirel.cjld.http.exception;

/**
 * Code 600: the token is missing or no longer valid.
 */
public class TokenException extends RuntimeException {
    /**
     * ErrorHandler shows this message as it stands.
     */
    public TokenException(String message) {
        super(message);
    }
}
