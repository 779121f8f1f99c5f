/*
 * Saves a sticker set to the user's collection. It subscribes on the IO dispatcher, then adds the
 * set to the local repository, shows a toast and reports the outcome. saveStickerSet returns true
 * only when the set was saved. The repository is created lazily and shared through
 * imStickerRepository().
 */
package app.ui

import android.app.Activity
import android.view.View
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo

/**
 * 表情共用的保存 表情集到我的 入口
 */
class StickerSetSaver(

) {

    @Volatile
    var imStickerRepository: IMStickerRepository? = null

    suspend fun saveStickerSet(
        activity: Activity,
        view: View?,
        stickerSetInfo: StickerSetInfo
    ): Boolean {
        // A set without an id returns false with no toast and no report.
        val setId = stickerSetInfo.setId ?: return false

        val result: Result<Unit> = CoroutineLauncher.withContext(
            Dispatchers2.io,
            { StickerApiCall.subscribeStickerSet(setId) }
        )

        // Only ApiException2 gets special handling. Other failures, and API errors with a null or
        // empty message, fall through to onFailure and its generic failure toast.
        result.exceptionOrNull()?.also { e ->
            if (e is ApiException2) {
                when (e.errorCode) {
                    // This error code is handled exactly like success: the set is added locally,
                    // the saved toast is shown, and the outcome is reported as true.
                    100018 -> {
                        imStickerRepository().addStickerSet(stickerSetInfo)

                        // The view is used as the toast anchor when there is one; otherwise the
                        // activity is used.
                        if (view != null) {
                            ToastBuilder(view)
                        } else {
                            ToastBuilder(activity)
                        }.textRes(R.string.im_saved).setAutoDismiss(true).show()

                        PopupOpenReporter.report(stickerSetInfo, true)
                        return true
                    }

                    else -> {
                        // 处理服务器返回的错误信息，如果不为空，toast
                        e.errorMsg?.takeIf { it.isNotEmpty() }?.let {
                            if (view != null) {
                                ToastBuilder(view)
                            } else {
                                ToastBuilder(activity)
                            }.text(it).setAutoDismiss(true).show()

                            PopupOpenReporter.report(stickerSetInfo, false)
                            return false
                        }
                    }
                }
            }
        }

        result.onSuccess {
            imStickerRepository().addStickerSet(stickerSetInfo)

            if (view != null) {
                ToastBuilder(view)
            } else {
                ToastBuilder(activity)
            }.textRes(R.string.im_saved).setAutoDismiss(true).show()

            PopupOpenReporter.report(stickerSetInfo, true)
            return true
        }.onFailure {
            if (view != null) {
                ToastBuilder(view)
            } else {
                ToastBuilder(activity)
            }.textRes(R.string.im_save_failed_tip).setAutoDismiss(true).show()

            PopupOpenReporter.report(stickerSetInfo, false)
            return false
        }

        return false
    }

    /**
     * The volatile field is read once without a lock, then checked again inside
     * synchronized(this), so concurrent first calls create only one repository.
     */
    fun imStickerRepository(): IMStickerRepository {
        var mn =  imStickerRepository
        if (mn ==  null) {
            kotlin.synchronized(this) {
                mn = imStickerRepository
                if (mn == null) {
                    mn = AiMojiSyncFactory.getStickerRepository() as IMStickerRepository
                    imStickerRepository = mn
                }
            }
        }
        return mn!!
    }
}
