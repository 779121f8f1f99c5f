/*
 * Collects the token refresh flow built for this fragment, platform and token, handing it a
 * TokenCollector made from the success and error callbacks, inside its own trace section.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.music.model.DspAuthToken
import com.ss.android.ugc.aweme.music.model.DspPlatform

suspend fun DspAccessTokenRefresh(
    fragment: Fragment,
    platform: DspPlatform,
    token: DspAuthToken,
    forceRefresh: Boolean,
    onSuccess: () -> Unit,
    onError: (Exception) -> Unit,
) {
    TraceLogger.begin("DspAuthTokenFetcher@f3a9.refreshAccessToken$1$1")
    // collect suspends until the flow completes, so the closing trace marker is only reached after
    // collection finishes normally.
    DspTokenFlows.create(fragment, platform, token, forceRefresh)
        .collect(TokenCollector(onSuccess, onError))
    TraceLogger.end("DspAuthTokenFetcher@f3a9.refreshAccessToken$1$1")
}
