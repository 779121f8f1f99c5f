/*
 * Click handler for one playbook row. Taps on a locked item are ignored, and any other tap reports
 * the item to the holder's selection listener.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener6 implements View.OnClickListener {
    public final PlaybookItem item;
    public final PlaybookItemViewHolder holder;

    public ItemClickListener6(PlaybookItem item, PlaybookItemViewHolder holder) {
        super();
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlaybookItem item = this.item;
        if (item.locked) {
            return;
        }
        holder.listener.onItemSelected(item);
    }
}
