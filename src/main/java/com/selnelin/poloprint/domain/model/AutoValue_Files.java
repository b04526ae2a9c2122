package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_Files extends Files {
  private final List<Files.File> files;

  private final Long free;

  private final Long total;

  AutoValue_Files(
      @Nullable List<Files.File> files,
      @Nullable Long free,
      @Nullable Long total) {
    this.files = files;
    this.free = free;
    this.total = total;
  }

  @SerializedName("files")
  @Nullable
  @Override
  public List<Files.File> files() {
    return files;
  }

  @SerializedName("free")
  @Nullable
  @Override
  public Long free() {
    return free;
  }

  @SerializedName("total")
  @Nullable
  @Override
  public Long total() {
    return total;
  }

  @Override
  public String toString() {
    return "Files{"
        + "files=" + files + ", "
        + "free=" + free + ", "
        + "total=" + total
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Files) {
      Files that = (Files) o;
      return ((this.files == null) ? (that.files() == null) : this.files.equals(that.files()))
           && ((this.free == null) ? (that.free() == null) : this.free.equals(that.free()))
           && ((this.total == null) ? (that.total() == null) : this.total.equals(that.total()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (files == null) ? 0 : this.files.hashCode();
    h *= 1000003;
    h ^= (free == null) ? 0 : this.free.hashCode();
    h *= 1000003;
    h ^= (total == null) ? 0 : this.total.hashCode();
    return h;
  }

}
