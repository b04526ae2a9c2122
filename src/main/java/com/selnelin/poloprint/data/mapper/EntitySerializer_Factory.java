/*
 * A Dagger factory that builds a new EntitySerializer on each get() call, passing it a Gson taken
 * from the provider at that moment.
 */
package com.selnelin.poloprint.data.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntitySerializer_Factory implements Factory<EntitySerializer> {
  private final Provider<Gson> gsonProvider;

  public EntitySerializer_Factory(Provider<Gson> gsonProvider) {  
    // This check runs only when assertions are enabled.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EntitySerializer get() {  
    return new EntitySerializer(gsonProvider.get());
  }

  public static Factory<EntitySerializer> create(Provider<Gson> gsonProvider) {   
    return new EntitySerializer_Factory(gsonProvider);
  }
}
