/*
 * Capsule delegate variant with its own default layout. It turns on layer optimization when the
 * layer-opt setting enables it for the state's room, and its holders still come from the inherited
 * capsule factory.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenXmlLayerOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class LayerOptCapsuleDelegate extends CapsuleDelegate {

    @Override public final int getLayoutId() {
        DataChannel channel = getState().dataChannel;
        if (channel != null) {
            Boolean normalStyle = (Boolean) channel.get(NormalStyleChannel.class);
            // An explicit false style flag still takes precedence over this variant's default
            // layout.
            if (normalStyle != null && !normalStyle) {
                return R.layout.gye;
            }
        }
        return R.layout.gy3;
    }

    @Override public final boolean isLayerOptEnabled() {
        return LivePublicScreenXmlLayerOptSetting.INSTANCE.enableLayerOpt(getState().room);
    }
}
