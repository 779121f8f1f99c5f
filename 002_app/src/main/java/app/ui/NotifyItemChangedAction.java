/*
 * Deferred action that tells the owner's adapter the item at one position changed, so that item is
 * rebound. It does nothing if no adapter is attached when it runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyItemChangedAction extends LambdaBase implements Function0 {
    public final int position;
    public final AdapterOwner adapterHolder;

    public NotifyItemChangedAction(AdapterOwner holder, int position) {
        super(0);
        this.adapterHolder = holder;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        RecyclerAdapter adapter = this.adapterHolder.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(this.position);
        }
        return Unit.INSTANCE;
    }
}
