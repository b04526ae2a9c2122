/*
 * Holds a file listing as an immutable value: a list of FilesModel.FileModel entries plus free and
 * total figures kept as strings. Its Builder collects the three values, build() fails unless all
 * are set, and the constructor it calls rejects nulls. equals, hashCode and toString then derive
 * from those three values.
 */
package com.selnelin.poloprint.model;

import java.util.List;

abstract class $AutoValue_FilesModel extends FilesModel {

  private final List<FilesModel.FileModel> fileModels;

  private final String free;

  private final String total;

  /**
   * Null-checks fileModels, free and total in that order, leaving every field non-null so equals
   * and hashCode can call into them without guards; the list reference is kept as passed.
   */
  $AutoValue_FilesModel(
      List<FilesModel.FileModel> fileModels,
      String free,
      String total) {
    if (fileModels == null) {
      throw new NullPointerException("Null fileModels");
    }
    this.fileModels = fileModels;
    if (free == null) {
      throw new NullPointerException("Null free");
    }
    this.free = free;
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
  }

  @Override
  public List<FilesModel.FileModel> fileModels() {
    return fileModels;
  }

  @Override
  public String free() {
    return free;
  }

  @Override
  public String total() {
    return total;
  }

  @Override
  public String toString() {
    return "FilesModel{"
         + "fileModels=" + fileModels + ", "
         + "free=" + free + ", "
         + "total=" + total
        + "}";
  }

  /**
   * Matches any FilesModel whose list holds the same entries in the same order, judged by
   * FileModel's equals, and whose free and total strings are identical. Those figures are compared
   * as text, so "10" and "10.0" differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilesModel) {
      FilesModel that = (FilesModel) o;
      return (this.fileModels.equals(that.fileModels()))
           && (this.free.equals(that.free()))
           && (this.total.equals(that.total()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fileModels.hashCode();
    h$ *= 1000003;
    h$ ^= free.hashCode();
    h$ *= 1000003;
    h$ ^= total.hashCode();
    return h$;
  }

  static final class Builder extends FilesModel.Builder {
    private List<FilesModel.FileModel> fileModels;
    private String free;
    private String total;

    Builder() {
    }

    Builder(FilesModel source) {
      this.fileModels = source.fileModels();
      this.free = source.free();
      this.total = source.total();
    }

    @Override
    public FilesModel.Builder fileModels(List<FilesModel.FileModel> fileModels) {
      this.fileModels = fileModels;
      return this;
    }

    @Override
    public FilesModel.Builder free(String free) {
      this.free = free;
      return this;
    }

    @Override
    public FilesModel.Builder total(String total) {
      this.total = total;
      return this;
    }

    /**
     * With only fileModels set, the message is "Missing required properties: free total". An empty
     * list counts as set, since only null is treated as missing.
     */
    @Override
    public FilesModel build() {
      String missing = "";
      if (this.fileModels == null) {
        missing += " fileModels";
      }
      if (this.free == null) {
        missing += " free";
      }
      if (this.total == null) {
        missing += " total";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FilesModel(
          this.fileModels,
          this.free,
          this.total);
    }
  }

}
