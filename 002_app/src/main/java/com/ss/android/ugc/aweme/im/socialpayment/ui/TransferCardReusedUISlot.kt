/*
 * Renders a money-transfer card message in a chat room. onBind and dh parse the message into a
 * TransferCardTemplate and hand it to bindTemplate. bindTemplate sets the click listener and, for
 * statuses WAIT_CONFIRM, SUCCESS or EXPIRED, fills in the status style, icon, trailing image,
 * title, amount and memo. Any other status, or a null template, falls back to the EXPIRED style
 * with empty text. onViewCreated sets the card width once per view, and lastIconUrl lets
 * renderTrailingIcon skip reloading an unchanged image on rebind.
 */
package com.ss.android.ugc.aweme.im.socialpayment.ui

import android.view.View
import android.view.ViewGroup
import app.ui.AssemBindable
import app.ui.AssemLazyValue
import app.ui.BackgroundBuilder
import app.ui.BubbleMetrics
import app.ui.BubbleViewHolder
import app.ui.ChatContext
import app.ui.ChatContextHelper
import app.ui.ChatMessage
import app.ui.ChatSessionType
import app.ui.ColorResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.IconDrawableBuilder
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.LazyFactoryCompat
import app.ui.LazyValue
import app.ui.MessageCast
import app.ui.MessageContentReader
import app.ui.MessageItem
import app.ui.PayloadFlag
import app.ui.PayloadItem
import app.ui.PowerItemHolder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.StateProviderFactory
import app.ui.StatusInfo
import app.ui.StatusInfoFactory
import app.ui.StatusMapper
import app.ui.TransferCardClickListener
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.content.TextContentKt
import com.ss.android.ugc.aweme.im.message.template.card.TransferCardTemplate
import online.lihon.tiktok.R

/**
 * Restricted to ChatRoomScope both through getParentScopes and through checkParentScope.
 */
