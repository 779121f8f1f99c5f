/*
 * Once avatarView, if set, is ready, passes the update, which may be null, to the presenter inside
 * a trace span.
 */
package app.ui

suspend fun AMECorePresenter.updateProject(mutation: ProjectUpdate?) {
    TraceLogger.begin("AMECorePresenter@ee9a.updateProject\$1")
    avatarView?.awaitReady()
    getPresenter().updateProject(mutation)
    TraceLogger.end("AMECorePresenter@ee9a.updateProject\$1")
}
