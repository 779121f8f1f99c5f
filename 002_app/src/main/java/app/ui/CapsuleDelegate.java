/*
 * Delegate for the "capsule" item type that chooses its layout from the NormalStyleChannel value
 * and creates holders through an overridable factory method.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public class CapsuleDelegate extends ExtendedDelegateBase {

    @Override public int getLayoutId() {
        DataChannel channel = getState().dataChannel;
        if (channel != null) {
            Boolean normalStyle = (Boolean) channel.get(NormalStyleChannel.class);
            // Only an explicit false switches to the alternate layout; a missing channel or a null
            // value keeps the default.
            if (normalStyle != null && !normalStyle) {
                return R.layout.gye;
            }
        }
        return R.layout.gy2;
    }

    @Override public final String getTypeName() {
        return "capsule";
    }

    @Override public PublicScreenViewHolder createHolder(View view) {
        // Routing through createCapsuleHolder lets subclasses swap the holder class in one place.
        return createCapsuleHolder(view);
    }

    public CapsuleHolder createCapsuleHolder(View view) {
        return new CapsuleHolder(view);
    }
}
