/*
 * Shows a greeting-card image for a group chat message and rebinds it on a full bind or on a
 * replay payload. bindCard reads the card info from the message, picks the opened or closed URL
 * model from the view model and loads it into cardView. The view's tag holds a key made from the
 * message id and the opened state, so repeat binds with the same key do nothing. After an animated
 * image loads, a played flag is written to the message's local ext and published to the message
 * database.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot

import android.view.View
import app.ui.AiChatbotChecker
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.CallerPage
import app.ui.ChatMessageEvent2
import app.ui.ClickRevealPublisher
import app.ui.ExtValue2
import app.ui.GreetingCardUtils
import app.ui.GreetingCardVMArguments
import app.ui.GroupChatItem
import app.ui.ImageLoadHelper
import app.ui.LazyFactory
import app.ui.MessageRepository
import app.ui.PayloadItem
import app.ui.ReplayFlag
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ServiceLocator16
import app.ui.VMInitializers
import app.ui.VMStoreMode
import app.ui.setSafeClickListener
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

class GreetingCardReusedUISlot :
    ReusedUISlotAssem<GreetingCardReusedUISlot>(),
    AssemBindable,
    ScopeProvider {
    /**
     * Created lazily through AssemVMFactory, keyed by the view model's class name, and only used
     * to look up card URL models.
     */
    private val greetingCardVM: GreetingCardViewModel by GreetingCardViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            VMStoreMode.DEFAULT,
            VMInitializers.DEFAULT,
            { vmClass.java.name },
            GreetingCardVMArguments.DEFAULT,
            null,
            true
        )
    }
    val cardView: SmartImageView by LazyFactory.create(AwS524S0100000_21_I1(this, 404))

    override fun getLayoutId(): Int = R.layout.cp_

    override fun canHandle(payload: Any?): Boolean = true

    override fun checkParentScope() {
        ScopeChecker.check(this, ChatRoomScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(ChatRoomScope::class.java)

    override fun onBind(item: Any?) {
        // The item must be a GroupChatItem, because any other type fails this cast.
        val groupChatItem = item as GroupChatItem
        bindCard(groupChatItem)
    }

    override fun onBindWithPayloads(item: GroupChatItem, payloads: MutableList<Any>?) {
        // A null or empty payload list means a full rebind.
        if (payloads.isNullOrEmpty()) {
            bindCard(item)
            return
        }
        // Only a PayloadItem whose payload is a ReplayFlag with replay set triggers a rebind, and
        // bindCard still skips the load when its tag key is unchanged.
        payloads.filterIsInstance<PayloadItem>().forEach {
            val payload = it.payload
            if (payload is ReplayFlag) {
                if (payload.replay) {
                    bindCard(item)
                }
            }
        }
    }

    override fun onViewCreated(cell: View) {}

    override fun unBind() {}

    override fun onRecycle() {}

    override fun onUpdate(payload: Any?) {}

    fun bindCard(groupChatItem: GroupChatItem) {
        val message = groupChatItem.eventHolder.event.message
        // Messages without greeting-card info leave the view and its tag untouched.
        val info = AiChatbotChecker.getGreetingCardInfo(message) ?: return
        val isOpened = GreetingCardUtils.isOpened(message, info.status)
        // For example, msgId 42 gives "42|1" when opened and "42|0" when closed, so opening a card
        // changes the key and forces a reload.
        val key = if (isOpened) "${message.msgId}|1" else "${message.msgId}|0"
        // The tag remembers the bound message and state, so an unchanged card is not loaded again
        if (cardView.tag == key) {
            return
        }
        // The tag is set before the URL lookup, so a null URL model is not retried for the same
        // key.
        cardView.tag = key
        val festiveId = info.festiveId
        val urlModel = greetingCardVM.getCardUrlModel(
            festiveId = festiveId,
            isOpen = isOpened
        )
        if (urlModel != null) {
            val isAnimationEnabled = GreetingCardUtils.isAnimationEnabled(message, isOpened)
            val loadSuccess = ImageLoadHelper.loadImage(
                imageView = cardView,
                urlModel = urlModel,
                callerId = CallerPage.GREETING_CARD.callerId,
                width = cardView.width,
                height = cardView.height,
                autoPlay = isAnimationEnabled
            )

            // The flag is only recorded after a successful load with autoplay on.
            if (isAnimationEnabled && loadSuccess && GreetingCardUtils.isAnimationEnabled(message, isOpened)) {
                // The flag name depends on whether the opened or the closed animation played.
                val key = if (isOpened) "message_opened_animation_played" else "message_closed_animation_played"
                message.localExt[key] = "1"
                ServiceLocator16.getService(MessageRepository.DEFAULT)?.getDatabase()?.let { database ->
                    ClickRevealPublisher.publish(database, message, key, ExtValue2("1"), ChatMessageEvent2("update greeting card message animated"))
                }
            }
        }

        cardView.setSafeClickListener {
        }
    }
}
