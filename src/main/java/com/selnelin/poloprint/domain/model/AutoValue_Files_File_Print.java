/*
 * Holds a file's print counters, failure and success counts as Long, plus an optional Print.Last,
 * and any of the three may be null. The constructor stores the values as given. equals and
 * hashCode treat two nulls as equal and compare present values with equals, so instances behave as
 * values in maps and sets.
 */
package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_Files_File_Print extends Files.File.Print {
  private final Long failure;

  private final Long success;

  private final Files.File.Print.Last last;

  AutoValue_Files_File_Print(
      @Nullable Long failure,
      @Nullable Long success,
      @Nullable Files.File.Print.Last last) {
    this.failure = failure;
    this.success = success;
    this.last = last;
  }

  @SerializedName("failure")
  @Nullable
  @Override
  public Long failure() {
    return failure;
  }

  @SerializedName("success")
  @Nullable
  @Override
  public Long success() {
    return success;
  }

  @SerializedName("last")
  @Nullable
  @Override
  public Files.File.Print.Last last() {
    return last;
  }

  @Override
  public String toString() {
    return "Print{"
        + "failure=" + failure + ", "
        + "success=" + success + ", "
        + "last=" + last
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Files.File.Print and reads the other side through its accessors, so another
    // implementation holding equal values also compares equal.
    if (o instanceof Files.File.Print) {
      Files.File.Print that = (Files.File.Print) o;
      return ((this.failure == null) ? (that.failure() == null) : this.failure.equals(that.failure()))
           && ((this.success == null) ? (that.success() == null) : this.success.equals(that.success()))
           && ((this.last == null) ? (that.last() == null) : this.last.equals(that.last()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds the hash with 1, then multiplies by 1000003 before XORing in each field, a null field
    // adding 0; the int products wrap on overflow.
    int h = 1;
    h *= 1000003;
    h ^= (failure == null) ? 0 : this.failure.hashCode();
    h *= 1000003;
    h ^= (success == null) ? 0 : this.success.hashCode();
    h *= 1000003;
    h ^= (last == null) ? 0 : this.last.hashCode();
    return h;
  }

}
