/*
 * Sets each non-null observed drawable as the slot's icon; a null emission leaves the current icon
 * in place rather than clearing it.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.slot.IIconSlot;

public final class SlotIconObserver2 implements Observer {
    public final SlotContext slotContext;
    public final IIconSlot.SlotViewModel slotModel;

    public SlotIconObserver2(SlotContext slotContext, IIconSlot.SlotViewModel slotModel) {
        this.slotContext = slotContext;
        this.slotModel = slotModel;
    }

    @Override
    public final void onChanged(Object it) {
        // The cast requires every emitted value to be a Drawable or null.
        Drawable drawable = (Drawable) it;

        this.slotModel.icon.getValue();
        if (drawable != null) {
            this.slotContext.iconView.setIcon(drawable);
        }
    }
}
