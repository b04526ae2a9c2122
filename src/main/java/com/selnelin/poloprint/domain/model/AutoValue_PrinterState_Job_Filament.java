/*
 * Filament figures for a job, a length and a volume as doubles, compared and hashed by bit pattern
 * so that NaN equals NaN and positive and negative zero differ.
 */
package com.selnelin.poloprint.domain.model;

import com.google.gson.annotations.SerializedName;

final class AutoValue_PrinterState_Job_Filament extends PrinterState.Job.Filament {
  private final double length;

  private final double volume;

  AutoValue_PrinterState_Job_Filament(
      double length,
      double volume) {
    this.length = length;
    this.volume = volume;
  }

  @SerializedName("length")
  @Override
  public double length() {
    return length;
  }

  @SerializedName("volume")
  @Override
  public double volume() {
    return volume;
  }

  @Override
  public String toString() {
    return "Filament{"
        + "length=" + length + ", "
        + "volume=" + volume
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrinterState.Job.Filament) {
      PrinterState.Job.Filament that = (PrinterState.Job.Filament) o;
      // Both fields must match bit for bit, with no tolerance, so values that differ only by
      // rounding are unequal.
      return (Double.doubleToLongBits(this.length) == Double.doubleToLongBits(that.length()))
           && (Double.doubleToLongBits(this.volume) == Double.doubleToLongBits(that.volume()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each double is reduced to an int by XORing the top and bottom 32 bits of its raw bits, then
    // mixed in with the same multiply-and-XOR step used for every field.
    h ^= (int) ((Double.doubleToLongBits(this.length) >>> 32) ^ Double.doubleToLongBits(this.length));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.volume) >>> 32) ^ Double.doubleToLongBits(this.volume));
    return h;
  }

}
