package app.ui

import kotlin.jvm.internal.AFwS191S0000000_23_I1

/** マスク編集のイベント受信リスナー。条件を満たすとパネルへアクションを送る。 */
class MaskEventListener(private val presenter: MaskPanelEditor) : EventObserver {

    override fun onEvent(eventId: Event) {
        if (eventId == PlayerEvents.STATE) {
            val state = presenter.state as PlayerState
            if (state.applyAiRefinedResult == true) {
                presenter.sendAction(AFwS191S0000000_23_I1.`get$arr$`(350))
            }
        }
    }
}
