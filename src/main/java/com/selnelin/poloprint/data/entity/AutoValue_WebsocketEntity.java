package com.selnelin.poloprint.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_WebsocketEntity extends WebsocketEntity {
  private final CurrentHistoryEntity current;

  private final SlicingProgressEntity slicingProgress;

  AutoValue_WebsocketEntity(
      @Nullable CurrentHistoryEntity current,
      @Nullable SlicingProgressEntity slicingProgress) {
    this.current = current;
    this.slicingProgress = slicingProgress;
  }

  @SerializedName("current")
  @Nullable
  @Override
  public CurrentHistoryEntity current() {
    return current;
  }

  @SerializedName("slicingProgress")
  @Nullable
  @Override
  public SlicingProgressEntity slicingProgress() {
    return slicingProgress;
  }

  @Override
  public String toString() {
    return "WebsocketEntity{"
        + "current=" + current + ", "
        + "slicingProgress=" + slicingProgress
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WebsocketEntity) {
      WebsocketEntity that = (WebsocketEntity) o;
      return ((this.current == null) ? (that.current() == null) : this.current.equals(that.current()))
           && ((this.slicingProgress == null) ? (that.slicingProgress() == null) : this.slicingProgress.equals(that.slicingProgress()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (current == null) ? 0 : this.current.hashCode();
    h *= 1000003;
    h ^= (slicingProgress == null) ? 0 : this.slicingProgress.hashCode();
    return h;
  }

}
