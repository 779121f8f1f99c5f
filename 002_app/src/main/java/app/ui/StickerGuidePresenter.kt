/*
 * Toolbar item logic that waits for PageReadyEvent, chooses a tip string from the first group-chat
 * sticker model and launches DMGroupChatPromoteCoroutine with it, while forwarding clicks to an
 * optional reporter. Dependencies come from diContainer through property delegates, and the state
 * starts as a default ToolbarItemState.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS144S1100000_18_I1

class StickerGuidePresenter(
    override val diContainer: DiContainer
) :
    ToolbarItemLogic<ReplyOption>, DiContainerOwner {
    private val stateHolder = StateFlowFactory.create(ToolbarItemState())

    /**
     * Exposes the same private holder under the read-facing type.
     */
    override val state: DownloadTask2<ToolbarItemState> = stateHolder

    private val editPreviewApi by DiProvider.optional(diContainer, EditPreviewApi2::class.java, null)

    val model: VideoPublishEditModel by DiProvider.required(diContainer, VideoPublishEditModel::class.java, null)

    private val lco by DiProvider.required(diContainer, LifecycleOwner::class.java, null)

    private val editToolBarClickCallbacksApiComponent by DiProvider.optional(diContainer, ClickEventReporter2::class.java, null)

    /**
     * Does nothing when no click reporter is bound.
     */
    override fun onClick() {
        editToolBarClickCallbacksApiComponent?.performClick()
    }

    override fun onEvent(event: EditEvent) {
        super.onEvent(event)
        if (event == PageReadyEvent) {
            // The && short-circuits, so first() only runs on a non-empty list; an empty list gives
            // false and the l89 string.
            val hasTooltip =
                !model.creativeModel.stickerModel.dmGroupChatStickerModel.isEmpty()
                    && ListUtils2.first(model.creativeModel.stickerModel.dmGroupChatStickerModel).useNewToolTip

            val tips = with(StringResolver3) {
                if (hasTooltip) {
                    getString(online.lihon.tiktok.R.string.h21)
                } else {
                    getString(online.lihon.tiktok.R.string.l89)
                }
            }
            // The click handler captures the tip string chosen above.
            val onClick = AwS144S1100000_18_I1(this, tips, 11)

            // A new scope is created on every PageReadyEvent, using the scope dispatcher.
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(DispatcherProvider.scopeDispatcher),
                null,
                null,
                DMGroupChatPromoteCoroutine(this, hasTooltip, onClick, null),
                3
            )
        }
    }
}
