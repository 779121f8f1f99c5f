package app.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import online.lihon.tiktok.R

/**
 * A FrameLayout that stacks a full-bleed background image under a vertical host holding the
 * editable text. setAllocatedWidth sets the width and applyStyle sets the rest.
 */
class ParagraphView(context: Context) : FrameLayout(context, null) {

    private val backgroundImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    private val contentHost = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    val editText = BoardEditText(context, null)

    var renderCallback: () -> Unit = {}

    /**
     * Width budget (px) used by `onMeasure` to clamp the available width before measuring children. `-1` means no
     * budget (the paragraph sizes itself from its layout params).
     */
    private var widthBudgetPx: Int = -1

    /**
     * Holds the last background-image render result, which is fed back into the next render.
     */
    var backgroundImageState: BackgroundImageState? = null

    /**
     * This index is the value passed to the paragraph click callback.
     */
    var absoluteIndex: Int = 0

    var notEditable: Boolean = false

    private var paragraphClickListener: ((Int) -> Unit)? = null

    /** Last gap-trace string seen at `onLayout`. Used to throttle the `[Paragraph-topGapTrace]` log so it only fires
     * when the top-gap composition actually changes. */
    private var lastGapTrace: String? = null


    init {
        val initialParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        ViewUtils2.refreshView(this)
        layoutParams = initialParams
        // FrameLayout draws children in insertion order, so the background image must be added
        // before contentHost to sit beneath the text.
        addView(backgroundImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(contentHost, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        contentHost.addView(editText, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Allocates the paragraph's total width.
     *
     * Two modes:
     *  - **Content-sensitive** (`isContentMode == true`): apply the budget as a max-width ceiling. The contentHost LinearLayout sizes itself from the EditText's
     *    intrinsic wrap-content width, capped by the budget; the ParagraphView shrinks to that total. Background image fills the resulting bounds.
     *  - **Constant** (`isContentMode == false`): set ParagraphView width to `widthPx`, so the background image fills the full budget width.
     *
     * A width of zero or less hides the paragraph.
     */
    fun setAllocatedWidth(widthPx: Int, isContentMode: Boolean) {
        // Negative widths are treated as zero, and zero hides the paragraph.
        val safeWidth = if (widthPx < 0) 0 else widthPx
        if (safeWidth == 0) {
            // Nothing to allocate: clear the budget, leave lp.width untouched, and hide so the paragraph contributes no pixels.
            widthBudgetPx = -1
            // Visibility is captured before it changes, so the animator sees the real from/to
            // transition.
            val previousVisibility = visibility
            visibility = View.GONE
            VisibilityAnimator.animate(previousVisibility, View.GONE, this)
            LogServiceAdapter.log(
                "[Paragraph-setAllocatedWidth] " +
                    "widthPx=" + widthPx + ", " +
                    "isContentMode=" + isContentMode +
                    " -> GONE (silently ignored per PRD §4.4)"
            )
            return
        }
        val previousVisibility = visibility
        visibility = View.VISIBLE
        VisibilityAnimator.animate(previousVisibility, View.VISIBLE, this)
        // The fallback only matters if layoutParams is null; init always sets it.
        val explicitCandidate = layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        if (isContentMode) {
            // Content-sensitive: clamp the available width so the EditText can wrap text. Use WRAP_CONTENT so the measured width
            // shrinks to fit actual text but caps at widthPx via the clamp in onMeasure.
            widthBudgetPx = safeWidth
            // With the AT_MOST clamp from onMeasure, a 600px budget and 400px of text yield a
            // 400px paragraph; longer text wraps at 600.
            explicitCandidate.width = LayoutParams.WRAP_CONTENT
        } else {
            // Constant: make the paragraph fill the full budget. Clear the clamp (the budget IS the size).
            widthBudgetPx = -1
            // The exact width is the size, so the budget is cleared and onMeasure leaves the spec
            // alone.
            explicitCandidate.width = safeWidth
        }
        ViewUtils2.refreshView(this)
        // Reassigning layoutParams (not just mutating width) makes the view request a new layout.
        layoutParams = explicitCandidate
        LogServiceAdapter.log(
            "[Paragraph-setAllocatedWidth] " +
                "widthPx=" + widthPx + ", " +
                "isContentMode=" + isContentMode +
                " -> lp.width=" + (if (explicitCandidate.width == LayoutParams.WRAP_CONTENT) "WRAP" else explicitCandidate.width.toString()) + ", " +
                "widthBudgetPx=" + widthBudgetPx
        )
    }

    fun setOnParagraphClickListener(function: ((Int) -> Unit)?) {
        paragraphClickListener = function
        if (function == null) {
            ViewUtils.setOnClickListener(this, null)
            // Clearing the listener leaves clickability to this line, so it is reset explicitly.
            isClickable = false
            return
        }
        isClickable = true
        // absoluteIndex is read at click time, not when the listener is set, so later index
        // changes reach the callback.
        ViewUtils.setOnClickListener(this, View.OnClickListener { function(absoluteIndex) })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        LogServiceAdapter.log(
            "[Paragraph-onLayout] " +
                "changed=" + changed + ", " +
                "rect=(" + left + "," + top + "," + right + "," + bottom + "), " +
                "size=(" + (right - left) + "x" + (bottom - top) + ")"
        )

        // ── Vertical-spacing diagnostics ────────────────────────────────
        // Catalogue every vertical contributor between this ParagraphView's outer top edge and the first
        // glyph's top.
        val fontMetrics = editText.paint.fontMetrics
        val includeFontPadding = editText.includeFontPadding
        // Both metrics are negative and top lies at or above ascent, so this is the extra room
        // above the glyphs. For example, top=-40 and ascent=-35 give 5; toInt truncates toward
        // zero.
        val topFontPadIfIncluded = (fontMetrics.ascent - fontMetrics.top)
            .toInt().coerceAtLeast(0)
        val bottomFontPadIfIncluded = (fontMetrics.bottom - fontMetrics.descent)
            .toInt().coerceAtLeast(0)
        // Font padding only counts when includeFontPadding is on.
        val topFontPad = if (includeFontPadding) topFontPadIfIncluded else 0
        val bottomFontPad = if (includeFontPadding) bottomFontPadIfIncluded else 0
        val textLayout = editText.layout
        // The layout is null before the first text measure; the line offsets then read as 0.
        val firstLineTop = textLayout?.getLineTop(0) ?: 0
        val lastLineBottom = if (textLayout != null && textLayout.lineCount > 0) {
            textLayout.getLineBottom(textLayout.lineCount - 1)
        } else 0
        /* Total vertical offset from this ParagraphView's outer top to the glyph's top: ParagraphView top + contentHost top +
         * contentHost padding top + EditText offset inside contentHost + EditText paddingTop + extendedPaddingTop
         * adjustment + firstLineTop + topFontPad */
        val totalTopGap = this.top + contentHost.top + contentHost.paddingTop +
            (editText.top - contentHost.paddingTop) +
            editText.paddingTop +
            (editText.extendedPaddingTop - editText.paddingTop) +
            firstLineTop + topFontPad
        val traceSignature = buildString {
            append(this@ParagraphView.top).append('|')
            append(contentHost.top).append('|')
            append(contentHost.paddingTop).append('|')
            append(editText.top - contentHost.paddingTop).append('|')
            append(editText.paddingTop).append('|')
            append(editText.extendedPaddingTop - editText.paddingTop).append('|')
            append(firstLineTop).append('|')
            append(topFontPad).append('|')
            append(includeFontPadding)
        }
        // The signature covers only the top-gap terms and includeFontPadding. A change in sizes,
        // bottom padding or other font metrics alone does not produce a new log line.
        if (traceSignature != lastGapTrace) {
            lastGapTrace = traceSignature
            LogServiceAdapter.log(
                "[Paragraph-topGapTrace] " +
                    "TOTAL=" + totalTopGap + "px from row.top to first glyph top; " +
                    "breakdown: rowGravityGap=" + this.top +
                    " + contentHostGravityGap=" + contentHost.top +
                    " + contentHostPaddingTop(DSL_padding)=" + contentHost.paddingTop +
                    " + editTextOffsetInContentHost=" + (editText.top - contentHost.paddingTop) +
                    " + editTextPaddingTop=" + editText.paddingTop +
                    " + editTextGravityOffset=" + (editText.extendedPaddingTop - editText.paddingTop) +
                    " + layoutFirstLineTop=" + firstLineTop +
                    " + fontPaddingTop=" + topFontPad +
                    "(includeFontPadding=" + includeFontPadding + ", topFontPadIfOn=" + topFontPadIfIncluded + "); " +
                    "extra: fontMetrics=(top=" + fontMetrics.top + ", ascent=" + fontMetrics.ascent + ", descent=" + fontMetrics.descent + ", bottom=" + fontMetrics.bottom + "), " +
                    "layoutFirstLineTop=" + firstLineTop + ", layoutLastLineBottom=" + lastLineBottom + ", " +
                    "bottomFontPad=" + bottomFontPad + "px, " +
                    "sizes=(paragraph=" + width + "x" + height +
                    ", contentHost=" + contentHost.width + "x" + contentHost.height +
                    ", editText=" + editText.width + "x" + editText.height + ")"
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only a positive budget clamps; -1 (constant mode or hidden) passes the parent spec
        // through unchanged.
        val effectiveWidthSpec = if (widthBudgetPx > 0) {
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            val size = MeasureSpec.getSize(widthMeasureSpec)
            // An UNSPECIFIED parent carries no usable size, so the budget alone is the cap;
            // otherwise the tighter of the two wins. For example, an EXACTLY 1080 parent with a
            // 600 budget gives AT_MOST 600. AT_MOST also relaxes an exact parent spec, so the
            // content can shrink below the cap.
            val clamped = if (mode == MeasureSpec.UNSPECIFIED) widthBudgetPx else minOf(widthBudgetPx, size)
            MeasureSpec.makeMeasureSpec(clamped, MeasureSpec.AT_MOST)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(effectiveWidthSpec, heightMeasureSpec)
        LogServiceAdapter.log(
            "[Paragraph-onMeasure] " +
                "widthMode=" + MeasureSpec.getMode(widthMeasureSpec) + ", " +
                "widthSize=" + MeasureSpec.getSize(widthMeasureSpec) + ", " +
                "effectiveWidthMode=" + MeasureSpec.getMode(effectiveWidthSpec) + ", " +
                "effectiveWidthSize=" + MeasureSpec.getSize(effectiveWidthSpec) + ", " +
                "widthBudgetPx=" + widthBudgetPx + ", " +
                "measured=(" + measuredWidth + "x" + measuredHeight + "), " +
                "editText=(" + editText.measuredWidth + "x" + editText.measuredHeight + ")"
        )
    }

    fun applyStyle(section: RowStyleSection) {
        val style = section.style
        val paragraphLayout = style.paragraphLayout
        val heightSpec = paragraphLayout?.height
            ?.let { MeasureSpecFactory.createMeasureSpec(it.value, it.mode) }
        // Any result that is not positive, including the WRAP_CONTENT fallback (-2) and
        // MATCH_PARENT (-1), collapses to WRAP_CONTENT.
        val layoutHeightPx = resolveHeightPx(heightSpec, style, 0f, LayoutParams.WRAP_CONTENT)
            .takeIf { it > 0 }
            ?: LayoutParams.WRAP_CONTENT
        val explicitCandidate = layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        explicitCandidate.height = layoutHeightPx
        ViewUtils2.refreshView(this)
        layoutParams = explicitCandidate
        LogServiceAdapter.log(
            "[Paragraph-applyParagraphLayoutHeight] " +
                "height=(mode=" + paragraphLayout?.height?.mode + ", value=" + paragraphLayout?.height?.value + ") -> " +
                layoutHeightPx
        )

        /* An image background wins: the colour background is only applied when the paragraph has no `imageBackground`.
         * The image is painted by `backgroundImageView`. */
        val imageBg = style.imageBackground
        val colorBg = style.colorBackground
        LogServiceAdapter.log(
            "[Paragraph-applyBackgrounds] " +
                "imageWins=" + (imageBg != null) + ", " +
                "hasColorBg=" + (colorBg != null) + ", " +
                "hasImageBg=" + (imageBg != null)
        )
        background = if (imageBg == null && colorBg != null) createBackgroundDrawable(colorBg, style) else null
        // The previous state is handed back in and the result replaces it, so the next call can
        // compare against what was last rendered.
        backgroundImageState = renderImageBackground(
            view = backgroundImageView,
            imageBackground = imageBg,
            style = style,
            previousState = backgroundImageState,
            logTag = "[Paragraph-updateBackgroundImage]",
            invalidateCallback = { renderCallback() },
        )
        val padding = style.padding
        // Each side is resolved separately from its own DSL field with the shared mode; the left
        // value comes from padding.left.
        val paddingHorizontalPx = resolvePaddingPx(
            padding?.let { MeasureSpecFactory.createMeasureSpec(it.left, it.mode) },
            style,
        )
        val paddingVerticalPx = resolvePaddingPx(
            padding?.let { MeasureSpecFactory.createMeasureSpec(it.top, it.mode) },
            style,
        )
        val paddingRightPx = resolvePaddingPx(
            padding?.let { MeasureSpecFactory.createMeasureSpec(it.right, it.mode) },
            style,
        )
        val paddingBottomPx = resolvePaddingPx(
            padding?.let { MeasureSpecFactory.createMeasureSpec(it.bottom, it.mode) },
            style,
        )
        // Padding goes on the inner host, not on this view, so the MATCH_PARENT background image
        // still covers the padded area.
        contentHost.setPadding(paddingHorizontalPx, paddingVerticalPx, paddingRightPx, paddingBottomPx)
        LogServiceAdapter.log(
            "[Paragraph-applyPadding] " +
                "dsl=(t=" + padding?.top + ", r=" + padding?.right + ", b=" + padding?.bottom + ", l=" + padding?.left + ", mode=" + padding?.mode + ") -> " +
                "contentHost.setPadding(l=" + paddingHorizontalPx + ", t=" + paddingVerticalPx + ", r=" + paddingRightPx + ", b=" + paddingBottomPx + ")"
        )

        /* Translate the DSL `contentAlignX` discriminator into a `FrameLayout.LayoutParams.gravity` for the inner contentHost. The mapping is
         * `2=CENTER_HORIZONTAL, 3=END`; anything else falls back to START. The content is always top-aligned. */
        val contentAlignX = style.contentAlignX
        val horizontalGravity = when (contentAlignX) {
            2 -> Gravity.CENTER_HORIZONTAL
            3 -> Gravity.END
            else -> Gravity.START
        }
        val newGravity = horizontalGravity or Gravity.TOP
        val contentHostLp = contentHost.layoutParams
        // Only FrameLayout params carry gravity. init adds contentHost with FrameLayout params;
        // with any other type the alignment would be skipped silently.
        if (contentHostLp is LayoutParams) {
            contentHostLp.gravity = newGravity
            ViewUtils.applyLayoutParams(contentHost, contentHostLp)
        }
        LogServiceAdapter.log(
            "[Paragraph-applyContentAlignX] " +
                "contentAlignX=" + contentAlignX + " -> gravity=" + newGravity
        )

        // Max sizes from flowSpec; only reported in the style log below.
        val flowSpec = style.flowSpec
        val maxWidthDef = flowSpec?.width?.maxSize
        val maxHeightDef = flowSpec?.height?.maxSize
        val inlineBackground = style.inlineBackground
        val stroke = style.stroke
        LogServiceAdapter.log(
            "[EditText-applyStyle] " +
                "name=" + style.name + ", " +
                "type=" + style.type + ", " +
                "fontFamily=" + style.fontFamily + ", " +
                "fontSize=" + style.fontSize + ", " +
                "color=" + style.color + ", " +
                "stroke=[color=" + stroke?.color + ", width=" + stroke?.width + "], " +
                "background=[color=" + (style.colorBackground?.color) + ", radius=" + (style.colorBackground?.radius) + "], " +
                "inlineBg=[color=" + inlineBackground?.color + ", radius=" + inlineBackground?.radius + ", pad=(t=" + inlineBackground?.padding?.top + ", b=" + inlineBackground?.padding?.bottom + ", l=" + inlineBackground?.padding?.left + ", r=" + inlineBackground?.padding?.right + ")], " +
                "lineSpacing=" + style.lineSpacing + ", " +
                "letterSpacing=" + style.letterSpacing + ", " +
                "flowSpec=" + (flowSpec?.let { "[width.max=(mode=${maxWidthDef?.mode}, value=${maxWidthDef?.value}), height.max=(mode=${maxHeightDef?.mode}, value=${maxHeightDef?.value})]" } ?: "null")
        )
        // Reset to neutral before reapplying, so a stroke, background or decoration from the
        // previous style does not linger when the new style omits it.
        editText.background = null
        editText.setStroke(0f, 0f, 0f, 0)
        editText.lineDecorator?.setDecoration(LineSpacingDecoration(0f))
        editText.setFontByIdentifier(style.fontFamily)
        editText.setFontSize(style.fontSize)
        // A missing or unparseable colour falls back to white instead of throwing.
        editText.setTextColor(runCatching { Color.parseColor(style.color) }.getOrElse { Color.WHITE })
        /* Placeholder colour applied to `EditText.hint`. When the style has no usable `placeholderColor`, fall back to the
         * colour resolved from the theme attribute. */
        val placeholderArgb = style.placeholderColor
            ?.takeIf { it.isNotBlank() }
            ?.let { ColorThemeFormatter.parseColorOrNull(it) }
            ?: ColorUtils3.resolveThemeColor(
                R.attr.f52,
                ContextThemeWrapper(editText.context, R.style.z6),
            )
        // A blank or unparseable placeholderColor falls back to the themed colour.
        editText.setHintTextColor(placeholderArgb)
        editText.setHorizontalAlignment(style.contentAlignX)
        if (stroke != null) {
            // An unparseable stroke colour still applies the width and offsets, but the stroke
            // paints transparent.
            val argb = runCatching { Color.parseColor(stroke.color) }.getOrElse { Color.TRANSPARENT }
            editText.setStroke(stroke.width, stroke.offsetX, stroke.offsetY, argb)
        }

        // LineSpacing
        val lineSpacingPercent = style.lineSpacing
        // At most one line decoration is active; the inline-background variant replaces plain
        // spacing.
        if (inlineBackground == null) {
            // With no inline background, plain line spacing is the only decoration.
            editText.lineDecorator?.setDecoration(LineSpacingDecoration(lineSpacingPercent))
        } else {
            // The inline-background decoration also takes the spacing percent, so one decoration
            // covers both.
            editText.lineDecorator?.setDecoration(InlineBackgroundDecoration(inlineBackground, lineSpacingPercent))
        }

        editText.applyLetterSpacingSpan(style.letterSpacing)


        // ── Vertical-spacing diagnostics ────────────────────────────────
        // Exposes the vertical spacing coming from the EditText's font metrics + padding for a specific style.
        // Side-effect free — reads only and emits the dump.
        val sid = buildString {
            append("applyStyle")
            append(':')
            append(style.name)
        }
        val fontMetrics = editText.paint.fontMetrics
        val topFontPad = (fontMetrics.ascent - fontMetrics.top).toInt().coerceAtLeast(0)
        val bottomFontPad = (fontMetrics.bottom - fontMetrics.descent).toInt().coerceAtLeast(0)
        // Glyphs sit between fontMetrics.ascent and fontMetrics.descent; the font-pad regions lie outside that band.
        // The components are reported individually.
        val glyphBand = (fontMetrics.descent - fontMetrics.ascent).toInt().coerceAtLeast(0)
        val tf = editText.typeface
        LogServiceAdapter.log(
            "[EditText-vSpacing:$sid] " +
                "includeFontPadding=${editText.includeFontPadding}, " +
                "fontMetrics=(top=${fontMetrics.top}, ascent=${fontMetrics.ascent}, descent=${fontMetrics.descent}, bottom=${fontMetrics.bottom}), " +
                "topFontPad=${topFontPad}px, bottomFontPad=${bottomFontPad}px, " +
                "glyphBand(ascent..descent)=${glyphBand}px, " +
                "paddingTop=${editText.paddingTop}px, paddingBottom=${editText.paddingBottom}px, " +
                "compoundPaddingTop=${editText.compoundPaddingTop}px, " +
                "compoundPaddingBottom=${editText.compoundPaddingBottom}px, " +
                "extendedPaddingTop=${editText.extendedPaddingTop}px, " +
                "extendedPaddingBottom=${editText.extendedPaddingBottom}px, " +
                "lineSpacingExtra=${editText.lineSpacingExtra}, lineSpacingMultiplier=${editText.lineSpacingMultiplier}, " +
                "currentFontSizeDp=${editText.currentFontSizeDp}, " +
                "textSizePx=${editText.textSize}, typeface=${tf ?: "null"}, " +
                "measured=(${editText.measuredWidth}x${editText.measuredHeight})"
        )


        // Wrap mode 1 truncates to a single ellipsized line.
        when (paragraphLayout?.wrapMode ?: 0) {
            // A missing layout or wrapMode counts as 0, which means multi-line.
            1 -> {
                editText.maxLines = 1
                editText.isSingleLine = true
                editText.ellipsize = TextUtils.TruncateAt.END
            }

            else -> {
                // All three settings are restored, so switching away from wrap mode 1 fully undoes
                // the truncation.
                editText.maxLines = Int.MAX_VALUE
                editText.isSingleLine = false
                editText.ellipsize = null
            }
        }
    }
}
