/*
 * Shows observed text in a slot's badge text view, but only while the slot has no badge icon,
 * which takes precedence over text.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.slot.IIconSlot;

public final class SubtitleTextObserver implements Observer {
    public final SlotContext slotContext;
    public final IIconSlot.SlotViewModel slotModel;

    public SubtitleTextObserver(SlotContext slotContext, IIconSlot.SlotViewModel slotModel) {
        this.slotContext = slotContext;
        this.slotModel = slotModel;
    }

    @Override
    public final void onChanged(Object it) {
        String text = (String) it;

        Object value = slotModel.badgeIcon.getValue();
        // With a badge icon set, the text is ignored and no view changes.
        if (value == null) {
            slotContext.hideBadges();
            TextView subtitleView = slotContext.badgeTextView;
            // Null or empty text hides the view; the text is still set, so an empty string clears
            // it.
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            ViewUtils.setTextVisibility(visibility, subtitleView);
            slotContext.badgeTextView.setText(text);
        }
    }
}
