/*
 * Watches two snapshot-derived flows, one read from selectionState and one from imageCountState,
 * and merges them through CombinedFlow together with a MediaPickerGridSuspendFunction. Each new
 * distinct result goes to a collector built from the view model and heightState, and the whole run
 * sits between a pair of trace markers.
 */
package app.ui

import Y.AgS198S0200000_12_I1

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

import kotlin.jvm.internal.AwS515S0100000_12_I1

internal class MediaGridHeightJob(
    private val selectionState: ClipActionSpec,
    private val imageCountState: ClipActionSpec,
    private val viewModel: SocialMediaPickerViewModel,
    private val heightState: ClipActionSpec,
) {
  suspend fun run() {
    TraceLogger.begin("MediaPickerListKt@5aa8.MediaPickerList\$2\$1\$gridListHeightPixel\$1\$1")
    // distinctUntilChanged stops the collector from running again when a state change leaves the
    // combined value equal to the last one.
    FlowKt2.distinctUntilChanged(
            CombinedFlow(
                SnapshotFlows.snapshotFlow(
                    AwS515S0100000_12_I1(
                        selectionState,
                        77,
                    )
                ),
                SnapshotFlows.snapshotFlow(
                    AwS515S0100000_12_I1(
                        imageCountState,
                        78,
                    )
                ),
                MediaPickerGridSuspendFunction(null),
            ),
        )
        .collect(AgS198S0200000_12_I1(viewModel, heightState, 1))
    TraceLogger.end("MediaPickerListKt@5aa8.MediaPickerList\$2\$1\$gridListHeightPixel\$1\$1")
  }
}
