/*
 * Holds the same callbacks as AudioPanelCallbacks plus onLevelChanged. CutProTouchListener casts
 * its owner's callbacks to this type, so an owner supplying any other type makes that cast throw
 * ClassCastException.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class CutProPanelCallbacks(
    val onProgressUpdate: TriFunction<Int, Int, Int, Unit>,
    val onReset: Function0<Unit>,
    val onPositionChanged: Function1<Int, Unit>,
    val onDragChanged: Function1<Int, Unit>,
    val onRecordingChanged: Function1<Int, Unit>,
    val onStart: Function0<Unit>,
    val onStop: Function0<Unit>,
    val onLevelChanged: Function1<Int, Unit>,
    val onEnabledChanged: Function1<Boolean, Unit>,
    val isCategoryEnabled: Function1<AudioVolume, Boolean>,
    val isFeatureEnabled: Function1<FeatureFlag13, Boolean>,
    val onCategoryToggled: Function2<Boolean, AudioVolume, Unit>
)
