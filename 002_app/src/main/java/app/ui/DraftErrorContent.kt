/*
 * Shows a debug dialog whose text is the string form of error, with a dismiss callback cached by
 * content and no action-area content.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.AwS43S0001000_17_I1

class DraftErrorContent(@JvmField val error: Throwable) :
    Function3<Int, Composer, Int, Unit> {

    override fun invoke(content: Int, composer: Composer, changed: Int) {
        var output = changed
        if ((changed and 6) == 0) {
            output = output or if (composer.changed(content)) 4 else 2
        }
        if ((output and 19) != 18 || !composer.skipping) {
            composer.startReplaceableGroup(5004770)
            val value = (output and 14) == 4
            var rememberedValue = composer.rememberedValue()
            if (value || rememberedValue === Composer.Empty) {
                rememberedValue = AwS43S0001000_17_I1(content, 44)
                composer.updateRememberedValue(rememberedValue)
            }
            val onDismiss = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            // The concatenation calls error.toString(), which for a plain Throwable gives the
            // class name and, when present, the message. The action slot is null, so no action
            // lambda is remembered here.
            AlertDialog2.showWithAction(onDismiss, true, AlertDialogType.Normal, false, null, null, "(debug) error: " + error, null, null, null, null, composer, 3504, 0, 1968)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
