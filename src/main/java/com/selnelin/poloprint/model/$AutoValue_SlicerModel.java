/*
 * Describes a slicer by its key, display name, default flag and list of profiles, with equality
 * and hashing over those four properties in a fixed order. The nested Builder fills nullable
 * slots, and its build() names every unset property in one IllegalStateException before it
 * constructs AutoValue_SlicerModel. The constructor here rejects null for the key, the display
 * name and the list.
 */
package com.selnelin.poloprint.model;

import java.util.List;

abstract class $AutoValue_SlicerModel extends SlicerModel {
  private final String key;
  private final String displayName;
  private final boolean isDefault;
  /**
   * Stored as the reference passed in, not as a copy, so later changes to that list show through
   * profiles() and change the results of equals and hashCode.
   */
  private final List<Profile> profiles;

  /**
   * An empty profiles list passes the null check and is accepted. isDefault is a primitive and is
   * not checked.
   */
  $AutoValue_SlicerModel(
      String key,
      String displayName,
      boolean isDefault,
      List<Profile> profiles) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    this.isDefault = isDefault;
    if (profiles == null) {
      throw new NullPointerException("Null profiles");
    }
    this.profiles = profiles;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public boolean isDefault() {
    return isDefault;
  }

  @Override
  public List<Profile> profiles() {
    return profiles;
  }

  /**
   * profiles is compared with List.equals, so both lists must hold equal elements in the same
   * order; the same profiles in a different order do not match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SlicerModel) {
      SlicerModel that = (SlicerModel) o;
      return (this.key.equals(that.key()))
           && (this.displayName.equals(that.displayName()))
           && (this.isDefault == that.isDefault())
           && (this.profiles.equals(that.profiles()));
    }
    return false;
  }

  /**
   * Uses the multiply-by-1000003-then-XOR fold in the same order as equals; a true isDefault
   * contributes 1231 and a false one 1237.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    h ^= this.displayName.hashCode();
    h *= 1000003;
    h ^= this.isDefault ? 1231 : 1237;
    h *= 1000003;
    h ^= this.profiles.hashCode();
    return h;
  }

  /**
   * isDefault is held as a Boolean so that null can mean it was never set; setters accept null and
   * leave the check to build().
   */
  static final class Builder extends SlicerModel.Builder {
    private String key;
    private String displayName;
    private Boolean isDefault;
    private List<Profile> profiles;
    Builder() {
    }
    Builder(SlicerModel source) {
      this.key = source.key();
      this.displayName = source.displayName();
      this.isDefault = source.isDefault();
      this.profiles = source.profiles();
    }
    @Override
    public SlicerModel.Builder key(String key) {
      this.key = key;
      return this;
    }
    @Override
    public SlicerModel.Builder displayName(String displayName) {
      this.displayName = displayName;
      return this;
    }
    @Override
    public SlicerModel.Builder isDefault(boolean isDefault) {
      this.isDefault = isDefault;
      return this;
    }
    @Override
    public SlicerModel.Builder profiles(List<Profile> profiles) {
      this.profiles = profiles;
      return this;
    }
    @Override
    public SlicerModel build() {
      // With nothing set the message is "Missing required properties: key displayName isDefault
      // profiles", because each unset property adds its own name.
      String missing = "";
      if (this.key == null) {
        missing += " key";
      }
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.isDefault == null) {
        missing += " isDefault";
      }
      if (this.profiles == null) {
        missing += " profiles";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SlicerModel(
          this.key,
          this.displayName,
          this.isDefault,
          this.profiles);
    }
  }

}
