/*
 * Shows a dialog whose main text is title and whose action area is built from detail and the
 * dismiss callback. The dismiss callback is built from content and onAction. It stays cached until
 * either of them changes or the slot is still empty.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.AwS129S0101000_17_I1
import kotlin.jvm.internal.AwS170S1100000_17_I1

/**
 * 草稿操作弹窗主体：正文为 [title]，按钮区域显示 [detail]；关闭回调包装了 [onAction]。
 */
class DraftActionContent(
    @JvmField val title: String,
    @JvmField val detail: String,
    @JvmField val onAction: Function0<Unit>,
) : Function3<Int, Composer, Int, Unit> {

    override fun invoke(content: Int, composer: Composer, changed: Int) {
        var invokingFlags = changed
        if ((changed and 6) == 0) {
            invokingFlags = invokingFlags or if (composer.changed(content)) 4 else 2
        }
        if ((invokingFlags and 19) != 18 || !composer.skipping) {
            composer.startReplaceableGroup(-1633490746)
            // Either content marked changed (masked bits equal 4) or a different onAction forces a
            // new callback, since it is constructed from both.
            val value = ((invokingFlags and 14) == 4) or composer.changed(onAction)
            var rememberedValue = composer.rememberedValue()
            if (value || rememberedValue === Composer.Empty) {
                rememberedValue = AwS129S0101000_17_I1(content, onAction, 0)
                composer.updateRememberedValue(rememberedValue)
            }
            val onDismiss = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            AlertDialog2.showWithAction(onDismiss, true, AlertDialogType.Normal, false, null, null, title, null, null, ComposableLambdas.rememberLambda(-395098595, AwS170S1100000_17_I1(detail, onDismiss, 0), composer), null, composer, 805309872, 0, 1456)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
