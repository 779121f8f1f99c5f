/*
 * Chains the repository's sticker item stream through a source stage and a wrapping stage, then
 * collects the result with a QuickSendCollector. That collector is built from the same arguments
 * passed in here. The function suspends the caller while collection runs.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import java.util.concurrent.atomic.AtomicReference

suspend fun subscribeQuickSend(
    statusRepository: MixStudioStatusRepository,
    logger: BleLogger,
    logTag: String,
    bannerStatus: StateFlow2<Boolean>,
    emojiStatus: StateFlow2<Boolean>,
    emojiBtnAbility: IEmojiBtnAbility,
    host: AssemHost,
    fallbackView: View,
    quickSendPopupRef: AtomicReference<PopupDialog>,
    launcherHolder: LazyValue<out MixStudioLauncher>,
    sendStateHolder: LazyValue3<ChatContext>,
    stickerViewModel: ViewModelLazy2<IdentityState, IMStickerPanelEventViewModel>,
) {
    val collectTarget = statusRepository.stickerItemFlow
    val sourceStage = SourceFlowStage(collectTarget)
    val wrappingStage = WrappingFlowStage(sourceStage)
    // The type argument is Any? because the collector casts each value to StickerItem itself.
    val collector = QuickSendCollector<Any?>(
        statusRepository = statusRepository,
        logger = logger,
        logTag = logTag,
        bannerStatus = bannerStatus,
        emojiStatus = emojiStatus,
        emojiBtnAbility = emojiBtnAbility,
        host = host,
        fallbackView = fallbackView,
        quickSendPopupRef = quickSendPopupRef,
        launcherHolder = launcherHolder,
        sendStateHolder = sendStateHolder,
        stickerViewModel = stickerViewModel,
    )
    // Nothing after this call runs until the collection ends, so the caller must launch it where a
    // long suspension is acceptable.
    wrappingStage.collect(collector)
}
