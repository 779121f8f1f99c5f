/*
 * Deferred action that reports itemCount new items at positionStart, so items at or after that
 * position move to higher positions. For example, inserting 2 at 4 moves old item 4 to 6. It is
 * skipped when no adapter is attached.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyItemRangeInsertedAction extends LambdaBase implements Function0 {
    public final int itemCount;
    public final AdapterOwner adapterHolder;
    public final int positionStart;

    public NotifyItemRangeInsertedAction(AdapterOwner holder, int positionStart, int itemCount) {
        super(0);
        this.adapterHolder = holder;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke() {
        RecyclerAdapter adapter = this.adapterHolder.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeInserted(this.positionStart, this.itemCount);
        }
        return Unit.INSTANCE;
    }
}
