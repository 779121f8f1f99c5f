/*
 * Runs one restore for the given id as a suspending call. Progress is forwarded to `onProgress`,
 * and the fetch result is mapped to a banner status according to `playerState.stage`. Trace begin
 * and end calls bracket the work.
 */
package app.ui

// Restores the strip's audio and moves the banner to the resulting state.
internal suspend fun RestoreStatusController.restoreStrip(stripId: String) {
    TraceLogger.begin("BaseMusicStripBannerController@a5db.onStripRestoreClicked\$1")
    if (context.playerState.stage == 3) {
        getState().set({ it.withStatus(StripStatus.STRIPPING) }, true)
    }
    val succeeded = context.musicPanel
        .fetchMusic(stripId) { progress -> onProgress(progress) }
    // Stage 2 and above dismiss `config` and record SUCCESS or FAIL. Success also sets volume 1
    // when the feature flag is on. Stage 1 records only a failure and leaves the status unchanged
    // on success. Stage 0 records nothing.
    if (context.playerState.stage >= 2) {
        config.dismiss()
        val restoreState = if (succeeded) {
            if (FeatureFlags.isEnabled()) {
                context.musicPanel.setVolume(1f)
            }
            StripStatus.SUCCESS
        } else {
            StripStatus.FAIL
        }
        getState().set({ it.withStatus(restoreState) }, true)
    }
    if (context.playerState.stage == 1 && !succeeded) {
        getState().set({ it.withStatus(StripStatus.FAIL) }, true)
    }
    TraceLogger.end("BaseMusicStripBannerController@a5db.onStripRestoreClicked\$1")
}
