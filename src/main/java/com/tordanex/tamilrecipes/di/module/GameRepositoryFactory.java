/*
 * Provider that asks RepositoryModule for a GameRepository built over a LocalStore obtained from
 * the injected provider.
 */
package com.tordanex.tamilrecipes.di.module;

import com.tordanex.tamilrecipes.data.GameRepository;
import com.tordanex.tamilrecipes.data.local.LocalStore;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameRepositoryFactory implements Provider<GameRepository> {
  private final RepositoryModule module;

  private final Provider<LocalStore> localStoreProvider;

  public GameRepositoryFactory(RepositoryModule module, Provider<LocalStore> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  public static GameRepositoryFactory create(RepositoryModule module,
      Provider<LocalStore> localStoreProvider) {
    return new GameRepositoryFactory(module, localStoreProvider);
  }

  @Override
  public GameRepository get() {
    // The store is fetched on every call, so a memoized localStoreProvider is what makes repeated
    // calls share one store; a null repository from the module raises a NullPointerException.
    return Preconditions.checkNotNull(module.provideGameRepository(localStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
