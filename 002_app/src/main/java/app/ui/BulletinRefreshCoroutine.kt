/*
 * Refreshes a bulletin account's info for one uid, either from the local database or from profile
 * and settings requests run concurrently, and passes the result to the view model's
 * initAccountInfo between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BulletinRefreshCoroutine(
    private val preferLocal: Boolean,
    private val viewModel: BulletinProfileViewModel,
    private val uid: Long,
) {
    suspend fun CoroutineScope.invoke() {
        TraceLogger.begin("BulletinProfileViewModel@3b06.onRefreshInternal$5")
        // Local data is used only when preferLocal is set and the board config is enabled;
        // otherwise the network path runs.
        if (preferLocal && BulletinBoardConfigUtil.isEnabled()) {
            val pair = viewModel.loadAccountInfoFromDb(uid)
            viewModel.initAccountInfo(
                pair.first,
                null,
                uid,
                pair.second
            )
        } else {
            // Account info and settings are fetched in parallel
            val awaitProfile = async { refreshProfile(viewModel, uid) }
            val awaitSettings = async { refreshSettings(viewModel, uid) }
            // Both deferreds start before either is awaited, so the two requests overlap.
            val awaitedProfile = awaitProfile.await()
            val awaitedSettings = awaitSettings.await()
            viewModel.initAccountInfo(
                awaitedProfile,
                awaitedSettings,
                uid,
                false
            )
        }
        TraceLogger.end("BulletinProfileViewModel@3b06.onRefreshInternal$5")
    }
}
