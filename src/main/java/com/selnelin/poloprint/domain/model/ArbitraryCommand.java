/*
 * Value object for raw G-code. createCommand wraps one line, keeping it both as command() and as a
 * one-element commands() list. createCommands leaves command() empty and keeps the given list, so
 * type() tells which field a request should read.
 */
package com.selnelin.poloprint.domain.model;

import java.util.Collections;
import java.util.List;

/**
 * G-code for POST /api/printer/command: SINGLE sends "command", MULTIPLE sends "commands".
 */
public abstract class ArbitraryCommand {

    public enum Type {
        SINGLE, MULTIPLE
    }

    public static ArbitraryCommand createCommand(String command) {
        return new AutoValue_ArbitraryCommand(Type.SINGLE, command, Collections.singletonList(command));
    }

    public static ArbitraryCommand createCommands(List<String> commands) {
        return new AutoValue_ArbitraryCommand(Type.MULTIPLE, "", commands);
    }

    public abstract Type type();

    public abstract String command();

    public abstract List<String> commands();
}
