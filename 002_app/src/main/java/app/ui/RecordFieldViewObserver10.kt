/*
 * Sizes the given view from the assem's ext panel state each time that state changes: short and
 * long record get fixed dimension heights converted with toPx, press record takes the state's own
 * height, and prepare-to-send wraps content.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun recordFieldViewObserver10(assem: RecordFieldAssem, view: View) {
  recordStateOf(assem).map { it.extPanelState }.distinctUntilChanged().collect { newState ->
    view.updateLayoutParams {
      when (newState) {
        is RecordFieldState.ShortRecord -> {
          height = R.dimen.ultra_input_text_field_height.toPx()
          // Returning from the block, not from collect, still lets updateLayoutParams write the
          // new height back to the view.
          return@updateLayoutParams
        }
        is RecordFieldState.LongRecord -> {
          height = R.dimen.ultra_ext_panel_height.toPx()
          return@updateLayoutParams
        }
        else -> Unit
      }

      // Any other state returns from collect, so the layout params are never reassigned for it.
      when (newState) {
        is RecordFieldState.PressRecord -> {
          height = newState.viewHeight
        }
        is RecordFieldState.PrepareToSendVoice -> {
          height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        else -> return@collect
      }
    }
  }
}
