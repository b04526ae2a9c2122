package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

final class AutoValue_PrinterState_State extends PrinterState.State {
  private final String text;

  private final Map<String, Boolean> flags;

  AutoValue_PrinterState_State(
      @Nullable String text,
      @Nullable Map<String, Boolean> flags) {
    this.text = text;
    this.flags = flags;
  }

  @SerializedName("text")
  @Nullable
  @Override
  public String text() {
    return text;
  }

  @SerializedName("flags")
  @Nullable
  @Override
  public Map<String, Boolean> flags() {
    return flags;
  }

  @Override
  public String toString() {
    return "State{"
        + "text=" + text + ", "
        + "flags=" + flags
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrinterState.State) {
      PrinterState.State that = (PrinterState.State) o;
      return ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
           && ((this.flags == null) ? (that.flags() == null) : this.flags.equals(that.flags()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= (flags == null) ? 0 : this.flags.hashCode();
    return h;
  }

}
