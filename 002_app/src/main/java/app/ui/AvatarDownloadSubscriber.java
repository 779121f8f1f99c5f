/*
 * Observable source that, when subscribed, stores the subscriber's emitter as impl.generatingFlow,
 * the emitter AvatarDownloadCallback writes avatar state events to. A later subscription replaces
 * the earlier emitter.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.AvatarBusinessAbilityImpl;

public final class AvatarDownloadSubscriber<T> implements AiContentObservableSource {
    public final AvatarBusinessAbilityImpl impl;
    public AvatarDownloadSubscriber(AvatarBusinessAbilityImpl AvatarBusinessAbilityImpl) {
        this.impl = AvatarBusinessAbilityImpl;
    }

    @Override
    public void subscribe(Emitter3 emitter3) {
        TraceLogger.beginSection("AvatarBusinessAbilityImpl@e9f5.avatarDownloadObservable$2$1");
        this.impl.generatingFlow = emitter3;
        TraceLogger.endSection("AvatarBusinessAbilityImpl@e9f5.avatarDownloadObservable$2$1");
    }
}
