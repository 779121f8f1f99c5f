/*
 * Zero-argument function that creates a new coroutine scope on the background dispatcher each time
 * it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFactory extends Lambda implements Function0 {
    public ScopeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeFactory.create(Dispatchers2.background);
    }
}
