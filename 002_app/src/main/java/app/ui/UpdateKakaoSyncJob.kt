/*
 * Runs the friend sync on IO, records the outcome through FindCtxSettings.setSyncState, then shows
 * a toast on failure or dispatches a SyncStateEvent on success.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.withContext

suspend fun updateKakaoSyncJob(context: Context,owner: LifecycleOwner) {
    TraceLogger.begin("FindCtxSettingManager@b41b.updateSyncKakaoTalkFriends\$1")
    val success = withContext(Dispatchers2.IO) {
        SyncKakaoTalkFriendsJob()
    }
    // The outcome is recorded before either reaction, whatever the result.
    FindCtxSettings.setSyncState(1,2,success)
    if (!success) {
        // If createToast returns null, no message is shown.
        FindCtxSettings.createToast(context,owner).let {
            it?.setMessageRes(R.string.otf)
            it?.show()
        }
    } else {
        FindCtxSettings.viewModel?.dispatchResult(SyncStateEvent("kakao",false))
    }
    TraceLogger.end("FindCtxSettingManager@b41b.updateSyncKakaoTalkFriends\$1")
}
