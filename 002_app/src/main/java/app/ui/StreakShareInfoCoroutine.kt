package app.ui

/**
 * Streak share-info fetch coroutine
 * [at com.ss.android.ugc.aweme.im.streak.impl.pet.share.StreakShareDataCenter$getShareInfo$1].
 *
 * Reads `shareInfoRequestRetryCount` from [StreakConfigs], passes it to
 * [StreakShareDataCenter.fetchShareInfo] and returns that result.
 */
suspend fun streakShareInfoCoroutine(): Any? {
    TraceLogger.begin("StreakShareDataCenter@91cf.getShareInfo\$1")

    val config = StreakConfigs.get()
    // The configured retry count goes straight to the fetch, and its result is returned unchanged.
    val result = StreakShareDataCenter.fetchShareInfo(config.shareInfoRequestRetryCount)

    TraceLogger.end("StreakShareDataCenter@91cf.getShareInfo\$1")
    return result
}
