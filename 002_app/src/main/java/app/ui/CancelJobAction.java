/*
 * One-argument callback that ignores its argument and cancels the scope held by the captured
 * BadgeCacheManager, with a null cause.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelJobAction extends LambdaBase implements Function1 {
    public final BadgeCacheManager holder;
    public CancelJobAction(BadgeCacheManager holder) {
        super(1);
        this.holder = holder;
    }
    @Override
    public final Object invoke(Object p1) {
        CoroutineScopeFactory.cancel(this.holder.scope, null);
        return Unit.INSTANCE;
    }
}
