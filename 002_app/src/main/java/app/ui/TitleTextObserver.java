/*
 * Copies each observed string into the slot's title view; while that view is null the value is
 * dropped.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TitleTextObserver implements Observer {
    public final SlotContext slotContext;

    public TitleTextObserver(SlotContext slotContext) {
        this.slotContext = slotContext;
    }

    @Override
    public final void onChanged(Object it) {
        SlotContext ctx = this.slotContext;
        // The cast requires String or null emissions.
        String text = (String) it;

        TextView titleView = ctx.titleView;
        if (titleView != null) {
            titleView.setText(text);
        }
    }
}
