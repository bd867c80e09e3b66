package com.galvirel.cjld.http.exception;

/**
 * Code 2: the user may not have what was asked for (a chapter not bought and not free).
 */
public class RejectException extends RuntimeException {
}
