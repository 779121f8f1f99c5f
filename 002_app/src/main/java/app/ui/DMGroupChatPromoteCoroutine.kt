package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.IGroupChatStickerApi

/**
 * Asks the group chat sticker API whether the promote should be shown and,
 * if so, launches the DM guide coroutine. Does nothing when no API is
 * available.
 *
 * @param isDmGuide Whether this is a DM-originated guide
 * @param onComplete Callback after the guide flow completes
 */
internal suspend fun StickerGuidePresenter.showDMGroupChatPromote(
    isDmGuide: Boolean,
    onComplete: () -> Unit
) {
    TraceLogger.begin("EditToolbarStickerHandler@e7af.showDMGroupChatPromote\$1")
    val api = IGroupChatStickerApi.get()
    if (api == null) {
        // Ends the trace on the early return so begin and end stay paired.
        TraceLogger.end("EditToolbarStickerHandler@e7af.showDMGroupChatPromote\$1")
        return
    }
    val apiResult = api.fetchPromoteStatus(
        PublishParamsFactory.isEligible(this@showDMGroupChatPromote.editParams()),
        this@showDMGroupChatPromote.editParams().isEnterFromDM
    )
    // A null result is handled like shouldShow being false.
    if (apiResult != null && apiResult.shouldShow) {
        // The guide is launched on the main dispatcher and not awaited, so the trace ends before
        // it runs.
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(Dispatchers2.main),
            null,
            null,
            DMGuideCoroutine(this@showDMGroupChatPromote, isDmGuide, onComplete, null),
            3
        )
    }
    TraceLogger.end("EditToolbarStickerHandler@e7af.showDMGroupChatPromote\$1")
}
