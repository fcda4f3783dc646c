/*
 * Provider of the MainMenuNavigator: it resolves a GameRepository and a WordSource from its two
 * providers and hands both to AppModule.provideNavigator, which assembles the screen view models
 * around them. It sits at the end of the provider chain, so its first resolution triggers
 * construction of the repository, local store, word source and context.
 */
package com.tordanex.tamilrecipes.di.module;

import com.tordanex.tamilrecipes.common.MainMenuNavigator;
import com.tordanex.tamilrecipes.data.GameRepository;
import com.tordanex.tamilrecipes.data.WordSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorFactory implements Provider<MainMenuNavigator> {
  private final AppModule module;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<WordSource> helperProvider;

  public NavigatorFactory(AppModule module,
      Provider<GameRepository> gameRepositoryProvider, Provider<WordSource> helperProvider) {
    this.module = module;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  public static NavigatorFactory create(AppModule module,
      Provider<GameRepository> gameRepositoryProvider, Provider<WordSource> helperProvider) {
    return new NavigatorFactory(module, gameRepositoryProvider, helperProvider);
  }

  @Override
  public MainMenuNavigator get() {
    return Preconditions.checkNotNull(module.provideNavigator(gameRepositoryProvider.get(), helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
