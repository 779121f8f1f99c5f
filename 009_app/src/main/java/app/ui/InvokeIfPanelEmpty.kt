/*
 * Guards a callback with a check on a shared panel reference, which is read on every invocation,
 * so later assignments to panelRef are seen.
 */
package app.ui

import com.bytedance.tux.sheet.intro.TuxPanel
import kotlin.jvm.internal.Ref

class INVOKEIFPANELEMPTY(val action: () -> Unit, val panelRef: Ref.ObjectRef<TuxPanel?>) : () -> Unit {

    public override fun invoke() {
        val element = panelRef.element
        // 面板存在且两个视图都未设置时才执行回调
        if (element != null && element.debugMatchByView == null && element.debugScoreView == null) {
            action.invoke()
        }
    }
}
