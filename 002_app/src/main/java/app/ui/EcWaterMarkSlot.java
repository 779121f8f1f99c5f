/*
 * Frame slot holding one EcWaterMarkView built from the given context, returned to the host on
 * every getView call. It has no scheme, no animations and no hide behaviour, and reports the
 * SlotPlacement singleton as its slot action.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.android.live.slot.IFrameSlot;

public final class EcWaterMarkSlot implements IFrameSlot {
    public final EcWaterMarkView view;

    public EcWaterMarkSlot(Context context) {
        this.view = new EcWaterMarkView(context);
    }

    @Override
    public final void setScheme(String str) {
    }

    @Override
    public final String getScheme() {
        return (String) null;
    }

    @Override
    public final SlotAction getSlotAction() {
        return SlotPlacement.INSTANCE;
    }

    @Override
    public final Animation getEnterAnimation() {
        return (Animation) null;
    }

    @Override
    public final Animation getExitAnimation() {
        return (Animation) null;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final View getView(Context p0) {
        return view;
    }
}
