/*
 * Binds a shared-repost chat item into a reusable slot: an author header with an avatar, a status
 * row, and a card background. `onViewCreated` sets the avatar foreground and the root click
 * listener once per created view. A full bind runs `bindRepostHeader`, then `bindRepostStatus`,
 * then applies the background. A payload bind repeats only the steps that each `RepostPayload`
 * flags. `ChatRoomScope` is the only parent scope declared.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.repost

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import common.AbilityBinder
import common.AppContextHolder
import common.AssemBindable
import common.AttrResolver
import common.ChatItemData
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmojiIdMapper
import common.ImageDisplayer
import common.ImageLoader
import common.ImageProcessorFactory
import app.ui.ImageScaleType
import common.LazyFactory
import common.LazyValue
import app.ui.PayloadItem
import common.RepostHeader
import common.RepostItem
import common.RepostPayload
import common.RepostStatus
import common.RepostStatusEmpty
import common.RepostStatusText
import common.RichStatusTextGate
import app.ui.RoundedBackgroundHelper
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.SmartImageHolder
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import app.ui.UnknownStateException
import app.ui.UrlModelConverter
import common.UserProfileClickListener
import common.ViewUtils
import app.ui.VisibilityAnimator
import kotlin.jvm.internal.AwS532S0100000_29_I1
import lambdas.ViewClickListener
import online.lihon.tiktok.R

class ShareRepostReusedUISlot : ReusedUISlotAssem<ShareRepostReusedUISlot>(), AssemBindable, AbilityBinder {

    /**
     * Lazy handles to the slot's views, cast to their concrete types where they are used.
     */
    @JvmField
    val avatarView: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 574))
    @JvmField
    val backgroundView: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 572))
    @JvmField
    val textLayoutView: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 573))
    @JvmField
    val rootView: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 575))
    @JvmField
    val statusHolder: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 576))

    /**
     * Full bind: header, then status, then background. Unlike some other steps, the background
     * here is applied without any gate.
     */
    override fun onBind(data: Any?) {
        val repostItem = data as RepostItem
        val content = repostItem.content
        
        bindRepostHeader(content.header)
        bindRepostStatus(content.status)
        
        val backgroundConfig = repostItem.backgroundConfig()
        RoundedBackgroundHelper.applyBackground(rootView.value as View, backgroundConfig)
    }

    override fun onViewCreated(view: View) {
        val avatar = avatarView.value as View
        val context = AppContextHolder.appContext
        val rippleDrawable = StateListDrawable()
        // The avatar gets a new, empty `StateListDrawable` as its foreground each time the view is
        // created.
        avatar.foreground = rippleDrawable
        
        val root = rootView.value as View
        // The click listener sits on the root view, so a tap anywhere on the card reaches it.
        ViewUtils.bindClickListener(ViewClickListener(this, 37), root)
    }

    fun bindRepostHeader(header: RepostHeader) {
        val nickname = header.nickname
        // The author text comes from a string resource formatted with the nickname.
        val author = containerView.context.getString(2131849444, nickname)
        val color = AttrResolver.resolveColor(header.colorAttr, containerView.context)
        
        val builder = TextLayoutBuilder()
        builder.setText(author)
        // The text width is capped by passing 240 through `DpConverter.toPx` and
        // `DimenUtils.toInt`.
        builder.params.maxWidth = DimenUtils.toInt(DpConverter.toPx(240))
        // If `resolveColor` returns null for the header's attribute, the text falls back to black.
        val parsedColor = color?.toInt() ?: Color.BLACK
        builder.setTextColor(parsedColor)
        builder.setTextSize(header.textSize)
        // The header text is built once as a layout and handed to `TextLayoutView`, not set as a
        // plain string.
        val layout = builder.build()
        
        (textLayoutView.value as TextLayoutView).setTextLayout(layout)
        // The background view takes only the corner radius from the header; the three nulls leave
        // the other style arguments unset.
        RtlUtils.applyBackground(backgroundView.value as View, null, null, null, header.cornerRadius, false, 23)
        
        // The avatar URL is converted to a model before loading; a placeholder shows until the
        // small-size image arrives.
        val avatarRequest = ImageLoader.load(UrlModelConverter.convert(header.avatarUrl))
        avatarRequest.postProcessor = ImageProcessorFactory.create()
        avatarRequest.placeholder(R.drawable.im_avatar_placeholder)
        avatarRequest.sizeType = ImageScaleType.SMALL
        avatarRequest.into(avatarView.value as SmartImageView)
        // The display call also receives a `UserProfileClickListener` built from the nickname.
        ImageDisplayer.displayWithListener(
            avatarRequest, "ShareRepostAvatarView", nickname, 0, false,
            UserProfileClickListener(nickname), null, 220
        )
    }

    /**
     * A text status shows its row and fills in the text, and an empty status hides the row. Any
     * other `RepostStatus` subtype throws `UnknownStateException`, so a new subtype needs its own
     * branch here.
     */
    fun bindRepostStatus(status: RepostStatus) {
        when (status) {
            is RepostStatusText -> {
                // The holder may yield no `TextView`; in that case nothing is shown or set.
                val holder = (statusHolder.value as SmartImageHolder).get() as TextView?
                if (holder != null) {
                    // The old visibility is captured before it is overwritten so the animator
                    // knows the starting state. For example, GONE animates from GONE to VISIBLE,
                    // while an already visible row passes VISIBLE for both.
                    val visibility = holder.visibility
                    holder.visibility = View.VISIBLE
                    VisibilityAnimator.animateVisibility(visibility, View.VISIBLE, holder)
                    
                    // With `RichStatusTextGate` on, emoji spans are formatted into the text;
                    // otherwise the raw text is shown.
                    val text = if (RichStatusTextGate.isEnabled()) {
                        EmojiIdMapper.formatText(holder.context, status.text, status.emojiSpans, holder)
                    } else {
                        status.text
                    }
                    holder.text = text
                }
            }
            is RepostStatusEmpty -> {
                (statusHolder.value as SmartImageHolder).hide()
            }
            else -> throw UnknownStateException()
        }
    }

    override fun getLayoutResId(): Int = R.layout.im_share_repost

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    /**
     * Null or empty payloads mean a full rebind, the same as `onBind`. Otherwise only
     * `PayloadItem` entries that wrap a `RepostPayload` count, and each of their three flags
     * reruns one step. For example, a payload with only `updateStatus` set rebinds just the status
     * row and leaves the header and background untouched.
     */
    override fun bindPayloads(data: ChatItemData, payloads: List<*>?) {
        val repostItem = data as RepostItem
        if (payloads.isNullOrEmpty()) {
            bindRepostHeader(repostItem.content.header)
            bindRepostStatus(repostItem.content.status)
            RoundedBackgroundHelper.applyBackground(rootView.value as View, repostItem.backgroundConfig())
        } else {
            val validPayloads = payloads.filterIsInstance<PayloadItem>()
            validPayloads.forEach { payload ->
                val repostPayload = payload.payload as? RepostPayload
                if (repostPayload != null) {
                    if (repostPayload.updateHeader) {
                        bindRepostHeader(repostItem.content.header)
                    }
                    if (repostPayload.updateStatus) {
                        bindRepostStatus(repostItem.content.status)
                    }
                    if (repostPayload.updateBackground) {
                        RoundedBackgroundHelper.applyBackground(rootView.value as View, repostItem.backgroundConfig())
                    }
                }
            }
        }
    }

    override fun onDetach(data: Any?) {
    }

    override fun onRecycle() {
    }

    override fun unBind() {
    }

    /**
     * Accepts any data, so a non-`RepostItem` is rejected only by the cast in `onBind` or
     * `bindPayloads`.
     */
    override fun canBind(data: Any?): Boolean {
        return true
    }
}
