/*
 * Final SlicerModel.Profile subclass forwarding key, display name, default flag and resource
 * upward.
 */
package com.selnelin.poloprint.model;

final class AutoValue_SlicerModel_Profile extends $AutoValue_SlicerModel_Profile {
  AutoValue_SlicerModel_Profile(String key, String displayName, boolean isDefault,
      String resource) {
    super(key, displayName, isDefault, resource);
  }
}
