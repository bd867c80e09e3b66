package com.galvirel.cjld.http.exception;

/**
 * An answer with a code other than 0, 2 and 600; the message is the backend's.
 */
public class ApiException extends RuntimeException {
    private final int code;

    /**
     * The code is kept apart from the message so callers can branch on it.
     */
    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
