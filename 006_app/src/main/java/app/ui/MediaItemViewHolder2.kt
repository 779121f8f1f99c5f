/*
 * Binds one media list row from a MediaItemState2 and an ItemStyle2: title, subtitle, icon, avatar
 * image, progress or count badge, checkbox and background. For SCISSORS items, ellipsizeTitle
 * shortens the title so it fits alongside a trailing icon. It refits the title whenever the title
 * view's width changes or the checkbox is shown or hidden, using fullText as the source.
 * layoutVersion lets a deferred refit drop itself once a later bindTitle has run. bindAvatar keeps
 * per-view state on content so it can skip repeat loads.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import java.util.concurrent.atomic.AtomicInteger

class MediaItemViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val content = view.findViewById<MediaItemView>(R.id.lvcc_media_item_view)
    val titleView = view.findViewById<TuxTextView>(R.id.lvcc_media_item_title)
    val iconView = view.findViewById<TuxIconView>(R.id.lvcc_media_item_subtitle_icon)
    val subtitleView = view.findViewById<TuxTextView>(R.id.lvcc_media_item_subtitle)
    val checkBox = view.findViewById<CheckableView2>(R.id.lvcc_media_item_checkbox)
    val titleRow = titleView.parent as LinearLayout
    /**
     * Bumped by each bindTitle; a posted refit runs only if the value it captured is still
     * current, so a recycled row never gets an older item's title.
     */
    val layoutVersion = AtomicInteger(0)
    /**
     * Untrimmed title of a SCISSORS item, or null for any other item; non-null means the title
     * must be refit when the available width changes.
     */
    var fullText: CharSequence? = null
    /**
     * Checkbox visibility from the previous bindChecked; null until the first call, so that first
     * call always counts as a change.
     */
    var lastChecked: Boolean? = null

    init {
        // Refits only on a real width change. checkOffset is subtracted while the checkbox is
        // visible and added otherwise, so a 300 px content width becomes 300 - checkOffset with
        // the checkbox shown.
        titleView.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (fullText != null && (right - left != oldRight - oldLeft)) {
                val available = titleView.width - titleView.paddingStart - titleView.paddingEnd
                val offset = if (checkBox.isVisible) -MediaItemViewHolder2.checkOffset else MediaItemViewHolder2.checkOffset
                fullText?.let { ellipsizeTitle(available + offset, it) }
            }
        }
    }

    fun bindBackground(item: MediaItemState2, style: ItemStyle2, selectedKey: String?, pressedKey: String?) {
        val context = super.itemView.context
        val isSelected = item.key == selectedKey
        val isPressed = item.key == pressedKey
        // Branch order sets priority: pressed in FULLPAGE style wins, then pressed and unselected,
        // then selected in DRAWER style. A pressed, selected DRAWER row therefore gets the
        // gradient, and every other case clears the background to null.
        val background = when {
            isPressed && style == ItemStyle2.FULLPAGE -> ColorDrawable(TextLayoutUtils2.getColor(R.color.a31, context))
            isPressed && !isSelected -> {
                val colorRes = if (style == ItemStyle2.DRAWER) R.color.a2d else R.color.a31
                ColorDrawable(TextLayoutUtils2.getColor(colorRes, context))
            }
            style == ItemStyle2.DRAWER && isSelected -> {
                val colorInt = TextLayoutUtils2.getColor(R.color.al, context)
                // The gradient runs from the full color to the same color at alpha 51, and the
                // whole drawable is then drawn at alpha 30.
                val transparentInt = ColorHelper.withAlpha(colorInt, 51)
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(colorInt, transparentInt)).apply {
                    shape = GradientDrawable.RECTANGLE
                    alpha = 30
                }
            }
            else -> null
        }
        super.itemView.background = background
    }

    fun bindItem(item: MediaItemState2, style: ItemStyle2) {
        // DRAWER rows hide the subtitle and its icon, and the title row fills the parent height
        // (-1 is MATCH_PARENT), centred vertically. Other styles wrap content (-2) with default
        // gravity and leave the icon to bindSubtitle.
        if (style == ItemStyle2.DRAWER) {
            ViewUtils.setVisibility(subtitleView, 8)
            ViewUtils.setIconVisibility(iconView, 8)
            (titleRow.layoutParams as LinearLayout.LayoutParams).height = -1
            titleRow.gravity = Gravity.CENTER_VERTICAL
        } else {
            ViewUtils.setVisibility(subtitleView, 0)
            (titleRow.layoutParams as LinearLayout.LayoutParams).height = -2
            titleRow.gravity = 0
        }
        bindTitle(item)
        bindSubtitle(item, style)
    }

    fun bindAvatar(item: MediaItemState2) {
        val avatarKey = item.key
        val avatarUrl = item.avatarUrl
        // The placeholder is rebuilt on every call, even when the early return below skips the
        // load.
        val placeholder = RoundRectDrawableBuilder().apply {
            colorRes = 2131100594
            cornerRadius = DpConverter.dp(8)
        }.build(content.context)
        // content keeps the key and URL it last showed; a new key resets the URL and the cached
        // drawable, so an image from the previous item is never reused.
        val keyChanged = content.boundKey != avatarKey
        if (keyChanged) {
            content.boundKey = avatarKey
            content.boundUrl = null
            content.cachedPlaceholder = null
        }
        // Same key and same URL means that request is already in place, so nothing is reloaded.
        if (avatarUrl == content.boundUrl) return
        content.boundUrl = avatarUrl
        if (avatarUrl.isNullOrBlank()) {
            content.imageView.setImageDrawable(placeholder)
            return
        }
        // For the same item, keep showing the current image while the new one loads.
        val loadingDrawable: Drawable = if (keyChanged) {
            content.imageView.setImageDrawable(placeholder)
            placeholder
        } else {
            // The first reload for a key stores the currently shown drawable in cachedPlaceholder
            // and reuses it for later URL changes of that key; the plain placeholder is used only
            // when nothing is shown.
            content.cachedPlaceholder
                ?: content.currentDrawable()?.also { content.cachedPlaceholder = it }
                ?: placeholder
        }
        val builder = ImageRequests.load(avatarUrl)
        builder.into(content.imageView)
        builder.placeholder(loadingDrawable)
        builder.error(loadingDrawable)
        val cornerParams = CornerParams()
        cornerParams.cornerRadius = DpConverter.dp(8)
        builder.transform = CornerTransform(cornerParams)
        val listener = AvatarLoadListener(content, avatarKey, avatarUrl)
        val request = builder.build()
        // A null request leaves nothing to display, so the row falls back to the placeholder.
        if (request != null) {
            request.listener = listener
            content.imageView.display(request)
            return
        }
        content.imageView.setImageDrawable(placeholder)
    }

    fun bindBadge(item: MediaItemState2) {
        // The mark becomes either a progress value or the idle state; while in progress, the count
        // badge is always hidden.
        val progressInfo = when (val mark = item.mark) {
            is ProcessingProgress -> ProgressValue2(mark.progress)
            is ProcessingIdle -> ProgressIdle
        }
        val badgeCount = item.badgeCount ?: 0
        when (progressInfo) {
            is ProgressIdle -> ViewUtils.applyVisibility(8, content.progressLayout)
            is ProgressValue2 -> {
                ViewUtils.applyVisibility(0, content.progressLayout)
                content.progressText.text = StringBuilder().append(progressInfo.progress).append('%').toString()
            }
        }
        if (progressInfo is ProgressValue2) {
            ViewUtils.setVisibility(content.countText, 8)
            return
        }
        // The count appears only above 1 and is capped as text: 5 shows "5" and 150 shows "99+",
        // while null, 0 and 1 hide it.
        if (badgeCount > 1) {
            ViewUtils.setVisibility(content.countText, 0)
            content.countText.text = if (badgeCount > 99) "99+" else badgeCount.toString()
            return
        }
        ViewUtils.setVisibility(content.countText, 8)
    }

    fun bindTitle(item: MediaItemState2) {
        // Incremented before any early return, so even a non-SCISSORS bind cancels a refit posted
        // by an earlier bind.
        val version = layoutVersion.incrementAndGet()
        if (item.extra != ItemExtra.SCISSORS) {
            fullText = null
            titleView.text = item.title
            return
        }
        fullText = item.title
        // ellipsizeTitle returns false while the view has no width yet. The raw title is shown
        // meanwhile, and the posted retry passes -1 so the width is read from the view once it is
        // laid out.
        if (!ellipsizeTitle(-1, item.title)) {
            titleView.text = item.title
            HandlerHook.viewPost(titleView, Runnable {
                if (version == layoutVersion.get()) {
                    item.title.let { ellipsizeTitle(-1, it) }
                }
            })
        }
    }

    /**
     * Sets titleView to text, shortened with an ellipsis if needed and followed by a space and an
     * icon span, and returns true. It returns false without touching the view when no positive
     * width is known; a non-positive availableWidth means the view's own width minus padding is
     * used.
     */
    fun ellipsizeTitle(availableWidth: Int, text: CharSequence): Boolean {
        val view = titleView
        var actualWidth = availableWidth
        if (actualWidth <= 0) {
            val paddingHorizontal = view.paddingStart + view.paddingEnd
            actualWidth = view.width - paddingHorizontal
        }
        if (actualWidth <= 0) return false

        val context = view.context
        val iconSize = DimenUtils.scale(DpConverter.dp(16))
        val iconDrawable = TuxIconParams().apply {
            colorAttr = R.attr.cm
            colorRes = R.color.AD_Dark_40
            width = iconSize
            height = iconSize
        }.build(context)
        iconDrawable.setBounds(0, 0, iconSize, iconSize)
        // spanWidth is the icon width plus a 4 dp gap, and the ellipsis span below gets spanWidth
        // minus that gap. With a 48 px icon and a 12 px gap, spanWidth is 60 and the span is 48 px
        // wide.
        val spanWidth = iconDrawable.bounds.width() + DimenUtils.scale(DpConverter.dp(4))

        // A non-positive maxLines on the view falls back to two lines.
        val maxLines = view.maxLines.takeIf { it > 0 } ?: 2
        val source = text as String
        // Shorten the title until it fits together with the trailing icon.
        val trimmedText = if (source.isEmpty()) source else {
            val paint = view.paint
            val lineSpacingMultiplier = view.lineSpacingMultiplier
            val lineSpacingExtra = view.lineSpacingExtra
            val includeFontPadding = view.includeFontPadding
            val ellipsisSpan = EllipsisSpan((spanWidth - DimenUtils.scale(DpConverter.dp(4))).coerceAtLeast(0))

            if (TextLayoutUtils2.fits(maxLines, actualWidth, ellipsisSpan, paint, lineSpacingExtra, lineSpacingMultiplier, includeFontPadding, source)) {
                source
            } else {
                // Two spaces are appended and the span covers only the last one, so the span is
                // laid out after a space.
                val buffer = SpannableStringBuilder(source).append("  ")
                val startIndex = buffer.length - 1
                val endIndex = buffer.length
                try {
                    buffer.setSpan(ellipsisSpan, startIndex, endIndex, 33)
                } catch (ignored: Throwable) {}

                val layout = TextLayoutUtils2.createLayout(paint, actualWidth, lineSpacingExtra, lineSpacingMultiplier, includeFontPadding, buffer)
                // The character end of the last allowed line gives the first guess: a 30-character
                // title whose second line ends at character 24 starts at 24.
                val lineEnd = layout.getLineEnd(minOf(maxLines, layout.lineCount) - 1)
                var estimatedLength = minOf(lineEnd, source.length)

                var result = "…"
                // Each pass trims trailing whitespace from the prefix, adds an ellipsis and tests
                // it, dropping one character per miss (24, 23, 22 and so on in the example). If no
                // prefix fits, the bare ellipsis is used.
                while (estimatedLength > 0) {
                    val candidate = StringBuilder().append(source.subSequence(0, estimatedLength).toString().trimEnd()).append('…').toString()
                    if (TextLayoutUtils2.fits(maxLines, actualWidth, ellipsisSpan, paint, lineSpacingExtra, lineSpacingMultiplier, includeFontPadding, candidate)) {
                        result = candidate
                        break
                    }
                    estimatedLength--
                }
                result
            }
        }

        // The same two-space layout as above: the icon span covers the final space, leaving one
        // space between the text and the icon.
        val finalText = SpannableStringBuilder(trimmedText).append("  ")
        val iconSpan = TuxIconSpan(iconDrawable)
        val iconStart = finalText.length - 1
        val iconEnd = finalText.length
        // A failure to attach the span is ignored, and the text is still set without the icon.
        try {
            finalText.setSpan(iconSpan, iconStart, iconEnd, 33)
        } catch (ignored: Throwable) {}

        view.text = finalText
        return true
    }

    /**
     * The subtitle text is set even for DRAWER rows, where the view is then hidden; for other
     * styles, the icon shows only when iconRes is non-null.
     */
    fun bindSubtitle(item: MediaItemState2, style: ItemStyle2) {
        subtitleView.text = item.subtitle
        val iconRes = item.iconRes
        if (style == ItemStyle2.DRAWER) {
            ViewUtils.setVisibility(subtitleView, 8)
            ViewUtils.setIconVisibility(iconView, 8)
            return
        }
        ViewUtils.setVisibility(subtitleView, 0)
        if (iconRes != null) {
            ViewUtils.setIconVisibility(iconView, 0)
            iconView.setIconRes(iconRes)
        } else {
            ViewUtils.setIconVisibility(iconView, 8)
        }
    }

    /**
     * isChecked decides whether the checkbox is shown, while item.checked sets its state; a hidden
     * checkbox is also unchecked. When visibility changes and the title has a width, the SCISSORS
     * title is refit with checkOffset taken away when shown and added back when hidden.
     */
    fun bindChecked(item: MediaItemState2, isChecked: Boolean) {
        val prevChecked = lastChecked
        if (fullText != null && titleView.width > 0 && prevChecked != isChecked) {
            val availableWidth = titleView.width - titleView.paddingStart - titleView.paddingEnd
            val offset = if (isChecked) -MediaItemViewHolder2.checkOffset else MediaItemViewHolder2.checkOffset
            fullText?.let { ellipsizeTitle(availableWidth + offset, it) }
        }
        lastChecked = isChecked
        if (isChecked) {
            ViewUtils.setCheckVisibility(checkBox, 0)
            checkBox.setChecked(item.checked)
        } else {
            ViewUtils.setCheckVisibility(checkBox, 8)
            checkBox.setChecked(false)
        }
    }

    companion object {
        /**
         * Width of 32 dp, scaled, that is given to or taken from the title as the checkbox
         * disappears or appears.
         */
        val checkOffset = DimenUtils.scale(DpConverter.dp(32))
    }
}
