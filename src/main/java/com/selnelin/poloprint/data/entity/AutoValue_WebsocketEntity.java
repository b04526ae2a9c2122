/*
 * Pairs an optional CurrentHistoryEntity with an optional SlicingProgressEntity, read from the
 * JSON keys current and slicingProgress. Either one may be null when its key is absent.
 */
package com.selnelin.poloprint.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_WebsocketEntity extends WebsocketEntity {
  private final CurrentHistoryEntity current;

  private final SlicingProgressEntity slicingProgress;

  /**
   * Stores both references unchanged and accepts null for either.
   */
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

}
