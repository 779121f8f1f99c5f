/*
 * Boolean callback that calls the fragment's static onBannerStateChanged with the held fragment
 * and banner service.
 */
package app.ui;

import com.bytedance.android.live.banner.IBannerService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

public final class InteractionBannerCallback implements BooleanCallback2 {
    public final AbsAudienceInteractionFragment fragment;
    public final IBannerService service;

    public InteractionBannerCallback(AbsAudienceInteractionFragment fragment, IBannerService service) {
        this.fragment = fragment;
        this.service = service;
    }

    @Override
    public final void onStateChanged(boolean state) {
        // The state value is ignored; true and false trigger the same call.
        AbsAudienceInteractionFragment.onBannerStateChanged(this.fragment, this.service);
    }
}
