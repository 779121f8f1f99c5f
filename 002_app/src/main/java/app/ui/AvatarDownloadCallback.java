/*
 * Forwards download events for one avatar into the owning AvatarBusinessAbilityImpl's
 * generatingFlow emitter as AvatarStateEvent values, each tagged with the avatar and its cached
 * flag. Failure and success also drop the avatar's entry from impl.downloadTasks, keyed by
 * avatarId, so that entry is not left behind once the download ends. Progress leaves the entry in
 * place.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.AvatarBusinessAbilityImpl;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarDownloadCallback extends TaskCallback {
    public final Avatar avatar;
    public boolean isCached;
    public final AvatarBusinessAbilityImpl impl;

    public AvatarDownloadCallback(AvatarBusinessAbilityImpl AvatarBusinessAbilityImpl, Avatar avatar2, boolean z) {
        this.impl = AvatarBusinessAbilityImpl;
        this.avatar = avatar2;
        this.isCached = z;
    }

    @Override
    public void onFailed(int i) {
        // Events go out only while a subscriber has set generatingFlow. With none set, the state
        // change is dropped, but the task entry is still removed below.
        Emitter2 emitter2 = this.impl.generatingFlow;
        if (emitter2 != null) {
            emitter2.onNext(new AvatarStateEvent(this.avatar, StateEnum.STATE_FAILED, 0, this.isCached));
        }
        this.impl.downloadTasks.remove(Long.valueOf(this.avatar.avatarId));
    }

    @Override
    public void onSuccess() {
        Emitter2 emitter2 = this.impl.generatingFlow;
        if (emitter2 != null) {
            emitter2.onNext(new AvatarStateEvent(this.avatar, StateEnum.STATE_SUCCESS, 100, this.isCached));
        }
        this.impl.downloadTasks.remove(Long.valueOf(this.avatar.avatarId));
    }

    @Override
    public void onProgress(int i) {
        Emitter2 emitter2 = this.impl.generatingFlow;
        if (emitter2 != null) {
            // Raw progress i is passed through unchanged, unlike the rescaled values in
            // DownloadAvatarCallback.
            emitter2.onNext(new AvatarStateEvent(this.avatar, StateEnum.STATE_PROGRESS, i, this.isCached));
        }
    }
}
