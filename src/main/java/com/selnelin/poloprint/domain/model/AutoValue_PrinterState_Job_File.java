/*
 * Metadata for the file a job prints: nullable origin and name strings plus a long date and size.
 * equals compares the strings null-aware and the longs with ==. hashCode folds each long to an int
 * and mixes all four fields in declaration order.
 */
package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_PrinterState_Job_File extends PrinterState.Job.File {
  private final String origin;

  private final long date;

  private final String name;

  private final long size;

  AutoValue_PrinterState_Job_File(
      @Nullable String origin,
      long date,
      @Nullable String name,
      long size) {
    this.origin = origin;
    this.date = date;
    this.name = name;
    this.size = size;
  }

  @SerializedName("origin")
  @Nullable
  @Override
  public String origin() {
    return origin;
  }

  @SerializedName("date")
  @Override
  public long date() {
    return date;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @SerializedName("size")
  @Override
  public long size() {
    return size;
  }

  @Override
  public String toString() {
    return "File{"
        + "origin=" + origin + ", "
        + "date=" + date + ", "
        + "name=" + name + ", "
        + "size=" + size
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrinterState.Job.File) {
      PrinterState.Job.File that = (PrinterState.Job.File) o;
      return ((this.origin == null) ? (that.origin() == null) : this.origin.equals(that.origin()))
           && (this.date == that.date())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.size == that.size());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (origin == null) ? 0 : this.origin.hashCode();
    h *= 1000003;
    // (date >>> 32) ^ date folds the 64-bit value into 32 bits as Long.hashCode does; a
    // non-negative date below 2^32 keeps its low bits, so 1000 contributes 1000.
    h ^= (int) ((this.date >>> 32) ^ this.date);
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    // Size is folded the same way; two sizes whose bits cancel to the same int share a hash, and
    // equals still tells them apart.
    h ^= (int) ((this.size >>> 32) ^ this.size);
    return h;
  }

}
