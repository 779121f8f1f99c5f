/*
 * One Runnable class serves three UI tasks chosen by kind, and its generic fields change meaning
 * with it. Kind 0 keeps asking the input method to show the keyboard for an edit text, reposting
 * itself until it succeeds or the retries run out. Kind 1 trims extra top padding from a
 * RecyclerView once its children have bounds. Kind 2 starts an answer item's enter animation only
 * while the item is still attached. Each branch wraps its work in TraceLogger begin and end, and
 * rethrows only failures that ExceptionFilter does not swallow.
 */
package Y

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AnswerItem
import app.ui.AnswerListAnimator
import app.ui.ExceptionFilter
import app.ui.IntRef
import app.ui.ScrollPaddingHelper
import app.ui.ScrollPaddingState
import app.ui.SceneEditText
import app.ui.TraceLogger
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS72S0301000_33_I1

/**
 * retries is a countdown for kind 0, the target position for kind 1 and a value passed on
 * unchanged for kind 2. state, view and target are cast to different types for each kind, so
 * pairing a kind with the wrong objects throws a ClassCastException when run executes.
 */
open class ARunnableS10S0301000_33_I1(
    @JvmField var retries: Int,
    @JvmField var state: Any,
    @JvmField var view: Any,
    @JvmField var target: Any,
    @JvmField val kind: Int
) : Runnable {

    // 用于弹出软键盘，最多重试 6 次。
    constructor(view: View, manager: InputMethodManager, editText: SceneEditText, kind: Int) :
        this(6, manager, view, editText, kind)

    fun refinePadding() {
        val state = state as ScrollPaddingState
        // 只有当前已应用的 extra padding 才需要收缩；非 targetPos 直接返回，避免无用测量。
        if (state.targetPos != retries || state.extraPaddingTopPx <= 0) return
        val rv = target as RecyclerView
        // 复用 Rect，避免在循环内重复分配。
        val tmp = Rect()
        // Int.MAX_VALUE marks that no child was measured; it is still there only when the list has
        // no children, and then nothing changes.
        var minTop = Int.MAX_VALUE
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i) ?: continue
            rv.getDecoratedBoundsWithMargins(child, tmp)
            if (tmp.top < minTop) minTop = tmp.top
        }
        if (minTop == Int.MAX_VALUE) return
        // 需要收缩的像素：现有 paddingTop 超出实际 item top 的多余部分。
        val desiredShrink = (rv.paddingTop - minTop).coerceAtLeast(0)
        // The shrink never exceeds the extra padding already applied, so the original padding is
        // the floor. For example, paddingTop 120, smallest child top 80 and extra 30 give a
        // desired shrink of 40, clamped to 30, leaving 0, so the padding is cleared. With extra 60
        // the shrink is 40, and 20 px of extra padding is applied again.
        val shrinkPx = desiredShrink.coerceAtMost(state.extraPaddingTopPx)
        if (shrinkPx > 0) {
            // 仅创建、未被使用的日志参数。
            Pair("position", state.targetPos)
            Pair("extraPaddingTopPx", state.extraPaddingTopPx)
            Pair("shrinkPx", shrinkPx)
        }
        when {
            // 剩余 0 或负数立即清除 padding，恢复原状。
            state.extraPaddingTopPx - shrinkPx <= 0 -> {
                ScrollPaddingHelper.clearExtraPadding(rv, state, "shrinkToZero")
            }
            shrinkPx > 0 -> {
                // 再次应用新的 extraPaddingTopPx，调整 paddingTop。
                ScrollPaddingHelper.applyExtraPadding(
                    rv,
                    state,
                    state.originalPaddingTop,
                    (state.extraPaddingTopPx - shrinkPx)
                )
            }
        }
    }



    override fun run() {
        when (kind) {
            0 -> {
                TraceLogger.begin("EPAIGCEditTextScene@bff1.requestShowImeWithRetry\$runnable\$1")
                try {
                    // Each run spends one retry before trying, and reposting this same instance
                    // keeps the count. The six-retry constructor therefore gives at most six
                    // attempts 50 ms apart, and at zero the chain stops.
                    if (retries > 0) {
                        retries--
                        if (!(view as View).hasWindowFocus()) {
                            HandlerHook.viewPostDelay(view as View, this, 50L)
                        } else if (!(state as InputMethodManager).showSoftInput(target as SceneEditText, InputMethodManager.SHOW_IMPLICIT)) {
                            HandlerHook.viewPostDelay(view as View, this, 50L)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("EPAIGCEditTextScene@bff1.requestShowImeWithRetry\$runnable\$1")
            }
            1 -> {
                TraceLogger.begin("TakoComponentLocator@6bc6.refinePaddingAfterLayout\$\$inlined\$doOnPreDraw\$1")
                try {
                    refinePadding()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("TakoComponentLocator@6bc6.refinePaddingAfterLayout\$\$inlined\$doOnPreDraw\$1")
            }
            2 -> {
                TraceLogger.begin("TakoBottomBarAnimImpl@6e4a.playEnterAnim\$2")
                try {
                    // An item with a null parent is skipped, so no animation starts on a view that
                    // was removed before this ran.
                    if ((view as AnswerItem).parent != null) {
                        val action = AwS72S0301000_33_I1(retries, (state as AnswerListAnimator), (view as AnswerItem), (target as IntRef), 1)
                        try {
                            action.invoke()
                        } catch (e: Exception) {
                            // 入场动画出错时忽略。
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("TakoBottomBarAnimImpl@6e4a.playEnterAnim\$2")
            }
        }
    }

    override fun toString(): String = "${kind}_${super.toString()}"
}
