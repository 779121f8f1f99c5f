/*
 * Copies every height emitted by the assem's input panel size state onto the given view's layout
 * params, suspending while it collects.
 */
package app.ui

import android.view.View
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem

internal suspend fun RecordFieldAssem.recordFieldSizeObserver18(view: View) {
  inputPanelSizeViewModel.state.flow.collect {
    view.updateLayoutParams { height = it }
  }
}
