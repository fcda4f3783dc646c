/*
 * Provider that returns the AppModule's Application context on each get(), rejecting a null result
 * with a NullPointerException carrying the fixed message; AppComponentImpl wraps it so the value
 * is fetched once.
 */
package com.tordanex.tamilrecipes.di.module;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
