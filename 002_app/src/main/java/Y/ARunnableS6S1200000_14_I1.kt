/*
 * Runs one of seven UI or navigation tasks, chosen by kind, using three untyped slots: target, arg
 * and text. Each task casts the slots to the types it needs and brackets its work with TraceLogger
 * begin and end calls under its own label. If a task throws, the exception is rethrown unless
 * ExceptionFilter.isIgnorable accepts it. The tasks restyle a payment confirm button, sync live
 * photo state after a restore, fit names or prompts to the space in their views, bind a bitmap to
 * an image view, and open an inner feed route. Whoever builds the runnable must fill each slot
 * with the type that its kind expects.
 */
package Y

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import X.ActionButton2
import X.AutoPickAlbumCoordinator
import X.CollectionEntryCache
import X.ExceptionFilter
import X.HostActivity
import X.ResultPreviewViewHolder
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils
import com.bytedance.android.livesdk.feed.adapter.viewholder.WatchLaterViewHolder
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R

/**
 * The meaning of target, arg and text depends on kind. A slot of the wrong type fails with a
 * ClassCastException inside the task's try block.
 */
class ARunnableS6S1200000_14_I1(var target: Any?, var arg: Any?, var text: String?, val kind: Int) : Runnable {
    /**
     * Puts kind in front of the default Object description, so a log line shows which task the
     * runnable carries.
     */
    override fun toString(): String = "$kind${'_'}${super.toString()}"

    override fun run() {
        // A kind outside 0 to 6 makes run do nothing.
        when (kind) {
            0 -> runRestyleConfirmButton()
            1 -> runRestoreAddMediaSelections()
            2 -> runEllipsizeTuxText()
            3 -> runEllipsizeWithCount()
            4 -> runBindEmptyStatusIllustration()
            5 -> runLaunchInnerFeed()
            6 -> runEllipsizeOverflow()
        }
    }

