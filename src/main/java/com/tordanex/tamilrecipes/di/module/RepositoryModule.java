/*
 * Constructs the data layer: a LocalStore over a context, a LocalGameRepository over that store,
 * and an AssetWordSource over a context. Every method makes a new object per call; sharing comes
 * from the component's memoized providers.
 */
package com.tordanex.tamilrecipes.di.module;

import android.content.Context;

import com.tordanex.tamilrecipes.data.GameRepository;
import com.tordanex.tamilrecipes.data.WordSource;
import com.tordanex.tamilrecipes.data.local.LocalGameRepository;
import com.tordanex.tamilrecipes.data.local.LocalStore;
import com.tordanex.tamilrecipes.words.AssetWordSource;

public class RepositoryModule {

    LocalStore provideLocalStore(Context context) {
        return new LocalStore(context);
    }

    GameRepository provideGameRepository(LocalStore localStore) {
        return new LocalGameRepository(localStore);
    }

    WordSource provideHelper(Context context) {
        return new AssetWordSource(context);
    }
}
