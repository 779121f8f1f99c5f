/*
 * Collects the assem's record state and, each time its content layout changes, resizes that layout
 * to wrap its content.
 */
package app.ui

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun recordFieldObserver13(assem: RecordFieldAssem) {
  // Only changes of the layout pass distinctUntilChanged, and the safe call skips the update when
  // the layout is null.
  recordStateOf(assem).map { it.contentLayout }.distinctUntilChanged().collect { view ->
    view?.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
  }
}
