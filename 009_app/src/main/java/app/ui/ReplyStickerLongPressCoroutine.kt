/*
 * Sends a long-pressed sticker to the chat through StickerStoreHelper, then records the long-press
 * action on the main dispatcher, with trace marks around both steps.
 */
package app.ui

import X.AiMojiPanelView
import X.CallbackInvoker4
import X.SearchScope
import X.StickerSourceType
import X.TraceLogger
import android.view.View
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.StickerStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AiMojiPanelView.replyStickerLongPressCoroutine(view: View, item: StickerItem) {
    TraceLogger.begin("ReplyToStickerRecommendGridView@ea06.onLongPressActionClick$1")
    // Missing fields fall back before the call: the sticker id becomes 0L, the type becomes 0, and
    // createSource becomes StickerSourceType.UNKNOWN's source. The third-party id, creator uid and
    // source pass through as null, and CallbackInvoker4 wraps this panel view.
    StickerStoreHelper.sendStickerToChat(
        "chat", "sticker_pop_up", view, item.stickerBase?.id ?: 0L, item.stickerBase?.thirdPartyStickerId, item.stickerBase?.stickerType ?: 0, item.userInfo?.creatorUid?.toString(), item.thirdPartyStickerInfo?.source, null, CallbackInvoker4(this), false, item.createSource ?: StickerSourceType.UNKNOWN.source, item.stickerVariant, false, null, SearchScope.BOTTOM, null, null, false
    )
    // recordLongPressAction runs only after sendStickerToChat has returned.
    withContext(Dispatchers.Main) {
        recordLongPressAction(item = item)
    }
    TraceLogger.end("ReplyToStickerRecommendGridView@ea06.onLongPressActionClick$1")
}
