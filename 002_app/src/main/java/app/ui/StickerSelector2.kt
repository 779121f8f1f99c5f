/*
 * Keeps the selected option in a StateHolder that starts at -1, meaning nothing selected, along
 * with a second holder that also starts at -1. ForwardScene steps currentIndex through cycleOrder
 * and passes the result to select.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS36S0001000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import Y.AObjectS319S0100000_36_I1

class StickerSelector2(
    val hostContext: ForwardService,
    owner: LifecycleOwner,
    val options: List<Int>
) {
    val selectionStateLive = StateHolder(IntHolder6(-1))
    val selectionState: StateHolder<IntHolder6> = selectionStateLive
    val selectionStateLive2 = StateHolder(IntHolder6(-1))
    val selectionState2: StateHolder<IntHolder6> = selectionStateLive2
    /**
     * An index into cycleOrder, not an option value; it is -1 until ForwardScene first advances
     * it.
     */
    var currentIndex: Int = -1
    /**
     * Fixed at construction. Example: a language in useClassicTextStyleLang with flag 0 gives [0,
     * 1], and any other language with flag 1 gives [0, 1, 2, 3].
     */
    val cycleOrder: List<Int> = TextFontHolder.let { holder ->
        if (holder.fontConfig.value.useClassicTextStyleLang.contains(holder.currentLanguage())) {
            if ((TextTypeFlag.flag.value as Number).toInt() == 0) ListFactory.of(0, 1)
            else ListFactory.of(1, 0)
        } else {
            if ((TextTypeFlag.flag.value as Number).toInt() == 0) ListFactory.of(1, 2, 3, 0)
            else ListFactory.of(0, 1, 2, 3)
        }
    }
    init {
        val observer = AObjectS319S0100000_36_I1(this, 13)
        hostContext.lifecycleHolder.stateFlow.observe(
            owner,
            Lifecycle.State.CREATED,
            AwS570S0100000_36_I1(observer, 528)
        )
    }
    fun select(i: Int) {
        // Example: with 2 selected, select(2) and select(-1) do nothing, while select(3) emits,
        // then updates the second holder and then the first.
        i.takeIf { it != selectionState.value.value && it != -1 }?.let {
            hostContext.service.emit(Unit)
            selectionStateLive2.set(AwS570S0100000_36_I1(this, 1231), true)
            selectionStateLive.set(AwS36S0001000_36_I1(it, 46), true)
        }
    }
}
