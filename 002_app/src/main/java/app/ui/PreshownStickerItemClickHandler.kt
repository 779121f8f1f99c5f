/*
 * Adapts PreshownStickerBannerReusedUISlotAssem.onItemClicked into a one-argument function for a
 * tapped PreshownStickerItem. On a tap it resolves the footer view model and sends it a
 * sticker-click input event. It then reports the click with the sticker type and id. Finally it
 * sends the sticker to the conversation, quoting the pending reply when the view sits in an IM
 * activity. When the preload config is on, the send is also recorded for the user portrait
 * feature.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.saas.host.api.feature.userportrait.UserPortraitFeature
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMSuggestedStickersAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.preshown.PreshownStickerBannerReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerItem

internal class PreshownStickerItemClickHandler(receiver: Any?) : FunctionReferenceBase(1,
    receiver, PreshownStickerBannerReusedUISlotAssem::class.java, "onItemClicked",
    "onItemClicked(Lcom/ss/android/ugc/aweme/im/strategy/businessconfig/PreshownStickerItem;)V",
    0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Both casts throw ClassCastException if the argument or the bound receiver has another
        // type.
        val item = p1 as PreshownStickerItem
        val assem = receiver as PreshownStickerBannerReusedUISlotAssem
        val fragment = assem.view.fragmentActivity()
        // Nothing at all happens unless the view has an activity and the assem has session info,
        // and the function returns Unit either way.
        if (fragment != null) {
            val sessionInfo = assem.sessionInfo
            if (sessionInfo != null) {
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
                    // With scope fixed to FragmentScope, this branch supplies the delegate, which
                    // is resolved when footerViewModel is first read.
                    scope == FragmentScope -> AssemVMLazy(
                        vmStoreOwnerProducer(fragment, viewModelClass), keyFactory, AssemArgs(),
                        fragmentOwnerProducer(fragment), fragmentStoreProducer(fragment), { fragment }, { },
                        ContextProducer(fragment, false), LifecycleOwnerProducer(fragment, false),
                        HierarchyProducer(fragment, false)
                    )
                    else -> throw IllegalArgumentException("Do not support this scope here.")
                }
                footerViewModel.sendInputEvent(TypingTrigger.CLICK_STICKER)
                // This runs before the try below, so the click is reported even if sending later
                // fails. B2CRequestBody sessions report SINGLE with the sender id, and others
                // report GROUP with a null id.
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
                    scenes = assem.visibleSceneConfig?.sceneId ?: "",
                    stickerCount = assem.visibleSceneConfig?.preshownStickerItem?.size ?: 0,
                    suggestStickerType = StickerClickAction(
                        SuggestedStickerType.fromValue(item.stickerType),
                        IMStickerApi.getInstance().getImStickerMessageService().getStickerId(item)
                    ),
                    availableSceneCount = assem.visibleSceneConfig?.collectAvailableSceneCount() ?: emptySet()
                )
                // Any Exception from the reply lookup, the send or the portrait record is caught
                // and dropped, so the handler still returns Unit.
                try {
                    // Outside an IM activity, no reply is looked up and the sticker is sent
                    // without reference info.
                    val referenceInfo = if (IMUtils.getIMActivityFromView(assem.view) != null) {
                        // Takes the pending reply target, if any, and clears it.
                        val replyKey = { sessionInfo.conversationId }
                        // The reply view model is keyed by the conversation id, so each
                        // conversation keeps its own reply state.
                        val replyViewModel by FragmentVMLazy(
                            MessageReplyVM::class, { replyKey() }, AssemArgs(),
                            fragmentOwnerProducer(fragment), fragmentLifecycleProducer(fragment), { },
                            null, null, null
                        )
                        val replyMessage = replyViewModel.replyState.value?.message
                        // Reading before clearing means the reply target is used up by this one
                        // sticker.
                        replyViewModel.clearReply()
                        buildReferenceInfo(replyMessage)
                    } else {
                        null
                    }
                    val imStickerMessageService = IMStickerApi.getInstance().getImStickerMessageService()
                    val conversationId = sessionInfo.conversationId
                    val favouriteTabType = FavouriteTabType.SUGGESTED_STICKER
                    val enterFromForMob = sessionInfo.enterFromForMob
                    // Keys keep insertion order: the session's tracked events come first, then the
                    // optional expression entry, then enter_method, which overwrites any
                    // enter_method copied from the store. For expressions listOf("happy", "wink"),
                    // joinToString gives "happy, wink"; a missing aimoji or expression list gives
                    // an empty string.
                    val eventMap = linkedMapOf<String, String>().apply {
                        putAll(ChatRoomEventTrackingStore.getEventMap(sessionInfo.uuid))
                        item.template?.run {
                            if (stickerType == StickerType2.AIMOJI_STICKER_STATIC.type) {
                                put("aimoji_expression", item.aimoji?.expressions?.joinToString() ?: "")
                            }
                            if (stickerType == StickerType2.AISELF_STICKER.type) {
                                put("ai_self_sticker_meme", item.aimoji?.expressions?.joinToString() ?: "")
                            }
                        }
                        put("enter_method", favouriteTabType.value)
                    }.toMap()
                    imStickerMessageService.sendSticker(item, conversationId, eventMap,
                        AccountService.appService().applicationContext, referenceInfo)
                    // The record uses the server time in milliseconds and the current user id, and
                    // it is skipped when the feature instance is null.
                    if (UserPortraitPreloadConfig.isEnabled()) {
                        UserPortraitFeature.getInstance()
                            ?.recordStickerSend(AccountService.appService().serverTimeMills, AccountService.userService().curUserId)
                    }
                } catch (e: Exception) {
                }
            }
        }
        return Unit
    }
}
