/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message or
 * cause.
 */
package com.selnelin.poloprint.data.exception;

public class EntityMapperException extends RuntimeException {
}
