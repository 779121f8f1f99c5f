/*
 * Turns avatar generation events for a StylizeCallback task into AvatarLoadEvent values on the
 * task's emitter. Generation progress occupies 10..90 of the overall bar. Once an avatar is
 * generated, a background coroutine downloads it and DownloadAvatarCallback takes over the 90..100
 * range. The task's cancelled flag is checked when the id arrives and again before the download
 * starts.
 */
package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

public final class GenerateCallback implements GenerateListener {
    public final StylizeCallback task;

    public GenerateCallback(StylizeCallback stylizeCallback) {
        this.task = stylizeCallback;
    }

    @Override
    public void onAvatarIdReceived(long j) {
        this.task.avatarId = j;
        // A task that is already cancelled sends the cancel request here, once an id exists.
        // Success and failure of that request are only logged by the shared consumers.
        if (this.task.cancelled) {
            RightRequestHelper.subscribe(AvatarTaskManager.cancelAvatar(j), null, CancelSuccessConsumer.INSTANCE, CancelFailConsumer.INSTANCE, 24);
        }
    }

    @Override
    public void onGenerateProgress(int i) {
        Emitter2 emitter2 = this.task.emitter;
        if (emitter2 != null) {
            // Maps 0..100 onto 10..90. For example, i=50 gives 50*80/100+10 = 50.
            emitter2.onNext(new AvatarLoadEvent(this.task, StateEnum.STATE_PROGRESS, ((i * 80) / 100) + 10, (Avatar) null, (String) null, 24));
        }
    }

    @Override
    public void onAvatarGenerated(Avatar avatar) {
        this.task.avatarId = avatar.avatarId;
        Emitter2 emitter2 = this.task.emitter;
        if (emitter2 != null) {
            emitter2.onNext(new AvatarLoadEvent(this.task, StateEnum.STATE_PROGRESS, 90, avatar, (String) null, 16));
        }
        StylizeCallback stylizeCallback = this.task;
        LogHelper.debug("GenerateTask", "downloadAvatar");
        stylizeCallback.avatar = avatar;
        // A cancelled task still records the avatar but starts no download, so no further success
        // or download events follow from this path.
        if (!stylizeCallback.cancelled) {
            // Download the generated avatar's resources in the background.
            DownloadAvatarCallback downloadCallback = new DownloadAvatarCallback(stylizeCallback, avatar);
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.background), null, null, new DownloadAvatarCoroutine(downloadCallback, avatar, null), 3);
        }
    }

    @Override
    public void onGenerateFailed(int i, Avatar avatar) {
        this.task.avatar = avatar;
        Emitter2 emitter2 = this.task.emitter;
        if (emitter2 != null) {
            // The failure reason is "generate_fail_" followed by the code, and the stream is
            // completed right after.
            emitter2.onNext(new AvatarLoadEvent(this.task, StateEnum.STATE_FAILED, 0, avatar, StringBuilderUtils.release(StringBuilderUtils.obtain().append("generate_fail_").append(i))));
        }
        Emitter2 emitter22 = this.task.emitter;
        if (emitter22 != null) {
            emitter22.onComplete();
        }
    }
}
