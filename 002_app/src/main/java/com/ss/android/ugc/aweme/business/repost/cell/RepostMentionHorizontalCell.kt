/*
 * A horizontal mention cell for the "repost_text" scene. When the view is created, it binds the
 * click handler and styles the icon, avatar and title once. Each later bind sets the avatar alpha,
 * the panel position, the avatar user, the icon and divider visibility, the title text with
 * mention colouring, and the verify badge. Views come from LazyFactory holders and are cast to the
 * needed type at each use. One mention panel object is shared by the avatar config and the
 * per-bind position update.
 */
package com.ss.android.ugc.aweme.business.repost.cell

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.base.ui.cell.MentionBaseCell

import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene2
import app.ui.AttrResolver
import app.ui.AvatarConfigParams2
import app.ui.AvatarDisplayConfig
import app.ui.FeatureFlags52
import app.ui.FeedScene
import app.ui.GradientDrawableBuilder
import app.ui.HorizontalMentionConfigHolder
import app.ui.LambdaBase
import app.ui.LazyFactory
import app.ui.MentionCellItem
import app.ui.MentionSpanBuilder
import app.ui.MentionTextBinder
import app.ui.RepostMentionHorizontalCellModel
import app.ui.SearchUserConverter
import app.ui.VerifyBadgeBinder
import app.ui.ViewClickBinder
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.VisibilityAnimator

import app.ui.click.AbS3S1200000_35_I1

import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1

import online.lihon.tiktok.R

class RepostMentionHorizontalCell : MentionBaseCell<MentionCellItem>() {

    /**
     * Read once when the cell is constructed. Its sign decides whether mentionPanel is served by
     * mentionPanelLazy (negative) or by cachedMentionPanel (zero or positive).
     */
    private val panelMode = FeatureFlags52.panelMode
    /**
     * Created only for a negative panel mode and null otherwise. The !! in mentionPanel relies on
     * repeating the same panelMode check.
     */
    private val mentionPanelLazy: LambdaBase? = if (panelMode < 0) {
        LazyFactory.create(AwS538S0100000_35_I1(this, 174))
    } else null

    /**
     * Set on the first read of mentionPanel when panelMode is zero or positive, then reused. It
     * stays null in the lazy mode.
     */
    private var cachedMentionPanel: ActiveStatusRequest? = null

    // A negative panel mode takes the panel from the lazy holder, otherwise it is built once and cached.
    private val mentionPanel: ActiveStatusRequest
        get() = if (panelMode < 0) {
            mentionPanelLazy!!.value as ActiveStatusRequest
        } else {
            val cached = cachedMentionPanel
            if (cached == null) {
                // The active status key is taken from getMentionParams() only on this first read,
                // so later changes to those params do not reach the cached panel.
                val panel = ActiveStatusRequest(getMentionParams().activeStatusKey).also {
                    it.setScene(ActiveStatusScene2.MENTION_PANEL)
                    it.panelTag = "mention_panel"
                }
                cachedMentionPanel = panel
                panel
            } else cached
        }

    /**
     * The same scene string is passed to HorizontalMentionConfigHolder.shouldShow in updateTitle.
     */
    override fun getEventType(): String = "repost_text"

    /**
     * Bound as the item view's click handler in onItemViewCreated.
     */
    private val viewStateListener = RepostMentionHorizontalCellModel(this)

    /**
     * Each holder is read through value and cast at the call site. The icon holder is cast to
     * AppCompatImageView in one place and to TuxIconView in another.
     */
    private val avatarView: LambdaBase = LazyFactory.create(AwS538S0100000_35_I1(this, 169))
    private val titleView: LambdaBase = LazyFactory.create(AwS538S0100000_35_I1(this, 173))
    private val iconView: LambdaBase = LazyFactory.create(AwS538S0100000_35_I1(this, 170))
    private val dividerView: LambdaBase = LazyFactory.create(AwS538S0100000_35_I1(this, 171))

    override fun getLayoutId(): Int = R.layout.drg

    /**
     * These steps run once per created view, not on every bind, so they hold only item-independent
     * styling.
     */
    override fun onItemViewCreated() {
        ViewClickBinder.bind(itemView, viewStateListener)
        updateIconDrawable()
        updateAvatarDrawable()
        updateAvatarView()
        updateTitleView()
    }

    private fun updateIconDrawable() {
        val iconView = iconView.value as AppCompatImageView
        val context = itemView.context
        val drawable = GradientDrawableBuilder().apply {
            cornerRadius = Float.MAX_VALUE
            colorAttr = R.attr.or
        }.build(context)
        iconView.setBackgroundDrawable(drawable)
    }

    private fun updateAvatarDrawable() {
        val avatarView = avatarView.value as AvatarComponentView
        val avatarImageView = avatarView.avatar

        val context = avatarView.context
        val drawable = GradientDrawableBuilder().apply {
            cornerRadius = 2.1474836E9f
            colorAttr = R.attr.a01
        }.build(context)
        avatarImageView.background = drawable
    }

    private fun updateAvatarView() {
        val avatarView = avatarView.value as AvatarComponentView

        val config = avatarView.config
        // Adjusts the avatar options in place. applyDisplayConfig then adds the repost panel
        // settings, and applyConfig pushes the finished config back to the view.
        AwS569S0100000_35_I1(this, 86).invoke(config.options)
        config.applyDisplayConfig(
            AvatarDisplayConfig(
                AvatarConfigParams2(
                    FeedScene.REPOST_PANEL,
                    mentionPanel,
                    false,
                    false,
                    getMentionParams().avatarSource,
                    110
                ),
                2
            )
        )
        avatarView.applyConfig(avatarView.config)
    }

