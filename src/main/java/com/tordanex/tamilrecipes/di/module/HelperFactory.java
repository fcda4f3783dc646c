/*
 * Provider of the WordSource: each get() reads the context provider and passes that context to
 * RepositoryModule.provideHelper, which builds an asset-backed source.
 */
package com.tordanex.tamilrecipes.di.module;

import android.content.Context;

import com.tordanex.tamilrecipes.data.WordSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelperFactory implements Provider<WordSource> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public HelperFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HelperFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new HelperFactory(module, contextProvider);
  }

  @Override
  public WordSource get() {
    // A null return from the module fails here with a NullPointerException rather than reaching an
    // activity.
    return Preconditions.checkNotNull(module.provideHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
