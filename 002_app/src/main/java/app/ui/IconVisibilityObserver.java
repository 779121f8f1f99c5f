/*
 * Shows or hides a slot's dot view from an observed Boolean, but only when the slot has neither a
 * badge icon nor badge text.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.slot.IIconSlot;

public final class IconVisibilityObserver implements Observer {
    public final SlotContext slotContext;
    public final IIconSlot.SlotViewModel slotModel;

    public IconVisibilityObserver(SlotContext slotContext, IIconSlot.SlotViewModel slotModel) {
        this.slotContext = slotContext;
        this.slotModel = slotModel;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean visible = (Boolean) it;

        // A null value counts as hidden.
        if (visible == null) {
            visible = Boolean.FALSE;
        }

        Object value = slotModel.badgeIcon.getValue();
        // While a badge icon or badge text exists, the dot and the other badges are left
        // untouched.
        if (value == null) {
            String text = slotModel.badgeText.getValue();
            if (TextUtils.isEmpty(text)) {
                slotContext.hideBadges();
                View iconView = slotContext.dotView;
                // Example: TRUE with no icon and empty text makes the dot VISIBLE.
                int visibility = visible ? View.VISIBLE : View.GONE;
                ViewUtils.setViewVisibility(visibility, iconView);
            }
        }
    }
}
