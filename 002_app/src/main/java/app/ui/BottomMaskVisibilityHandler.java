/*
 * Callback that sets the visibility of view R.id.tf2 in a portrait audience fragment from the mode
 * of the AnchorLayoutParams it receives. It also records on the fragment's data channel whether
 * the bottom mask is force-hidden, so the channel and the view stay in step.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.api.event.BottomMaskForceHiddenEvent;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BottomMaskVisibilityHandler implements Function1 {
    public final PortraitAudienceInteractionFragment fragment;

    public BottomMaskVisibilityHandler(PortraitAudienceInteractionFragment portraitAudienceInteractionFragment) {
        this.fragment = portraitAudienceInteractionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PortraitAudienceInteractionFragment portraitAudienceInteractionFragment = this.fragment;
        AnchorLayoutParams anchorLayoutParams = (AnchorLayoutParams) obj;
        // Fails with a NullPointerException here if the fragment is null, before any field is
        // read.
        portraitAudienceInteractionFragment.getClass();
        int i = anchorLayoutParams.mode;
        // Mode 1 stores false and passes visibility 0; mode 0 stores true and passes 4; any other
        // mode changes neither the channel nor the view.
        if (i == 1) {
            portraitAudienceInteractionFragment.dataChannel.put(BottomMaskForceHiddenEvent.class, false);
            ViewUtils.setVisibility(0, portraitAudienceInteractionFragment.contentView.findViewById(R.id.tf2));
        } else if (i == 0) {
            portraitAudienceInteractionFragment.dataChannel.put(BottomMaskForceHiddenEvent.class, true);
            ViewUtils.setVisibility(4, portraitAudienceInteractionFragment.contentView.findViewById(R.id.tf2));
        }
        return Unit.INSTANCE;
    }
}
