/*
 * Collects the template selection state from the slot's view model inside a trace span, and passes
 * each value to an ActionCollector along with the session info and view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotTemplateSelectionVM
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotGetStartedReusedUISlot
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

public suspend fun AIGroupShotGetStartedReusedUISlot.observeSelection(info: SessionInfo, view: View) {
    TraceLogger.begin("AIGroupShotGetStartedReusedUISlot@ed97.onViewCreated\$3")
    try {
        // With no context the function returns at once, and the finally block still ends the trace
        // span.
        val context = this.getContext() ?: return
        val selectionState = (this.viewModel.value as AIGroupShotTemplateSelectionVM).selectionState(context, info.isGroupChat())
        // The selection state never completes, so collecting it does not return.
        selectionState.collect(ActionCollector(this, info, view))
    } finally {
        TraceLogger.end("AIGroupShotGetStartedReusedUISlot@ed97.onViewCreated\$3")
    }
}
