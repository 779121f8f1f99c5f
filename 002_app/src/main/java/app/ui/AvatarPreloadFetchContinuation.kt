/*
 * Loads the animator's avatar from its avatarUrl between begin and end trace markers.
 */
package app.ui

suspend fun fetchAvatarPreload(animator: StoryAvatarPreloadAnimator) {
    TraceLogger.begin("StoryAvatarPreloadAnimator@3e2c.start\$2\$fetchJob\$1")
    animator.loadAvatar(animator.avatarUrl)
    TraceLogger.end("StoryAvatarPreloadAnimator@3e2c.start\$2\$fetchJob\$1")
}
