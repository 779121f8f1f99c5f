/*
 * Handles main-screen resume events of type BackPressHandler, comparing the stored user id with
 * the current one and logging both. After each such event it records the current id and clears
 * both flags. The whole of accept runs inside a TraceSection begin/end pair.
 */
package app.ui

internal class LiveBubbleLoginSubscriber : Consumer2 {
    private var lastLoginUid: String? =
        AccountProxyService.userService().curUserId
    private var isFirstResume = true
    private var loginTriggered = false

    override fun accept(event: Any?) {
        TraceSection.begin("LiveBubbleTrigger@35c7.mainActivityResumeSubscriber\$1")
        if (event is BackPressHandler) {
            val loginUid = AccountProxyService.userService().curUserId
            logI { "onMainResume, lastLoginUid=$lastLoginUid, loginUid=$loginUid, isByStart=$isFirstResume, isByLogin=$loginTriggered" }
            when {
                loginTriggered -> LiveBubbleTrigger.trigger(3)
                !isFirstResume
                    && AccountProxyService.userService().isLogin
                    && loginUid != lastLoginUid -> { /* account switch — no trigger */ }
            }
            lastLoginUid = loginUid
            isFirstResume = false
            loginTriggered = false
        }
        TraceSection.end("LiveBubbleTrigger@35c7.mainActivityResumeSubscriber\$1")
    }
}
