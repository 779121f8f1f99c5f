/*
 * Simulates a tap on the adapter's row view, so the row's own click listener runs. The cast
 * requires the TaskAdapter to also be a RecyclerView.ViewHolder at runtime; otherwise invoke
 * throws ClassCastException.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction3 extends Lambda implements Function0<Unit> {
    public final TaskAdapter holder;

    @Override
    public final Object invoke() {
        ((RecyclerView.ViewHolder) holder).itemView.performClick();
        return Unit.INSTANCE;
    }

    public ItemClickAction3(TaskAdapter taskAdapter) {
        super(0);
        holder = taskAdapter;
    }
}
