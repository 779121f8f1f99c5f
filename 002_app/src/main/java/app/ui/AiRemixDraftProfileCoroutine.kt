/*
 * Runs buildProfileData on the given AIRemixConfig between trace begin and end markers, and
 * returns its result as Any.
 */
package app.ui

/**
 * Coroutine [at com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3$buildDraftListWithAIRemix$aiRemixDraftItems$profileData$1]
 */
suspend fun aiRemixDraftProfileCoroutine(arg: AIRemixConfig): Any {
    TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.buildDraftListWithAIRemix\$aiRemixDraftItems\$profileData\$1")

    val result = arg.buildProfileData()

    // The end marker uses the same label as begin, so the two pair up.
    TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.buildDraftListWithAIRemix\$aiRemixDraftItems\$profileData\$1")
    return result
}
