/*
 * Pair of reference strings for a file: resource, which is required, and download, which may be
 * null. Rejecting a null resource up front lets equals and hashCode call its methods without
 * checks.
 */
package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_Files_File_Refs extends Files.File.Refs {
  private final String resource;

  private final String download;

  AutoValue_Files_File_Refs(
      String resource,
      @Nullable String download) {
    // Fails at construction with a NullPointerException naming the field, rather than later inside
    // equals or hashCode.
    if (resource == null) {
      throw new NullPointerException("Null resource");
    }
    this.resource = resource;
    this.download = download;
  }

  @SerializedName("resource")
  @Override
  public String resource() {
    return resource;
  }

  @SerializedName("download")
  @Nullable
  @Override
  public String download() {
    return download;
  }

  @Override
  public String toString() {
    return "Refs{"
        + "resource=" + resource + ", "
        + "download=" + download
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Files.File.Refs) {
      Files.File.Refs that = (Files.File.Refs) o;
      // resource is dereferenced directly; only download gets the null-aware comparison.
      return (this.resource.equals(that.resource()))
           && ((this.download == null) ? (that.download() == null) : this.download.equals(that.download()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.resource.hashCode();
    h *= 1000003;
    h ^= (download == null) ? 0 : this.download.hashCode();
    return h;
  }

}
