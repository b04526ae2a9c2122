package com.selnelin.poloprint.domain.model;

final class AutoValue_ToolCommand extends ToolCommand {
  private final ToolCommand.Type type;

  private final int amount;

  private final int factor;

  AutoValue_ToolCommand(
      ToolCommand.Type type,
      int amount,
      int factor) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.amount = amount;
    this.factor = factor;
  }

  @Override
  public ToolCommand.Type type() {
    return type;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public int factor() {
    return factor;
  }

  @Override
  public String toString() {
    return "ToolCommand{"
        + "type=" + type + ", "
        + "amount=" + amount + ", "
        + "factor=" + factor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ToolCommand) {
      ToolCommand that = (ToolCommand) o;
      return (this.type.equals(that.type()))
           && (this.amount == that.amount())
           && (this.factor == that.factor());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.amount;
    h *= 1000003;
    h ^= this.factor;
    return h;
  }

}
