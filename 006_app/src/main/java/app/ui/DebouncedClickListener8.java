/*
 * Click listener for a preset gameplay item row that passes its stored item to the holder's
 * onItemClick callback once the base listener calls handleClick.
 */
package app.ui;

import android.view.View;

public final class DebouncedClickListener8 extends DebouncedClickListener {
    public final TextItemViewHolder holder;
    public final PresetGameplayItem item;

    public void handleClick(View view) {
        // A null view is ignored, so no item click is reported.
        if (view != null) {
            this.holder.onItemClick.invoke(this.item);
        }
    }

    public DebouncedClickListener8(TextItemViewHolder holder2, PresetGameplayItem presetGameplayItem) {
        super(300L);
        this.holder = holder2;
        this.item = presetGameplayItem;
    }
}
