package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_PrinterState_Temps extends PrinterState.Temps {
  private final Long time;

  AutoValue_PrinterState_Temps(
      @Nullable Long time) {
    this.time = time;
  }

  @SerializedName("time")
  @Nullable
  @Override
  public Long time() {
    return time;
  }

  @Override
  public String toString() {
    return "Temps{"
        + "time=" + time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrinterState.Temps) {
      PrinterState.Temps that = (PrinterState.Temps) o;
      return ((this.time == null) ? (that.time() == null) : this.time.equals(that.time()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (time == null) ? 0 : this.time.hashCode();
    return h;
  }

}
