package com.selnelin.poloprint.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

final class AutoValue_SlicerEntity extends SlicerEntity {
  /**
   * Gson reads fields, and "default" cannot be a field name, so the key sits on the field too.
   */
  @SerializedName("default")
  private final Boolean isDefault;

  private final String displayName;

  private final Map<String, SlicerEntity.Profile> profiles;

  private final String key;

  AutoValue_SlicerEntity(
      @Nullable Boolean isDefault,
      @Nullable String displayName,
      @Nullable Map<String, SlicerEntity.Profile> profiles,
      @Nullable String key) {
    this.isDefault = isDefault;
    this.displayName = displayName;
    this.profiles = profiles;
    this.key = key;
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
  @SerializedName("profiles")
  @Override
  public Map<String, SlicerEntity.Profile> profiles() {
    return profiles;
  }

  @Nullable
  @SerializedName("key")
  @Override
  public String key() {
    return key;
  }

  @Override
  public String toString() {
    return "SlicerEntity{"
        + "isDefault=" + isDefault + ", "
        + "displayName=" + displayName + ", "
        + "profiles=" + profiles + ", "
        + "key=" + key
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SlicerEntity) {
      SlicerEntity that = (SlicerEntity) o;
      return ((this.isDefault == null) ? (that.isDefault() == null) : this.isDefault.equals(that.isDefault()))
           && ((this.displayName == null) ? (that.displayName() == null) : this.displayName.equals(that.displayName()))
           && ((this.profiles == null) ? (that.profiles() == null) : this.profiles.equals(that.profiles()))
           && ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()));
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
    h ^= (profiles == null) ? 0 : this.profiles.hashCode();
    h *= 1000003;
    h ^= (key == null) ? 0 : this.key.hashCode();
    return h;
  }

}
