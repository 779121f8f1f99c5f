/*
 * Click listener that forwards a fixed position to the holder's listener, but only if enabled was
 * true at construction. Both values are captured once and are not re-read when the click happens.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener4 implements View.OnClickListener {
    public final boolean enabled;
    public final CheckoutItemViewHolder holder;
    public final int position;

    public ItemClickListener4(boolean enabled, CheckoutItemViewHolder holder, int position) {
        this.enabled = enabled;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (enabled) {
            holder.listener.onItemSelected(position);
        }
    }
}
