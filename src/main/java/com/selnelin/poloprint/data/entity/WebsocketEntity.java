/*
 * Models one websocket message that may carry the current history state, the slicing progress,
 * both or neither, since both are @Nullable.
 */
package com.selnelin.poloprint.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.selnelin.poloprint.domain.model.AutoGson;

@AutoGson(autoValueClass = AutoValue_WebsocketEntity.class)
public abstract class WebsocketEntity {

    @SerializedName("current")
    @Nullable
    public abstract CurrentHistoryEntity current();

    @SerializedName("slicingProgress")
    @Nullable
    public abstract SlicingProgressEntity slicingProgress();

}
