/*
 * Bundles the functions the volume panel calls back into: progress, position, drag and recording
 * updates, reset, start, stop and enabled changes, plus queries on AudioVolume categories and
 * FeatureFlag13 flags.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class AudioPanelCallbacks(
    val onProgressUpdate: TriFunction<Int, Int, Int, Unit>,
    val onReset: Function0<Unit>,
    val onPositionChanged: Function1<Int, Unit>,
    val onDragChanged: Function1<Int, Unit>,
    val onRecordingChanged: Function1<Int, Unit>,
    val onStart: Function0<Unit>,
    val onStop: Function0<Unit>,
    val onEnabledChanged: Function1<Boolean, Unit>,
    val isCategoryEnabled: Function1<AudioVolume, Boolean>,
    val isFeatureEnabled: Function1<FeatureFlag13, Boolean>,
    val onCategoryToggled: Function2<Boolean, AudioVolume, Unit>
)