class TransferCardReusedUISlot :
    ReusedUISlotAssem<TransferCardReusedUISlot>(),
    AssemBindable,
    ScopeProvider {

    /**
     * Both holders resolve from state providers on first access: bubbleViewHolder supplies
     * widthMode for sizing, and chatContext supplies the session.
     */
    private val bubbleViewHolder = AssemLazyValue<BubbleViewHolder>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, BubbleViewHolder::class.java, null)
    )
    private val chatContext = AssemLazyValue<ChatContext>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, ChatContext::class.java, null)
    )
    /**
     * Read through chatContext on first access; the title code uses it to get the single-chat
     * user's display name.
     */
    private val sessionInfo: LazyValue<SessionInfo> = LazyFactoryCompat.create { chatContext.value.sessionInfo }
    private val cardContainer: LazyValue<View> = LazyFactory.create { LJJIZ().findViewById<View>(R.id.hsw) }
    /**
     * Looks up the same id as cardContainer, so the click target is the container view itself.
     */
    private val cardClickTarget: LazyValue<View> = LazyFactory.create { LJJIZ().findViewById<View>(R.id.hsw) }
    private val statusBackground: LazyValue<View> = LazyFactory.create { LJJIZ().findViewById<View>(R.id.hwe) }
    private val headerBackground: LazyValue<View> = LazyFactory.create { LJJIZ().findViewById<View>(R.id.hwo) }
    private val iconView: LazyValue<TuxIconView> = LazyFactory.create { LJJIZ().findViewById<TuxIconView>(R.id.hw8) }
    private val titleView: LazyValue<TuxTextView> = LazyFactory.create { LJJIZ().findViewById<TuxTextView>(R.id.hz4) }
    private val trailingIconView: LazyValue<SmartImageView> = LazyFactory.create { LJJIZ().findViewById<SmartImageView>(R.id.hvw) }
    private val amountView: LazyValue<TuxTextView> = LazyFactory.create { LJJIZ().findViewById<TuxTextView>(R.id.hwh) }
    private val memoView: LazyValue<TuxTextView> = LazyFactory.create { LJJIZ().findViewById<TuxTextView>(R.id.hz1) }
    private val statusIconView: LazyValue<TuxIconView> = LazyFactory.create { LJJIZ().findViewById<TuxIconView>(R.id.hwj) }

    override fun getParentScopes(): List<Class<out Any>> = arrayListOf(ChatRoomScope::class.java)

    override fun dr(): Int = R.layout.cq_

    override fun bb(rawModel: Any?): Boolean = true

    override fun onViewCreated(rootView: View) {
        val context = rootView.context
        // The width is the smaller of 260dp in pixels and the bubble limit for this holder's
        // widthMode. For example, at density 3, 260dp is 780px; if maxBubbleWidth returns 700, the
        // card becomes 700px wide.
        val baseWidth = DimenUtils.roundToInt(DpConverter.dpToPx(260))
        val targetWidth = Math.min(
            baseWidth,
            BubbleMetrics.maxBubbleWidth(context, bubbleViewHolder.value.widthMode)
        )
        val container = cardContainer.value
        // The width is written back through setLayoutParams so the new value takes effect.
        val layoutParams = container.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = targetWidth
        ViewUtils.setLayoutParams(container, layoutParams)
    }

    override fun onBind(rawModel: Any?) {
        val item = rawModel as MessageItem
        bindTemplate(
            template = MessageCast.parseContent(item.messageHolder().wrapper.message, TransferCardTemplate::class.java),
            message = item.messageHolder().wrapper.message
        )
    }

    override fun Yc(payload: Any?) {
    }

    override fun Qh() {
    }

    override fun unBind() {
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * With payloads present, the card rebinds only once per PayloadItem carrying an active
     * PayloadFlag, parsing from MessageContentReader.contentOf(item) rather than from the wrapper.
     * Other payloads cause no rebind, and two active flags rebind twice. Null or empty payloads
     * rebind in full, as onBind does.
     */
    override fun dh(model: PowerItemHolder, payloads: List<Any?>?) {
        val item = model as MessageItem
        if (!payloads.isNullOrEmpty()) {
            val payloadItems = payloads.filterIsInstance<PayloadItem>()
            for (payloadItem in payloadItems) {
                val payload = payloadItem.payload
                if (payload is PayloadFlag && payload.active) {
                    bindTemplate(
                        template = MessageCast.parseContent(MessageContentReader.contentOf(item), TransferCardTemplate::class.java),
                        message = item.messageHolder().wrapper.message
                    )
                }
            }
        } else {
            bindTemplate(
                template = MessageCast.parseContent(item.messageHolder().wrapper.message, TransferCardTemplate::class.java),
                message = item.messageHolder().wrapper.message
            )
        }
    }

    private fun bindTemplate(
        template: TransferCardTemplate?,
        message: ChatMessage,
    ) {
        // Set before the status check, so the fallback card is clickable too.
        ViewUtils.setOnClickListener(TransferCardClickListener(message, this), cardClickTarget.value)

        var memoText: String? = null
        if (template != null) {
            // Only these three normalized statuses take the detailed path; every other value, and
            // a null template, drops through to the fallback below.
            when (StatusMapper.normalize(template.status)) {
                "WAIT_CONFIRM", "SUCCESS", "EXPIRED" -> {
                    // The StatusInfo is looked up with the raw template.status, not the normalized
                    // value.
                    val statusInfo = StatusInfoFactory.forStatus(template.status)
                    applyStyle(statusInfo)
                    renderIcon(statusInfo)
                    renderTrailingIcon(template)

                    val title = titleView.value
                    val context = LJJIZ().context
                    val session = sessionInfo.value.singleChatFromUser
                    val sessionName = session?.displayName
                    val titleInfo = template.headerInfo?.titleInfo
                    // Title order: a non-blank titleInfo.text is used as is. Otherwise the sender
                    // key is used for the user's own message and the receiver key for others,
                    // resolved to text and defaulting to "" when null. With no titleInfo at all,
                    // the title is "".
                    val titleText = if (titleInfo != null) {
                        if (!titleInfo.text.isBlank()) {
                            titleInfo.text
                        } else {
                            var text = TextContentKt.getTextByStarlingKey(
                                if (ChatContextHelper.isSelfMessage(message)) titleInfo.senderStarlingKey
                                else titleInfo.receiverStarlingKey,
                                context
                            ) ?: ""
                            // Only the payer sees the recipient's name filled in
                            if (text.contains("{recipient_name}", false) &&
                                ChatSessionType.currentUserId() == template.payerUid
                            ) {
                                text = text.replace(
                                    "{recipient_name}",
                                    if (sessionName == null || sessionName.isBlank()) {
                                        // Used when the session name is null or blank, so the
                                        // placeholder never stays in the displayed title.
                                        context.getString(R.string.e1k)
                                    } else {
                                        sessionName
                                    },
                                    false
                                )
                            }
                            text
                        }
                    } else {
                        ""
                    }
                    title.text = titleText

                    val amountText = template.amountCurrencyDisplay
                    val highlighted = statusInfo.highlighted
                    // The amount is shown only when non-blank; its colour attribute depends on
                    // statusInfo.highlighted.
                    if (!amountText.isBlank()) {
                        ViewUtils.setVisibility(View.VISIBLE, amountView.value)
                        amountView.value.text = amountText
                        amountView.value.setTextColorRes(if (highlighted) R.attr.a2i else R.attr.a2a)
                    } else {
                        ViewUtils.setVisibility(View.GONE, amountView.value)
                    }

                    statusIconView.value.setTintColorRes(if (highlighted) R.attr.a2i else R.attr.a2d)

                    // The memo is hidden for the payer's own successful transfer received from the other side
                    if (StatusMapper.normalize(template.status) != "SUCCESS" ||
                        ChatSessionType.currentUserId() != template.payerUid ||
                        ChatContextHelper.isSelfMessage(message)
                    ) {
                        // Reached unless all three hold: the status is SUCCESS, the current user
                        // is the payer, and the message is not their own. Example: the payer
                        // viewing a SUCCESS card sent by the other side leaves memoText null.
                        val memo = template.memo
                        LJJIZ().context
                        // A null or blank memo becomes "", which the next check treats like null
                        // and hides.
                        memoText = if (memo != null && !memo.text.isBlank()) memo.text else ""
                    }

                    val memoHighlighted = statusInfo.highlighted
                    val memoValue = memoText
                    if (memoValue != null && !memoValue.isBlank()) {
                        ViewUtils.setVisibility(View.VISIBLE, memoView.value)
                        memoView.value.text = memoValue
                        memoView.value.setTextColorRes(if (memoHighlighted) R.attr.a2i else R.attr.a2d)
                        // Both returns end bindTemplate here, so the fallback styling below runs
                        // only for unmatched statuses or a null template.
                        return
                    }
                    ViewUtils.setVisibility(View.GONE, memoView.value)
                    return
                }
            }
        }

        // Fallback: EXPIRED styling, no trailing icon, an empty title, and the amount and memo
        // hidden.
        val statusInfo = StatusInfoFactory.forStatus("EXPIRED")
        applyStyle(statusInfo)
        renderIcon(statusInfo)
        renderTrailingIcon(null)
        titleView.value.text = ""
        ViewUtils.setVisibility(View.GONE, amountView.value)
        ViewUtils.setVisibility(View.GONE, memoView.value)
    }

    private fun renderTrailingIcon(template: TransferCardTemplate?) {
        // In dark mode a non-blank dark icon is preferred, falling back to the light one; in light
        // mode only the light icon is used. A null template or header yields no URL.
        val iconUrl = template?.headerInfo?.let { headerInfo ->
            val isDarkMode = ColorResolver.isDarkMode(LJJIZ().context)
            val darkIcon = headerInfo.trailingIconDark.takeIf { !it.isBlank() }
            val lightIcon = headerInfo.trailingIcon.takeIf { !it.isBlank() }
            if (isDarkMode) {
                darkIcon ?: lightIcon
            } else {
                lightIcon
            }
        }

        // A blank URL hides the view and clears lastIconUrl, so the next non-blank URL always
        // loads. An unchanged URL only re-shows the view without a new request. A new URL is
        // remembered, loaded into the view and submitted.
        if (iconUrl.isNullOrBlank()) {
            lastIconUrl = null
            ViewUtils.setVisibility(View.GONE, trailingIconView.value)
        } else if (iconUrl == lastIconUrl) {
            ViewUtils.setVisibility(View.VISIBLE, trailingIconView.value)
        } else {
            lastIconUrl = iconUrl
            ViewUtils.setVisibility(View.VISIBLE, trailingIconView.value)
            val request = ImageLoader.load(iconUrl)
            request.into(trailingIconView.value)
            ViewUtils.submit(request)
        }
    }

    /**
     * Builds a 16dp-square icon from the status's icon resource and tint attribute.
     */
    private fun renderIcon(statusInfo: StatusInfo) {
        val icon = iconView.value
        val iconParams = IconDrawableBuilder()
        iconParams.iconRes = statusInfo.iconRes
        iconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(16))
        iconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(16))
        iconParams.tintColorRes = statusInfo.iconTintAttr
        icon.setTuxIcon(iconParams)
    }

    /**
     * The status background gets the status colour with 24dp rounded top corners; the header
     * background gets a fixed colour attribute with rounded bottom corners; the title colour
     * follows the status.
     */
    private fun applyStyle(statusInfo: StatusInfo) {
        val context = LJJIZ().context
        val cornerRadius = DpConverter.dpToPx(24)

        statusBackground.value.background = BackgroundBuilder().apply {
            colorAttr = statusInfo.backgroundColorAttr
            topStartRadius = cornerRadius
            topEndRadius = cornerRadius
        }.build(context)

        headerBackground.value.background = BackgroundBuilder().apply {
            colorAttr = R.attr.a06
            bottomStartRadius = cornerRadius
            bottomEndRadius = cornerRadius
        }.build(context)

        titleView.value.setTextColorRes(statusInfo.titleColorAttr)
    }

    /**
     * Holds the URL last submitted to the trailing image view for this instance; rebinding with
     * the same URL skips the load.
     */
    var lastIconUrl: String? = null
}
