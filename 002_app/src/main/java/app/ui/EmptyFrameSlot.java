/*
 * Frame slot that shows an empty SizedFrameView and offers nothing else: no scheme, no action, no
 * enter or exit animation, and hide does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.android.live.slot.IFrameSlot;

public final class EmptyFrameSlot implements IFrameSlot {
    public final SizedFrameView frameView;

    public EmptyFrameSlot(Context mContext) {
        // The flags 14 have bit 8 set, so any height passed here would be dropped, and the view
        // keeps its default layout params.
        this.frameView = new SizedFrameView(14, mContext, null);
    }

    @Override
    public final void setScheme(String str) {
    }

    @Override
    public final String getScheme() {
        return null;
    }

    @Override
    public final SlotAction getSlotAction() {
        return null;
    }

    @Override
    public final Animation getEnterAnimation() {
        return null;
    }

    @Override
    public final Animation getExitAnimation() {
        return null;
    }

    @Override
    public final View getView(Context context) {
        return this.frameView;
    }

    @Override
    public final void onHide() {
    }
}
