/*
 * Provider of the LocalStore, built by RepositoryModule from the context provider's value. In
 * AppComponentImpl it feeds GameRepositoryFactory, so creating the repository first creates the
 * store.
 */
package com.tordanex.tamilrecipes.di.module;

import android.content.Context;

import com.tordanex.tamilrecipes.data.local.LocalStore;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreFactory implements Provider<LocalStore> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public LocalStoreFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalStoreFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new LocalStoreFactory(module, contextProvider);
  }

  @Override
  public LocalStore get() {
    // Without the wrapping done in AppComponentImpl, each call here would construct a separate
    // store.
    return Preconditions.checkNotNull(module.provideLocalStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
