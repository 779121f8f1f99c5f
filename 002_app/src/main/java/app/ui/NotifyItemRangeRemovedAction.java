/*
 * Deferred action that reports itemCount items removed from positionStart, so later items move to
 * lower positions. For example, removing 3 at 2 makes old item 5 the new item 2. It is skipped if
 * no adapter is attached when run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyItemRangeRemovedAction extends LambdaBase implements Function0 {
    public final int itemCount;
    public final AdapterOwner adapterHolder;
    public final int positionStart;

    public NotifyItemRangeRemovedAction(AdapterOwner holder, int positionStart, int itemCount) {
        super(0);
        this.adapterHolder = holder;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke() {
        RecyclerAdapter adapter = this.adapterHolder.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeRemoved(this.positionStart, this.itemCount);
        }
        return Unit.INSTANCE;
    }
}
