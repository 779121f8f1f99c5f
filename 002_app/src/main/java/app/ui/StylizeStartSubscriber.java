/*
 * Observable source whose subscription starts the stylization UI state. It stores the subscriber's
 * emitter as the fragment's styleListState, which StylizeCallback2 writes to. It also turns on
 * touch interception on the fragment's touch intercept layout when that layout exists.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment;

public final class StylizeStartSubscriber<T> implements AiContentObservableSource {
    public final MultiGuestCreateAvatarFragment fragment;
    public StylizeStartSubscriber(MultiGuestCreateAvatarFragment multiGuestCreateAvatarFragment) {
        this.fragment = multiGuestCreateAvatarFragment;
    }

    @Override
    public void subscribe(Emitter3 emitter3) {
        TraceLogger.beginSection("MultiGuestCreateAvatarFragment@ace6.startToStylize$1");
        this.fragment.styleListState = emitter3;
        InterceptLayout interceptLayout = this.fragment.touchInterceptLayout;
        if (interceptLayout != null) {
            interceptLayout.setInterceptTouch(true);
        }
        TraceLogger.endSection("MultiGuestCreateAvatarFragment@ace6.startToStylize$1");
    }
}
