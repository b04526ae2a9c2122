/*
 * Value object for the last print's date and outcome, both nullable, with the same null-aware,
 * value-based equality and hashing as the counters.
 */
package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_Files_File_Print_Last extends Files.File.Print.Last {
  private final Long date;

  private final Boolean success;

  AutoValue_Files_File_Print_Last(
      @Nullable Long date,
      @Nullable Boolean success) {
    this.date = date;
    this.success = success;
  }

  @SerializedName("date")
  @Nullable
  @Override
  public Long date() {
    return date;
  }

  @SerializedName("success")
  @Nullable
  @Override
  public Boolean success() {
    return success;
  }

  @Override
  public String toString() {
    return "Last{"
        + "date=" + date + ", "
        + "success=" + success
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Files.File.Print.Last) {
      Files.File.Print.Last that = (Files.File.Print.Last) o;
      return ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
           && ((this.success == null) ? (that.success() == null) : this.success.equals(that.success()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 1000003 squared wrapped to an int, which is -721379959;
    // a true success then XORs in Boolean.TRUE's hash, 1231.
    int h = 1;
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= (success == null) ? 0 : this.success.hashCode();
    return h;
  }

}
