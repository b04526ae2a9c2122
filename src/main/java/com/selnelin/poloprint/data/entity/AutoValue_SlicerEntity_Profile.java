/*
 * Holds one slicer profile read from JSON: a default flag, a display name, a key and a resource
 * string. Any of these may be null when its key is missing. The fields are final, so the profile
 * cannot change after it is built.
 */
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

  /**
   * Assigns the four arguments unchanged and accepts null for each. No check ties key or resource
   * to any other value.
   */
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

  /**
   * Returns the resource string exactly as read, or null.
   */
  @Nullable
  @SerializedName("resource")
  @Override
  public String resource() {
    return resource;
  }

}
