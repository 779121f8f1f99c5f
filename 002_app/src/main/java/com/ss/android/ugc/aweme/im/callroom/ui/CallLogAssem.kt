/*
 * Renders a call-log card inside a chat message item. It pulls a CallLogCardTemplate out of the
 * bound message, then sets a status icon, a status label and a duration line from the template's
 * member status and call length. A full bind goes through onBind(model). A partial bind uses
 * payload flags to refresh the content, the bubble, or both. Subclasses supply the colour
 * attributes, the icon alpha, the fallback label text and the bubble styling. All view lookups
 * hang off contentView2, and bubble padding is split between the outer container and the card
 * content.
 */
package com.ss.android.ugc.aweme.im.callroom.ui

import common.AbilityBinder
import common.AssemLazyValue
import app.ui.BubbleColors
import app.ui.BubbleMessageItem
import app.ui.BubbleViewHolder
import app.ui.ChatContext
import app.ui.DimenUtils
import app.ui.DpConverter
import common.DrawableUtils
import app.ui.GradientDrawableBuilder
import common.IconDrawableBuilder
import app.ui.ItemBindable
import common.LazyFactory
import app.ui.LazyFactory4
import app.ui.MessageConverter2
import common.MessageViewHolder
import common.PayloadFlags
import app.ui.PayloadItem
import common.PowerItemHolder
import common.RoomMemberStatus
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.TemplateExtractor
import common.ViewUtils
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.template.card.CallLogCardTemplate
import online.lihon.tiktok.R
import java.util.Locale

/**
 * Must sit under a ChatRoomScope. Subclasses supply theme attributes, alpha and label text, and
 * choose which bubble service method styles the bubble.
 */
abstract class CallLogAssem : ReusedUISlotAssem<CallLogAssem>(), ItemBindable<MessageViewHolder>, ScopeProvider {
    /**
     * Resolved through an AbilityBinder on this assem; subclasses read its featureEnabledCache
     * when they style the bubble.
     */
    val bubbleHolder = AssemLazyValue<BubbleViewHolder>(
        checkSupervisorPrepared(),
        AbilityBinder(this, BubbleViewHolder::class.java, null)
    )
    val chatContext = AssemLazyValue<ChatContext>(
        checkSupervisorPrepared(),
        AbilityBinder(this, ChatContext::class.java, null)
    )

    val rootContainer by LazyFactory4.create { contentView2 }
    val bubbleContainer by LazyFactory.create { contentView2.findViewById<View>(R.id.h7z) }
    val cardContent by LazyFactory.create { contentView2.findViewById<View>(R.id.cx_) }
    val iconView by LazyFactory.create { contentView2.findViewById<TuxIconView>(R.id.ced) }
    val labelView by LazyFactory.create { contentView2.findViewById<TuxTextView>(R.id.cds) }
    val durationTextView by LazyFactory.create { contentView2.findViewById<TuxTextView>(R.id.aa5) }
    /**
     * Status from the most recent bindCallLog; reset to null when the message carries no call-log
     * template.
     */
    var lastStatus: RoomMemberStatus? = null

