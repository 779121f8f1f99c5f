/*
 * Shows a smart-reply guide card in a chat room, with the current user's and the contact's
 * avatars, two sample message bubbles, a close icon and an action button. onViewCreated styles the
 * card and wires its clicks once the layout exists. onBind, also reached through onBindItem, loads
 * the avatars and reports the guide exposure while hasTrackedCreator is still false. Both methods
 * read the conversation from the DmSessionState view model, and the close and action clicks hand
 * control back to it.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.entrance.protocol

import common.ActionButton
import common.AssemBindable
import common.AssemViewModelLazy
import common.AttrResolver
import common.AvatarLabelProvider
import common.BubbleListener
import app.ui.BubbleMessageItem
import common.ChatCardStyle
import common.ChatTypeMapper
import common.CollectionUtils
import app.ui.ContactApiProvider
import app.ui.ContextColorContent
import app.ui.ConversationChecker
import common.ConversationIdUtils
import common.ConversationStore
import common.ConversationType
import common.CornerRadius
import common.CoroutineLauncher
import app.ui.DarkModeHelper
import app.ui.DimenUtils
import common.DmSessionState
import app.ui.DpConverter
import common.DrawableUtils
import app.ui.GradientDrawableBuilder
import common.HostServices
import common.ImageLoader
import common.ImageRequestHelper
import app.ui.LabelSource
import common.LazyFactory
import common.LazyValue
import common.MapUtils
import app.ui.RoundedBackgroundHelper
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.ServiceRegistry
import common.SlotItem
import app.ui.SmartReplyTracker
import app.ui.StaticColorContent
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import common.ViewModelArgs
import common.ViewUtils
import common.ViewVisibility

import android.view.View

import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ui.IIMMessageBubbleService

import online.lihon.tiktok.R

/**
 * Declares ChatRoomScope as its only parent scope and accepts any bind data, so every bind renders
 * the same guide whatever item it receives.
 */
class SmartReplyEntranceAssem : ReusedUISlotAssem<SmartReplyEntranceAssem>(), AssemBindable, ScopeProvider {

    /** Set once the guide exposure has been reported for this slot. */
    @Volatile
    var hasTrackedCreator = false

    /**
     * sessionState() casts this lazy result; when it yields null, every conversation id read below
     * falls back to an empty string.
     */
    val sessionStateLazy = AssemViewModelLazy<DmSessionState>(checkSupervisorPrepared(), ViewModelArgs(this, DmSessionState::class.java, null))

    /**
     * Each view field runs its findViewById only on getValue, so it must not be read before
     * containerView() is inflated.
     */
    val cardView: LazyValue<*> = LazyFactory.create { containerView().findViewById<View>(R.id.cardView) }

    val contactAvatarView: LazyValue<*> = LazyFactory.create { containerView().findViewById<View>(R.id.model_edit_model) }

    val userAvatarView: LazyValue<*> = LazyFactory.create { containerView().findViewById<View>(R.id.feed_view) }

    val avatarLabelView: LazyValue<*> = LazyFactory.create { containerView().findViewById<View>(R.id.iv_avatar) }

    val closeIconView: LazyValue<*> = LazyFactory.create { containerView().findViewById<View>(R.id.iv_close) }

    val actionButton: LazyValue<*> = LazyFactory.create { containerView().findViewById<View>(R.id.button_action) }

    val bubbleView2: LazyValue<*> = LazyFactory.create { containerView().findViewById<View>(R.id.bubbleView2) }

    val bubbleView1: LazyValue<*> = LazyFactory.create { containerView().findViewById<View>(R.id.bubbleView1) }

    fun sessionState(): DmSessionState? = sessionStateLazy.getValue() as DmSessionState?

