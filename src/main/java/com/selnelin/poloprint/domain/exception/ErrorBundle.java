package com.selnelin.poloprint.domain.exception;

/**
 * Interface used for exceptions handling.
 */
public interface ErrorBundle {
    /**
     * Callers get both the underlying exception and a message ready to show.
     */
    Exception getException();

    String getErrorMessage();
}
