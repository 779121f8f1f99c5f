/*
 * When the grid is visible at launch, wraps a snapshot flow of a grid-state value with the
 * resource list in ResourceIndexFlow and feeds it to FirstIdCollector, which hides the grid and
 * scrolls to the top if the first item's id changed.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.jvm.internal.AwS521S0100000_18_I1

class MediaPickerGridRefreshEffect(
    val isVisible: MutableValue<Boolean>,
    val state: MediaAreaState,
    val resources: ItemList<SocMediaResource>,
    val firstId: String?,
    val lastFirstId: ElementRef<ValueHolder<String>>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("SocMediaPickerGridListKt@a939.SocMediaPickerGridList$4")
        // Visibility is read once here, so a hidden grid collects nothing for this launch.
        if (!isVisible.value) {
            TraceLogger.end("SocMediaPickerGridListKt@a939.SocMediaPickerGridList$4")
            return
        }
        val indexFlow = SnapshotStates.snapshotFlow(AwS521S0100000_18_I1(state, 657))
        val resourceFlow = ResourceIndexFlow(indexFlow, resources)
        val collector = FirstIdCollector<Int>(firstId, lastFirstId, state, isVisible)
        resourceFlow.collect(collector)
        TraceLogger.end("SocMediaPickerGridListKt@a939.SocMediaPickerGridList$4")
    }
}
