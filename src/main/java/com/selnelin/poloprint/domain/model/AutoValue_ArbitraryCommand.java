/*
 * Immutable ArbitraryCommand value holding a type, a single command string and a list of commands.
 * The package-private constructor rejects null for all three. equals and hashCode are derived from
 * all three values.
 */
package com.selnelin.poloprint.domain.model;

import java.util.List;

final class AutoValue_ArbitraryCommand extends ArbitraryCommand {

  private final ArbitraryCommand.Type type;
  private final String command;
  private final List<String> commands;

  AutoValue_ArbitraryCommand(
      ArbitraryCommand.Type type,
      String command,
      List<String> commands) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (command == null) {
      throw new NullPointerException("Null command");
    }
    this.command = command;
    if (commands == null) {
      throw new NullPointerException("Null commands");
    }
    // The list reference is stored exactly as passed, with no copy, so later changes the caller
    // makes to that list are visible through commands() and affect equals and hashCode.
    this.commands = commands;
  }

  @Override public ArbitraryCommand.Type type() {
    return type;
  }

  @Override public String command() {
    return command;
  }

  @Override public List<String> commands() {
    return commands;
  }

  @Override public String toString() {
    return "ArbitraryCommand{"
        + "type=" + type + ", "
        + "command=" + command + ", "
        + "commands=" + commands
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ArbitraryCommand implementation. The lists are compared with List.equals, so
    // element order matters: [a, b] does not equal [b, a].
    if (o instanceof ArbitraryCommand) {
      ArbitraryCommand that = (ArbitraryCommand) o;
      return (this.type.equals(that.type()))
           && (this.command.equals(that.command()))
           && (this.commands.equals(that.commands()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR scheme as the other value types, applied in the
   * order type, command, commands.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= command.hashCode();
    h *= 1000003;
    h ^= commands.hashCode();
    return h;
  }

}
