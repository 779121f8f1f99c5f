/*
 * For each slot and content entry in the card's template context, passes the assembler a lambda
 * that fills the slot from the matching entries of the card state's hybrid template. It then
 * records the entry's value in the card's slot or content list.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.protocol.FlexNimbleCardAnswerAssem
import kotlin.jvm.functions.Function1

class FlexCardAnswerAppendFunction(private val assem: FlexNimbleCardAnswerAssem) :
  Function1<Assembler, Unit> {
  override fun invoke(assembler: Assembler) {
    assem.templateContext?.slotAssems?.forEach() {
      assembler.F53(assem) { slot, state: FlexNimbleCardAnswerState ->
        slot.data = state.hybridTemplate?.slotData?.get(it.key) as Map<String, Any>? ?: return@F53
        slot.config = state.hybridTemplate?.slotConfig?.get(it.key as String?)
      }
      // There is no contains check here, unlike the sync functions that consult these lists before
      // registering.
      assem.slotAssemList.add(it.value)
    }
    assem.templateContext?.contentAssems?.forEach() {
      assembler.E53(assem) { slot, state: FlexNimbleCardAnswerState ->
        slot.content = state.hybridTemplate?.slots?.get((it.key)) ?: return@E53
        slot.data = state.hybridTemplate?.slotData?.get(it.key) as Map<String, Any>? ?: return@E53
        slot.config = state.hybridTemplate?.slotConfig?.get(it.key as String?)
      }
      assem.contentAssemList.add(it.value)
    }
  }

}
