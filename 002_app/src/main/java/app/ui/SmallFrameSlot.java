/*
 * Frame slot whose view is a SizedFrameView with a fixed height of 220 before conversion. It has
 * no scheme, action or animation, and it ignores scheme updates and hide calls.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.android.live.slot.IFrameSlot;

public final class SmallFrameSlot implements IFrameSlot {
    public final SizedFrameView frameView;

    public SmallFrameSlot(Context mContext) {
        // The flags 6 leave bit 8 clear, so the 220 is kept and converted through DpConverter and
        // DimenUtils into the view's pixel height.
        this.frameView = new SizedFrameView(6, mContext, 220);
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
