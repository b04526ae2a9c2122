/*
 * Describes a slicer as read from JSON, with each accessor tied to one JSON key by
 * @SerializedName. The profiles map holds nested Profile objects keyed by string, and each Profile
 * has its own default flag, display name, key and resource. Every accessor is @Nullable, so
 * callers must handle null for each field.
 */
package com.selnelin.poloprint.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.selnelin.poloprint.domain.model.AutoGson;

import java.util.Map;

@AutoGson(autoValueClass = AutoValue_SlicerEntity.class)
public abstract class SlicerEntity {

    /**
     * The JSON key "default" is a Java keyword, so it is mapped onto isDefault; a boxed Boolean
     * lets the flag be null.
     */
    @Nullable
    @SerializedName("default")
    public abstract Boolean isDefault();

    @Nullable
    @SerializedName("displayName")
    public abstract String displayName();

    /**
     * Each map value is a nested Profile object built with the same annotations.
     */
    @Nullable
    @SerializedName("profiles")
    public abstract Map<String, Profile> profiles();

    @Nullable
    @SerializedName("key")
    public abstract String key();


    @AutoGson(autoValueClass = AutoValue_SlicerEntity_Profile.class)
    public abstract static class Profile{

        @Nullable
        @SerializedName("default")
        public abstract Boolean isDefault();

        @Nullable
        @SerializedName("displayName")
        public abstract String displayName();

        @Nullable
        @SerializedName("key")
        public abstract String key();

        @Nullable
        @SerializedName("resource")
        public abstract String resource();

    }
}
