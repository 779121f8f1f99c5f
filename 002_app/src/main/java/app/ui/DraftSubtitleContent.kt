/*
 * Shows a dialog with text as its only text and an action area built solely from the dismiss
 * callback. That callback is derived from content, cached across recompositions, and shared
 * between the dialog and the action area.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.AwS43S0001000_17_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1

/**
 * 草稿操作弹窗：只显示正文 [text]，关闭回调按 [content] 缓存。
 */
class DraftSubtitleContent(@JvmField val text: String) : Function3<Int, Composer, Int, Unit> {

    override fun invoke(content: Int, composer: Composer, changed: Int) {
        var output = changed
        if ((changed and 6) == 0) {
            output = output or if (composer.changed(content)) 4 else 2
        }
        if ((output and 19) != 18 || !composer.skipping) {
            composer.startReplaceableGroup(5004770)
            // A true value here replaces the cached callback even when a slot exists, so a changed
            // content never keeps a stale one.
            val value = (output and 14) == 4
            var rememberedValue = composer.rememberedValue()
            if (value || rememberedValue === Composer.Empty) {
                rememberedValue = AwS43S0001000_17_I1(content, 31)
                composer.updateRememberedValue(rememberedValue)
            }
            val onDismiss = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            AlertDialog2.showWithAction(onDismiss, true, AlertDialogType.Normal, false, null, null, text, null, null, ComposableLambdas.rememberLambda(-137807179, AwS582S0100000_17_I1(onDismiss, 34), composer), null, composer, 805309872, 0, 1456)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
