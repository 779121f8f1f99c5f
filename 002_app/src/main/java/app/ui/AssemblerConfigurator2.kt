/*
 * Acts as a function over an Assembler. It packs the four feature flags into one setup object and
 * then makes two configuration calls in a fixed order, passing the chat host to each.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler

class AssemblerConfigurator2(
    val chatSession: AssemHost,
    val enableReceipt: Boolean,
    val enableQuickReply: Boolean,
    val enableReal: Boolean,
    val enableSpacing: Boolean,
) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        val setup = AssemblerSetup(enableReceipt, enableQuickReply, enableReal, enableSpacing)
        assembler.x53(chatSession, setup)
        assembler.o53(chatSession, ActionBarManagerVisibilityAguilla.INSTANCE)
    }
}
