/*
 * Watches the assem's record state and, each time its content layout changes, sets that layout's
 * height to wrap its content.
 */
package app.ui

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun recordFieldObserver11(assem: RecordFieldAssem) {
  // distinctUntilChanged lets each new layout through once, so the height is reset per layout; a
  // null layout is skipped.
  recordStateOf(assem).map { it.contentLayout }.distinctUntilChanged().collect { view ->
    view?.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
  }
}
