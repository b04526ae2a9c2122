package com.selnelin.poloprint.error;

/**
 * Posted on the EventBus when a network client fails.
 */
public class ConnectionError {
    public final String mes;

    /**
     * mes is never null: an exception without a message gives an empty string.
     */
    public ConnectionError(String source, Exception e) {
        mes = e.getMessage() == null ? "" : e.getMessage();
    }
}
