/*
 * Runs the activity-create step for AMECorePresenter inside a trace span: it waits for avatarView
 * if one is set, discards a container still holding a tag, then tags and sets up the presenter for
 * the new host.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo

suspend fun AMECorePresenter.onActivityCreate(host: ActivityHost, draftInfo: CKEDraftInfo?, cacheKey: Int, importTask: InitListener?) {
    TraceLogger.begin("AMECorePresenter@ee9a.onActivityCreate\$1")
    avatarView?.awaitReady()
    var d: DIContainer? = diContainer
    if (StringUtils4.isNotEmpty(d?.getTag())) {
        Logger41.info("AMECorePresenter", "onActivityCreate, last instance exist!")
        // Release the instance left over from an earlier host before creating a new one
        Logger41.info("AMECorePresenter", "releaseInstance")
        diContainer?.release()
        diContainer = null
    }
    // The tag is the host's hashCode as text, which is never an empty string.
    getPresenter().setTag(host.hashCode().toString())
    getPresenter().setup(host, draftInfo, cacheKey, importTask)
    TraceLogger.end("AMECorePresenter@ee9a.onActivityCreate\$1")
}
