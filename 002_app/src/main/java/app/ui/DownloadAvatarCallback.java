/*
 * Reports the download stage of one avatar to the StylizeCallback task's emitter as
 * AvatarLoadEvent values. Progress fills the last tenth of the overall bar, continuing from the 90
 * that GenerateCallback emits after generation. Failure and success each emit a final event and
 * then complete the stream.
 */
package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

public final class DownloadAvatarCallback extends TaskCallback {
    public final Avatar avatar;
    public final StylizeCallback task;

    public DownloadAvatarCallback(StylizeCallback stylizeCallback, Avatar avatar2) {
        this.task = stylizeCallback;
        this.avatar = avatar2;
    }

    @Override
    public void onFailed(int i) {
        Emitter2 emitter2 = this.task.emitter;
        if (emitter2 != null) {
            // The failure reason is "download_fail_" followed by the code; for example, code 3
            // gives "download_fail_3".
            emitter2.onNext(new AvatarLoadEvent(this.task, StateEnum.STATE_FAILED, 0, this.avatar, StringBuilderUtils.release(StringBuilderUtils.obtain().append("download_fail_").append(i))));
        }
        Emitter2 emitter22 = this.task.emitter;
        if (emitter22 != null) {
            emitter22.onComplete();
        }
    }

    @Override
    public void onSuccess() {
        Emitter2 emitter2 = this.task.emitter;
        if (emitter2 != null) {
            emitter2.onNext(new AvatarLoadEvent(this.task, StateEnum.STATE_SUCCESS, 100, this.avatar, (String) null, 16));
        }
        Emitter2 emitter22 = this.task.emitter;
        if (emitter22 != null) {
            emitter22.onComplete();
        }
    }

    @Override
    public void onProgress(int i) {
        Emitter2 emitter2 = this.task.emitter;
        if (emitter2 != null) {
            // Maps download progress 0..100 onto 90..100. For example, i=50 gives 50*10/100+90 =
            // 95, and integer division rounds down.
            emitter2.onNext(new AvatarLoadEvent(this.task, StateEnum.STATE_PROGRESS, ((i * 10) / 100) + 90, this.avatar, (String) null, 16));
        }
    }
}
