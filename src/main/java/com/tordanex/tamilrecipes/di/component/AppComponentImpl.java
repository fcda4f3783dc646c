/*
 * Builds the application's object graph and fills activities from it. The Builder collects the
 * AppModule and supplies a default RepositoryModule, then the private constructor wires lazily
 * memoized providers in initialize, so nothing is constructed until an injection method first asks
 * for a value. Each public inject method delegates to a private helper that sets a fresh
 * AppPreferences. For the four screen activities it also sets the single shared MainMenuNavigator,
 * whose first request pulls the repository, local store, word source and context through the
 * provider chain.
 */
package com.tordanex.tamilrecipes.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordanex.tamilrecipes.common.BaseActivity;
import com.tordanex.tamilrecipes.common.BaseActivityInjector;
import com.tordanex.tamilrecipes.common.MainMenuNavigator;
import com.tordanex.tamilrecipes.common.preferences.AppPreferences;
import com.tordanex.tamilrecipes.data.GameRepository;
import com.tordanex.tamilrecipes.data.WordSource;
import com.tordanex.tamilrecipes.data.local.LocalStore;
import com.tordanex.tamilrecipes.di.module.AppModule;
import com.tordanex.tamilrecipes.di.module.ContextFactory;
import com.tordanex.tamilrecipes.di.module.GameRepositoryFactory;
import com.tordanex.tamilrecipes.di.module.HelperFactory;
import com.tordanex.tamilrecipes.di.module.LocalStoreFactory;
import com.tordanex.tamilrecipes.di.module.NavigatorFactory;
import com.tordanex.tamilrecipes.di.module.RepositoryModule;
import com.tordanex.tamilrecipes.di.module.SharedPreferencesFactory;
import com.tordanex.tamilrecipes.features.gamehistory.GameHistoryActivity;
import com.tordanex.tamilrecipes.features.gamehistory.GameHistoryInjector;
import com.tordanex.tamilrecipes.features.gameover.GameOverActivity;
import com.tordanex.tamilrecipes.features.gameover.GameOverInjector;
import com.tordanex.tamilrecipes.features.gameplay.GamePlayActivity;
import com.tordanex.tamilrecipes.features.gameplay.GamePlayInjector;
import com.tordanex.tamilrecipes.features.mainmenu.MainMenuActivity;
import com.tordanex.tamilrecipes.features.mainmenu.MainMenuInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements ActivityInjector {
    /**
     * Filled by initialize; once wrapped, each provider yields one instance for the life of this
     * component, so every injected activity sees the same navigator, repository and store.
     */
    private Provider<MainMenuNavigator> navigator;
    private Provider<Context> context;
    private Provider<SharedPreferences> preferences;
    private Provider<GameRepository> gameRepository;
    private Provider<LocalStore> localStore;
    private Provider<WordSource> helper;

    /**
     * Builds a new AppPreferences on every call, so each injected activity gets its own wrapper,
     * though both arguments come from memoized providers and are shared.
     */
    private AppPreferences createPreferences() {
        return new AppPreferences(context.get(), preferences.get());
    }

    // Every binding is wrapped so that it is created once and then reused
    private void initialize(final Builder builder) {
        // Order matters: each factory captures the provider fields assigned above it, so moving a
        // line up would hand a factory a null provider that fails only later on get(). Context
        // comes first because preferences, store and word source all depend on it.
        this.context = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.preferences = DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule, context));
        this.localStore = DoubleCheck.provider(LocalStoreFactory.create(builder.repositoryModule, context));
        this.gameRepository = DoubleCheck.provider(GameRepositoryFactory.create(builder.repositoryModule, localStore));
        this.helper = DoubleCheck.provider(HelperFactory.create(builder.repositoryModule, context));
        // Navigator comes last because it needs gameRepository and helper; its first get() creates
        // the repository, which in turn creates the LocalStore.
        this.navigator = DoubleCheck.provider(NavigatorFactory.create(builder.appModule, gameRepository, helper));
    }

    /**
     * Used for activities reached through injectTarget: they receive preferences only, no
     * navigator.
     */
    private BaseActivity injectBaseActivityInternal(BaseActivity instance) {
        BaseActivityInjector.injectPreferences(instance, createPreferences());
        return instance;
    }

    /**
     * Each screen gets the same two steps: preferences first, then the shared navigator handed to
     * the activity's injectViewModel.
     */
    private GameHistoryActivity injectGameHistoryInternal(GameHistoryActivity instance) {
        BaseActivityInjector.injectPreferences(instance, createPreferences());
        GameHistoryInjector.injectViewModel(instance, navigator.get());
        return instance;
    }

    private GameOverActivity injectGameOverInternal(GameOverActivity instance) {
        BaseActivityInjector.injectPreferences(instance, createPreferences());
        GameOverInjector.injectViewModel(instance, navigator.get());
        return instance;
    }

    private GamePlayActivity injectGamePlayInternal(GamePlayActivity instance) {
        BaseActivityInjector.injectPreferences(instance, createPreferences());
        GamePlayInjector.injectViewModel(instance, navigator.get());
        return instance;
    }

    private MainMenuActivity injectMainMenuInternal(MainMenuActivity instance) {
        BaseActivityInjector.injectPreferences(instance, createPreferences());
        MainMenuInjector.injectViewModel(instance, navigator.get());
        return instance;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectGameHistoryActivity(GameHistoryActivity gameHistoryActivity) {
        injectGameHistoryInternal(gameHistoryActivity);
    }

    @Override
    public void injectTarget(BaseActivity base) {
        injectBaseActivityInternal(base);
    }

    @Override
    public void injectGameOverActivity(GameOverActivity gameOverActivity) {
        injectGameOverInternal(gameOverActivity);
    }

    @Override
    public void injectMainMenuActivity(MainMenuActivity mainMenuActivity) {
        injectMainMenuInternal(mainMenuActivity);
    }

    @Override
    public void injectGamePlayActivity(GamePlayActivity gamePlayActivity) {
        injectGamePlayInternal(gamePlayActivity);
    }

    private AppComponentImpl(final Builder builder) {
        initialize(builder);
    }

    /**
     * Only appModule can be set; repositoryModule has no setter, so build always supplies a fresh
     * RepositoryModule. Each build() returns a separate component with its own set of single
     * instances.
     */
    public static final class Builder {
        private AppModule appModule;
        private RepositoryModule repositoryModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public ActivityInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            return new AppComponentImpl(this);
        }
    }
}
