/*
 * A Dagger factory that builds a new MapperHelper on each get() call. Whether those instances
 * share one EntitySerializer depends on the scope of the injected provider.
 */
package com.selnelin.poloprint.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapperHelper_Factory implements Factory<MapperHelper> {
  private final Provider<EntitySerializer> entitySerializerProvider;

  public MapperHelper_Factory(Provider<EntitySerializer> entitySerializerProvider) {  
    // This check runs only when assertions are enabled.
    assert entitySerializerProvider != null;
    this.entitySerializerProvider = entitySerializerProvider;
  }

  @Override
  public MapperHelper get() {  
    return new MapperHelper(entitySerializerProvider.get());
  }

  public static Factory<MapperHelper> create(Provider<EntitySerializer> entitySerializerProvider) {   
    return new MapperHelper_Factory(entitySerializerProvider);
  }
}
