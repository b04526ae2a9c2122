/*
 * Holds one slicer read from JSON: a default flag, a display name, its profiles keyed by string,
 * and a key. Any of these may be null, which is what Gson leaves in place when a key is missing
 * from the JSON. The class is final and its fields cannot change after construction.
 */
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

  /**
   * Stores each argument as given, nulls included. The profiles map is not copied, so later
   * changes to the caller's map show through profiles().
   */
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

}
