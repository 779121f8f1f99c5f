/*
 * Listener for the main search ad card's agent. Clicks call the card data's action callback with
 * the module's aweme and the "ads" tag, feedback is always on, and other events are ignored.
 */
package app.ui

import android.view.View
import kotlin.jvm.functions.Function0

class SearchAdMainCardCallback(private val module: SearchAdMainCardModule) : AgentEventListener {
    override fun getAnchorView(): View? {
        return null
    }

    override fun isFeedbackEnabled(): Boolean {
        return true
    }

    override fun getDismissCallback(): Function0<Unit> = {}

    override fun onItemClick(itemView: View) {
        // Clicks are dropped when the module has no card data.
        val data = module.cardData ?: return
        data.actionCallback?.let {
            it(module.aweme, "ads", itemView)
        }
    }

    override fun onAction(action: String) {
    }

    override fun onLongPress(itemView: View?) {
    }

    override fun onItemPositioned(itemView: View?, index: Int?, count: Int?) {
    }
}
