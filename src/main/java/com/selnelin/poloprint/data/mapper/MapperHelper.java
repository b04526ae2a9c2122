package com.selnelin.poloprint.data.mapper;

import javax.inject.Inject;

public class MapperHelper {

    private final EntitySerializer mEntitySerializer;

    @Inject
    public MapperHelper(EntitySerializer entitySerializer) {
        mEntitySerializer = entitySerializer;
    }
}
