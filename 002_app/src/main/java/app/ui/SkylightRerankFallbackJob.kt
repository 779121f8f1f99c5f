/*
 * Asks the view model to rerank the skylight using the widget's combinePod, with a callback built
 * from the view model and originType, inside a trace section. Only the integer passed to that
 * callback and the trace label set it apart from SkylightRerankJob.
 */
package app.ui

import X.TraceLogger
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import kotlin.jvm.internal.AwS153S1100000_27_I1

class SkylightRerankFallbackJob(
    private val viewModel: SkylightListViewModel,
    private val widget: InboxSkylightWidgetV2,
    private val originType: String
) {
    suspend fun run() {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.rerankSkylight\$3")
        viewModel.rerank(
            widget.combinePod,
            AwS153S1100000_27_I1(viewModel, originType, 49)
        )
        TraceLogger.end("InboxSkylightWidgetV2@8936.rerankSkylight\$3")
    }
}
