package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_PrinterState_Progress extends PrinterState.Progress {
  private final Double completion;

  private final Long printTime;

  private final Long printTimeLeft;

  AutoValue_PrinterState_Progress(
      @Nullable Double completion,
      @Nullable Long printTime,
      @Nullable Long printTimeLeft) {
    this.completion = completion;
    this.printTime = printTime;
    this.printTimeLeft = printTimeLeft;
  }

  @SerializedName("completion")
  @Nullable
  @Override
  public Double completion() {
    return completion;
  }

  @SerializedName("printTime")
  @Nullable
  @Override
  public Long printTime() {
    return printTime;
  }

  @SerializedName("printTimeLeft")
  @Nullable
  @Override
  public Long printTimeLeft() {
    return printTimeLeft;
  }

  @Override
  public String toString() {
    return "Progress{"
        + "completion=" + completion + ", "
        + "printTime=" + printTime + ", "
        + "printTimeLeft=" + printTimeLeft
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrinterState.Progress) {
      PrinterState.Progress that = (PrinterState.Progress) o;
      return ((this.completion == null) ? (that.completion() == null) : this.completion.equals(that.completion()))
           && ((this.printTime == null) ? (that.printTime() == null) : this.printTime.equals(that.printTime()))
           && ((this.printTimeLeft == null) ? (that.printTimeLeft() == null) : this.printTimeLeft.equals(that.printTimeLeft()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (completion == null) ? 0 : this.completion.hashCode();
    h *= 1000003;
    h ^= (printTime == null) ? 0 : this.printTime.hashCode();
    h *= 1000003;
    h ^= (printTimeLeft == null) ? 0 : this.printTimeLeft.hashCode();
    return h;
  }

}
