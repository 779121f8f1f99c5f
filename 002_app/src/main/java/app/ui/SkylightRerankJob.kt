/*
 * Calls rerank on the view model with the widget's combinePod and a callback built from the view
 * model and originType, inside a trace section. It matches SkylightRerankFallbackJob except for
 * the callback's integer and the trace label.
 */
package app.ui

import X.TraceLogger
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import kotlin.jvm.internal.AwS153S1100000_27_I1

class SkylightRerankJob(
    private val viewModel: SkylightListViewModel,
    private val widget: InboxSkylightWidgetV2,
    private val originType: String
) {
    suspend fun run() {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.rerankSkylight\$1")
        viewModel.rerank(
            widget.combinePod,
            AwS153S1100000_27_I1(viewModel, originType, 50)
        )
        TraceLogger.end("InboxSkylightWidgetV2@8936.rerankSkylight\$1")
    }
}
