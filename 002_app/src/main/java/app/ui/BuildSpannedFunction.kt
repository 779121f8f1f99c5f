/*
 * Wraps CustomSpanPresenceTracker.buildSpanned as a three-argument function reference. Invoking it
 * casts the bound receiver to the tracker and builds spanned text through CanvasInputUtils, wiring
 * the tracker's click handlers, placeholder check and mention start into the spans. The composer
 * surface picks the style: the LUI creation surface gets LUI mode with spans placed above, and
 * every other surface gets composer mode with spans placed below.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.widget.TextView
import kotlin.jvm.internal.FunctionReferenceImpl

class BuildSpannedFunction(receiver: Any?) : FunctionReferenceImpl(
    3,
    receiver,
    CustomSpanPresenceTracker::class.java,
    "buildSpanned",
    "buildSpanned(Ljava/util/List;Landroid/widget/TextView;Lcom/ss/android/ugc/aweme/im/ai/canvas/api/composer/ComposerSpanMode;)Landroid/text/SpannableStringBuilder;",
    0
), Function3<List<ClickableSpanInfo>, TextView?, SpanCallback?, SpannableStringBuilder> {

    override fun invoke(
        spanInfos: List<ClickableSpanInfo>,
        textView: TextView?,
        callback: SpanCallback?
    ): SpannableStringBuilder {
        // The receiver must be the tracker this reference was built with, or the cast throws.
        val tracker = receiver as CustomSpanPresenceTracker
        return CanvasInputUtils.buildSpannedText(
            spanInfos = spanInfos,
            textView = textView,
            mode = if (tracker.composer.surface == ComposerSurface.LUI_CREATION) SpanMode.LUI else SpanMode.COMPOSER,
            spanPosition = if (tracker.composer.surface == ComposerSurface.LUI_CREATION) SpanPosition.ABOVE else SpanPosition.BELOW,
            placeholderClickInterceptor = tracker::isPlaceholderInteractionEnabled,
            imageSpanClickListener = tracker::handleImageSpanClick,
            novelSpanClickListener = tracker::handleNovelSpanClick,
            mentionDisplayProvider = tracker.composer.mentionStart,
            mentionClickListener = tracker::handleMentionSpanClick,
            callback = callback
        )
    }
}
