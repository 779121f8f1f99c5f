/*
 * Renders a recommendation score into a TuxTextView: a star icon at the start, then styled score
 * segments chosen by card style, an optional rank suffix and an optional listener. bindScoreText
 * drives the flow, and the segment helpers all append into one SpannableStringBuilder, inserting a
 * spacer only between non-empty segments.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.PoiRecommendScore
import kotlin.jvm.internal.AwS121S1100000_25_I1
import online.lihon.tiktok.R

object ScoreTextBinder {

    const val DEFAULT_COLOR = 0

    @JvmStatic
    fun buildScoreIcon(
        context: Context,
        style: PoiCardStyle
    ): TuxIconDrawable {
        // CollectInfoConfig gets the smaller size 12. The icon is square, with both sides taken
        // from that one size.
        val fontSize = if (style is CollectInfoConfig) 12 else 14
        val sizePx = DimenUtils.toPx(DpConverter.toDp(fontSize))
        val iconDrawable = TuxIconParams().apply {
            this.iconRes = R.raw.icon_smile_star_fill
            this.iconWidth = sizePx
            this.iconHeight = sizePx
            this.tintColorAttr = R.attr.a2k
        }.build(context)

        iconDrawable.setBounds(0, 0, iconDrawable.iconWidth, iconDrawable.iconHeight)
        return iconDrawable
    }

    @JvmStatic
    fun buildRecScoreKey(textView: View, impressionValue: String?): String {
        // A null or blank impression value falls back to the view's hash code, tying the key to
        // that view; e.g. impression "abc" yields ls_leaderboard_recscore_abc.
        val identity = if (impressionValue.isNullOrBlank()) {
            textView.hashCode().toString()
        } else {
            impressionValue
        }
        return "ls_leaderboard_recscore_$identity"
    }

    @JvmStatic
    fun buildScoreText(
        context: Context,
        score: PoiRecommendScore,
        style: PoiCardStyle
    ): CharSequence {
        val formatter = CountTextFormatter.create()
        // The score segment is sized 72 for CollectInfoConfig and 63 otherwise. Later segments use
        // the fixed sizes 62 and 61.
        val fontSize = if (style is CollectInfoConfig) 72 else 63
        val text = SpannableStringBuilder()

        // A null score becomes an empty string. If the formatted score is empty, appendSegment
        // skips it, and the next segment then starts without a spacer.
        appendSegment(text, context, formatter.format(score.score ?: "", TextBidiHelper.defaultDirection), fontSize, R.attr.a2a)
        // Full appends description then summary, Light only description, Simple only summary, and
        // Minimal and CollectInfoConfig show the score alone.
        when (style) {
            is PoiCardStyleFull -> {
                appendSegment(text, context, score.desc, 62, R.attr.a2a)
                appendScoreSummary(text, context, score, formatter)
            }
            PoiCardStyleLight -> {
                appendSegment(text, context, score.desc, 62, R.attr.a2a)
            }
            PoiCardStyleSimple -> {
                appendScoreSummary(text, context, score, formatter)
            }
            PoiCardStyleMinimal,
            CollectInfoConfig -> Unit
        }

        return text
    }

    @JvmStatic
    fun appendScoreSummary(
        text: SpannableStringBuilder,
        context: Context,
        score: PoiRecommendScore,
        formatter: CountTextFormatter
    ) {
        val summary = PoiScoreFormatter.format(score)
        if (summary.isEmpty()) return
        appendSegment(text, context, formatter.format(summary, TextBidiHelper.defaultDirection), 61, R.attr.a2c)
    }

    @JvmStatic
    fun appendSegment(
        text: SpannableStringBuilder,
        context: Context,
        segment: CharSequence?,
        textSize: Int,
        colorAttr: Int
    ) {
        // Null or empty segments are dropped entirely, so no spacer is emitted for them either.
        if (segment.isNullOrEmpty()) return

        // 与前一段之间插入零宽空格，并用间距 span 隔开
        if (text.isNotEmpty()) {
            val spacingPx = DimenUtils.toPx(DpConverter.toDp(1))
            // The spacer span covers only the single inserted character; e.g. a builder of length
            // 3 gets the span from 3 to 4.
            val spanStart = text.length
            text.append("\u200b")
            text.safeSetSpan(
                SpacingSpan(spacingPx),
                spanStart,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val spanStart = text.length
        text.append(segment)
        val spanEnd = text.length
        // Both spans cover exactly the appended segment. A color attribute that does not resolve
        // falls back to black.
        text.safeSetSpan(LinkClickableSpan(textSize, false), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.safeSetSpan(
            ForegroundColorSpan(AttrResolver.resolveColor(colorAttr, context) ?: Color.BLACK),
            spanStart,
            spanEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    private fun SpannableStringBuilder.safeSetSpan(
        span: Any,
        start: Int,
        end: Int,
        flags: Int
    ) {
        // An exception from setSpan is caught, so that span is left out while the appended text
        // remains.
        runCatching {
            setSpan(span, start, end, flags)
        }
    }

    @JvmStatic
    fun bindScoreText(
        textView: TuxTextView,
        score: PoiRecommendScore,
        style: PoiCardStyle,
        rankText: CharSequence?,
        eventCallback: EventParams14?,
        impressionValue: String?
    ) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            buildScoreIcon(textView.context, style),
            null,
            null,
            null
        )
        textView.compoundDrawablePadding = DimenUtils.toPx(DpConverter.toDp(1))
        val content = SpannableStringBuilder()
        content.append(buildScoreText(textView.context, score, style))

        // A present rank follows a middle-dot separator; e.g. rank "Top 3" gives the score text,
        // then " · Top 3".
        if (!rankText.isNullOrEmpty()) {
            content.append(" · ")
            content.append(rankText)
        }
        textView.text = content

        // With no callback, no listener is attached. Otherwise the listener receives the key from
        // buildRecScoreKey together with the callback.
        if (eventCallback != null) {
            val eventKey = buildRecScoreKey(textView, impressionValue)
            ViewListenerUtils.attach(textView, AwS121S1100000_25_I1(eventKey, eventCallback, 24))
        }
    }
}