    private fun updateTitleView() {
        val titleView = titleView.value as TuxTextView
        titleView.setTextColorRes(R.attr.a00)
    }

    override fun onBindItemView(item: MentionCellItem) {
        super.onBindItemView(item)
        val avatarView = avatarView.value as View
        // Pending animations are cancelled first so that they cannot overwrite the alpha set next.
        ViewUtils2.cancelAnimations(avatarView)
        // For example, an enabled and selected user gets 0.75, while a disabled or unselected user
        // gets 1.
        avatarView.setAlpha(if (item.userItem.enabled && item.isSelected) 0.75f else 1f)
        updatePanelTimeBubbles()
        updateAvatarInfo(item)
        updateDisplayEffect(item)
        updateTitle(item)
        updateVerifyInfo(item)
        updateState()
    }

    private fun updatePanelTimeBubbles() {
        // The position is rewritten on every bind because recycled cells move between adapter
        // positions.
        mentionPanel.position = bindingAdapterPosition
    }

    private fun updateAvatarInfo(item: MentionCellItem) {
        val avatarView = avatarView.value as AvatarComponentView
        val userItem = item.userItem
        val userId = userItem.id
        val avatarItem = SearchUserConverter.toAvatarModel(userItem)
        avatarView.bindUser(this, avatarItem, userId, null, false, true)
    }

    private fun updateDisplayEffect(item: MentionCellItem) {
        // A missing "enter_from" entry becomes an empty string before it reaches the click
        // listener.
        val enterFrom = getMentionParams().getLogParams()["enter_from"] ?: ""
        val hasAtInText = item.userItem.params.hasMentions
        val isSelected = item.isSelected
        // The icon and divider are shown (0) only for a selected user whose params have no
        // mentions, and are hidden (8) otherwise. For example, if the user is selected and
        // hasMentions is true, both are hidden.
        val shouldShowDisplayIcon = !hasAtInText && isSelected

        val iconView = iconView.value as TuxIconView
        ViewUtils.setVisibility(iconView, if (shouldShowDisplayIcon) 0 else 8)
        val dividerView = dividerView.value as View
        val newVisibility = if (shouldShowDisplayIcon) 0 else 8
        // The old visibility is read before the change so that VisibilityAnimator receives both
        // the old and new values.
        val oriVisibility = dividerView.visibility
        dividerView.setVisibility(newVisibility)
        VisibilityAnimator.onVisibilityChanged(oriVisibility, newVisibility, dividerView)

        // The listener is set again on each bind so that it captures the current item and
        // enterFrom.
        ViewUtils.setClickListener(AbS3S1200000_35_I1(this, enterFrom, item, 1), itemView)
    }

    private fun updateTitle(item: MentionCellItem) {
        val context = itemView.context
        val title = SearchUserConverter.toDisplayName(item.userItem)
        // When this config applies, the plain title is set first. MentionTextBinder then replaces
        // it, but only if mentionLabel is non-empty and the colour attribute resolves; otherwise
        // the plain title stays.
        if (HorizontalMentionConfigHolder.shouldShow("repost_text", false)) {
            (titleView.value as TextView).setText(title)
            val mentionLabel = item.userItem.params.mentionLabel
            if (mentionLabel.length > 0) {
                val attr = R.attr.nw
                val atColorResInt = context.let { c: Context? ->
                    AttrResolver.resolveAttr(attr, c) }
                if (atColorResInt != null) {
                    val titleTextView = titleView.value as TuxTextView
                    MentionTextBinder.bindText(titleTextView, title, mentionLabel, atColorResInt)
                    return
                }
                return
            }
            return
        }
        // Fallback path. Without mentions, the title is shown as a plain SpannableString. With
        // mentions, each position builds a span from the full title at its begin index, and the
        // last one built is the one kept. For example, with begins 0 and 5, the span built for 5
        // is shown.
        var newText: CharSequence = SpannableString(title)
        val params = item.userItem.params
        val hasAtInText = params.hasMentions
        if (hasAtInText) {
            for (position in params.positions) {
                val atColorResInt = context.let { c: Context? ->
                    AttrResolver.resolveAttr(R.attr.nw, c)
                }
                val mentionLabel = item.userItem.params.mentionLabel
                val atIndex = position.begin
                val spannable = MentionSpanBuilder.buildMentionSpan(
                    atIndex,
                    title,
                    atColorResInt,
                    mentionLabel
                )
                newText = spannable
            }
        }
        (titleView.value as TextView).setText(newText)
    }

    private fun updateVerifyInfo(item: MentionCellItem) {
        val context = itemView.context
        val userItem = item.userItem
        val verifyType = userItem.badgeType
        val verifyLevel = userItem.badgeLevel
        val textView = titleView.value as TextView
        // Runs after updateTitle in onBindItemView and works on the same title TextView.
        VerifyBadgeBinder.bindBadge(
            context,
            verifyType,
            verifyLevel,
            textView
        )
    }

    private fun updateState() {
        // At the end of every bind, the holder returned by current() is set to disabled.
        val enabledHolder = ViewClickBinder.current()
        ViewClickBinder.setEnabled(enabledHolder, false)
    }
}
