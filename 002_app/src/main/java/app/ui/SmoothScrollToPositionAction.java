/*
 * Deferred action that animates the owner's list to bring the given position into view rather than
 * jumping to it. It does nothing if no list view is attached when it runs.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmoothScrollToPositionAction extends LambdaBase implements Function0 {
    public final int position;
    public final AdapterOwner adapterHolder;

    public SmoothScrollToPositionAction(AdapterOwner holder, int position) {
        super(0);
        this.adapterHolder = holder;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        RecyclerView recyclerView = this.adapterHolder.recyclerView;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(this.position);
        }
        return Unit.INSTANCE;
    }
}
