/*
 * A TextView-based widget that renders markdown, folds long text behind a trailing "..." label,
 * and streams markdown updates step by step. After layout, truncateLayout measures the Layout,
 * chooses a cut line with findTruncateLine, cuts the text there and appends the label from
 * getTruncateSpan. The folded result is kept in fullText, so setMarkdownText and setExpandState
 * can show it again without measuring. For async updates, setMarkdownText uses computeDiff to
 * classify the new markdown against streamState.sourceText and then restarts, extends or rolls
 * back the stream. applyLayoutSpans stores span bounds used by buildCachedLayout and
 * measureSpanWidth, or installs a LayoutObserver that the setText override routes text through.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.BidiFormatter
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.df.api.top1.ITop1UgcCommentAbility
import com.ss.android.ugc.aweme.tako.ITakoService

import kotlin.math.min

import online.lihon.tiktok.R

open class FoldTextView : MarkwonContentHolder, CardListener2, ShortAnswerView, ClickListener2 {

    private var takoService: ITakoService? = null
    /**
     * The last folded text built by truncateLayout. Null means no fold has been computed, so
     * setMarkdownText renders and schedules truncation after layout; resetState clears it.
     */
    private var fullText: CharSequence? = null
    /**
     * Set false when truncateLayout folds the text or a stored fold is shown again, and set true
     * when folding is skipped or the full content is shown.
     */
    private var isExpanded = false

    /**
     * When true, onTouchEvent passes a gesture to TextView only if its ACTION_DOWN landed on a
     * line covered by a TouchableSpan.
     */
    var customDisableClick = false
    /**
     * Forces the badge in getTruncateSpan for any truncate type and picks the down chevron instead
     * of the right chevron.
     */
    var enableDownChevron = false
    /**
     * Switches findTruncateLine from counting non-blank lines to using up measuredHeight, and lets
     * truncateLayout fold text that exceeds the view height.
     */
    var enableHeightTruncation = false
    var enableToggleAction = false
    var customShowTruncateIcon = false
    var customTruncateText: String? = null

    override var shortAnswerConfig: IpResult? = null
    /**
     * Non-null only when applyLayoutSpans runs with useSurroundLayout false. While it is set,
     * setText sends text through its computeText.
     */
    private var layoutCache: LayoutObserver? = null
    /**
     * Read by buildCachedLayout and measureSpanWidth at indexes 0 to 3 as left, top, right and
     * bottom in dp. These methods return null when fewer than four values are present.
     */
    private var spanBounds: List<Int>? = null
    /**
     * Passed to SpanAwareLayout inverted.
     */
    private var isSplitLayout = false
    /**
     * Hit-test result taken at ACTION_DOWN and kept for the rest of the gesture. It is reset on
     * ACTION_UP or ACTION_CANCEL.
     */
    private var touchOnSpan = false

    override var ugcCommentAbility: ITop1UgcCommentAbility? = null

    /**
     * Captured in the constructor so clearLayoutCache can undo the maxWidth change made by
     * applyLayoutSpans.
     */
    private val initialMaxWidth: Int

    override var ugcBlockVerticalGapPx: Int = 0
    /**
     * Reused by buildCachedLayout only while both the width and the text match. applyLayoutSpans
     * and clearLayoutCache drop it.
     */
    private var cachedLayout: SpanAwareLayout? = null

    /**
     * Chooses the label wording in getTruncateText and, together with the gate and flags, whether
     * getTruncateSpan adds a chevron badge.
     */
    var truncateType: TruncateType = TruncateType.SEE_MORE

    override val mDWithOriginSelectHelper: OriginSelectHelper<FoldTextView> = OriginSelectHelper<FoldTextView>(this)
    /**
     * Chooses the branch in applyLayoutSpans. When false, buildCachedLayout and measureSpanWidth
     * return null at once.
     */
    var useSurroundLayout: Boolean = true

    /**
     * Shared streaming progress for setMarkdownText. resetState and the COMPLETE_CHANGE branch
     * reset it field by field.
     */
    private val streamState: StreamState = StreamState()

    var streamAlphaHandler: TextUpdateSink = DefaultTextUpdateSink()

    /**
     * Number of non-blank lines kept when folding. Zero turns folding off in setMarkdownText. The
     * setter is private so setShowMaxLines can keep TextView maxLines in step.
     */
    var showMaxLines: Int = 7
        private set

    /**
     * Builds the label that truncateLayout appends. The colour spans cover everything after the
     * first "...", so the dots keep the body colour. If there is no "..." or nothing follows it,
     * the label is returned unstyled: ELLIPSIS gives "..." with endIndex 3 equal to the length,
     * and CUSTOM with a null customTruncateText gives "" with index -1. The built text is also
     * stored in truncateText.
     */
    private fun getTruncateSpan(): CharSequence {
        truncateText = getTruncateText()
        val spannableStringBuilder = SpannableStringBuilder(truncateText)
        val ellipsisIndex = truncateText.indexOf("...")
        val endIndex = ellipsisIndex + 3
        if (ellipsisIndex < 0 || endIndex >= spannableStringBuilder.length) {
            return spannableStringBuilder
        }
        // A badge is added for VIEW_ALL while the gate is off, for CUSTOM with
        // customShowTruncateIcon, or for any type when enableDownChevron is set.
        if ((this.truncateType == TruncateType.VIEW_ALL && !ViewAllGate.isEnabled())
            || (this.truncateType == TruncateType.CUSTOM && this.customShowTruncateIcon)
            || this.enableDownChevron
        ) {
            val chevron = IconDrawableBuilder().apply {
                resId = if (this@FoldTextView.enableDownChevron) {
                    R.raw.icon_chevron_down_fill
                } else {
                    R.raw.icon_chevron_right_fill_ltr
                }
                colorAttr = R.attr.a2d
                width = toPx(dpToPx(12))
                height = toPx(dpToPx(12))
            }.build(context)

            chevron.setBounds(0, 0, chevron.LIZJ(), chevron.LIZIZ())

            val contextIsRtl = context.isRtl()
            // On API 26 and later the direction comes from the markdown content. Older versions
            // reuse the context direction, which makes both values equal, so the badge always goes
            // at the end.
            val isRtl = if (Build.VERSION.SDK_INT >= 26) {
                BidiFormatter.getInstance().isRtl(markdownContent?.content())
            } else {
                contextIsRtl
            }

            val badgeSpan = getTakoService()?.createBadgeDrawable(chevron, 0, 0, context?.isRtl() ?: false, true)

            // The badge goes at the end when the text direction matches the layout direction.
            if (contextIsRtl == isRtl) {
                // The badge span needs a character to sit on, so a zero-width space is appended
                // and the span covers only that character.
                spannableStringBuilder.append("\u200B")
                try {
                    spannableStringBuilder.setSpan(
                        badgeSpan,
                        spannableStringBuilder.length - 1,
                        spannableStringBuilder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (_: Throwable) {
                }
            } else {
                // The directions differ, so the zero-width space goes right after "..." and the
                // badge sits between the dots and the label text. For "... X", endIndex is 3 and
                // the badge covers index 3, before " X".
                spannableStringBuilder.insert(endIndex, "\u200B")
                try {
                    spannableStringBuilder.setSpan(
                        badgeSpan,
                        endIndex,
                        endIndex + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (_: Throwable) {
                }
            }
        }
        val linkColor = TruncateLabelSpan(52, false)
        try {
            // Starts at endIndex, so the label and any badge placed at or after endIndex share
            // this span. The "..." is left out of it.
            spannableStringBuilder.setSpan(linkColor, endIndex, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (_: Throwable) {
        }
        // The foreground colour is added only when the attribute resolves to a colour; otherwise
        // the label keeps only the TruncateLabelSpan.
        AttrResolver.resolveColorOrNull(R.attr.a2d, context)?.let { colorInt ->
            try {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(colorInt),
                    endIndex,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } catch (_: Throwable) {
            }
        }
        return spannableStringBuilder
    }

    /**
     * Last label text, overwritten each time getTruncateSpan runs.
     */
    private var truncateText: CharSequence = ""

    private val takoServiceFlag: Int = FeatureFlags52.value
    /**
     * The flag is read once per view. When it is negative, the service comes from this lazy value;
     * otherwise each view looks it up itself and caches it in takoService.
     */
    private val takoServiceLazy: LazyValue<ITakoService>? = if (takoServiceFlag < 0) LazyFactory.create(TakoServiceFactory()) else null
    /**
     * Every non-empty result starts with "...", which getTruncateSpan relies on to find where the
     * styled part begins. VIEW_ALL with the gate on uses the same string resource as SEE_MORE.
     */
    private fun getTruncateText(): String {
        return when (this.truncateType) {
            TruncateType.SEE_MORE -> {
                buildString {
                    append("...")
                    append(" ")
                    append(context.getString(2131838748))
                }
            }
            TruncateType.VIEW_ALL -> {
                if (ViewAllGate.isEnabled()) {
                    buildString { append("... ").append(context.getString(2131838748)) }
                } else {
                    buildString { append("... ").append(context.getString(2131830617)) }
                }
            }
            TruncateType.CUSTOM -> {
                customTruncateText?.let { str -> "... $str" } ?: ""
            }
            TruncateType.ELLIPSIS -> "..."
        }
    }

    /**
     * Returns the lazily created service when the flag is negative. Otherwise it does a
     * pluggableSpi lookup on first use and caches the result per view; a null lookup result is
     * looked up again on the next call.
     */
    private fun getTakoService(): ITakoService? {
        if (takoServiceFlag < 0) {
            return takoServiceLazy?.value
        }
        var service = takoService
        if (service == null) {
            service = pluggableSpi(ITakoService::class.java)
            takoService = service
        }
        return service
    }

    fun clearText() {
        // Goes through the overridden setText, so layout-observer handling and the span refresh
        // still run.
        setText("")
    }

    /**
     * Drops the stored fold and all streaming progress. The pending task is removed from the
     * handler before its reference is cleared, so a queued stream step cannot run after the reset.
     */
    fun resetState() {
        fullText = null
        streamAlphaHandler.reset()
        val state = streamState
        val task = state.pendingTask
        if (task != null) state.handler.removeCallbacks(task)
        state.pendingTask = null
        state.sourceText = ""
        state.displayText = ""
        state.renderedLength = 0
        state.spanOffset = 0
        state.bundle = null
        state.isStreaming = false
        state.isFinished = false
        state.targetView = null
        state.pendingParams = null
        state.lastParams = null
        state.tokenCount = 0
        state.anchor = null
        state.snapshot = null
    }

    /**
     * Goes back to the plain TextView layout: it releases the observer, forgets the bounds and the
     * cached layout, and restores the maxWidth captured at construction. It then requests a new
     * layout and a redraw.
     */
    fun clearLayoutCache() {
        layoutCache?.release()
        layoutCache = null
        spanBounds = null
        isSplitLayout = false
        cachedLayout = null
        maxWidth = initialMaxWidth
        requestLayout()
        invalidate()
    }

    fun markStreamFinished() {
        streamState.isFinished = true
    }

    /**
     * Sets the flag only; the shown text is not changed.
     */
    fun setExpand(isExpand: Boolean) {
        isExpanded = isExpand
    }

    open fun setOpenOriginSelect(open: Boolean) {
        mDWithOriginSelectHelper.openOriginSelect = open
        mDWithOriginSelectHelper.refresh()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshes the selection helper each time the view is attached.
        mDWithOriginSelectHelper.refresh()
    }

    /**
     * Also sets TextView maxLines to the same value.
     */
    fun setShowMaxLines(lines: Int) {
        this.showMaxLines = lines
        maxLines = lines
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        dpToPx(20)
        dpToPx(4)
        // Read before anything else can change maxWidth, so clearLayoutCache restores the value
        // from inflation.
        initialMaxWidth = maxWidth

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, styleable.FoldTextView)
            // Defaults to 7 when the attribute is missing.
            showMaxLines = ta.getInt(styleable.FoldTextView_showMaxLine, 7)
            ta.getColor(styleable.FoldTextView_tipColor, -1)
            ta.recycle()
        }

        with(TextStyleUtils) {
            this@FoldTextView.setUpMarkdown(context)
        }

        RelationButtonBinder.bind(this, RelationViewModelHolder.sharedConfig.value)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        // Upper bound on how many characters of each text computeDiff compares.
        private const val MAX_DIFF_LENGTH = 2000

        @JvmStatic
        fun collectSpanIds(view: MarkdownTextView): List<Int> {
            val text = view.text
            if (text is SpannableString) {
                val spans = text.getSpans(0, text.length, SortableSpan::class.java)
                val sorted = spans.sortedWith<SortableSpan>(SpanStartComparator(text))
                return sorted.mapNotNull { span -> span.text.toString().toIntOrNull() }
            }
            return emptyList()
        }
    }

    /**
     * Surround-mode layout source. `width` is a measure spec, so its size is extracted first. The
     * reserved area is the right-minus-left and bottom-minus-top difference in dp converted to px,
     * clamped at zero.
     */
    final override fun buildCachedLayout(width: Int): Layout? {
        val bounds = this.spanBounds
        if (!this.useSurroundLayout || bounds == null) return null

        val containerWidth = View.MeasureSpec.getSize(width)
        if (containerWidth <= 0) return null

        // A cached layout is reused only while both the container width and the text are
        // unchanged.
        cachedLayout?.let { cached ->
            if (cached.width == containerWidth && cached.text == text) {
                return cached
            }
        }

        if (bounds.size >= 4) {
            val left = (ListProtector.get(bounds, 0) as Number).toInt()
            val top = (ListProtector.get(bounds, 1) as Number).toInt()
            val right = (ListProtector.get(bounds, 2) as Number).toInt()
            val bottom = (ListProtector.get(bounds, 3) as Number).toInt()

            cachedLayout = SpanAwareLayout(
                text,
                TextPaint(paint).apply { color = currentTextColor },
                containerWidth,
                toPx(dpToPx((right - left).coerceAtLeast(0))),
                toPx(dpToPx((bottom - top).coerceAtLeast(0))),
                !this.isSplitLayout,
                lineSpacingMultiplier,
                lineSpacingExtra,
                breakStrategy,
                hyphenationFrequency,
            )
            return cachedLayout
        }
        return null
    }

    /**
     * true shows the stored fold again, but only while the view is expanded. false removes the
     * line limit and shows the full markdown content, but only while the view is not expanded. If
     * fullText is null, the view is set to empty text.
     */
    fun setExpandState(isExpand: Boolean) {
        if (isExpand) {
            if (isExpanded) {
                isExpanded = false
                setText(fullText)
            }
        } else if (!isExpanded) {
            maxLines = Int.MAX_VALUE
            isExpanded = true
            setText(markdownContent?.content())
        }
    }

    private fun findTruncateLine(layout: Layout): Int {
        if (enableHeightTruncation) {
            var remainingHeight = measuredHeight
            for (i in 0 until layout.lineCount) {
                val lineHeight = layout.getLineBottom(i) - layout.getLineTop(i)
                remainingHeight -= lineHeight
                if (remainingHeight <= 0) {
                    val line = (i - 1).coerceAtLeast(0)
                    val adjustedLine = if (isLineBlank(line, layout)) line - 1 else line
                    if (adjustedLine < 0) return 0
                    return adjustedLine
                }
            }
            return 0
        }

        var remainingLines = showMaxLines
        for (i in 0 until layout.lineCount) {
            if (!isLineBlank(i, layout)) {
                remainingLines--
                if (remainingLines == 0) return i
            }
        }
        return 0
    }

    /**
     * Strips trailing '.', '…' and characters CharClassifier marks trimmable, so the label's "..."
     * does not follow existing dots. "end.. " becomes "end" if the space is trimmable; an
     * all-trimmable input becomes empty.
     */
    private fun trimTrailingPunctuation(seq: CharSequence): CharSequence {
        var end = seq.length - 1
        while (end >= 0) {
            val char = seq[end]
            if (char != '.' && char != '\u2026' && !CharClassifier.isTrimmable(char)) {
                break
            }
            end--
        }
        return seq.subSequence(0, (end + 1).coerceAtLeast(0))
    }

    /**
     * Returns the text unchanged when it has no more non-blank lines than showMaxLines and either
     * fits measuredHeight or height truncation is off. Otherwise it cuts the truncate line at the
     * width left for the label and appends the label.
     */
    fun truncateLayout(layout: Layout?): CharSequence? {
        val validLayout = layout ?: return null
        val textStr = validLayout.text ?: return null
        if (validLayout.width <= 0) return textStr

        var nonBlankLines = validLayout.lineCount
        repeat(validLayout.lineCount) {
            if (isLineBlank(it, validLayout)) nonBlankLines--
        }

        if (nonBlankLines <= showMaxLines) {
            if (validLayout.height <= measuredHeight || !enableHeightTruncation) {
                return textStr
            }
        }

        isExpanded = false
        val truncateStr = getTruncateSpan()
        val truncateLine = findTruncateLine(validLayout)
        val lineStart = validLayout.getLineStart(truncateLine)
        val lineEnd = validLayout.getLineEnd(truncateLine)
        val lineSubText = textStr.subSequence(lineStart, lineEnd)

        // One average character width on the cut line is held back as slack, so the label fits
        // after the last kept character.
        val avgCharWidth = if (lineSubText.isNotEmpty()) {
            validLayout.paint.measureText(lineSubText, 0, lineSubText.length) / lineSubText.length
        } else 0f

        // Paint measurement covers the characters only, so the widths of any badge spans are added
        // on top.
        var truncateTextWidth = validLayout.paint.measureText(truncateStr, 0, truncateStr.length)
        if (truncateStr is SpannableStringBuilder) {
            val badges = truncateStr.getSpans(0, truncateStr.length, BadgeSpan::class.java)
            if (badges != null) {
                for (badge in badges) {
                    truncateTextWidth += badge.width()
                }
            }
        }

        // For example, width 1000 minus label 200 minus average 20 gives 780. When nothing is
        // left, the text is returned unfolded.
        var targetWidth = validLayout.width - truncateTextWidth - avgCharWidth
        if (targetWidth <= 0) return textStr

        val isRtl = if (Build.VERSION.SDK_INT >= 26) {
            BidiFormatter.getInstance().isRtl(validLayout.text)
        } else {
            context?.isRtl()
        }

        if (isRtl == true) {
            // In RTL text, kept characters run from the right edge, so the x position is mirrored:
            // 1000 - 780 = 220.
            targetWidth = validLayout.width - targetWidth
        }

        // One is subtracted from the character offset at the target x, and the result is clamped
        // to the line. A newline at that spot is skipped, so the cut never keeps the line break.
        // finalEnd is exclusive, one past the last kept character.
        val offset = ViewUtils.offsetForHorizontal(validLayout, truncateLine, targetWidth) - 1
        val endIndex = (lineEnd - 1).coerceAtLeast(lineStart)
        val clampedOffset = offset.coerceIn(lineStart, endIndex)
        val effectiveOffset = if (textStr[clampedOffset] == '\n') (clampedOffset - 1) else clampedOffset
        val finalEnd = (effectiveOffset + 1).coerceAtLeast(0)

        val truncatedPart = textStr.subSequence(0, finalEnd)
        val cleanedPart = trimTrailingPunctuation(truncatedPart)

        val finalText = SpannableStringBuilder(cleanedPart).apply {
            append(truncateStr)
        }
        // Stored so setMarkdownText and setExpandState can show this fold again without measuring.
        fullText = finalText
        return finalText
    }

    final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Only when the orientation changes, the observer's global layout listener is removed and
        // added again so it runs on the next layout. Removing it first avoids a double
        // registration.
        layoutCache?.let { observer ->
            if (newConfig != null && observer.orientation != newConfig.orientation) {
                ViewUtils.removeGlobalLayoutListener(observer.view.viewTreeObserver, observer.listener)
                ViewUtils.addGlobalLayoutListener(observer.view.viewTreeObserver, observer.listener)
                observer.orientation = newConfig.orientation
            }
        }
    }

    /**
     * Checks only the vertical position. It is true when the touch y, converted to layout
     * coordinates with padding and scroll, falls between the top of a TouchableSpan's first line
     * and the bottom of its last line.
     */
    private fun hitTestSpans(event: MotionEvent): Boolean {
        val currentLayout = layout ?: return false
        val textSpan = text as? Spanned ?: return false

        val y = event.y.toInt() - totalPaddingTop + scrollY
        if (y < 0 || y > currentLayout.height) return false

        val spans = textSpan.getSpans(0, textSpan.length, TouchableSpan::class.java)
        for (span in spans) {
            val start = textSpan.getSpanStart(span)
            val end = textSpan.getSpanEnd(span)
            if (start < 0 || end < 0) continue

            val startLine = currentLayout.getLineForOffset(start)
            val endLine = currentLayout.getLineForOffset(end)
            if (currentLayout.getLineTop(startLine) <= y && y <= currentLayout.getLineBottom(endLine)) {
                return true
            }
        }
        return false
    }

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!customDisableClick || event == null) {
            return super.onTouchEvent(event)
        }

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchOnSpan = hitTestSpans(event)
        }

        // A gesture that did not start on a span returns false for every event, so the touch is
        // left to other handlers.
        val handled = if (touchOnSpan) super.onTouchEvent(event) else false

        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchOnSpan = false
        }

        return handled
    }

    /**
     * With a layoutCache: null becomes "", empty text or a disabled observer passes through as is,
     * and streaming text is computed at once. Otherwise the listener is removed, the text is
     * computed when the view width is known, or the listener is added again and the raw text is
     * shown until layout. Removing before adding keeps at most one registration.
     */
    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val targetText = if (layoutCache != null) {
            val strategy: Boolean = streamState.isStreaming

            if (text == null) {
                super.setText("", type)
                UgcCommentSpanUtils.refreshSpans(this)
                return
            } else if (text.isEmpty() || layoutCache!!.isDisabled) {
                text
            } else {
                val obs = layoutCache!!
                if (strategy) {
                    obs.computeText(text, true)
                } else {
                    ViewUtils.removeGlobalLayoutListener(obs.view.viewTreeObserver, obs.listener)
                    if (obs.view.width > 0) {
                        obs.computeText(text, false)
                    } else {
                        ViewUtils.addGlobalLayoutListener(obs.view.viewTreeObserver, obs.listener)
                        text
                    }
                }
            }
        } else {
            text ?: ""
        }

        // Without a computed result the original text is shown.
        super.setText(targetText ?: text, type)
        // Spans are refreshed after every path, including the null path above.
        UgcCommentSpanUtils.refreshSpans(this)
    }

    /**
     * Runs `action` after the next layout if the view is not laid out yet or has a layout pending;
     * otherwise the action is posted through MainThreadExecutor at once. `delay` is passed through
     * in both cases.
     */
    fun afterLayoutDo(delay: Int, action: (CharSequence) -> Unit) {
        if (!isLaidOut || isLayoutRequested) {
            val listener = LayoutChangeListener(
                this,
                delay,
                action
            )
            addOnLayoutChangeListener(listener)
        } else {
            MainThreadExecutor.execute(this, PendingLayoutRunnable(this, this, delay, action))
        }
    }

    /**
     * Hook for subclasses. On the fold path, returning true skips the post-layout truncation. The
     * base version returns false.
     */
    open fun onSpanReady(isStreaming: Boolean): Boolean {
        return false
    }

    /**
     * A line holding only whitespace, such as a lone "\n", counts as blank.
     */
    fun isLineBlank(line: Int, layout: Layout): Boolean {
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)
        return layout.text.subSequence(start, end).isBlank()
    }

    /**
     * Returns a narrowed text width only when the first maxLines characters of `spanned`, laid out
     * at that width, are shorter than the reserved span height; otherwise it returns null. For
     * example, 1000 px available minus a 300 px span gives 700.
     */
    final override fun measureSpanWidth(spanned: Spanned, maxLines: Int, fallbackWidth: Int): Int? {
        if (!this.useSurroundLayout) return null
        val bounds = spanBounds ?: return null
        if (bounds.size < 4) return null

        val spanLeft = (ListProtector.get(bounds, 0) as Number).toInt()
        val spanTop = (ListProtector.get(bounds, 1) as Number).toInt()
        val spanRight = (ListProtector.get(bounds, 2) as Number).toInt()
        val spanBottom = (ListProtector.get(bounds, 3) as Number).toInt()

        val spanWidth = toPx(dpToPx((spanRight - spanLeft).coerceAtLeast(0)))
        val spanHeight = toPx(dpToPx((spanBottom - spanTop).coerceAtLeast(0)))

        if (spanWidth <= 0 || spanHeight <= 0) return null

        // When the view has no width yet, `fallbackWidth` is used. The result is kept at least 1
        // so StaticLayout gets a positive width.
        val availableWidth = (width - paddingStart - paddingEnd).takeIf { it > 0 } ?: fallbackWidth
        val textWidth = (availableWidth - spanWidth).coerceAtLeast(1)

        val sliceEnd = maxLines.coerceIn(0, spanned.length)
        if (sliceEnd <= 0) return textWidth
        val slice = spanned.subSequence(0, sliceEnd)

        val layout = StaticLayout.Builder.obtain(
            slice,
            0,
            slice.length,
            paint,
            textWidth
        )
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)
            .setIncludePad(true)
            .build()

        return if (layout.height < spanHeight) textWidth else null
    }

    /**
     * Indexes 2 and 3 are taken directly as width and height in dp. The feature gate and a
     * positive size are both needed; otherwise all layout state is cleared.
     */
    fun applyLayoutSpans(layoutWidth: Int?, bounds: List<Int>, isSplit: Boolean) {
        val spanWidth = bounds.getOrNull(2)?.let { toPx(dpToPx(it)) } ?: 0
        val spanHeight = bounds.getOrNull(3)?.let { toPx(dpToPx(it)) } ?: 0

        // Cleared first, so the next buildCachedLayout builds a new layout from the new bounds.
        cachedLayout = null
        if (FeatureFlagA.isEnabled() && spanWidth > 0 && spanHeight > 0) {
            // Surround mode keeps only the bounds, for buildCachedLayout and measureSpanWidth, and
            // drops any observer.
            if (useSurroundLayout) {
                layoutCache?.release()
                layoutCache = null
                spanBounds = bounds
                isSplitLayout = isSplit
                return
            } else {
                layoutCache = LayoutObserver(this, spanWidth, spanHeight)
                if (layoutWidth != null && layoutWidth > 0) {
                    maxWidth = layoutWidth
                }
                // The current text is applied again after the observer is installed, so it is
                // reprocessed through computeText.
                setText(text)
                spanBounds = null
                isSplitLayout = false
            }
        } else {
            clearLayoutCache()
        }
    }

    fun renderMarkdown(
        markdown: String,
        bundle: MarkdownBundle?,
        animationSpec: AnimationSpec2?,
        paragraphInfo: ParagraphInfo?,
        exitSpec: ExitTransitionSpec?,
        cacheStrategy: CacheStrategy2?
    ) {
        with(TextStyleUtils) {
            this@FoldTextView.applyMarkdown(
                markdown,
                bundle,
                animationSpec,
                paragraphInfo = paragraphInfo,
                exitSpec = exitSpec,
                cacheStrategy = cacheStrategy
            )
        }
    }

    /**
     * Fold path (non-empty text, showMaxLines not zero, folding enabled): the first call renders
     * and truncates after layout, and later calls show the stored fold. Otherwise the markdown is
     * rendered once, or with isAsync it is streamed according to computeDiff.
     */
    fun setMarkdownText(
        markdown: String,
        bundle: MarkdownBundle?,
        animationSpec: AnimationSpec2?,
        paragraphInfo: ParagraphInfo?,
        exitSpec: ExitTransitionSpec?,
        cacheStrategy: CacheStrategy2?,
        isAsync: Boolean,
        isFoldEnabled: Boolean,
        callback: (() -> Unit)?,
        forceRefresh: Boolean
    ) {
        val (processedMd, processedBundle) = UgcCommentSpanUtils.applyUgcCommentStyle(this, markdown, bundle)
        if (!TextUtils.isEmpty(processedMd) && this.showMaxLines != 0 && isFoldEnabled) {
            if (this.fullText == null) {
                renderMarkdown(processedMd, processedBundle, animationSpec, paragraphInfo, exitSpec, cacheStrategy)
                if (onSpanReady(true)) return

                // Truncation waits for layout because truncateLayout needs a laid-out Layout and
                // measuredHeight.
                afterLayoutDo(0, TruncateOnLayoutCallback(this))
            } else {
                isExpanded = false
                setText(fullText)
            }
        } else {
            isExpanded = true
            onSpanReady(false)

            if (!isAsync) {
                renderMarkdown(processedMd, processedBundle, animationSpec, paragraphInfo, exitSpec, cacheStrategy)
                return
            }

            val state = streamState
            state.cacheStrategy = cacheStrategy

            val context = RenderContext3(
                animationSpec = animationSpec,
                positionSpec = null,
                motionSpec = null,
                motionParams = null,
                paragraphInfo = paragraphInfo,
                exitSpec = exitSpec,
                valueResolver = null,
                streamConfig = null,
                callback = callback
            )

            // Cancels any stream and renders the whole text once. The nested call passes isAsync
            // false and isFoldEnabled false, so it takes the synchronous render branch.
            if (forceRefresh) {
                val task = state.pendingTask
                if (task != null) state.handler.removeCallbacks(task)
                state.pendingTask = null
                state.isStreaming = false

                state.sourceText = processedMd
                state.displayText = processedMd
                state.prepareSpans(this, processedBundle, processedMd)

                state.bundle = processedBundle
                setMarkdownText(state.displayText, processedBundle, animationSpec, paragraphInfo, exitSpec, state.cacheStrategy, false, false, null, false)

                state.targetView = null
                state.bundle = null
                state.pendingParams = null
                return
            }

            val oldMarkdown = state.sourceText
            val diff = computeDiff(oldMarkdown, processedMd)

            when (diff.type) {
                // The old stream is stopped and all progress cleared, then a new stream starts
                // from empty text.
                DiffType.COMPLETE_CHANGE -> {
                    val task = state.pendingTask
                    if (task != null) state.handler.removeCallbacks(task)
                    state.pendingTask = null
                    state.isStreaming = false

                    state.sourceText = ""
                    state.renderedLength = 0
                    state.spanOffset = 0
                    setText("")

                    state.targetView = null
                    state.bundle = null
                    state.pendingParams = null
                    state.lastParams = null
                    state.tokenCount = 0
                    state.anchor = null
                    state.snapshot = null

                    state.displayText = processedMd
                    state.sourceText = processedMd
                    state.startStream(this, processedBundle, context)
                }
                DiffType.IDENTICAL -> return
                // New text and context are stored; a stream that is already running is not
                // restarted.
                DiffType.APPEND -> {
                    state.displayText = processedMd
                    state.sourceText = processedMd
                    state.targetView = this
                    state.bundle = processedBundle
                    state.pendingParams = context

                    if (!state.isStreaming) {
                        state.startStream(this, processedBundle, context)
                    }
                }
                DiffType.TAIL_REPLACE -> {
                    val commonPrefixLen = diff.index
                    state.displayText = processedMd
                    state.sourceText = processedMd
                    state.targetView = this
                    state.bundle = processedBundle
                    state.pendingParams = context

                    // Roll back a short rendered tail so the replaced part is streamed again.
                    val renderedLen = state.renderedLength
                    // For example, with 50 characters rendered and a common prefix of 40, the view
                    // goes back to 40 and shows that prefix again. With 70 rendered, the gap of 30
                    // is over 20, so nothing is rolled back.
                    if (renderedLen > commonPrefixLen && renderedLen - commonPrefixLen <= 20) {
                        val tempRenderedLength = commonPrefixLen
                        state.renderedLength = tempRenderedLength

                        val validPrefix = processedMd.take(tempRenderedLength)
                        val spannable = state.prepareSpans(this, processedBundle, validPrefix)

                        if (spannable != null) {
                            StreamState.applyRendered(
                                this,
                                spannable,
                                context.animationSpec,
                                context.positionSpec,
                                context.motionSpec,
                                context.motionParams,
                                context.paragraphInfo,
                                context.exitSpec
                            )
                            val newLength = text?.length ?: 0
                            "handleTailReplace: reset to position $tempRenderedLength, rendered length=$newLength"
                        }
                    }

                    if (!state.isStreaming) {
                        state.startStream(this, processedBundle, context)
                    }
                }
            }
        }
    }

    /**
     * Identical text and a pure extension are detected first. Otherwise the three tagged block
     * types are compared by count and exact content. If any differ, both texts are normalized
     * before the prefix is compared. The prefix is taken between the last MAX_DIFF_LENGTH
     * characters of the old text and the first MAX_DIFF_LENGTH of the new text.
     */
    private fun computeDiff(oldText: String, newText: String): DiffResult {
        if (oldText == newText) {
            return DiffResult(DiffType.IDENTICAL, oldText.length)
        }

        if (newText.length > oldText.length && newText.startsWith(oldText)) {
            return DiffResult(DiffType.APPEND, oldText.length)
        }

        var hasMismatchingTags = false
        // Non-greedy patterns with DOT_MATCHES_ALL, so a block may span lines and each match ends
        // at its first closing tag.
        val tagPatterns = listOf(
            "<data-inline\\s+[^>]*>.*?</data-inline>",
            "<data-block-force-zero-left\\s+[^>]*>.*?</data-block-force-zero-left>",
            "<data-block\\s+[^>]*>.*?</data-block>"
        )

        for (patternStr in tagPatterns) {
            val regex = Regex(patternStr, RegexOption.DOT_MATCHES_ALL)
            val oldCount = regex.findAll(oldText).count()
            val newCount = regex.findAll(newText).count()

            if (oldCount != newCount) {
                hasMismatchingTags = true
                break
            }

            val oldIds = regex.findAll(oldText).map { match -> match.value }.toList()

            val newIds = regex.findAll(newText).map { match -> match.value }.toList()

            if (oldIds != newIds) {
                hasMismatchingTags = true
                break
            }
        }

        val alignedOld: String
        val alignedNew: String
        val prefix: Int

        if (hasMismatchingTags) {
            val cleanOld = TextDiffUtils.normalize(oldText)
            val cleanNew = TextDiffUtils.normalize(newText)

            val safeOld = if (cleanOld.length > MAX_DIFF_LENGTH) cleanOld.takeLast(MAX_DIFF_LENGTH) else cleanOld
            val safeNew = if (cleanNew.length > MAX_DIFF_LENGTH) cleanNew.take(MAX_DIFF_LENGTH) else cleanNew

            val cleanPrefix = TextDiffUtils.commonPrefixLength(safeOld, safeNew)

            // Map the prefix found in the normalized text back onto the original text.
            val oldPrefix = if (cleanPrefix <= 0) 0
            else if (cleanPrefix >= cleanOld.length) oldText.length
            else {
                // The normalized prefix is scaled by length ratio onto the original text. For
                // example, a 50 of 200 normalized prefix on a 400-character oldText gives 100.
                val ratio = cleanPrefix.toFloat() / cleanOld.length
                (oldText.length * ratio).toInt().coerceIn(0, oldText.length)
            }

            prefix = oldPrefix
            alignedOld = safeOld
            alignedNew = safeNew
        } else {
            val safeOld = if (oldText.length > MAX_DIFF_LENGTH) oldText.takeLast(MAX_DIFF_LENGTH) else oldText
            val safeNew = if (newText.length > MAX_DIFF_LENGTH) newText.take(MAX_DIFF_LENGTH) else newText

            prefix = TextDiffUtils.commonPrefixLength(safeOld, safeNew)
            alignedOld = safeOld
            alignedNew = safeNew
        }

        val effectiveLength = min(alignedOld.length, alignedNew.length)
        if (effectiveLength > 0 && prefix.toFloat() / effectiveLength < 0.0f) {
            return DiffResult(DiffType.COMPLETE_CHANGE, prefix)
        }

        // A prefix covering the whole old text counts as an append. Any other prefix is returned
        // as TAIL_REPLACE, with the prefix as the index.
        if (prefix == oldText.length) {
            return DiffResult(DiffType.APPEND, prefix)
        }

        if (prefix == newText.length) {
            return DiffResult(DiffType.TAIL_REPLACE, prefix)
        }

        return DiffResult(DiffType.TAIL_REPLACE, prefix)
    }
}
