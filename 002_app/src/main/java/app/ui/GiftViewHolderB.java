/*
 * Preview holder that calls GiftHaptics.prepare on creation and again on every bind, and sets two
 * debug fields before handing the bind to its parent.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftViewHolderB extends GiftPreviewHolder {

    public GiftViewHolderB(View view) {
        super(view);
        GiftHaptics.prepare();
    }

    @Override
    public final void bindGift(GiftListItem<?> giftListItem, DataChannel dataChannel, int i) {
        // Both fields are set before super.bindGift, so the parent bind already sees them.
        debugMatcherView = true;
        GiftHaptics.prepare();
        debugMatchByView = ViewUtils3.getOrCreateView(null);
        super.bindGift(giftListItem, dataChannel, i);
    }
}
