/*
 * Returns a newly created coroutine scope on the default dispatcher each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RankDefaultProvider extends Lambda implements Function0 {

    public RankDefaultProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopes.create(AppDispatchers.DEFAULT);
    }
}
