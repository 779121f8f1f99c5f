/*
 * Runs the token refresh on the IO dispatcher inside an outer trace section, so the caller stays
 * suspended until the refresh flow has been fully collected.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.music.model.DspAuthToken
import com.ss.android.ugc.aweme.music.model.DspPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DspAccessTokenRefreshLauncher(
    fragment: Fragment,
    platform: DspPlatform,
    token: DspAuthToken,
    forceRefresh: Boolean,
    onSuccess: () -> Unit,
    onError: (Exception) -> Unit,
) {
    TraceLogger.begin("DspAuthTokenFetcher@f3a9.refreshAccessToken$1")
    // withContext returns only when its block finishes, so both outer trace markers are written on
    // the caller's dispatcher while the inner flow runs on IO.
    withContext(Dispatchers.IO) {
        DspAccessTokenRefresh(fragment, platform, token, forceRefresh, onSuccess, onError)
    }
    TraceLogger.end("DspAuthTokenFetcher@f3a9.refreshAccessToken$1")
}
