/*
 * Follows the assem's record state and sets the content layout's height to wrap content whenever a
 * different layout is emitted.
 */
package app.ui

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun recordFieldObserver12(assem: RecordFieldAssem) {
  // Repeated emissions of the same layout are filtered out, and a null layout leaves nothing to
  // update.
  recordStateOf(assem).map { it.contentLayout }.distinctUntilChanged().collect { view ->
    view?.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
  }
}
