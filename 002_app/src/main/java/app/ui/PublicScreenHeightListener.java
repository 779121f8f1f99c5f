/*
 * Layout listener that records its view's height in publicScreenHeight on the owning
 * LayoutController. It refreshes only while the data channel flags the public screen height as
 * insufficient.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.PublicScreenHeightInsufficient;

public final class PublicScreenHeightListener implements View.OnLayoutChangeListener {

    public final LayoutController owner;

    public PublicScreenHeightListener(LayoutController owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = Math.abs(top - bottom);
        // An update also happens when the stored value is still 0 or the top edge moved, for
        // example from top 100 to 120 at the same height.
        if ((height >= 0 && height != owner.publicScreenHeight) || owner.publicScreenHeight == 0 || top != oldTop) {
            LayoutController layout = owner;
            layout.publicScreenHeight = height;
            if (BoolUtils.isTrue((Boolean) layout.featureEnabledCache.getDataChannel().get(PublicScreenHeightInsufficient.class))) {
                LayoutController.refresh(owner, false, false, 3);
            }
        }
    }
}
