/*
 * Receives values from an upstream flow for a biometric enroll screen, with the constructor's
 * `kind` choosing the path. Kind 0 takes a `BiometricEnrollUiState` and updates the screen from
 * it. That update covers the content visibility, the enabled state of the buttons and the sheet
 * controller, the observers for each one-shot action, and possibly the bottom sheet state. Kind 1
 * takes a `TraceEvent` and calls `fragment` as a suspend function on it. Trace records are taken
 * before and after that call, and any exception is reported. The three untyped fields are cast
 * differently for each kind.
 */
package Y

import X._03Fx
import android.content.Context
import com.ss.android.ugc.aweme.component.bio.biometric.enroll.BioEnrollFragment
import app.ui.BioEnrollViewHolder
import app.ui.BiometricEnrollUiState
import common.TraceEvent
import app.ui.TracePublisher
import app.ui.TraceRecorder
import common.TraceReporter
import app.ui.TraceStage
import common.ViewUtils
import common.VisibilityHelper
import kotlin.jvm.internal.AwS106S0110000_32_I1
import kotlin.jvm.internal.AwS397S0200000_32_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1

public class BioEnrollEmitter(
    public var holder: Any?,
    public var fragment: Any?,
    public var context: Any?,
    public val kind: Int,
) : _03Fx<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleState(value as BiometricEnrollUiState)
            1 -> traceEvent(value as TraceEvent)
        }
    }

    private suspend fun handleState(state: BiometricEnrollUiState) {
        val viewHolder = holder as BioEnrollViewHolder
        if (state.isBusy) {
            VisibilityHelper.show(viewHolder.contentView)
        } else {
            val view = viewHolder.contentView
            // 4 is `View.INVISIBLE`. A null view is skipped, and the setter is called only when
            // the view is not already invisible.
            if (view != null && view.visibility != 4) {
                ViewUtils.setVisibility(4, view)
            }
        }

        // The buttons stay enabled only until the user confirms. With `userConfirmed` true, both
        // buttons are disabled and `false` is posted to the sheet controller under "skip". A null
        // secondary button is skipped.
        val enabled = !state.userConfirmed
        viewHolder.primaryButton.isEnabled = enabled
        viewHolder.secondaryButton?.isEnabled = enabled
        viewHolder.sheetController.post(AwS106S0110000_32_I1(enabled, fragment as BioEnrollFragment, 3), "skip")

        // Each state emission registers an observer on every action field. Each observer is a
        // callback bound to the fragment, and its trailing integer is passed as given.
        state.actionErrorPrompt.observe(AwS559S0100000_25_I1(fragment as BioEnrollFragment, 74))
        state.actionCancel.observe(AwS566S0100000_32_I1(fragment as BioEnrollFragment, 75))
        state.actionBack.observe(AwS566S0100000_32_I1(fragment as BioEnrollFragment, 76))
        state.actionRetryPrompt.observe(AwS566S0100000_32_I1(fragment as BioEnrollFragment, 77))
        state.actionSignatureRequest.observe(AwS397S0200000_32_I1(context as Context, fragment as BioEnrollFragment, 32))
        state.actionShowResultToast.observe(AwS397S0200000_32_I1(state, fragment as BioEnrollFragment, 33))
        state.actionRetryAfterTimeout.observe(AwS566S0100000_32_I1(fragment as BioEnrollFragment, 78))

        val bioFragment = fragment as BioEnrollFragment
        val behavior = bioFragment.bottomSheetBehavior
        if (behavior != null && state.userConfirmed) {
            val config = bioFragment.viewModel().aiLivePhotoApi
            // The sheet is moved to state 5 only when a behavior exists, the user has confirmed,
            // and the mode is "FIXED_SETTINGS" or empty. The write is skipped if the sheet is
            // already in state 5.
            if ((config.mode == "FIXED_SETTINGS" || config.mode.length == 0) && behavior.state != 5) {
                behavior.state = 5
            }
        }
    }

    private suspend fun traceEvent(event: TraceEvent) {
        try {
            // Elapsed time is recomputed from `event.startTime()` at each record, so the COMPLETE
            // record includes the handler's running time.
            TraceRecorder.record(event.name, event.type, TraceStage.TRANSMIT, TracePublisher.PUBLISH, holder, null, null, System.currentTimeMillis() - event.startTime())
            (fragment as suspend (TraceEvent) -> Unit)(event)
            TraceRecorder.record(event.name, event.type, TraceStage.COMPLETE, TracePublisher.PUBLISH, holder, null, null, System.currentTimeMillis() - event.startTime())
        } catch (e: Exception) {
            // An exception from either record call or from the handler lands here with the ERROR
            // stage. The COMPLETE record is then skipped.
            TraceReporter.reportError(context as TraceReporter, e, event.name, event.type, TraceStage.ERROR, TracePublisher.PUBLISH, holder, null, System.currentTimeMillis() - event.startTime(), 64)
        }
    }
}
