/*
 * Feeds every module event to an ActivityStatusObserver, suspending until the flow ends.
 */
package app.ui

internal suspend fun ActivityStatusDataSource.initModule() {
    module.eventFlow.collect(ActivityStatusObserver(this))
}
