/*
 * Frame slot that wraps a BillboardCallback view built from the presenter's context, the scene and
 * the presenter itself, and hands it to the slot host. Scheme, animations and hide do nothing, and
 * the slot action is the short-touch singleton.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.android.live.slot.IFrameSlot;

public final class EcBillboardSlot implements IFrameSlot {
    public final BillboardCallback view;

    public EcBillboardSlot(EcBillboardSlotPresenter presenter, int scene) {
        view = new BillboardCallback(presenter.context, scene, presenter);
    }

    public final long getShowTime() {
        BillboardCallback callback = view;
        // Gives 0 when the view is null, though the constructor sets this final field to a new
        // view.
        return callback != null ? callback.getShowTime() : 0L;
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
        return ShortTouchSlotType.INSTANCE;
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
    public final void onHide() {
    }

    @Override
    public final View getView(Context p0) {
        return view;
    }
}
