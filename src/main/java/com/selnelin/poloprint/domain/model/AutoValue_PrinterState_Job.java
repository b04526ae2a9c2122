/*
 * Describes a print job: an optional File and two double times, estimated and last print time.
 * equals and hashCode work on the doubles' bit patterns, so NaN values match each other while 0.0
 * and -0.0 do not.
 */
package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_PrinterState_Job extends PrinterState.Job {
  private final PrinterState.Job.File file;

  private final double estimatedPrintTime;

  private final double lastPrintTime;

  /**
   * The two times are primitive doubles and cannot be null; only file can be absent.
   */
  AutoValue_PrinterState_Job(
      @Nullable PrinterState.Job.File file,
      double estimatedPrintTime,
      double lastPrintTime) {
    this.file = file;
    this.estimatedPrintTime = estimatedPrintTime;
    this.lastPrintTime = lastPrintTime;
  }

  @SerializedName("file")
  @Nullable
  @Override
  public PrinterState.Job.File file() {
    return file;
  }

  @SerializedName("estimatedPrintTime")
  @Override
  public double estimatedPrintTime() {
    return estimatedPrintTime;
  }

  @SerializedName("lastPrintTime")
  @Override
  public double lastPrintTime() {
    return lastPrintTime;
  }

  @Override
  public String toString() {
    return "Job{"
        + "file=" + file + ", "
        + "estimatedPrintTime=" + estimatedPrintTime + ", "
        + "lastPrintTime=" + lastPrintTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrinterState.Job) {
      PrinterState.Job that = (PrinterState.Job) o;
      return ((this.file == null) ? (that.file() == null) : this.file.equals(that.file()))
           && (Double.doubleToLongBits(this.estimatedPrintTime) == Double.doubleToLongBits(that.estimatedPrintTime()))
           && (Double.doubleToLongBits(this.lastPrintTime) == Double.doubleToLongBits(that.lastPrintTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (file == null) ? 0 : this.file.hashCode();
    h *= 1000003;
    // Folds the 64-bit pattern into an int by XORing its high 32 bits with its low 32, as
    // Double.hashCode does. For 1.0, the bits 0x3FF0000000000000 give 0x3FF00000.
    h ^= (int) ((Double.doubleToLongBits(this.estimatedPrintTime) >>> 32) ^ Double.doubleToLongBits(this.estimatedPrintTime));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.lastPrintTime) >>> 32) ^ Double.doubleToLongBits(this.lastPrintTime));
    return h;
  }

}
