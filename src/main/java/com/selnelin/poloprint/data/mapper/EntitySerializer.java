package com.selnelin.poloprint.data.mapper;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Converts one type into another by writing it to JSON and reading it back.
 */
public class EntitySerializer {

    private final Gson mGson;

    @Inject
    public EntitySerializer(Gson gson) {
        mGson = gson;
    }

    /**
     * Keys are matched by JSON name. Unknown keys are dropped, and missing ones leave null or
     * default values. A null object gives null.
     */
    public <T> T transform(Object object, Class<T> clazz) {
        return mGson.fromJson(mGson.toJson(object), clazz);
    }
}
