/*
 * Launches the music capsule loading job in the owner's coroutine scope. It holds startTimeMillis,
 * which that job sets when loading starts and reads and clears when reporting.
 */
package app.ui;

public final class MusicCapsuleDelegate {
    /**
     * Zero means no load is being timed, and the job reports only when the value is positive.
     */
    public long startTimeMillis;
    public final MixEditingHost owner;

    public MusicCapsuleDelegate(MixEditingHost owner) {
        this.owner = owner;
    }

    public final void launchMusicCapsuleLoading(boolean applyNow, MixMaterialTask mixMaterialTask, boolean reportEnabled, int status, boolean forceApply) {
        CoroutineExtensionsKt.launch(this.owner.scope, null, null, new ShowMusicCapsuleLoadingJob(mixMaterialTask, this, applyNow, status, reportEnabled, forceApply, null), 3);
    }
}
