/*
 * Performs the same registration as the append function, but only for template-context entries
 * whose value is not yet in the card's slot or content list. Adding each value after registering
 * lets repeated runs pick up only new entries.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.protocol.FlexNimbleCardAnswerAssem
import kotlin.jvm.functions.Function1

class FlexCardAnswerSyncFunction(val assem: FlexNimbleCardAnswerAssem) :
  Function1<Assembler, Unit> {
  override fun invoke(assembler: Assembler) {
    assem.templateContext?.slotAssems?.forEach() {
      // This membership check keeps each slot value registered at most once per list.
      if (!assem.slotAssemList.contains(it.value)) {
        assembler.F53(assem) { slot, state: FlexNimbleCardAnswerState ->
          slot.data = state.hybridTemplate?.slotData?.get(it.key) as Map<String, Any>? ?: return@F53
          slot.config = state.hybridTemplate?.slotConfig?.get(it.key as String?)
        }
        assem.slotAssemList.add(it.value)
      }
    }
    assem.templateContext?.contentAssems?.forEach() {
      if (!assem.contentAssemList.contains(it.value)) {
        // Unlike the append path, only content is set here, and it is assigned even when the
        // lookup yields null.
        assembler.E53(assem) { slot, state: FlexNimbleCardAnswerState ->
          slot.content = state.hybridTemplate?.slots?.get((it.key))
        }
        assem.contentAssemList.add(it.value)
      }
    }
  }

}
