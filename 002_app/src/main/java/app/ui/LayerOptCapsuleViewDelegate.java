/*
 * Capsule delegate variant with a separate default layout. It enables layer optimization when the
 * setting allows it for the state's room, and it produces LayerOptCapsuleHolder instances instead
 * of plain capsule holders.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenXmlLayerOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class LayerOptCapsuleViewDelegate extends CapsuleDelegate {

    @Override public final int getLayoutId() {
        DataChannel channel = getState().dataChannel;
        if (channel != null) {
            Boolean normalStyle = (Boolean) channel.get(NormalStyleChannel.class);
            // A false style flag selects the shared alternate layout before this variant's default
            // is considered.
            if (normalStyle != null && !normalStyle) {
                return R.layout.gye;
            }
        }
        return R.layout.gy4;
    }

    @Override public final boolean isLayerOptEnabled() {
        return LivePublicScreenXmlLayerOptSetting.INSTANCE.enableLayerOpt(getState().room);
    }

    /**
     * Both the holder factory and the capsule-holder factory return LayerOptCapsuleHolder, so
     * callers of either method get the same holder type.
     */
    @Override public final PublicScreenViewHolder createHolder(View view) {
        return new LayerOptCapsuleHolder(view);
    }

    @Override public final CapsuleHolder createCapsuleHolder(View view) {
        return new LayerOptCapsuleHolder(view);
    }
}
