/*
 * Turns a value read from the grid state into a snapshot flow, drops consecutive duplicates and
 * hands each distinct value to a collector built from the view model, grid state, visibility flag
 * and resources.
 */
package app.ui

import Y.AgS66S0400000_18_I1
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AwS521S0100000_18_I1

class MediaPickerGridEffect(
    val state: MediaAreaState,
    val viewModel: SocialMediaPickerViewModel,
    val isVisible: MutableValue<Boolean>,
    val resources: ItemList<SocMediaResource>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("SocMediaPickerGridListKt@a939.SocMediaPickerGridList$3\$1")
        val gridChanges = FlowOps.distinctUntilChanged(SnapshotStates.snapshotFlow(AwS521S0100000_18_I1(state, 656)))
        gridChanges.collect(AgS66S0400000_18_I1(viewModel, state, isVisible, resources, 0))
        // Reached only if collection returns; cancellation skips this trace end.
        TraceLogger.end("SocMediaPickerGridListKt@a939.SocMediaPickerGridList$3\$1")
    }
}
