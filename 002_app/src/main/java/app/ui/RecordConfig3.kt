/*
 * Holds mutable recording settings with defaults: a remaining-duration calculator,
 * AspectRatioConfig(2.25f, 1, 1), a max count read from the model, the direct-submit action
 * handler, and checks that return true. The callback, state checker, observer and target ratio
 * start null.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel

class RecordConfig3 {
    var durationCalculator: DurationCalculator = RecordDurationCalculator()
    val enabled: Boolean = true
    var aspectRatio: AspectRatioConfig = AspectRatioConfig(2.25f, 1, 1)

    var captureCallback: RecordListener? = null
    var maxCountFunction: (CameraComponentModel) -> Int = {it.maxCount}

    var actionHandler: ActionHandler7 = ActionHandler7.DEFAULT

    var stateChecker: RecordStateChecker? = null

    var observer: RecordObserver? = null
    var clipFilter: ((CameraComponentModel) -> Boolean)? = {true}
    val enabledCheck: (CameraComponentModel) -> Boolean = {true}
    val canStartCheck: () -> Boolean = { true }

    val muted: Boolean = false
    val canStopCheck: () -> Boolean = { true }

    var targetRatio: Float? = null

}
