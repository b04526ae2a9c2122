package com.selnelin.poloprint.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

final class AutoValue_SlicerEntity_Profile extends SlicerEntity.Profile {
  /**
   * Gson reads fields, and "default" cannot be a field name, so the key sits on the field too.
   */
  @SerializedName("default")
  private final Boolean isDefault;

  private final String displayName;

  private final String key;

  private final String resource;

  AutoValue_SlicerEntity_Profile(
      @Nullable Boolean isDefault,
      @Nullable String displayName,
      @Nullable String key,
      @Nullable String resource) {
    this.isDefault = isDefault;
    this.displayName = displayName;
    this.key = key;
    this.resource = resource;
  }

  @Nullable
  @SerializedName("default")
  @Override
  public Boolean isDefault() {
    return isDefault;
  }

  @Nullable
  @SerializedName("displayName")
  @Override
  public String displayName() {
    return displayName;
  }

  @Nullable
  @SerializedName("key")
  @Override
  public String key() {
    return key;
  }

  @Nullable
  @SerializedName("resource")
  @Override
  public String resource() {
    return resource;
  }

  @Override
  public String toString() {
    return "Profile{"
        + "isDefault=" + isDefault + ", "
        + "displayName=" + displayName + ", "
        + "key=" + key + ", "
        + "resource=" + resource
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SlicerEntity.Profile) {
      SlicerEntity.Profile that = (SlicerEntity.Profile) o;
      return ((this.isDefault == null) ? (that.isDefault() == null) : this.isDefault.equals(that.isDefault()))
           && ((this.displayName == null) ? (that.displayName() == null) : this.displayName.equals(that.displayName()))
           && ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()))
           && ((this.resource == null) ? (that.resource() == null) : this.resource.equals(that.resource()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (isDefault == null) ? 0 : this.isDefault.hashCode();
    h *= 1000003;
    h ^= (displayName == null) ? 0 : this.displayName.hashCode();
    h *= 1000003;
    h ^= (key == null) ? 0 : this.key.hashCode();
    h *= 1000003;
    h ^= (resource == null) ? 0 : this.resource.hashCode();
    return h;
  }

}
