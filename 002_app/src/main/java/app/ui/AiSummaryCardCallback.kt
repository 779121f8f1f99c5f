/*
 * Listener given to an AI summary sub-card's ad agent. Item clicks go to the card data's action
 * callback with the sub-module's aweme and the "ads" tag, feedback is enabled only for the last
 * ad, and other events are ignored.
 */
package app.ui

import android.view.View
import kotlin.jvm.functions.Function0

class AiSummaryCardCallback(private val subModule: AiSummarySubModule) : AgentEventListener {

    override fun getAnchorView(): View? {
        return null
    }

    override fun isFeedbackEnabled(): Boolean {
        return subModule.isLastAd
    }

    override fun getDismissCallback(): Function0<Unit> = {}

    override fun onItemClick(itemView: View) {
        // Clicks are dropped while the sub-module has no card data, which AiSummaryCardModule.bind
        // fills in.
        val data = subModule.cardData ?: return
        data.actionCallback?.let {
            it(subModule.aweme, "ads", itemView)
        }
    }

    override fun onAction(action: String) {
    }

    override fun onLongPress(itemView: View?) {
    }

    override fun onItemPositioned(itemView: View?, index: Int?, count: Int?) {
    }
}
