/*
 * Final SlicerModel subclass passing key, display name, default flag and profiles upward.
 */
package com.selnelin.poloprint.model;

import java.util.List;

final class AutoValue_SlicerModel extends $AutoValue_SlicerModel {
  AutoValue_SlicerModel(String key, String displayName, boolean isDefault, List<Profile> profiles) {
    super(key, displayName, isDefault, profiles);
  }
}
