/*
 * Renders the caption dialog. Two resource strings become the title and description of a
 * ComposeHelper2.render call, with A11yDialogStyles.dialogStyle as its content. The click callback
 * built from the context is kept in a composer slot, and a restart block lets the group rerun with
 * the same context and flags.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS153S0101000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1

object A11yCaptionDialog {

    @JvmStatic
    fun ShowCaptionDialog(context: Context, composer: UiComposer, flags: Int) {
        val comp = composer.beginRestartGroup(-1494921380)

        var varIndex: Int = flags
        // When bits 6 are clear, bit 4 marks a changed context and bit 2 an unchanged one; flags 0
        // with the same context gives 2.
        if (flags and 6 == 0) {
            varIndex = flags or (if (comp.hasChanged(context)) 4 else 2)
        }

        // Masking with 3 yields 2 only when the context is unchanged and bit 1 is clear; the body
        // is then skipped if the composer allows it.
        if (varIndex and 3 == 2 && comp.canSkip()) {
            comp.skipGroup()
        } else {
            var title = StringResources2.getString(2131833300, comp)
            var description = StringResources2.getString(2131847362, comp)
            comp.beginReplaceGroup(5004770)
            val contextChanged = comp.hasChanged(context)
            var clickAction = comp.nextSlot()
            // The callback is rebuilt only when the context changed or the slot is still empty, so
            // one context keeps one callback instance.
            if (contextChanged || clickAction === ComposerEmpty.EMPTY) {
                clickAction = AwS521S0100000_18_I1(context, 1350)
                comp.storeSlot(clickAction)
            }
            val onClick = clickAction as () -> Unit

            comp.closeGroup(false)
            ComposeHelper2.render(
                null,
                title,
                0,
                description,
                false, false, null, false, null, false, null, false, false,
                null, null, null, null, null,
                onClick,
                null, null, null, null,
                false,
                A11yDialogStyles.dialogStyle,
                comp,
                0,
                432,
                24576,
                16508917
            )
        }

        comp.finishRestartGroup()?.updateBlock = AwS153S0101000_18_I1(context, flags, 147)
    }
}
