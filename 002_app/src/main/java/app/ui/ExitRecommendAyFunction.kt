package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS570S0100000_36_I1

/** Exits the recommend list by dispatching an update to the editor view's text sticker edit state. */
class ExitRecommendAyFunction(private val receiver: TextTemplateHost) : Function0<Unit> {
    /**
     * Each call dispatches unconditionally; nothing here checks whether the recommend list is
     * showing.
     */
    override fun invoke() {
        receiver.editViewTextStickerEditState.dispatch(
            AwS570S0100000_36_I1(
                receiver,
                785
            ), true
        )
    }
}
