/*
 * Chooses the factory for a navigation-scoped ViewModel. An explicit producer wins; otherwise the
 * lazily resolved back-stack entry's default factory is used.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

public final class NavEntryFactoryLambda extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Function0 factoryProducer;
    public final LazyValue entryLazy;
    public final PropertyRef ownerLazy;

    public NavEntryFactoryLambda(Function0 function0, LazyValue owner, PropertyRef property) {
        super(0);
        this.factoryProducer = function0;
        this.entryLazy = owner;
        this.ownerLazy = property;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Object factoryPromise;
        Function0 function0 = this.factoryProducer;
        // The fallback covers both a missing producer and one that returns null. Only then is
        // entryLazy read, so the entry is not resolved when the producer already supplies a
        // factory.
        if (function0 == null || (factoryPromise = function0.invoke()) == null) {
            NavBackStackEntry entry = (NavBackStackEntry) this.entryLazy.getValue();
            return entry.getDefaultViewModelProviderFactory();
        }
        return factoryPromise;
    }
}
