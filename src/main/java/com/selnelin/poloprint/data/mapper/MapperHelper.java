/*
 * Its injected constructor takes an EntitySerializer but stores nothing, and the class has no
 * other members.
 */
package com.selnelin.poloprint.data.mapper;

import javax.inject.Inject;

public class MapperHelper {

    @Inject
    public MapperHelper(EntitySerializer entitySerializer) {
    }
}
