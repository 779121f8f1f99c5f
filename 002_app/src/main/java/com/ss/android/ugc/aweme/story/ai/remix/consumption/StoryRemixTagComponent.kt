/*
 * Shows a story's Remix entry tag: a line of text with the creator's avatar drawn inline beside
 * the name. onBind resolves the aweme through RemixTagResolver into a primary, secondary or no
 * tag, turns it into a RemixTagKey, and redraws only when that key changes. updateView fills or
 * hides the text and avatar views, and bindTagText splits the text around the name and has
 * RemixTagTextBinder render it. The avatar sits in a LevelListDrawable: a placeholder or fallback
 * icon is added as a new level at once, and AvatarLoadCallback and postLevelUpdate get the same
 * drawable, IntHolder and url for the fetched image. onViewCreated has to run before binding,
 * because updateView and bindTagText return early while textView or binder are null.
 */
package com.ss.android.ugc.aweme.story.ai.remix.consumption

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LevelListDrawable
import android.view.View
import common.AttrResolver
import common.AvatarLevelUpdater
import common.AvatarLoadCallback
import common.DelayedExecutor
import common.DensityUtils
import common.DimensionUtils
import common.IconDrawableBuilder
import common.ImageLoader
import common.IntHolder
import common.ListUtils2
import common.NoRemixTag
import common.NoWhenBranchError
import common.PrimaryRemixTag
import common.RemixTagContent
import common.RemixTagKey
import common.RemixTagResolver
import common.RemixTagState
import common.RemixTagTextBinder
import common.SecondaryRemixTag
import common.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.text.b0
import online.lihon.tiktok.R
import app.listeners.StoryDmClickListener

/**
 * 故事 Remix 的消费入口标签：显示文案和内联头像。
 */
class StoryRemixTagComponent : BaseCellSlotComponent<VideoItemParams>() {

    /**
     * Last drawn key; it starts null, so the first bind always draws.
     */
    @JvmField
    var lastState: RemixTagKey? = null
    /**
     * Updated on every bind, even when the view is not redrawn.
     */
    @JvmField
    var currentState: RemixTagState = NoRemixTag.INSTANCE
    /**
     * Made in onViewCreated only when the text view is found; while null, bindTagText does nothing
     * and the clear path skips it.
     */
    @JvmField
    var binder: RemixTagTextBinder? = null

    /**
     * 当前加载中的头像 URL，没有真实头像时为 null。
     */
    @JvmField
    var currentUrl: String? = null

    override fun getLayoutId(): Int = R.layout.fhj

    /**
     * Visibility comes from slotState alone; the params are not read.
     */
    override fun isComponentVisible(params: VideoItemParams): Boolean {
        return slotState.visible
    }

    @JvmField
    var textView: TuxTextView? = null

    @JvmField
    var avatarView: View? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        textView = view.findViewById(R.id.xe8)
        textView?.let {
            binder = RemixTagTextBinder(view, it)
        }
        avatarView = view.findViewById(R.id.xe6)

