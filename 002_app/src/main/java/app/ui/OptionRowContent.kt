/*
 * Renders one option row of a Compose list for a given index, as a four-argument lambda the
 * composer invokes. It reads the option at that index and marks it selected when it equals
 * selectedOption.value. It then passes OptionRowViews.OptionRow a no-argument click callback that
 * captures selectionHolder, the option, onOptionClick and selectedOption. That callback is kept in
 * the composer's remembered slot and is rebuilt only when one of those inputs changes, so
 * unchanged recompositions reuse the same instance.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS127S0400000_18_I1

class OptionRowContent(
    val options: List<*>,
    val selectionHolder: SelectionHolder2,
    val selectedOption: SelectedOptionState,
    val onOptionClick: Function1<*, *>,
) : LambdaBase(4), QuadFunction {

    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as ComposerHandle
        val changed = (changedArg as Number).toInt()
        // Compose change flags: bits 1-3 track the scope, bits 4-6 the index
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInt(index)) 32 else 16
        }
        // When shouldExecute says the row can be skipped, skipToGroupEnd keeps the previous output
        // without reading the option again.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val option = ListProtector.get(options, index) as FriendSourceType
            val scopeDirty = dirty and 0xe
            composer.startReplaceGroup(342113406)
            val isSelected = option == selectedOption.value
            composer.startReplaceGroup(-1224400529)
            val invalid = composer.changedInstance(selectionHolder) or
                (if ((((scopeDirty and 0x70) xor 0x30) <= 32 || !composer.changedInt(option.ordinal)) && (scopeDirty and 0x30) != 32) false else true) or
                composer.changed(selectedOption) or
                composer.changed(onOptionClick)
            var remembered = composer.rememberedValue()
            // A remembered value identical to EMPTY is handled like an invalidated one, so the
            // callback is also built when the slot holds nothing yet.
            if (invalid || remembered === ComposerHandleCompanion.EMPTY) {
                remembered = AwS127S0400000_18_I1(selectionHolder, option, onOptionClick, selectedOption, 18)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as Function0<*>
            composer.endReplaceGroup()
            OptionRowViews.OptionRow(option, isSelected, onClick, composer, (scopeDirty shr 3) and 0xe)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
