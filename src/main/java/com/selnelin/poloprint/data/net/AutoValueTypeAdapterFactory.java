package com.selnelin.poloprint.data.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.selnelin.poloprint.domain.model.AutoGson;

/**
 * Reads and writes an abstract type annotated with @AutoGson through its AutoValue_ class. Gson
 * maps that class by its fields, so their names (or their @SerializedName) are the JSON keys.
 */
public class AutoValueTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        AutoGson annotation = type.getRawType().getAnnotation(AutoGson.class);
        // Returning null makes Gson try its other factories for this type.
        if (annotation == null) {
            return null;
        }
        // Reads yield the AutoValue_ class, a subclass of T, which is what makes the unchecked
        // cast hold.
        return (TypeAdapter<T>) gson.getAdapter(annotation.autoValueClass());
    }
}