    override fun checkParentScope() {
        ScopeChecker.check(this, ChatRoomScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(ChatRoomScope::class.java)
    }

    override fun accepts(data: Any?): Boolean = true

    override fun onBind(data: Any?) {
        val conversationId = sessionState()?.sessionInfo?.conversationId.orEmpty()
        // A contact uid is derived only for TARGET_TYPE conversations; for any other type, or an
        // empty id, the contact avatar URL stays "".
        val uid = if (ConversationChecker.checkType(conversationId) == ConversationType.TARGET_TYPE) {
            ConversationIdUtils.parseUid(conversationId).toString()
        } else {
            null
        }
        // Takes the first thumbnail URL, or "" when the user, the thumb or the list is missing or
        // empty.
        val currentUserAvatarUrl = HostServices.accountService().currentUser?.avatarThumb?.urlList?.let { CollectionUtils.getOrNull(0, it) }.orEmpty()
        val contactAvatarUrl = if (uid != null) {
            ContactApiProvider.get()?.getContactRepository()?.getContact(uid, null)?.avatarThumb?.urlList?.let { CollectionUtils.getOrNull(0, it) }.orEmpty()
        } else {
            ""
        }

        // The flag is set only after both reports are issued, so one bind sends one generic event
        // and one entrance event.
        if (!hasTrackedCreator) {
            val conversationStore = ServiceRegistry.getService(ConversationStore.KEY)
            // chat_type is "" when the store service is absent or the conversation id is not
            // found.
            val chatType = if (conversationStore != null) {
                val conversation = conversationStore.findConversation(sessionState()?.sessionInfo?.conversationId.orEmpty())
                if (conversation != null) ChatTypeMapper.getChatType(conversation) else ""
            } else {
                ""
            }
            val params = MapUtils.mapOf(
                Pair("scene", "create_ai_reply_assistant_guide"),
                Pair("conversation_id", sessionState()?.sessionInfo?.conversationId.orEmpty()),
                Pair("chat_type", chatType)
            )
            val eventTrackingService = HostServices.eventTrackingService()
            // The generic event is sent from a coroutine on the tracking scope, so onBind does not
            // wait on it.
            CoroutineLauncher.launch(SmartReplyTracker.trackingScope) {
                eventTrackingService.trackEvent(params)
            }
            SmartReplyTracker.trackEntrance(2, "smart_reply_chatroom_creator", sessionState()?.sessionInfo?.conversationId)
            hasTrackedCreator = true
        }
        // Avatars load with autoPlay off, under the same scene tag as the exposure event,
        // including the "" URL case.
        with(ImageLoader.load(UrlModelConverter.mapUrl(currentUserAvatarUrl))) {
            autoPlay = false
            into(userAvatarView.getValue() as SmartImageView?)
            ImageRequestHelper.submit(this, "create_ai_reply_assistant_guide")
        }
        with(ImageLoader.load(UrlModelConverter.mapUrl(contactAvatarUrl))) {
            autoPlay = false
            into(contactAvatarView.getValue() as SmartImageView?)
            ImageRequestHelper.submit(this, "create_ai_reply_assistant_guide")
        }
    }

    override fun onBindItem(
        item: SlotItem?,
        payloads: List<Any?>
    ) {
        // Payloads are ignored; every item bind repeats the full onBind.
        onBind(item)
    }

    override fun onPrepare() {

    }

    override fun onRelease(data: Any?) {

    }

    override fun unBind() {

    }

    override fun layoutId(): Int = R.layout.cwn

    override fun onViewCreated(view: View) {
        val cornerRadius = ChatCardStyle.cornerRadius
        // cardView is cast without a null check, so the layout must contain R.id.cardView as a
        // CardView.
        with((cardView.getValue() as CardView).apply { radius = cornerRadius }) {
            // Dark mode gets a rounded background of the same radius; light mode sets the a25
            // theme color, and keeps the card's existing color if that attribute does not resolve.
            if (DarkModeHelper.isDarkMode) {
                RoundedBackgroundHelper.applyRoundedBackground(this, cornerRadius)
            } else {
                AttrResolver.resolveColor(R.attr.a25, view.context)?.let {
                    setCardBackgroundColor(it)
                }
            }
        }
        (closeIconView.getValue() as View?)?.let { closeIcon ->
            ViewUtils.bindClickListener({
                SmartReplyTracker.trackClick(
                    scene = "smart_reply_chatroom_creator",
                    element = "close",
                    conversationId = sessionState()?.sessionInfo?.conversationId.orEmpty()
                )
                // Closing records the click first and then marks the popup DISMISSED on the view
                // model.
                sessionState()?.setPopupDialogState(DmSessionState.DialogState.DISMISSED)
            }, closeIcon)
        }
        (actionButton.getValue() as View?)?.let { button ->
            ViewUtils.bindClickListener({
                SmartReplyTracker.trackClick(
                    scene = "smart_reply_chatroom_creator",
                    element = "button",
                    conversationId = sessionState()?.sessionInfo?.conversationId.orEmpty()
                )
                // The action button forwards to the view model after tracking; the guide itself
                // does not change state here.
                sessionState()?.onActionButtonClick()
            }, button)
        }
        // Builds a 16dp x-mark on a 24dp background with a 12dp radius, which is half the size and
        // so makes a circle.
        getContextOrNull()?.let { context ->
            val icon = TuxIconParams().apply {
                width = DimenUtils.toPx(DpConverter.toPx(16))
                height = DimenUtils.toPx(DpConverter.toPx(16))
                iconRes = R.raw.icon_x_mark_fill_small
                colorAttr = R.attr.a2d
            }.build(context)
            val bg = GradientDrawableBuilder().apply {
                width = DimenUtils.toPx(DpConverter.toPx(24))
                height = DimenUtils.toPx(DpConverter.toPx(24))
                colorAttr = R.attr.a0q
                cornerRadius = DpConverter.toPx(12)
            }.build(context)

            (closeIconView.getValue() as TuxIconView?)?.setImageDrawable(DrawableUtils.layered(icon, bg))
        }
        (avatarLabelView.getValue() as TuxIconView?)?.apply {
            // The label view is always made visible, but its image is replaced only when the
            // provider returns a drawable.
            ViewVisibility.show(this)
            AvatarLabelProvider.getLabel(LabelSource.CHATROOM_INTRO_AVATAR_LABEL, null, null).drawable?.let { drawable ->
                setImageDrawable(drawable)
            }
        }

        // requireNotNull throws if the bubble service is not registered. The first bubble gets a
        // color resolved once from the container context and a 12dp corner radius.
        val items2 = requireNotNull(pluggableSpiForReal(IIMMessageBubbleService::class.java)).bubbleItem(null).let { item ->
            val color = item.colorProvider.resolve(containerView().context)
            val qn = CornerRadius(DpConverter.toPx(12))
            BubbleMessageItem.combine(item, StaticColorContent(color, qn))
        }
        (bubbleView1.getValue() as View?)?.let { v ->
            requireNotNull(pluggableSpiForReal(IIMMessageBubbleService::class.java))
                .bindBubble(v, items2, false, lifecycleScope, { }, { }, BubbleListener)
        }
        // The second bubble keeps its color as the a0q theme attribute rather than a resolved
        // value, with the same 12dp radius.
        val items3 = requireNotNull(pluggableSpiForReal(IIMMessageBubbleService::class.java)).bubbleItemAlt(null).let { item ->
            val qn = CornerRadius(DpConverter.toPx(12))
            val second = ContextColorContent(R.attr.a0q, qn)
            BubbleMessageItem.combine(item, second)
        }
        (bubbleView2.getValue() as View?)?.let { v ->
            requireNotNull(pluggableSpiForReal(IIMMessageBubbleService::class.java))
                .bindBubbleAlt(v, items3, false, lifecycleScope, { }, { }, BubbleListener)
        }
        (actionButton.getValue() as ActionButton?)?.setOnClick {
            // Clicking the action button also requests a new layout pass on the whole card view.
            view.requestLayout()
        }
        // Runs after the block above, so it replaces the close icon drawable: a 20dp x-mark on a
        // 24dp background of a04 with a 20dp radius. Because 20 is more than half of 24, the
        // background still renders as a circle.
        getContextOrNull()?.let { context ->
            val icon = TuxIconParams().apply {
                width = DimenUtils.toPx(DpConverter.toPx(20))
                height = DimenUtils.toPx(DpConverter.toPx(20))
                iconRes = R.raw.icon_x_mark_fill_small
                colorAttr = R.attr.a2d
            }.build(context)
            val bg = GradientDrawableBuilder().apply {
                width = DimenUtils.toPx(DpConverter.toPx(24))
                height = DimenUtils.toPx(DpConverter.toPx(24))
                colorAttr = R.attr.a04
                cornerRadius = DpConverter.toPx(20)
            }.build(context)

            (closeIconView.getValue() as TuxIconView?)?.setImageDrawable(DrawableUtils.layered(icon, bg))
        }
    }
}
