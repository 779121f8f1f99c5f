/*
 * Builds the discard confirmation dialog on the same path as the delete dialog: a dismiss callback
 * derived from content and cached, two resource strings, and an action-area object pairing
 * onConfirmDiscard with that callback. Only content keys the cache; a new action-area object
 * capturing onConfirmDiscard is built on every run.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.AwS43S0001000_17_I1
import kotlin.jvm.internal.AwS444S0200000_17_I1

/**
 * 丢弃弹窗的主体（标题 + 副文案），按钮区域执行 [onConfirmDiscard]。
 */
class DiscardDialogContent(onConfirmDiscard: DiscardConfirmAction) :
    Function3<Int, Composer, Int, Unit> {

    @JvmField
    val onConfirmDiscard: Function0<Unit> = onConfirmDiscard

    override fun invoke(content: Int, composer: Composer, changed: Int) {
        var output = changed
        // Bits 6 are unset when the caller did not report content's state, so the composer is
        // asked and the answer is stored as 4 for changed or 2 for same.
        if ((changed and 6) == 0) {
            output = output or if (composer.changed(content)) 4 else 2
        }
        if ((output and 19) != 18 || !composer.skipping) {
            composer.startReplaceableGroup(5004770)
            val value = (output and 14) == 4
            var rememberedValue = composer.rememberedValue()
            if (value || rememberedValue === Composer.Empty) {
                rememberedValue = AwS43S0001000_17_I1(content, 22)
                composer.updateRememberedValue(rememberedValue)
            }
            val onDismiss = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            AlertDialog2.showWithAction(onDismiss, false, AlertDialogType.Normal, false, null, StringResources2.getString(2131829419, composer), StringResources2.getString(2131829416, composer), null, null, ComposableLambdas.rememberLambda(-2055102478, AwS444S0200000_17_I1(onConfirmDiscard, onDismiss, 12), composer), null, composer, 805309872, 0, 1424)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
