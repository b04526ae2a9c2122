package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_PrinterState_Sd extends PrinterState.Sd {
  private final Boolean ready;

  AutoValue_PrinterState_Sd(
      @Nullable Boolean ready) {
    this.ready = ready;
  }

  @SerializedName("ready")
  @Nullable
  @Override
  public Boolean ready() {
    return ready;
  }

  @Override
  public String toString() {
    return "Sd{"
        + "ready=" + ready
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrinterState.Sd) {
      PrinterState.Sd that = (PrinterState.Sd) o;
      return ((this.ready == null) ? (that.ready() == null) : this.ready.equals(that.ready()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (ready == null) ? 0 : this.ready.hashCode();
    return h;
  }

}
