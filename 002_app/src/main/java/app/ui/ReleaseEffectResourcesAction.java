package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ReleaseEffectResourcesAction implements BackgroundAction {
    public static final ReleaseEffectResourcesAction INSTANCE = new ReleaseEffectResourcesAction();

    @Override
    public final void perform(DataChannel dataChannel) {
        ServiceLocator7.getService(IEffectService.class).releaseResourceInBackground();
    }
}
