/*
 * Declares a service contract that joins the remix base service with the light-interaction
 * platform service and adds message-keyed operations for blink cards and for remix stickers and
 * previews.
 */
package app.ui

import android.util.Size
import android.view.View
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService

interface StoryRemixLightInteractService : StoryRemixBaseService, ILightInteractionPlatformService {
    fun getStickerTitle(key: String): String

    fun createPreviewCard(awemeId: String, userId: String, isNormalCard: Boolean): BlinkCardView

    /**
     * The result is nullable, so callers must handle a message that has no state.
     */
    fun getBlinkCardState(message: ChatMessage2): BlinkCardState?

    fun updateProgress(progress: Long, state: Long, message: ChatMessage2)

    fun tryShowRemixSticker(
        forceShow: Boolean,
        message: ChatMessage2,
        size: Size,
        container: StickerContainer,
        callback: StoryRemixBindCallback
    ): Boolean

    fun bindCardContent(message: ChatMessage2, onBound: () -> Unit)

    /**
     * This is a suspend function, so it can only be awaited from a coroutine or from another
     * suspend function.
     */
    suspend fun awaitPrepareInfo()

    fun tryShowStoryRemix(
        forceShow: Boolean,
        message: ChatMessage2,
        size: Size,
        host: StoryRemixPreviewHost,
        callback: StoryRemixShowCallback
    ): Boolean

    fun isBlinkCardVisible(message: ChatMessage2, view: View): Boolean
}
