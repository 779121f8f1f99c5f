/*
 * Shows a dialog whose text is a fixed string resource and whose action area is built from context
 * and the dismiss callback. The dismiss callback depends only on content and is cached until
 * content is marked changed. Context is not a cache key, so a new action-area object is created on
 * every run.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.AwS43S0001000_17_I1
import kotlin.jvm.internal.AwS444S0200000_17_I1

/**
 * 草稿操作弹窗的主体：关闭回调按 [content] 缓存，按钮区域持有 [context]。
 */
class DraftDialogContent(
    @JvmField val context: Context,
) : Function3<Int, Composer, Int, Unit> {

    override fun invoke(content: Int, composer: Composer, changed: Int) {
        var output = changed
        if ((changed and 6) == 0) {
            output = output or if (composer.changed(content)) 4 else 2
        }
        if ((output and 19) != 18 || !composer.skipping) {
            composer.startReplaceableGroup(5004770)
            // (output and 14) equals 4 only when content was reported or found changed.
            val value = (output and 14) == 4
            var rememberedValue = composer.rememberedValue()
            if (value || rememberedValue === Composer.Empty) {
                rememberedValue = AwS43S0001000_17_I1(content, 11)
                composer.updateRememberedValue(rememberedValue)
            }
            val onDismiss = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            AlertDialog2.showWithAction(onDismiss, false, AlertDialogType.Normal, false, null, null, StringResources2.getString(2131852214, composer), null, null, ComposableLambdas.rememberLambda(294473980, AwS444S0200000_17_I1(context, onDismiss, 5), composer), null, composer, 805309872, 0, 1456)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
