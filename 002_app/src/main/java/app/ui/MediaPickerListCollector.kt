package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import Y.FluencyCollectAdapter
import kotlin.jvm.internal.AwS521S0100000_18_I1

/**
 * This is launched from MediaPickerListContent as an effect keyed on the view model, and holds
 * that view model with the grid state map.
 */
class MediaPickerListCollector(
    val viewModel: SocialMediaPickerViewModel,
    val gridStates: PageStateMap<Int, GridScrollState>,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("MediaPickerListKt@5aa8.MediaPickerList\$2\$1\$4\$1")
        // Observes a value read from the view model as a flow and hands each emission to the grid state map.
        val observed = FlowOps.derive(MutableStates.observe(AwS521S0100000_18_I1(viewModel, 662)))
        val wrapped = WrappedFlow(observed)
        val collector = FluencyCollectAdapter(gridStates, 11)
        // Collection suspends here until the flow ends or the effect is cancelled. The trace end
        // below must use the same section name as the begin.
        wrapped.collect(collector)
        TraceSection.end("MediaPickerListKt@5aa8.MediaPickerList\$2\$1\$4\$1")
    }
}
