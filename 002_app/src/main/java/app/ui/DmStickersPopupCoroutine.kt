/*
 * Coroutine body that wraps its work in a trace span. It first fetches the user's social avatar
 * creation status until a stored flag says a fetch has completed. Then it runs the sticker popup
 * task on the IO dispatcher with the arguments captured at construction.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl
import kotlinx.coroutines.withContext

internal class DmStickersPopupCoroutine(
    private val socialAvatarServiceImpl: SocialAvatarServiceImpl,
    private val userId: String,
    private val forceShowDialog: Boolean,
    private val ctx: HostActivity,
    private val from: String,
    private val dialogStyle: String,
    private val stickerPopupConfig: StickerPopupConfig
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("SocialAvatarServiceImpl@45de.showDMNewStickersPopup$1")
        if (!ImageOperationTracker.storage.getBoolean("has_fetched_aiself_side_task_status", false)) {
            socialAvatarServiceImpl.creationStatusService.fetchCreationStatus(userId)

            socialAvatarServiceImpl.logger.e("SocialAvatarService", "sa_dm_stickers_sheet fetched social avatar status")
            // Set only after the fetch returns, so a fetch that never completes is attempted again
            // on a later call.
            ImageOperationTracker.storage.storeBoolean("has_fetched_aiself_side_task_status", true)
        }
        val socialAvatarServiceImpl = this.socialAvatarServiceImpl
        val userId = this.userId
        val forceShowDialog = this.forceShowDialog
        val ctx = this.ctx
        val from = this.from
        val dialogStyle = this.dialogStyle
        val stickerPopupConfig = this.stickerPopupConfig
        // Suspends until the task finishes, so the closing trace marker comes after the popup
        // work.
        withContext(IoDispatcher.instance) {
            DmStickersPopupTask(
                socialAvatarServiceImpl,
                userId,
                forceShowDialog,
                ctx,
                from,
                dialogStyle,
                stickerPopupConfig
            ).invoke()
        }
        TraceLogger.end("SocialAvatarServiceImpl@45de.showDMNewStickersPopup$1")
    }
}
