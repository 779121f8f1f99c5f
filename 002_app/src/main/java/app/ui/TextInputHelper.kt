/*
 * Wires the voice-record parts of an IM input area. One helper watches the panel state and, while
 * it is in the Recording group, swaps the edit text's filters for one that drops inserted text,
 * restoring the earlier filters afterwards. The other helpers build specs for the record tip,
 * record button and horizontal layout assems, all with ComponentMode.OFF; only the button spec
 * gets a RecordBtnAction and a slot.
 */
package app.ui

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMHorizontalLinearLayoutViewAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordBtnAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTipAssem
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS41S0500000_21_I1
import kotlin.jvm.internal.AwS100S0400000_21_I1
import kotlin.jvm.internal.AwS5S0700000_21_I1
import kotlin.jvm.internal.AFwS236S0000000_21_I1
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The collector runs in the assem's lifecycleScope, so it stops when that scope is cancelled.
 */
internal fun UIAssem.blockUserInputWhenRecordActivated(
  inputEditText: EditText,
  panelStateFlow: StateFlow<InputPanelState>,
) {
  lifecycleScope.launch {
    var originFilters: Array<InputFilter>? = inputEditText.filters
    // Guards the restore: a state flow first replays its current value, and an initial false must
    // not reassign filters when nothing was blocked.
    var isRecording = false

    // Example: states map to false, true, true, false; distinctUntilChanged passes false, true,
    // false, so filters are swapped once and restored once.
    panelStateFlow.map { it is InputPanelGroup.Recording }.distinctUntilChanged().collect { recording ->
      inputEditText.filters = if (recording) {
        // Block user's input while IM is recording
        originFilters = inputEditText.filters
        isRecording = true
        // An empty result drops any inserted text, while deletions, which arrive with an empty
        // source, still go through.
        arrayOf<InputFilter>(object : InputFilter {
          override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
          ): CharSequence {
            return ""
          }
        })
      } else {
        // Restore user's input while IM stops recording
        if (isRecording.not()) return@collect

        isRecording = false
        originFilters
      }
    }
  }
}

/**
 * Spec of [RecordTipAssem], shown according to [source].
 */
internal fun createRecordTipAssem(
  assem: UIAssem,
  source: StateFlow<*>,
) = AwS5S0700000_21_I1(
  RecordTipAssem::class,
  assem,
  ComponentMode.OFF,
  source,
  RecordInputNullProvider,
  null,
  null,
  24
)

/**
 * Spec of [RecordBtnAssem] in the [InputComponent.VOICE_RECORD_BTN] slot.
 */
internal fun IMInputAssem.createRecordBtnAssem(
  inputHost: RecordInputHost,
  onInitRecordingViewFactory: Function1<Context, Unit>,
  onClearRecordingViewFactory: Function1<Context, Unit>? = null,
  panelStateModel: PanelStateViewModel? = null,
  onDisplayFactoryStatusPanel: AFwS236S0000000_21_I1? = null,
): AwS5S0700000_21_I1 {
  // The button uses the host's own panel state flow as its source, unlike the layout spec's fresh
  // flow.
  val panelState = inputHost.getPanelStateFlow()
  // Six callback objects are built from inputHost and, for some, this assem, the factories and
  // panelStateModel; nullable arguments pass through as given.
  val actionProvider = RecordBtnAction(
    AwS41S0500000_21_I1(inputHost, onClearRecordingViewFactory, panelStateModel, this, onInitRecordingViewFactory, 3),
    AwS100S0400000_21_I1(onClearRecordingViewFactory, inputHost, this, onInitRecordingViewFactory, 13),
    AwS555S0100000_21_I1(inputHost, 700),
    AwS586S0100000_21_I1(inputHost, 267),
    AwS386S0200000_21_I1(this, inputHost, 180),
    AwS555S0100000_21_I1(inputHost, 701)
  )
  return AwS5S0700000_21_I1(
    RecordBtnAssem::class,
    this,
    ComponentMode.OFF,
    panelState,
    actionProvider,
    InputComponent.VOICE_RECORD_BTN,
    onDisplayFactoryStatusPanel,
    25
  )
}

/**
 * Spec of the horizontal linear layout assem, with a fixed initial state.
 */
internal fun createHorizontalLayoutAssem(assem: IMInputAssem, inputHost: RecordInputHost) = AwS5S0700000_21_I1(
  IMHorizontalLinearLayoutViewAssem::class,
  assem,
  ComponentMode.OFF,
  MutableStateFlow(DefaultPanelState),
  RecordInputNullProvider,
  null,
  AwS583S0100000_18_I1(inputHost, 256),
  26
)
