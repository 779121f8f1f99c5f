/*
 * Registers each slot assem and each content assem held by the card's template context with the
 * given assembler, and appends each one to the card's matching attached list; a null context or a
 * null map adds nothing.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.Top1NimbleCardAssem
import kotlin.jvm.functions.Function1

internal class ContextMapBinder(
    private val assembly: Top1NimbleCardAssem,
) : Function1<Assembler, Unit> {
    override fun invoke(ab: Assembler) {
        assembly.templateContext?.slotAssems?.forEach { entry ->
            ab.F53<SlotAssem<*, *>>(assembly) { entry.value }
            assembly.attachedSlotAssems += entry.value
        }
        assembly.templateContext?.contentAssems?.forEach { entry ->
            ab.E53<ContentAssem<*, *>>(assembly) { entry.value }
            assembly.attachedContentAssems += entry.value
        }
    }
}
