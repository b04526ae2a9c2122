/*
 * Immutable command value holding a non-null Type, a float jog amount and an int factor, with
 * value-based equals and hashCode.
 */
package com.selnelin.poloprint.domain.model;

final class AutoValue_PrintHeadCommand extends PrintHeadCommand {
  private final PrintHeadCommand.Type type;

  private final float jog;

  private final int factor;

  AutoValue_PrintHeadCommand(
      PrintHeadCommand.Type type,
      float jog,
      int factor) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.jog = jog;
    this.factor = factor;
  }

  @Override
  public PrintHeadCommand.Type type() {
    return type;
  }

  @Override
  public float jog() {
    return jog;
  }

  @Override
  public int factor() {
    return factor;
  }

  @Override
  public String toString() {
    return "PrintHeadCommand{"
        + "type=" + type + ", "
        + "jog=" + jog + ", "
        + "factor=" + factor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrintHeadCommand) {
      PrintHeadCommand that = (PrintHeadCommand) o;
      // Floats are compared by their bit patterns through Float.floatToIntBits, so NaN equals NaN
      // while 0.0f and -0.0f differ; hashCode uses the same bits, which keeps the two methods
      // consistent.
      return (this.type.equals(that.type()))
           && (Float.floatToIntBits(this.jog) == Float.floatToIntBits(that.jog()))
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
    h ^= Float.floatToIntBits(this.jog);
    h *= 1000003;
    // The int factor is XORed in directly as its own hash.
    h ^= this.factor;
    return h;
  }

}
