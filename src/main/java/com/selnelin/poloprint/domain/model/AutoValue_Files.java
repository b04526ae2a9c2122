/*
 * Concrete Files that keeps the constructor's list and returns that same reference from files(),
 * without copying or null checks.
 */
package com.selnelin.poloprint.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_Files extends Files {
  private final List<Files.File> files;

  AutoValue_Files(
      List<Files.File> files) {
    this.files = files;
  }

  @SerializedName("files")
  @Override
  public List<Files.File> files() {
    return files;
  }

}
