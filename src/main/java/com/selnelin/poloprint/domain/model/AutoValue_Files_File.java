/*
 * Concrete Files.File that stores the four values passed to its constructor and returns them
 * unchanged. Size and date may be null, matching the @Nullable accessors, while name and refs
 * carry no such annotation; FilesMapper dereferences name() and refs() directly.
 */
package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_Files_File extends Files.File {
  private final String name;

  private final Long size;

  private final Long date;

  private final Files.File.Refs refs;

  AutoValue_Files_File(
      String name,
      @Nullable Long size,
      @Nullable Long date,
      Files.File.Refs refs) {
    this.name = name;
    this.size = size;
    this.date = date;
    this.refs = refs;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("size")
  @Nullable
  @Override
  public Long size() {
    return size;
  }

  @SerializedName("date")
  @Nullable
  @Override
  public Long date() {
    return date;
  }

  @SerializedName("refs")
  @Override
  public Files.File.Refs refs() {
    return refs;
  }

}
