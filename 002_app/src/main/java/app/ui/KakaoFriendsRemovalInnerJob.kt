/*
 * Removes friends for the fixed push type 7, turning sync off first if it was enabled, then runs a
 * follow-up sync job; failures other than cancellation go to an error job instead.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun kakaoFriendsRemovalInnerJob(context:Context, owner:LifecycleOwner, onCountResult:(Int)->Unit, onSuccessResult:(Boolean)->Unit) {
    TraceLogger.begin("FindCtxSettingServiceImpl@2114.tryToRemoveKakaoTalkFriends\$1\$1\$1")
    try {
        // The enabled state is read before the push call, so the disable step depends on the state
        // as it was before removal.
        val enabled = ServiceLocator10.instance.kakaoSyncState().isEnabled()
        PushSettingsApiManager.LJIIIZ(7)
        if(enabled){
            // runBlocking waits for the disable step to finish before the follow-up job starts;
            // its Boolean result is not used.
            runBlocking(Dispatchers2.IO) {
                disableKakaoSyncJob()
            }
        }
        withContext(IoDispatcher.IO) {
            KakaoSyncInnerJob(context, owner)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        withContext(IoDispatcher.IO) {
            KakaoSyncErrorJob(context, owner, onCountResult, onSuccessResult)
        }
    }
    TraceLogger.end("FindCtxSettingServiceImpl@2114.tryToRemoveKakaoTalkFriends\$1\$1\$1")
}
