/*
 * Routes share-panel actions for a canvas image. SAVE is guarded by the volatile saveInProgress
 * flag and a content check, then launches a favorites save for stickers or a gallery save
 * otherwise, both in the fragment's lifecycleScope. DOWNLOAD always launches its own action.
 * REGENERATE, AI_ALIVE and FORWARD go to optional callbacks, and MORE and DISMISS do nothing.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/**
 * 分享动作分发器。
 * 负责将用户在分享面板上的操作（保存、下载、转发等）分发给对应的业务处理逻辑。
 */
class ShareActionDispatcher(
    val container: ViewGroup,
    val fragment: Fragment,
) {
    /**
     * Set to true only in this class; the launched save actions receive the dispatcher itself.
     * While it is true, further SAVE actions are ignored.
     */
    @Volatile
    var saveInProgress = false
    var aiAliveCallback: ((PositionData) -> Unit)? = null
    var regenerateCallback: ((PositionData) -> Unit)? = null
    var forwardCallback: ((PositionData) -> Unit)? = null

    fun dispatchAction(action: AiLuiMessage, image: PositionData) {
        when (action) {
            AiLuiMessage.SAVE -> {
                if (!saveInProgress) {
                    val stickerType = IntentType.fromWire(image.scene)
                    // Stickers need stickerMetadata; other images need a non-empty imageUrl.
                    val hasContent = if (stickerType.isSticker()) image.stickerMetadata != null else image.imageUrl.length > 0
                    if (hasContent) {
                        saveInProgress = true
                        if (stickerType.isSticker()) {
                            // The sticker save runs on Dispatchers2.default, while the gallery
                            // save passes no dispatcher and takes whatever the launcher uses by
                            // default.
                            CoroutineLauncher.launch(
                                fragment.lifecycleScope,
                                Dispatchers2.default,
                                block = SaveToFavoritesContinuation(image, this, stickerType),
                            )
                        } else {
                            CoroutineLauncher.launch(
                                fragment.lifecycleScope,
                                block = SaveToGalleryAction(container.context, this, image),
                            )
                        }
                    } else {
                        // With nothing to save, only a snackbar is shown and the flag stays false,
                        // so the user can retry.
                        SnackbarHelper.show(2131831477, container)
                    }
                }
            }
            // Download is not guarded by saveInProgress, so it can run alongside a save.
            AiLuiMessage.DOWNLOAD -> {
                CoroutineLauncher.launch(
                    fragment.lifecycleScope,
                    block = DownloadAction(
                        container.context,
                        this,
                        IntentType.fromWire(image.scene),
                        image,
                    ),
                )
            }
            // A callback that is still null makes the action a silent no-op.
            AiLuiMessage.REGENERATE -> regenerateCallback?.invoke(image)
            AiLuiMessage.AI_ALIVE -> aiAliveCallback?.invoke(image)
            AiLuiMessage.FORWARD -> forwardCallback?.invoke(image)
            AiLuiMessage.MORE, AiLuiMessage.DISMISS -> {}
        }
    }
}