    /**
     * A null template leaves the icon as it was and shows a fixed label with blank duration text;
     * the duration view's visibility is not changed on that path.
     */
    fun bindCallLog(template: CallLogCardTemplate?) {
        if (template == null) {
            lastStatus = null
            labelView.setText(contentView2.context.getString(R.string.rbe))
            getDurationView().text = ""
            return
        }
        lastStatus = template.roomMemberStatus

        // The 20dp phone icon uses the filled glyph only for an ended call; every other status
        // gets the x-mark variant.
        val tiuIconParams = IconDrawableBuilder().also {
            it.width = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            it.height = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            it.iconRes =
                if (template.roomMemberStatus == RoomMemberStatus.MemberStatusEnded) R.raw.icon_telephone_fill else R.raw.icon_telephone_x_mark_fill
            it.tintColorAttr = getIconTintAttr()
        }
        val drawable = tiuIconParams.build(contentView2.context)
        // The 36dp backing has equal width and height, and a corner radius of Float.MAX_VALUE
        // rounds it into a circle; its alpha comes from the subclass.
        val backgroundDrawable = GradientDrawableBuilder().also {
            it.width = DimenUtils.roundToInt(DpConverter.dpToPx(36))
            it.height = DimenUtils.roundToInt(DpConverter.dpToPx(36))
            it.backgroundColorAttr = getBackgroundColorAttr()
            it.cornerRadius = Float.MAX_VALUE
        }.build(contentView2.context).apply { alpha = getIconAlpha() }

        // The icon and its backing are combined into one drawable, so the view holds a single
        // image.
        val iconDrawable = DrawableUtils.layer(drawable, backgroundDrawable)
        iconView.setImageDrawable(iconDrawable)
        val status = template.roomMemberStatus
        // Cancelled and BeCancelled share one label, as do Rejected and BeRejected; any status not
        // listed gets an empty label.
        labelView.text = when (status) {
            RoomMemberStatus.MemberStatusFailed -> contentView2.context.getString(R.string.rbj)
            RoomMemberStatus.MemberStatusNoAnswer -> contentView2.context.getString(R.string.rba)
            RoomMemberStatus.MemberStatusCancelled,
            RoomMemberStatus.MemberStatusBeCancelled -> contentView2.context.getString(R.string.rbi)

            RoomMemberStatus.MemberStatusRejected,
            RoomMemberStatus.MemberStatusBeRejected -> contentView2.context.getString(R.string.rbg)
            RoomMemberStatus.MemberStatusEnded -> contentView2.context.getString(R.string.rbf)
            RoomMemberStatus.MemberStatusDropped -> contentView2.context.getString(R.string.rbh)
            RoomMemberStatus.MemberStatusMissed -> contentView2.context.getString(R.string.rbl)
            else -> ""
        }
        // Failed calls hide the duration line; every other status shows it, either as a clock or
        // as the subclass label.
        if (template.roomMemberStatus == RoomMemberStatus.MemberStatusFailed) {
            ViewUtils.setVisibility(View.GONE, getDurationView())
        } else {
            ViewUtils.setVisibility(View.VISIBLE, getDurationView())
            val status = template.roomMemberStatus
            val duration = template.callDurationMs
            // A clock appears only for Ended or Dropped calls with a positive duration. For
            // example, 3,725,000 ms gives 3725 s, so 1 h, 2 min, 5 s and "1:02:05", while 65,000
            // ms gives "1:05". Integer division drops sub-second remainders, so 999 ms shows
            // "0:00".
            val text = if ((status == RoomMemberStatus.MemberStatusEnded || status == RoomMemberStatus.MemberStatusDropped) && duration > 0) {
                val durationSeconds = duration / 1000
                val hours = (durationSeconds / 3600).toInt()
                val minutes = (durationSeconds % 3600 / 60).toInt()
                val seconds = (durationSeconds % 60).toInt()

                // Locale.US keeps ASCII digits whatever the device locale. Below one hour the
                // hours field is dropped and minutes are not zero-padded.
                if (hours > 0) {
                    String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                } else {
                    String.format(Locale.US, "%d:%02d", minutes, seconds)
                }
            } else {
                getLabelText()
            }
            getDurationView().text = text
        }
    }

    /**
     * Padding sits on exactly one layer: either the configured dp padding on the outer bubble with
     * none on the card, or none on the bubble and CONTENT_PADDING (12dp) on every card side.
     */
    fun applyBubblePadding(item: BubbleMessageItem) {
        if (item.paddingConfig.enabled) {
            bubbleContainer?.setPadding(
                DimenUtils.roundToInt(DpConverter.dpToPx(item.paddingConfig.left)),
                DimenUtils.roundToInt(DpConverter.dpToPx(item.paddingConfig.top)),
                DimenUtils.roundToInt(DpConverter.dpToPx(item.paddingConfig.right)),
                DimenUtils.roundToInt(DpConverter.dpToPx(item.paddingConfig.bottom))
            )
            cardContent.setPadding(0, 0, 0, 0)
        } else {
            bubbleContainer?.setPadding(0, 0, 0, 0)
            cardContent.setPadding(CONTENT_PADDING, CONTENT_PADDING, CONTENT_PADDING, CONTENT_PADDING)
        }
    }

