/*
 * Reacts to the assem's record state by making each newly emitted content layout wrap its content
 * in height.
 */
package app.ui

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun recordFieldObserver15(assem: RecordFieldAssem) {
  // The same layout emitted again is dropped by distinctUntilChanged, and a null layout is
  // ignored.
  recordStateOf(assem).map { it.contentLayout }.distinctUntilChanged().collect { view ->
    view?.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
  }
}
