/*
 * Passes taskType and type to the api's getSocialAvatarTaskProgress call between trace begin and
 * end markers, and returns the response as Any.
 */
package app.ui

/**
 * Safe Social Avatar task-progress coroutine
 * [at com.ss.android.ugc.profile.business.ur.socialavatar.network.SafeSocialAvatarNetworkAPIImpl$getSocialAvatarTaskProgress$2]
 */
suspend fun socialAvatarTaskProgressCoroutine(
    arg: SafeSocialAvatarNetworkAPIImpl,
    taskType: String,
    type: Int
): Any {
    TraceLogger.begin("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarTaskProgress\$2")

    // Both arguments are passed on unchanged and in the same order.
    val result = arg.api.getSocialAvatarTaskProgress(taskType, type)

    TraceLogger.end("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarTaskProgress\$2")
    return result
}
