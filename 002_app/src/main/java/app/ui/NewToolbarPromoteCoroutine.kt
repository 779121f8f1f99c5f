package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.IGroupChatStickerApi

/**
 * Asks the group chat sticker API whether the promote should be shown and,
 * if so, sets up the promote observer in the scene's lifecycle scope. Does
 * nothing when no API is available.
 *
 * @param useDefaultGuide Whether to use the default sticker guide
 * @param callback Callback passed on to the guide
 */
internal suspend fun NewEditToolbarScene.showDMGroupChatPromote(
    useDefaultGuide: Boolean,
    callback: () -> Boolean
) {
    TraceLogger.begin("NewEditToolbarScene@2309.showDMGroupChatPromote\$1")
    val api = IGroupChatStickerApi.get()
    if (api == null) {
        // Ends the trace on the early return so begin and end stay paired.
        TraceLogger.end("NewEditToolbarScene@2309.showDMGroupChatPromote\$1")
        return
    }
    val apiResult = api.fetchPromoteStatus(
        PublishParamsFactory.isEligible(this@showDMGroupChatPromote.editModel),
        this@showDMGroupChatPromote.editModel.isEnterFromDM
    )
    // A null result is handled like shouldShow being false.
    if (apiResult != null && apiResult.shouldShow) {
        // Runs in the scene's lifecycleScope, so it is cancelled when the scene's lifecycle is
        // destroyed; it is not awaited here.
        CoroutineLauncher.launch(
            this@showDMGroupChatPromote.lifecycleScope,
            Dispatchers2.main,
            null,
            { showNewToolbarPromoteObserver(useDefaultGuide, callback) },
            2
        )
    }
    TraceLogger.end("NewEditToolbarScene@2309.showDMGroupChatPromote\$1")
}