        // The whole root view is the click target, handled by a StoryDmClickListener built with
        // this component and 0.
        ViewUtils.setClickListener(StoryDmClickListener(this, 0), view)
    }

    override fun onPrepare() {
    }

    override fun onBind(model: VideoItemParams) {
        val newState = RemixTagResolver.resolve(model.aweme)
        val awemeId = model.aweme.aid
        // Type codes in the key are 1 for primary, 2 for secondary and 0 for none; the avatar part
        // is the first URL in the avatar's list, or null.
        val newDisplay = when (newState) {
            is PrimaryRemixTag -> RemixTagKey(awemeId, 1, newState.name, newState.detail, newState.avatar?.urlList?.let { ListUtils2.firstOrNull(it) })
            is SecondaryRemixTag -> RemixTagKey(awemeId, 2, newState.name, newState.detail, newState.avatar?.urlList?.let { ListUtils2.firstOrNull(it) })
            NoRemixTag.INSTANCE -> RemixTagKey(awemeId, 0, null, null, null)
            else -> throw NoWhenBranchError()
        }

        currentState = newState

        // When RemixTagKey's equals finds the new key equal to the last one, updateView is
        // skipped; otherwise the key is stored first and the view redrawn.
        if (lastState != newDisplay) {
            lastState = newDisplay
            updateView(currentState)
        }
    }

    override fun bindContent() {
    }

    private fun updateView(state: RemixTagState) {
        val textView = textView ?: return
        when (state) {
            is PrimaryRemixTag -> {
                avatarView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                ViewUtils.setVisibility(View.VISIBLE, textView)
                textView.isEnabled = true
                // Both tag kinds show the same views and differ only in the string resource that
                // formats the name after a zero-width space.
                bindTagText(
                    textView,
                    textView.context.getString(2131850680, "\u200B", state.name),
                    state.name,
                    state.avatar
                )
            }
            is SecondaryRemixTag -> {
                avatarView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                ViewUtils.setVisibility(View.VISIBLE, textView)
                textView.isEnabled = true
                bindTagText(
                    textView,
                    textView.context.getString(2131850681, "\u200B", state.name),
                    state.name,
                    state.avatar
                )
            }
            // Clears currentUrl and the binder's content, cache and text before hiding both views.
            NoRemixTag.INSTANCE -> {
                currentUrl = null
                binder?.apply {
                    content = null
                    cachedState = null
                    labelView.text = ""
                }
                avatarView?.let { ViewUtils.setVisibility(View.GONE, it) }
                ViewUtils.setVisibility(View.GONE, textView)
            }
            else -> throw NoWhenBranchError()
        }
    }

    /**
     * 渲染标签文案，并把头像作为 level drawable 插入到昵称位置。
     */
    fun bindTagText(
        textView: TuxTextView,
        text: String,
        nickname: String,
        avatarModel: UrlModel?
    ) {
        val binder = binder ?: return
        // Each call starts a new LevelListDrawable and drops the cached state before rendering.
        binder.levelDrawable = RemixTagTextBinder.createLevelDrawable()
        binder.cachedState = null
        val mention = normalizeMentionSpacing(text)
        val separatorIndex = b0.LJJJJ(mention, "\u200B", 0, false, 6)
        // When separatorIndex is not negative it is the start position passed for the name lookup;
        // a negative value falls back to 0.
        val start = b0.LJJJJ(mention, nickname, if (separatorIndex < 0) 0 else separatorIndex, false, 4)
        // Example: nickname "Ann" at start 5 in a 12-character text gives text[0,5), "Ann" and
        // text[8,12); an empty nickname or negative start keeps the text whole.
        binder.content = if (nickname.isNotEmpty() && start >= 0) {
            RemixTagContent(
                mention.substring(0, start),
                nickname,
                mention.substring(start + nickname.length)
            )
        } else {
            RemixTagContent(mention)
        }
        binder.render()

        // No level drawable means no avatar; its current bounds set the size reused for every
        // avatar level.
        val drawable = binder.levelDrawable ?: return
        val imageWidth = drawable.bounds.width()
        val imageHeight = drawable.bounds.height()
        // A new counter per call, shared by the immediate level and by the loader callback, so
        // level numbers keep rising within one binding.
        val levelRef = IntHolder()
        // 名字内头像 16dp
        val avatarSize = DensityUtils.roundToInt(DimensionUtils.dpToPx(16))
        val url = avatarModel?.urlList?.let { ListUtils2.firstOrNull(it) }
        if (url.isNullOrEmpty()) {
            currentUrl = null
            applyInsetLevel(textView, levelRef, drawable, imageWidth, imageHeight, createFallbackAvatarDrawable(textView, avatarSize))
        } else {
            // AvatarLoadCallback gets this same url and the component.
            currentUrl = url
            val context = textView.context
            // 真实头像加载完成前先显示圆形底色占位
            val placeholder = GradientDrawable()
            placeholder.shape = GradientDrawable.OVAL
            // Falls back to gray when the theme attribute gives no color.
            placeholder.setColor(AttrResolver.resolveColor(R.attr.a0o, context) ?: Color.GRAY)
            placeholder.setSize(avatarSize, avatarSize)
            applyInsetLevel(textView, levelRef, drawable, imageWidth, imageHeight, placeholder)
            ImageLoader.load(url).fetch(
                AvatarLoadCallback(avatarSize, imageWidth, imageHeight, drawable, textView, this, url, levelRef)
            )
        }
    }

    // 规整零宽分隔符两侧的文本
    private fun normalizeMentionSpacing(text: String): String {
        val separator = "\u200B"
        // Text before the separator goes through b0.LJLJJLL and text after it through b0.LJLJLLL,
        // and one separator is put back between them; a negative prefixEnd returns the text
        // unchanged.
        val prefixEnd = b0.LJJJJ(text, separator, 0, false, 6)
        if (prefixEnd >= 0) {
            val head = b0.LJLJJLL(text.substring(0, prefixEnd)).toString()
            val tail = b0.LJLJLLL(text.substring(prefixEnd + 1)).toString()
            return "$head$separator$tail"
        }
        return text
    }

    companion object {
        @JvmField
        val DEFAULT_LEVEL = 0

        /**
         * Used when there is no avatar URL: the default-avatar icon at the 16dp avatar size.
         */
        private fun createFallbackAvatarDrawable(
            textView: TuxTextView,
            avatarSize: Int
        ): Drawable {
            val context = textView.context
            val builder = IconDrawableBuilder()
            builder.iconRes = R.raw.icon_color_default_avatar
            builder.width = avatarSize
            builder.height = avatarSize
            return builder.build(context)
        }

        // 把头像包成带左右间距的 InsetDrawable，作为新的 level 切换显示
        @JvmStatic
        fun applyInsetLevel(
            textView: TuxTextView,
            levelRef: IntHolder,
            levelDrawable: LevelListDrawable,
            imageWidth: Int,
            imageHeight: Int,
            content: Drawable
        ) {
            // Left-to-right gives 6dp left and 4dp right; RTL gives 4dp left and 6dp right, so the
            // wider gap stays before the avatar in reading order.
            val rtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val leftInset = DensityUtils.roundToInt(
                if (rtl) DimensionUtils.dpToPx(4) else DimensionUtils.dpToPx(6)
            )
            val rightInset = DensityUtils.roundToInt(
                if (rtl) DimensionUtils.dpToPx(6) else DimensionUtils.dpToPx(4)
            )
            val insetLevel = InsetDrawable(content, leftInset, 0, rightInset, 0)
            // Each call bumps the shared counter and adds the inset drawable as a level covering
            // just that number, e.g. placeholder at 1 and a later image at 2; older levels stay in
            // the drawable.
            levelRef.element += 1
            levelDrawable.addLevel(levelRef.element, levelRef.element, insetLevel)
            levelDrawable.setBounds(0, 0, imageWidth, imageHeight)
            levelDrawable.level = levelRef.element
            // Invalidate so the text view redraws with the newly selected level.
            textView.invalidate()
        }

        @JvmStatic
        fun postLevelUpdate(
            avatarSize: Int,
            imageWidth: Int,
            imageHeight: Int,
            levelDrawable: LevelListDrawable,
            textView: TuxTextView,
            component: StoryRemixTagComponent,
            url: String,
            levelRef: IntHolder
        ) {
            // Posts an AvatarLevelUpdater with zero delay through DelayedExecutor, carrying the
            // same drawable, counter and url.
            DelayedExecutor.post(
                0L,
                AvatarLevelUpdater(avatarSize, imageWidth, imageHeight, levelDrawable, textView, component, url, levelRef)
            )
        }
    }
}
