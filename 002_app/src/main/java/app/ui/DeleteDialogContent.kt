/*
 * Renders a confirm dialog whose two texts come from fixed string resources. Each run first
 * derives a dismiss callback from content and caches it in the composer's remembered slot. It then
 * hands that callback to the dialog and, together with onConfirm, to the action-area object.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.AwS43S0001000_17_I1
import kotlin.jvm.internal.AwS444S0200000_17_I1

/**
 * 删除弹窗的主体（标题 + 副文案），与 [DiscardDialogContent] 同款骨架，按钮区域执行 [onConfirm]。
 */
class DeleteDialogContent(onConfirm: DeleteConfirmAction) :
    Function3<Int, Composer, Int, Unit> {

    @JvmField
    val onConfirm: Function0<Unit> = onConfirm

    override fun invoke(content: Int, composer: Composer, changed: Int) {
        var output = changed
        if ((changed and 6) == 0) {
            output = output or if (composer.changed(content)) 4 else 2
        }
        // Skipping needs the masked flags to equal exactly 18. For example, changed 0 with content
        // unchanged gives 2, so the body still runs.
        if ((output and 19) != 18 || !composer.skipping) {
            composer.startReplaceableGroup(5004770)
            val value = (output and 14) == 4
            var rememberedValue = composer.rememberedValue()
            if (value || rememberedValue === Composer.Empty) {
                rememberedValue = AwS43S0001000_17_I1(content, 23)
                composer.updateRememberedValue(rememberedValue)
            }
            val onDismiss = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            AlertDialog2.showWithAction(onDismiss, false, AlertDialogType.Normal, false, null, StringResources2.getString(2131829431, composer), StringResources2.getString(2131829428, composer), null, null, ComposableLambdas.rememberLambda(681606598, AwS444S0200000_17_I1(onConfirm, onDismiss, 13), composer), null, composer, 805309872, 0, 1424)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
