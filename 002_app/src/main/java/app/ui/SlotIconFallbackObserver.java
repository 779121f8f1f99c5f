/*
 * Applies a slot model's fallback icon to the slot's icon view whenever the observed LiveData
 * changes.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.slot.IIconSlot;

public final class SlotIconFallbackObserver implements Observer {
    public final SlotContext slotContext;
    public final IIconSlot.SlotViewModel slotModel;

    public SlotIconFallbackObserver(SlotContext slotContext, IIconSlot.SlotViewModel slotModel) {
        this.slotContext = slotContext;
        this.slotModel = slotModel;
    }

    @Override
    public final void onChanged(Object it) {
        // The emitted value is ignored and the current fallbackIcon is read instead; null leaves
        // the existing icon.
        Drawable drawable = slotModel.fallbackIcon.getValue();
        if (drawable != null) {
            slotContext.iconView.setIcon(drawable);
        }
    }
}
