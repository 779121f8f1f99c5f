/*
 * Agent listener that adds each non-null long-pressed view to the holder's feedbackViews. Feedback
 * is always enabled, and every other event is a no-op.
 */
package app.ui

import android.view.View
import kotlin.jvm.functions.Function0

class TopPhotoSingleCardModule(
    private val module: StartTimeHolder,
) : AgentEventListener {
    override fun getAnchorView(): View? {
        return null
    }

    override fun isFeedbackEnabled(): Boolean {
        return true
    }

    override fun getDismissCallback(): Function0<Unit> = {}

    override fun onItemClick(itemView: View) {
    }

    override fun onAction(action: String) {
    }

    override fun onLongPress(itemView: View?) {
        if (itemView != null) {
            module.feedbackViews.add(itemView)
        }
    }

    override fun onItemPositioned(itemView: View?, index: Int?, count: Int?) {
    }
}
