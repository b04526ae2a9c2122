package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

final class AutoValue_Files_File extends Files.File {
  private final String name;

  private final String origin;

  private final Long size;

  private final Long date;

  private final String type;

  private final Files.File.Refs refs;

  private final Map<String, Object> gcodeAnalysis;

  private final Files.File.Print print;

  AutoValue_Files_File(
      @Nullable String name,
      @Nullable String origin,
      @Nullable Long size,
      @Nullable Long date,
      @Nullable String type,
      @Nullable Files.File.Refs refs,
      @Nullable Map<String, Object> gcodeAnalysis,
      @Nullable Files.File.Print print) {
    this.name = name;
    this.origin = origin;
    this.size = size;
    this.date = date;
    this.type = type;
    this.refs = refs;
    this.gcodeAnalysis = gcodeAnalysis;
    this.print = print;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @SerializedName("origin")
  @Nullable
  @Override
  public String origin() {
    return origin;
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

  @SerializedName("type")
  @Nullable
  @Override
  public String type() {
    return type;
  }

  @SerializedName("refs")
  @Nullable
  @Override
  public Files.File.Refs refs() {
    return refs;
  }

  @SerializedName("gcodeAnalysis")
  @Nullable
  @Override
  public Map<String, Object> gcodeAnalysis() {
    return gcodeAnalysis;
  }

  @SerializedName("print")
  @Nullable
  @Override
  public Files.File.Print print() {
    return print;
  }

  @Override
  public String toString() {
    return "File{"
        + "name=" + name + ", "
        + "origin=" + origin + ", "
        + "size=" + size + ", "
        + "date=" + date + ", "
        + "type=" + type + ", "
        + "refs=" + refs + ", "
        + "gcodeAnalysis=" + gcodeAnalysis + ", "
        + "print=" + print
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Files.File) {
      Files.File that = (Files.File) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.origin == null) ? (that.origin() == null) : this.origin.equals(that.origin()))
           && ((this.size == null) ? (that.size() == null) : this.size.equals(that.size()))
           && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.refs == null) ? (that.refs() == null) : this.refs.equals(that.refs()))
           && ((this.gcodeAnalysis == null) ? (that.gcodeAnalysis() == null) : this.gcodeAnalysis.equals(that.gcodeAnalysis()))
           && ((this.print == null) ? (that.print() == null) : this.print.equals(that.print()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (origin == null) ? 0 : this.origin.hashCode();
    h *= 1000003;
    h ^= (size == null) ? 0 : this.size.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (refs == null) ? 0 : this.refs.hashCode();
    h *= 1000003;
    h ^= (gcodeAnalysis == null) ? 0 : this.gcodeAnalysis.hashCode();
    h *= 1000003;
    h ^= (print == null) ? 0 : this.print.hashCode();
    return h;
  }

}
