package com.welmenix.bocaf.source.net.basichttpclient;

/**
 * Thrown by BOCRequest when the bank could not be reached or answered with a non-2xx status.
 */
public class HttpRequestException extends Exception {

    private static final long serialVersionUID = 1L;

    public HttpRequestException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is not lost.
     */
    public HttpRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
