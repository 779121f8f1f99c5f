/*
 * Handles a tap on the close button of the preshown sticker banner. It resolves the message-list
 * footer view model from the tapped view's activity and sends it a close-button input event. It
 * then dismisses the PRESHOWN_STICKERS notice through the slot's view model and reports a
 * banner-close action for the current session.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMSuggestedStickersAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.preshown.PreshownStickerBannerReusedUISlotAssem

internal class PreshownStickerClickListener(
    private val slotAssem: PreshownStickerBannerReusedUISlotAssem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Without an activity behind the view, the click does nothing at all.
        val fragment = v.fragmentActivity() ?: return
        val viewModelClass = MessageListFooterViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val scope: Any = FragmentScope
        // Resolves the footer view model for the scope it is bound to.
        val footerViewModel by when {
            scope == ActivityScope -> AssemVMLazy(
                vmStoreOwnerProducer(fragment, viewModelClass), keyFactory, AssemArgs(),
                OwnerProducer(fragment, true), StoreProducer(fragment, true), { fragment }, { },
                ContextProducer(fragment, true), LifecycleOwnerProducer(fragment, true),
                HierarchyProducer(fragment, true)
            )
            scope is CustomScope -> scopedAssemVMLazy(
                fragment, scope, vmStoreOwnerProducer(fragment, viewModelClass), keyFactory,
                { fragment }, { }, null, null, null
            )
            // scope is fixed to FragmentScope above, so this branch supplies the delegate, and the
            // view model is only obtained when footerViewModel is first read below.
            scope == FragmentScope -> AssemVMLazy(
                vmStoreOwnerProducer(fragment, viewModelClass), keyFactory, AssemArgs(),
                fragmentOwnerProducer(fragment), fragmentStoreProducer(fragment), { fragment }, { },
                ContextProducer(fragment, false), LifecycleOwnerProducer(fragment, false),
                HierarchyProducer(fragment, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        footerViewModel.sendInputEvent(TypingTrigger.CLICK_CLOSE_BTN)
        val noticeVM by slotAssem.slotViewModel
        (noticeVM as ICommonChatNoticeViewModel).dismissNotice(NoticeType.PRESHOWN_STICKERS)
        // The input event and the dismissal have already happened by this point, so a missing
        // session only skips the analytics report.
        val sessionInfo = slotAssem.sessionInfo ?: return
        // B2CRequestBody sessions report SINGLE with the sender id, and every other session
        // reports GROUP with a null id. With no visible scene config, the report carries an empty
        // scene id, a count of 0 and an empty scene set.
        IMSuggestedStickersAnalytics.reportSuggestedStickerAction(
            sessionInfo.conversationId,
            if (sessionInfo is B2CRequestBody) {
                sessionInfo.singleChatFromUserId
            } else {
                null
            },
            if (sessionInfo is B2CRequestBody) {
                ChatType4.SINGLE
            } else {
                ChatType4.GROUP
            },
            scenes = slotAssem.visibleSceneConfig?.sceneId ?: "",
            stickerCount = slotAssem.visibleSceneConfig?.preshownStickerItem?.size ?: 0,
            suggestStickerType = BannerCloseAction,
            availableSceneCount = slotAssem.visibleSceneConfig?.collectAvailableSceneCount() ?: emptySet()
        )
    }
}
