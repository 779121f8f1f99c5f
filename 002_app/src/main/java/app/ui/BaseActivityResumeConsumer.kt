/*
 * Decides on each accepted value whether to ask NoticeCountManager for a fresh notice count. The
 * choice depends on whether the call follows a login, is the first call since construction, or is
 * a resume by the same logged-in user. At the end of every call it resets both flags and remembers
 * the current user id, so each call is judged against the state left by the previous one.
 */
package app.ui

abstract class BaseActivityResumeConsumer<T> : Consumer2<T> {
    var isByLogin: Boolean = false
    /**
     * Starts true, so the first accept never fetches unless isByLogin is also set.
     */
    var isByStart: Boolean = true
    var lastLoginUid: String? = (AccountServiceHolder.getService() as UserInfoProvider).getCurUserId()

    override fun accept(value: T) {
        TraceLogger.begin("NoticeCountFetchManager\$BaseActivityResumeConsumer@f250.accept")
        val currentUid = (AccountServiceHolder.getService() as UserInfoProvider).getCurUserId()

        // Builds the resume-state message; the result is not used.
        StringBuilderCache.release(
            StringBuilderCache.obtain()
                .append("onMainResume, lastLoginUid=")
                .append(lastLoginUid)
                .append(", loginUid=")
                .append(currentUid)
                .append(", isByStart=")
                .append(isByStart)
                .append(", isByLogin=")
                .append(isByLogin)
        )

        if (isByLogin) {
            NoticeCountManager.fetchCount(11, false)
        } else if (isByStart) {
            // do nothing
        } else if ((AccountServiceHolder.getService() as UserInfoProvider).isLogin() &&
            currentUid == lastLoginUid
        ) {
            NoticeCountManager.fetchCount(5, true)
        }

        lastLoginUid = currentUid
        isByStart = false
        isByLogin = false
        TraceLogger.end("NoticeCountFetchManager\$BaseActivityResumeConsumer@f250.accept")
    }
}
