package com.selnelin.poloprint.error;

/**
 * Posted on the EventBus when a network client fails.
 */
public class ConnectionError {
    public final String source;
    public final String mes;

    public ConnectionError(String source, Exception e) {
        this.source = source;
        this.mes = e.getMessage() == null ? "" : e.getMessage();
    }
}
