/*
 * Immutable slicer entry: its key, display name, whether it is the default, and its Profile list.
 * Each Profile has its own key, display name, default flag and resource string. Both levels are
 * built through builder().
 */
package com.selnelin.poloprint.model;

import java.util.List;

public abstract class SlicerModel {

    public static Builder builder() {
        return new $AutoValue_SlicerModel.Builder();
    }

    public abstract String key();

    public abstract String displayName();

    public abstract boolean isDefault();

    /**
     * A slicer and each of its profiles carry separate isDefault flags; nothing here requires
     * exactly one default.
     */
    public abstract List<Profile> profiles();

    public abstract static class Builder {
        public abstract Builder key(String key);

        public abstract Builder displayName(String displayName);

        public abstract Builder isDefault(boolean isDefault);

        public abstract Builder profiles(List<Profile> profiles);

        public abstract SlicerModel build();
    }

    public abstract static class Profile {

        public static Builder builder() {
            return new $AutoValue_SlicerModel_Profile.Builder();
        }

        public abstract String key();

        public abstract String displayName();

        public abstract boolean isDefault();

        public abstract String resource();

        public abstract static class Builder {
            public abstract Builder key(String key);

            public abstract Builder displayName(String displayName);

            public abstract Builder isDefault(boolean isDefault);

            public abstract Builder resource(String resource);

            public abstract Profile build();
        }
    }
}
