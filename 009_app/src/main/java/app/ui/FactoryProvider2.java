/*
 * Wraps one ViewModelProvider.Factory as a no-argument function that returns the same instance on
 * every call. GameChallengeSearchHost hands it to ScopedViewModelLazy.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FactoryProvider2 extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final ViewModelProvider.Factory factory;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.factory;
    }

    public FactoryProvider2(ViewModelProvider.Factory factory) {
        super(0);
        this.factory = factory;
    }
}
