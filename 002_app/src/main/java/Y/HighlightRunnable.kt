/*
 * Runs one of two deferred jobs from a live page, chosen by taskIndex, casting the untyped page,
 * fontHolder and typeface fields to what that job needs. One job applies a loaded typeface to a
 * sticker text view. The other reports a successful random match to its fragment. Both go through
 * wrappers that open and close a named trace section and rethrow a Throwable only when
 * ExceptionFilter.handle returns false.
 */
package Y

import android.graphics.Typeface
import X.ExceptionFilter
import X.RandomMatchState2
import X.StickerTextView2
import X.TraceLogger
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendedRoom
import com.ss.android.ugc.aweme.hangout.component.interact.view.MultiTopLiveRandomMatchFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment

open class HighlightRunnable(var page: Any, var fontHolder: Any, var typeface: Any, var key: String, var roomId: Long, val taskIndex: Int) : Runnable {
    companion object {
        @JvmStatic
        fun runApplyFontStyle(instance: HighlightRunnable) {
            TraceLogger.begin("LiveHighLightPageFragment@5404.applyFontStyleTypeface\$1")
            try {
                instance.applyFontStyle()
            } catch (t: Throwable) {
                if (!ExceptionFilter.handle(t)) {
                    throw t
                }
            }
            TraceLogger.end("LiveHighLightPageFragment@5404.applyFontStyleTypeface\$1")
        }
        @JvmStatic
        fun runHandleRandomMatch(instance: HighlightRunnable) {
            TraceLogger.begin("MultiTopLiveRandomMatchFragment@5d7e.handleRandomMatchSucceed\$3")
            try {
                instance.handleRandomMatch()
            } catch (t: Throwable) {
                if (!ExceptionFilter.handle(t)) {
                    throw t
                }
            }
            TraceLogger.end("MultiTopLiveRandomMatchFragment@5d7e.handleRandomMatchSucceed\$3")
        }
    }

    fun applyFontStyle() {
        val holder = page as LiveHighLightPageFragment
        val map = holder.appliedFontKeys
        val view = fontHolder as StickerTextView2
        // Only apply the typeface if the view still expects this font
        if (map.get(view) == key) {
            // On a match the font is set and roomId is recorded against key in appliedFontsById; a
            // view mapped to, say, "bold" while this task carries "serif" gets neither.
            val tf = typeface as Typeface
            (fontHolder as StickerTextView2).setFontType(LiveHighLightPageFragment.toFontType(tf))
            (page as LiveHighLightPageFragment).appliedFontsById.put(roomId, key)
        }
    }

    fun handleRandomMatch() {
        // The tag appends the match id, so match 7 gives "handleRandomMatchSucceed_7"; key is
        // forwarded as the verdict beside the fixed "match_success" status.
        val tag = "handleRandomMatchSucceed_" + (page as RandomMatchState2).matchId
        val anchorId = (fontHolder as RecommendedRoom).anchorId
        val verdict = key
        val anchor = (typeface as MultiTopLiveRandomMatchFragment)
        anchor.onRandomMatchResult(anchorId, tag, "match_success", verdict, roomId)
    }
    final override fun run() {
        // Indexes other than 0 and 1 do nothing.
        when (taskIndex) {
            0 -> runApplyFontStyle(this)
            1 -> runHandleRandomMatch(this)
        }
    }
    override fun toString(): String {
        return "${taskIndex}_${super.toString()}"
    }
}
