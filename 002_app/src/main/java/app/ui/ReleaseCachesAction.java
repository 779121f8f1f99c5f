package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ReleaseCachesAction implements BackgroundAction {
    public static final ReleaseCachesAction INSTANCE = new ReleaseCachesAction();

    @Override
    public final void perform(DataChannel dataChannel) {
        CacheReleaser.release();
    }
}