    private fun runRestyleConfirmButton() {
        TraceLogger.begin("PaymentFragment@e997.applyOtherPaymentMethodConfirmPrimaryButtonStyle\$1")
        try {
            // Here target is the fragment, arg is the context passed to the style, and text is the
            // button label to look for.
            val paymentFragment = target as PaymentFragment?
            val context = arg as Context?
            // Failures while restyling are swallowed into a discarded Result.
            runCatching {
                // A missing fragment, view or group at any step leaves group null, so nothing is
                // restyled. A null fragment throws at the !!, and runCatching swallows that throw.
                val group = paymentFragment!!.getChildFragmentManager().findFragmentByTag("OtherPaymentMethodConfirm")
                    ?.getView()?.findViewById<ViewGroup>(R.id.lk7)
                if (group != null) {
                    var index = 0
                    val count = group.getChildCount()
                    // Walks the children in order and styles only the first ActionButton2 whose
                    // label equals text. If text is null, a button with null text matches.
                    while (index < count) {
                        val view = group.getChildAt(index)
                        if (view is ActionButton2) {
                            if (view.text?.toString() == this.text) {
                                view.applyStyle(
                                    AwS548S0100000_14_I1(
                                        context,
                                        48
                                    )
                                )
                                break
                            }
                        }
                        index++
                    }
                }
            }
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("PaymentFragment@e997.applyOtherPaymentMethodConfirmPrimaryButtonStyle\$1")
    }

    private fun runRestoreAddMediaSelections() {
        TraceLogger.begin("AutoPickAlbumComponent@59d1.restoreAddMediaSelections\$1")
        try {
            // Here target is the coordinator, arg is an optional selection list, and text is a
            // base tag. The tag gets "_post_restore" appended, so "album" becomes
            // "album_post_restore".
            val autoPickAlbumCoordinator = target as AutoPickAlbumCoordinator
            val list = arg as List<*>?
            val builder = StringBuilderUtils.obtain().append(this.text).append("_post_restore")
            autoPickAlbumCoordinator.syncLivePhotoState(list, StringBuilderUtils.release(builder))
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("AutoPickAlbumComponent@59d1.restoreAddMediaSelections\$1")
    }

    private fun runEllipsizeTuxText() {
        TraceLogger.begin("UIExtKt@3471.setUpName\$\$inlined\$doOnPreDraw\$1")
        try {
            // Acts only when the laid-out text has exactly two lines and the second line is
            // ellipsized. Any other layout leaves the view as it is.
            val textView = arg as TuxTextView
            val layout: Layout? = textView.getLayout()
            if (layout != null && layout.lineCount == 2 && layout.getEllipsisCount(1) > 0) {
                // Keeps the visible part of line two, minus one more character. Example: the line
                // ends at 20 with 5 ellipsized characters, so lineEnd is 20 - 5 - 1 = 14.
                val lineEnd = layout.getLineEnd(1) - layout.getEllipsisCount(1) - 1
                // endIndex becomes the smaller of lineEnd and the length of text, so the substring
                // never runs past the text.
                var endIndex = this.text!!.length
                if (lineEnd <= endIndex) {
                    endIndex = lineEnd
                }
                val singleParam = this.text!!.substring(0, endIndex)
                textView.setText(StringBuilderUtils.release(StringBuilderUtils.obtain().append(singleParam).append("...")))
                TraceLogger.end("UIExtKt@3471.setUpName\$\$inlined\$doOnPreDraw\$1")
                return
            }
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("UIExtKt@3471.setUpName\$\$inlined\$doOnPreDraw\$1")
    }

    private fun runEllipsizeWithCount() {
        TraceLogger.begin("WatchLaterViewHolder@c1fc.bindAnchorNames\$1")
        try {
            val holder: WatchLaterViewHolder = this.target as WatchLaterViewHolder
            // Here target is the holder, arg is the list given to countOverflowNames, and text is
            // the full label. A null view ends the task early.
            val nameView: TextView? = holder.namesText.value as TextView?
            if (nameView == null) {
                TraceLogger.end("WatchLaterViewHolder@c1fc.bindAnchorNames\$1")
                return
            }
            // The space for text is the view width minus left and right padding.
            val maxWidth: Float = (((nameView.width - nameView.getPaddingLeft()) - nameView.getPaddingRight()).toFloat())
            val textPaint: TextPaint = nameView.getPaint()
            if (textPaint.measureText(this.text) <= maxWidth) {
                nameView.setText(this.text)
                TraceLogger.end("WatchLaterViewHolder@c1fc.bindAnchorNames\$1")
                return
            }
            val ellipsize: String =
                TextUtils.ellipsize(this.text, textPaint, maxWidth, TextUtils.TruncateAt.END).toString()
            // A count of zero means no "+N" suffix is needed, so the plain ellipsized text is
            // shown.
            val count: Int = WatchLaterViewHolder.countOverflowNames(ellipsize, arg as List<*>?)
            if (count == 0) {
                nameView.setText(ellipsize)
                TraceLogger.end("WatchLaterViewHolder@c1fc.bindAnchorNames\$1")
                return
            }
            // Leave room for the "+N" suffix and ellipsize again.
            val builder: StringBuilder = StringBuilderUtils.obtain().append('+').append(count)
            val textWidth: Float = textPaint.measureText(StringBuilderUtils.release(builder))
            val remainingWidth: Float = (maxWidth - textWidth)
            var availableTextWidth = remainingWidth
            if (availableTextWidth < 0.0f) {
                availableTextWidth = 0.0f
            }
            val shortenedText: String =
                TextUtils.ellipsize(this.text, textPaint, availableTextWidth, TextUtils.TruncateAt.END).toString()
            // The count is worked out again for the shorter text, so the number shown can differ
            // from count.
            val shortenedCount = WatchLaterViewHolder.countOverflowNames(shortenedText, arg as List<*>?)
            // 1 is View.LAYOUT_DIRECTION_RTL. In RTL the label reads "2+" followed by the text;
            // otherwise it reads the text followed by "+2".
            val rtl: Boolean = nameView.getLayoutDirection() == 1
            val overflowLabel: StringBuilder = StringBuilderUtils.obtain()
            if (rtl) {
                overflowLabel.append(shortenedCount)
                overflowLabel.append('+')
                overflowLabel.append(shortenedText)
            } else {
                overflowLabel.append(shortenedText)
                overflowLabel.append('+')
                overflowLabel.append(shortenedCount)
            }
            nameView.setText(StringBuilderUtils.release(overflowLabel))
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("WatchLaterViewHolder@c1fc.bindAnchorNames\$1")
    }

    private fun runBindEmptyStatusIllustration() {
        TraceLogger.begin("CommentInspirationHelper@27ca.bindEmptyStatusIllustration\$1\$onCompleted\$1")
        try {
            // Here target is the image view, arg is the bitmap, and text is the expected tag. If
            // the view's tag no longer equals text, the view keeps its current content.
            val view = target as ImageView
            if (view.tag == this.text) {
                view.setImageDrawable(BitmapDrawable(view.getResources(), arg as Bitmap?))
                // Passes 0, the value of View.VISIBLE, once the drawable is set.
                ViewUtils.setVisibility(0, view)
            }
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("CommentInspirationHelper@27ca.bindEmptyStatusIllustration\$1\$onCompleted\$1")
    }

    private fun runLaunchInnerFeed() {
        TraceLogger.begin("SeriesInnerFeedInterceptor@9617.launchInnerFeedWhenVisible\$runnable\$1")
        try {
            // The cache entry for text is consumed before the route is built, so it stays consumed
            // even if routing later throws.
            CollectionEntryCache.getEntry(this.text).consume()
            // Here target is the host activity and arg is an optional RouteIntent. A null intent,
            // a null extra or an exception while reading extras all lead to withParam(null).
            val route: SmartRoute = SmartRouter.buildRoute(target as HostActivity?, "aweme://series/innerfeed")
            val routeIntent: RouteIntent? = arg as RouteIntent?
            var it: Bundle?
            if (routeIntent == null) {
                it = null
            } else {
                val extra = routeIntent.getExtra()
                if (extra != null) {
                    it = try {
                        extra.getExtras()
                    } catch (_: Exception) {
                        null
                    }
                } else {
                    it = null
                }
            }
            route.withParam(it)
            route.open()
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("SeriesInnerFeedInterceptor@9617.launchInnerFeedWhenVisible\$runnable\$1")
    }

    private fun runEllipsizeOverflow() {
        TraceLogger.begin("ResultPageHolder@ad8b.ellipsizeOverflow\$1")
        try {
            val resultPageHolder: ResultPreviewViewHolder = target as ResultPreviewViewHolder
            // Runs only if the holder is still bound to item text, the prompt view is attached,
            // and the view still shows arg. Otherwise the task does nothing.
            if (resultPageHolder.boundItemId == text && resultPageHolder.promptView.isAttachedToWindow && TextUtils.equals(resultPageHolder.promptView.text, arg as CharSequence?)) {
                val width: Int = resultPageHolder.promptView.width - resultPageHolder.promptView.paddingLeft - resultPageHolder.promptView.paddingRight
                // A width of zero or less means the view has not been laid out yet, so there is
                // nothing to measure against.
                if (width <= 0) {
                    TraceLogger.end("ResultPageHolder@ad8b.ellipsizeOverflow\$1")
                    return
                }
                val charSequence: CharSequence = arg as CharSequence
                val textPaint: TextPaint = resultPageHolder.promptView.paint
                // Builds the layout with the view's own paint, font padding and line spacing, so
                // its line breaks match what the view would draw.
                val layoutBuilder: StaticLayout.Builder = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length, textPaint, width)
                val alignedBuilder: StaticLayout.Builder = layoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                val paddedBuilder: StaticLayout.Builder = alignedBuilder.setIncludePad(resultPageHolder.promptView.includeFontPadding)
                val spacedBuilder: StaticLayout.Builder = paddedBuilder.setLineSpacing(
                    resultPageHolder.promptView.lineSpacingExtra, resultPageHolder.promptView.lineSpacingMultiplier
                )
                val staticLayout: StaticLayout = spacedBuilder.build()
                val lineCount = staticLayout.lineCount
                // Text of up to two lines is left untouched.
                if (lineCount <= 2) {
                    TraceLogger.end("ResultPageHolder@ad8b.ellipsizeOverflow\$1")
                    return
                }
                // Keep the first line and squeeze the rest into one ellipsized line.
                val lineStart = staticLayout.getLineStart(1)
                // Example: a 120-character prompt whose second line starts at 40 keeps characters
                // 0 to 39 as they are. Characters 40 to 119 are ellipsized into one line of the
                // same width.
                val spannableStringBuilder = SpannableStringBuilder(charSequence, 0, lineStart)
                val append = spannableStringBuilder.append(TextUtils.ellipsize(
                    charSequence.subSequence(lineStart, charSequence.length),
                    resultPageHolder.promptView.paint,
                    width.toFloat(),
                    TextUtils.TruncateAt.END)
                )
                resultPageHolder.promptView.setText(append, TextView.BufferType.SPANNABLE)
            }
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("ResultPageHolder@ad8b.ellipsizeOverflow\$1")
    }
}