    /**
     * Builds the same icon as bindCallLog, but takes concrete colours from BubbleColors instead of
     * theme attributes and uses an OVAL GradientDrawable instead of a rounded rectangle.
     */
    fun applyIconBackground(status: RoomMemberStatus, colors: BubbleColors) {
        val iconResId =
            if (status == RoomMemberStatus.MemberStatusEnded) R.raw.icon_telephone_fill else R.raw.icon_telephone_x_mark_fill
        val gd = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(colors.backgroundColor)
            setSize(
                DimenUtils.roundToInt(DpConverter.dpToPx(36)),
                DimenUtils.roundToInt(DpConverter.dpToPx(36))
            )
        }
        val iconDrawable = IconDrawableBuilder().apply {
            width = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            height = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            iconRes = iconResId
            tintColor = colors.iconColor
        }.build(contentView2.context)
        iconView.setImageDrawable(DrawableUtils.layer(iconDrawable, gd))
    }

    final override fun onPayloadChanged(payload: Any?) {
    }

    /**
     * Requires the assem to be attached under a ChatRoomScope, the same class getParentScopes
     * reports.
     */
    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    abstract fun getIconTintAttr(): Int

    abstract fun getBackgroundColorAttr(): Int

    abstract fun getIconAlpha(): Int

    abstract fun getLabelText(): String

    /**
     * isPayload is false for a full bind and true when a payload flag asked only for a bubble
     * refresh.
     */
    abstract fun updateBubble(item: BubbleMessageItem, isPayload: Boolean)

    /**
     * Full bind: content first, then bubble. The safe cast yields null when extraction finds no
     * call-log template, and bindCallLog treats that as its empty case.
     */
    final override fun onBind(model: MessageViewHolder) {
        val template = TemplateExtractor.extract(MessageConverter2.getMessage(model), CallLogCardTemplate::class.java)
        bindCallLog(template as? CallLogCardTemplate)
        updateBubble(model.getBubbleItem(), false)
    }

    final override fun unBind() {
    }

    final override fun onDetach() {
    }

    /**
     * Converted from dp once, when the companion object is first initialised.
     */
    companion object {
        @JvmField
        val CONTENT_PADDING = DimenUtils.roundToInt(DpConverter.dpToPx(12))
    }

    final override fun isForViewType(item: Any?): Boolean {
        return true
    }

    final override fun getParentScopes(): List<Class<*>> {
        return mutableListOf(ChatRoomScope::class.java)
    }

    final override fun getLayoutId(): Int {
        return R.layout.cp3
    }

    /**
     * Null or empty payloads mean a full rebind. Otherwise each PayloadItem carrying PayloadFlags
     * may refresh content, bubble or both. Entries of other types are skipped, and when several
     * items are present the work repeats once per item.
     */
    final override fun onBind(holder: PowerItemHolder, payloads: List<*>?) {
        val model = holder as MessageViewHolder
        if (payloads.isNullOrEmpty()) {
            onBind(model)
        } else {
            val typedPayloads = payloads!!.filterIsInstance<PayloadItem>()
            typedPayloads.forEach { item ->
                val payloadFlags = item.payload as? PayloadFlags ?: return@forEach
                if (payloadFlags.refreshContent) {
                    val template = TemplateExtractor.extract(MessageConverter2.getMessage(model), CallLogCardTemplate::class.java)
                    bindCallLog(template as? CallLogCardTemplate)
                }
                if (payloadFlags.refreshBubble) {
                    updateBubble(model.getBubbleItem(), true)
                }
            }
        }
    }

    fun getDurationView(): TuxTextView {
        return durationTextView
    }
}
