/*
 * Runs the prepare step for tag on the IO dispatcher, then performs the single-mode action with
 * this context's custom target and params.
 */
package app.ui

internal suspend fun CoverEditContext.doCustomInSingleModeAction(
    action: Runnable,
    enableSkip: Boolean,
    then: Runnable?,
    tag: String,
) {
    TraceLogger.begin("SocialEditRootScene@8880.doCustomInSingleModeAction\$1")
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        CoverEditContextJob.`prepare`(this@doCustomInSingleModeAction, tag)
    }
    // Starts only after prepare has finished, back on the caller's dispatcher.
    performSingleModeAction(this.`customActionTarget`, this.`customActionParams`, action, enableSkip, then)
    TraceLogger.end("SocialEditRootScene@8880.doCustomInSingleModeAction\$1")
}
