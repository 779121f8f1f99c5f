/*
 * Hosts a vertical, horizontally centred column of AI summary text views and drives a typewriter
 * reveal on each. Each entry pairs a TuxTextView with its AiSummaryContent, which holds the
 * pending animation runnable, progress and alpha spans. typeText starts a reveal by cancelling any
 * runnable already stored on the content, storing a fresh TypewriterRunnable there and running its
 * first step at once. resetAnimations and clearContent later cancel through that same stored
 * reference, so it must be kept current. A flag read once at construction decides how the two
 * backing lists are created.
 */
package app.ui

import android.content.Context
import android.text.SpannedString
import android.view.Gravity
import android.widget.LinearLayout
import app.runnable.TypewriterRunnable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ab.LiveAiSummaryTypewriterAnimConfig

class AiSummaryContainer
    constructor(
        val layoutMode: Int,
        context: Context
    ) : LinearLayout(context, null, 0) {

        val viewMode = FeatureFlags52.value
        // When viewMode is negative both lists come from lazy delegates; otherwise the nullable
        // fields are filled on first getter access. Either way each getter returns the same list
        // instance on every call.
        val contentViewListLazy = if (viewMode < 0) LazyFactory.lazy<MutableList<Pair<TuxTextView, AiSummaryContent>>> { mutableListOf() } else null
        var contentViewList: MutableList<Pair<TuxTextView, AiSummaryContent>>? = null
        val showTextListLazy = if (viewMode < 0) LazyFactory.lazy<MutableList<String>> { mutableListOf() } else null
        var cachedShowTextList: MutableList<String>? = null

        val aiSummaryContentViewList: MutableList<Pair<TuxTextView, AiSummaryContent>>
            get() = if (viewMode < 0) {
                // The !! holds because the lazy was built under the same viewMode < 0 test, and
                // viewMode is a val that never changes.
                contentViewListLazy!!.value
            } else {
                contentViewList ?: mutableListOf<Pair<TuxTextView, AiSummaryContent>>().also { contentViewList = it }
            }

        val showTextList: MutableList<String>
            get() = if (viewMode < 0) {
                showTextListLazy!!.value
            } else {
                cachedShowTextList ?: mutableListOf<String>().also { cachedShowTextList = it }
            }

        val paddingDp = ViewVisibility2.dpToPx(15)
        val marginDp = ViewVisibility2.dpToPx(13)

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // Cancels each entry's pending step and restores the pre-animation look: span alpha 0 when
        // the typewriter config is on, so text starts hidden, otherwise 225, and the view alpha
        // from getDefaultAlpha, which is 0.0 or 1.0.
        fun resetAnimations() {
            for (entry in aiSummaryContentViewList) {
                val aiSummaryContent = entry.second
                MainHandler2.cancel(aiSummaryContent.animRunnable)
                aiSummaryContent.animRunnable = null

                for (span in entry.second.alphaSpans) {
                    span.alpha = if ((TypewriterAnimHelper.configLazy.value as LiveAiSummaryTypewriterAnimConfig).hasTypewriterAnim) 0 else 225
                }

                val defaultAlpha = TypewriterAnimHelper.getDefaultAlpha()
                ViewUtils.applyTextAlpha(entry.first, defaultAlpha)
            }
        }

        // Only stops pending steps; unlike resetAnimations it leaves span and view alpha alone, so
        // the text stays wherever the reveal had reached.
        fun clearContent() {
            for (entry in aiSummaryContentViewList) {
                val aiSummaryContent = entry.second
                MainHandler2.cancel(aiSummaryContent.animRunnable)
                aiSummaryContent.animRunnable = null
            }
        }

        // The callback receives this layoutMode argument, not the constructor property of the same
        // name.
        fun typeText(
            contentPair: Pair<TuxTextView?, AiSummaryContent>,
            layoutMode: Int,
            hasAnim: Boolean,
            textSpannable: TimeRange2,
            callback: TypewriterListener
        ) {
            val listener =
                TypewriterCallback(
                    layoutMode,
                    this,
                    hasAnim,
                    textSpannable,
                    callback
                )
            val aiSummaryContent = contentPair.second
            val textView = contentPair.first

            val text = textView?.text
            // With nothing to reveal this returns without calling the listener, so a caller
            // waiting on onComplete gets no signal here.
            if (textView == null || text == null || text.isEmpty()) return

            // Plain text has no spans to fade in, so it is shown fully and reported complete at
            // once.
            if (textView.text !is SpannedString) {
                ViewUtils.setTextAlpha(1.0f, textView)
                listener.onComplete()
                return
            }

            try {
                // Restarting from progress 0 and cancelling the old runnable first keeps two
                // runnables from advancing the same content.
                aiSummaryContent.progress = 0
                MainHandler2.cancel(aiSummaryContent.animRunnable)
                aiSummaryContent.animRunnable = null
                ViewUtils.setTextAlpha(1.0f, textView)

                val r = TypewriterRunnable(
                    aiSummaryContent,
                    textView,
                    listener,
                    textSpannable,
                    2
                )
                aiSummaryContent.animRunnable = r
                // run() executes the first step immediately on the calling thread instead of
                // waiting for a post.
                r.run()
            } catch (e: Exception) {
                listener.onComplete()
                e.stackTrace.toString()
            }
        }
    }
