/*
 * Click handler for one model-select row. It moves the single selection to the clicked position,
 * clearing the old item's selected flag and setting the new one. It then notifies both rows so
 * they rebind, and passes the clicked item's effect to the adapter's onSelect callback. It extends
 * DebouncedClickListener2.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelSelectClickListener extends DebouncedClickListener2 {
    public final ModelSelectAdapter adapter;
    public final ModelSelectViewHolder holder;


    public ModelSelectClickListener(final ModelSelectAdapter adapter, final ModelSelectViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        final ModelSelectAdapter adapter = this.adapter;
        // The position is read at click time, so it reflects any row moves since the row was
        // bound.
        int position = holder.getBindingAdapterPosition();

        // Clicking the row that is already selected skips the selection change but still reaches
        // onSelect below.
        if (position != adapter.selectedPosition) {
            int previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            AIStyleItem previousItem = (AIStyleItem) ListUtils3.getOrNull(previousPosition,
                adapter.items);
            // A null result leaves nothing to deselect, as happens when no row was selected
            // before.
            if (previousItem != null) {
                previousItem.selected = false;
            }

            AIStyleItem currentItem = (AIStyleItem) ListUtils3.getOrNull(position,
                adapter.items);
            if (currentItem != null) {
                currentItem.selected = true;
            }

            // Both rows are rebound, so the old border is cleared and the new one is drawn. Moving
            // the selection from 2 to 5, for example, refreshes rows 2 and 5.
            adapter.notifyItemChanged(previousPosition);
            adapter.notifyItemChanged(position);
        }

        ModelSelectAdapter adapterInstance = this.adapter;
        Function1<? super Effect, Unit> callback = adapterInstance.onSelect;
        if (callback != null) {
            // The effect is looked up again from the holder's current position at the moment the
            // callback runs.
            Effect selectedEffect = ((AIStyleItem) ListProtector.get(adapterInstance.items, holder.getBindingAdapterPosition())).effect;
            callback.invoke(selectedEffect);
        }
    }
}
