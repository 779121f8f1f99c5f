/*
 * Runs the same sync as the flex answer card, but for the top-1 card, reading Top1NimbleCardState.
 * Each slot or content entry not yet in the card's lists is registered with the assembler once,
 * then added to the list so later runs skip it.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.Top1NimbleCardAssem
import kotlin.jvm.functions.Function1

class Top1CardSyncFunction(val assem: Top1NimbleCardAssem) :
  Function1<Assembler, Unit> {
  override fun invoke(assembler: Assembler) {
    assem.templateContext?.slotAssems?.forEach() {
      if (!assem.slotAssemList.contains(it.value)) {
        assembler.F53(assem) { slot, state: Top1NimbleCardState ->
          slot.data = state.hybridTemplate?.slotData?.get(it.key) as Map<String, Any>? ?: return@F53
          slot.config = state.hybridTemplate?.slotConfig?.get(it.key as String?)
        }
        assem.slotAssemList.add(it.value)
      }
    }
    assem.templateContext?.contentAssems?.forEach() {
      if (!assem.contentAssemList.contains(it.value)) {
        // For content entries only content is set, and it is assigned even when the lookup returns
        // null.
        assembler.E53(assem) { slot, state: Top1NimbleCardState ->
          slot.content = state.hybridTemplate?.slots?.get((it.key))
        }
        assem.contentAssemList.add(it.value)
      }
    }
  }

}
