/*
 * Reads as the source text, except that the trailing spaces where a TextView would wrap read as
 * '\n'. Every read goes through buildPlan. It measures the text before the trailing run with a
 * StaticLayout and marks break indices in a BooleanArray. The plan is cached under a key of text
 * length, hash, trailing start, available width and paint settings, so it is rebuilt only when one
 * of them changes.
 */
package app.ui

import android.text.GetChars
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import kotlin.math.floor

/**
 * A CharSequence view that replaces line-breaking spaces with \n characters.
 */
open class LineBreakCharSequence(
    private val view: TextView?,
    private val source: CharSequence
) : CharSequence, GetChars {
    /**
     * Key and plan from the last computation. buildPlan returns cachedPlan unchanged while a
     * freshly built key equals cachedKey.
     */
    private var cachedKey: LayoutKey3? = null
    private var cachedPlan: TrailingSpaceLayoutPlan = TrailingSpaceLayoutPlan.EMPTY

    fun buildPlan(): TrailingSpaceLayoutPlan {
        val length = source.length
        var end = length
        
        // Content hash of the text, part of the layout cache key
        var hash = 1125899906842597L
        // Polynomial hash over every character, so an edit that keeps the length still changes the
        // cache key.
        for (element in source) {
            hash = 31 * hash + element.code
        }
        
        // Scans backwards over spaces. end becomes the first trailing space, stays at length when
        // the text ends in another character, and drops to 0 for all-space text.
        for (index in length - 1 downTo 0) {
            if (source[index] == ' ') {
                end = index
            } else {
                break
            }
        }

        val measuredKey = LayoutSnapshot(
            sourceLength = length,
            sourceHash = hash,
            trailingStart = end
        )

        // Width falls back from the laid-out width to the measured width, then to the parent's
        // width minus its padding, then 0. Compound padding is subtracted and a negative result
        // clamps to 0.
        val safeAvailableWidth = if (view != null) {
            val viewWidth = view.width.takeIf { it > 0 }
                ?: view.measuredWidth.takeIf { it > 0 }
                ?: (view.parent as? View)?.let { parent ->
                    val rawWidth = parent.width.takeIf { it > 0 } ?: parent.measuredWidth
                    (rawWidth - parent.paddingLeft - parent.paddingRight).coerceAtLeast(0)
                }
                ?: 0

            val availableWidth = viewWidth - view.compoundPaddingLeft - view.compoundPaddingRight
            if (availableWidth >= 0) availableWidth else 0
        } else {
            0
        }
        val paint = view?.paint
        
        val currentKey = LayoutKey3(
            sourceLength = length,
            sourceHash = hash,
            trailingStart = end,
            availableWidth = safeAvailableWidth,
            textSizeBits = paint?.textSize?.toBits() ?: 0,
            textScaleXBits = paint?.textScaleX?.toBits() ?: 0,
            letterSpacingBits = paint?.letterSpacing?.toBits() ?: 0,
            typefaceIdentity = System.identityHashCode(paint?.typeface)
        )

        val cached = cachedKey
        if (cached == currentKey) {
            return cachedPlan
        }
        
        cachedKey = currentKey

        val lineBreaks = BooleanArray(length)
        // Breaks are planned only with trailing spaces, a positive width and a view. Otherwise
        // every flag stays false.
        if (end != length && safeAvailableWidth > 0 && view != null) {
            val spaceWidth = view.paint.measureText(" ")
            if (!(spaceWidth <= 0f)) {
                val prefix = source.subSequence(startIndex = 0, endIndex = end)
                val prefixLastLineWidth = if (prefix.isEmpty()) {
                    0f
                } else {
                    val layout = StaticLayout(
                        prefix,
                        view.paint,
                        safeAvailableWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        view.lineSpacingMultiplier,
                        view.lineSpacingExtra,
                        view.includeFontPadding
                    )
                    // The prefix's last line width is where the trailing spaces start to draw.
                    layout.getLineWidth(layout.lineCount - 1)
                }

                // Mark the trailing spaces at which the text would wrap to a new line
                val usableWidth = ((safeAvailableWidth - 1).toFloat() - prefixLastLineWidth).coerceAtLeast(0f)
                val maxRenderableSpaces = floor((usableWidth / spaceWidth).toDouble()).toInt()
                val afterLineBreakSpaces = floor((((safeAvailableWidth - 1).toFloat() / spaceWidth).toDouble())).toInt()
                var firstBreak = end + maxRenderableSpaces
                // The break's own space becomes the newline, so the step is one full line of
                // spaces plus one.
                while (firstBreak < measuredKey.sourceLength) {
                    lineBreaks[firstBreak] = true
                    firstBreak += afterLineBreakSpaces + 1
                }
            }
        }

        val plan = TrailingSpaceLayoutPlan(
            trailingStart = end,
            lineBreaks = lineBreaks
        )
        this.cachedPlan = plan
        return plan
    }

    final override val length: Int get() = source.length

    final override fun get(index: Int): Char {
        val p = buildPlan()
        return if (index >= p.trailingStart) {
            if (p.lineBreaks[index]) '\n' else source[index]
        } else {
            source[index]
        }
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        val cbf = CharArray(endIndex - startIndex)
        getChars(startIndex, endIndex, cbf, 0)
        return String(cbf)
    }

    final override fun getChars(start: Int, end: Int, dest: CharArray?, destoff: Int) {
        dest ?: return
        
        TextUtils.getChars(source, start, end, dest, destoff)
        
        val p = buildPlan()
        // Source characters were already copied above. This loop only rewrites indices at or after
        // trailingStart within the range.
        for (i in (if (p.trailingStart >= start) p.trailingStart else start) until end) {
            dest[i + destoff - start] = if (i < p.trailingStart) {
                source[i]
            } else if (p.lineBreaks[i]) {
                '\n'
            } else {
                source[i]
            }
        }
    }

    final override fun toString(): String {
        val cbf = CharArray(length)
        getChars(0, length, cbf, 0)
        return String(cbf)
    }
}
