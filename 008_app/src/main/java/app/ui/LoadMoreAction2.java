/*
 * Calls loadMore on the LoadMoreListener3 it wraps each time it is invoked, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreAction2 extends LambdaBase
        implements Function0<Unit> {
    public final LoadMoreListener3 owner;

    public LoadMoreAction2(LoadMoreListener3 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        owner.loadMore();
        return Unit.INSTANCE;
    }
}
