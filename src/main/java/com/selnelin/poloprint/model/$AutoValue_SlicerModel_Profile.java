/*
 * Describes one slicer profile by its key, display name, default flag and resource string, with
 * equality and hashing over those four properties in a fixed order. Profiles are made through the
 * nested Builder, whose build() names every unset property in one IllegalStateException before it
 * constructs AutoValue_SlicerModel_Profile. The constructor here rejects null for every string
 * property.
 */
package com.selnelin.poloprint.model;

abstract class $AutoValue_SlicerModel_Profile extends SlicerModel.Profile {
  private final String key;
  private final String displayName;
  private final boolean isDefault;
  private final String resource;

  /**
   * Throws at the first null it meets, in parameter order, so a null key and a null resource
   * together report only "Null key". isDefault is stored unchecked because it is a primitive.
   */
  $AutoValue_SlicerModel_Profile(
      String key,
      String displayName,
      boolean isDefault,
      String resource) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    this.isDefault = isDefault;
    if (resource == null) {
      throw new NullPointerException("Null resource");
    }
    this.resource = resource;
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
  public String resource() {
    return resource;
  }

  /**
   * Accepts any SlicerModel.Profile and compares it through its accessors; strings use equals and
   * isDefault uses ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SlicerModel.Profile) {
      SlicerModel.Profile that = (SlicerModel.Profile) o;
      return (this.key.equals(that.key()))
           && (this.displayName.equals(that.displayName()))
           && (this.isDefault == that.isDefault())
           && (this.resource.equals(that.resource()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each property, multiplies by 1000003 and XORs in its hash; a false
   * isDefault contributes 1237 and a true one 1231. The order must match equals so that equal
   * profiles hash alike.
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
    h ^= this.resource.hashCode();
    return h;
  }

  /**
   * isDefault is boxed here so that null can mean it was never set; a value given to
   * isDefault(false) still counts as set.
   */
  static final class Builder extends SlicerModel.Profile.Builder {
    private String key;
    private String displayName;
    private Boolean isDefault;
    private String resource;
    Builder() {
    }
    /**
     * Copies all four properties of an existing profile so that some can be changed and a new one
     * built.
     */
    Builder(SlicerModel.Profile source) {
      this.key = source.key();
      this.displayName = source.displayName();
      this.isDefault = source.isDefault();
      this.resource = source.resource();
    }
    @Override
    public SlicerModel.Profile.Builder key(String key) {
      this.key = key;
      return this;
    }
    @Override
    public SlicerModel.Profile.Builder displayName(String displayName) {
      this.displayName = displayName;
      return this;
    }
    @Override
    public SlicerModel.Profile.Builder isDefault(boolean isDefault) {
      this.isDefault = isDefault;
      return this;
    }
    @Override
    public SlicerModel.Profile.Builder resource(String resource) {
      this.resource = resource;
      return this;
    }
    @Override
    public SlicerModel.Profile build() {
      // Gathers the names of all unset properties; with only resource missing the message is
      // "Missing required properties: resource".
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
      if (this.resource == null) {
        missing += " resource";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SlicerModel_Profile(
          this.key,
          this.displayName,
          this.isDefault,
          this.resource);
    }
  }

}
