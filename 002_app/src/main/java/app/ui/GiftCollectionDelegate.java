/*
 * Delegate for the "gift_collection" item type that creates a GiftCollectionHolder for each view
 * and picks its layout from the NormalStyleChannel flag.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class GiftCollectionDelegate extends ExtendedDelegateBase {

    @Override public final int getLayoutId() {
        DataChannel channel = getState().dataChannel;
        if (channel != null) {
            Boolean normalStyle = (Boolean) channel.get(NormalStyleChannel.class);
            // Only an explicit false selects the alternate layout, the same one the capsule
            // delegates use; a null channel or value keeps the default.
            if (normalStyle != null && !normalStyle) {
                return R.layout.gye;
            }
        }
        return R.layout.gyd;
    }

    @Override public final String getTypeName() {
        return "gift_collection";
    }

    @Override public final PublicScreenViewHolder createHolder(View view) {
        return new GiftCollectionHolder(view);
    }
}
