/*
 * Defers one of two UI actions to a Runnable, chosen by code at run time: 0 restores a text
 * selection on a send card, and 1 binds and plays an animation from a file. The constructor slots
 * are untyped, and each action casts them to the types it needs, so the same slot holds a
 * different kind of value for each code. Each action has a wrapper that opens a trace section and
 * runs the work. The wrapper swallows failures that ExceptionFilter reports as handled and ends
 * the section when nothing is rethrown.
 */
package actions

import java.io.File

import common.AbilityLocator
import app.ui.ActionLogger2
import common.AnimatedView
import app.ui.ChatState6
import common.ExceptionFilter
import app.ui.FileAnimationSource
import app.ui.FontDelegate
import app.ui.MathUtils2
import app.ui.RtlUtils
import app.ui.TextHost
import common.TextReplacementDelegate
import common.TraceLogger

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendBaseAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS86S1000000_33_I1

/**
 * Runs the action selected by [code]; each action runs inside a trace section
 * and rethrows only the failures that [ExceptionFilter] does not handle.
 */
class BindActionRunnable(private var view: Any?, private var owner: String, private var text: Any?, private val payload: Any?, private val extra: Any?, private val code: Int) :
    Runnable {

    private fun setSelection() {
        TraceLogger.beginSection("TakoSendBaseAssem@76b9.restoreSelectionIfNeeded\$1")
        try {
            restoreSelection()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("TakoSendBaseAssem@76b9.restoreSelectionIfNeeded\$1")
    }

    /**
     * Applies the pending selection only when the view's selected message id equals owner and the
     * bound card's message uuid also equals owner. Otherwise nothing changes, and the pending
     * selection and id are kept.
     */
    fun restoreSelection() {
        val takoSendBaseAssem = view as TakoSendBaseAssem
        val takoSendBaseAssem2 = view as TakoSendBaseAssem
        if (takoSendBaseAssem.selectedMessageId == this.owner) {
            val chatState: ChatState6? = takoSendBaseAssem2.boundData
            if (chatState?.card?.message?.uuid == this.owner) {
                val length = ((this.text) as TextHost).getText()?.length ?: 0
                // Each end of the pair in payload is passed to MathUtils2.clamp with 0 and the
                // text length as bounds. The length is 0 when the text is null.
                val start = MathUtils2.clamp(((payload as Pair<Int, Int>).first), 0, length)
                val end = MathUtils2.clamp(((payload as Pair<Int, Int>).second), 0, length)
                // An empty or reversed range is not applied, but the pending selection and id are
                // still cleared. A later run then finds no matching id and does nothing.
                if (end <= start) {
                    takoSendBaseAssem2.pendingSelection = null
                    takoSendBaseAssem2.selectedMessageId = null
                    return
                }
                ActionLogger2.applySelection(
                    text as TextHost,
                    extra as Message,
                    AbilityLocator.locate(takoSendBaseAssem2),
                    false,
                    Pair(start, end),
                    null,
                    40
                )
                // Clearing after applying makes the restore happen once for this message id.
                takoSendBaseAssem2.pendingSelection = null
                takoSendBaseAssem2.selectedMessageId = null
            }
        }
    }

    private fun bindLottieViewFromGecko() {
        TraceLogger.beginSection("PoiLottieLoader@a813.bindFromGecko\$1\$1")
        try {
            bindFromGecko()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.endSection("PoiLottieLoader@a813.bindFromGecko\$1\$1")
    }

    fun bindFromGecko() {
        // Short-circuiting means text is cast to AnimatedView only when the file in view is
        // non-null. When the file is missing or the view is detached, the optional callback in
        // payload runs instead of binding.
        if (view == null || !(text as AnimatedView).isAttachedToWindow()) {
            if (view == null) {
                // A null file also invokes AwS86S1000000_33_I1 with owner before the callback.
                AwS86S1000000_33_I1(owner, 5).invoke()
            }
            (payload as (() -> Unit)?)?.invoke()
        } else {
            val view = text as AnimatedView
            val file = this.view as File
            val map = extra as MutableMap<String, String>?
            try {
                view.setAnimation(FileAnimationSource(file), owner)
                map?.let { map2 ->
                    if (!map2.isEmpty()) {
                        // Text replacements are skipped for RTL contexts, but the font delegate
                        // below is still set for any non-empty map.
                        if (!RtlUtils.isRtl(view.getContext())) {
                            // Every map entry is copied into the delegate's values before the
                            // delegate is attached to the view.
                            val textDelegate = TextReplacementDelegate(view)
                            for ((str, value) in map2.entries ) {
                                (textDelegate.values as HashMap<String, String>)[str] = value
                                // Redraw the bound view after each replacement
                                textDelegate.animationView?.invalidate()
                            }
                            view.setTextDelegate(textDelegate)
                        }
                        view.setFontAssetDelegate(FontDelegate())
                    }
                }
                // playAnimation runs even when the map is null or empty. Any Exception from
                // binding or playing goes to AwS536S0100000_33_I1 with 1540 instead of
                // propagating.
                view.playAnimation()
            } catch (th: Exception) {
                AwS536S0100000_33_I1(th, 1540).invoke()
            }
        }
    }

    /**
     * Codes other than 0 and 1 do nothing.
     */
    override fun run() {
        when (code) {
            0 -> setSelection()
            1 -> bindLottieViewFromGecko()
        }
    }

    override fun toString(): String {
        // Gives the code, an underscore and the default Object form, for example
        // 1_actions.BindActionRunnable@1b2c3d.
        return "${code}_${super.toString()}"
    }

}
