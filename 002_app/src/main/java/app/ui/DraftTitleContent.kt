/*
 * Shows a dialog with title and subtitle in the same two slots that the delete and discard dialogs
 * fill from resources, plus an action area built only from the dismiss callback. The dismiss
 * callback is derived from content and cached. Title and subtitle are read on every run and are
 * not cache keys.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.AwS43S0001000_17_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1

/**
 * 草稿操作弹窗：显示 [title] 与 [subtitle]，关闭回调按 [content] 缓存。
 */
class DraftTitleContent(@JvmField val title: String, @JvmField val subtitle: String) :
    Function3<Int, Composer, Int, Unit> {

    override fun invoke(content: Int, composer: Composer, changed: Int) {
        var dirtyFlags = changed
        if ((changed and 6) == 0) {
            dirtyFlags = dirtyFlags or if (composer.changed(content)) 4 else 2
        }
        if ((dirtyFlags and 19) != 18 || !composer.skipping) {
            composer.startReplaceableGroup(5004770)
            val update = (dirtyFlags and 14) == 4
            // registeredList holds the cached dismiss callback, not a list.
            var registeredList = composer.rememberedValue()
            if (update || registeredList === Composer.Empty) {
                registeredList = AwS43S0001000_17_I1(content, 46)
                composer.updateRememberedValue(registeredList)
            }
            val onDismiss = registeredList as Function0<Unit>
            composer.endReplaceableGroup()
            AlertDialog2.showWithAction(onDismiss, false, AlertDialogType.Normal, false, null, title, subtitle, null, null, ComposableLambdas.rememberLambda(-1020994701, AwS582S0100000_17_I1(onDismiss, 46), composer), null, composer, 805309872, 0, 1424)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
