package common

/** A recommend feed that follows its host's pause and resume. */
interface RecommendFeedController {
    fun onHostPause(byUser: Boolean)

    fun onHostResume(byUser: Boolean)
}
