/*
 * Hosts the highlight tab's assem as a pager cell. Recycling saves the current selected replay id
 * and clears it. Selecting the page either starts the first list load or restores the saved
 * selection.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs

import app.ui.HighlightTabState
import app.ui.PowerListView
import app.ui.PreviewCellContract
import app.ui.ReplayItem
import com.bytedance.ext_power_list.AssemPowerCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.highlight.HighlightTabAssem

class LiveReplayHighlightTabCell : AssemPowerCell<HighlightTabAssem>(), PreviewCellContract {

  override fun createAssem(): HighlightTabAssem = HighlightTabAssem()

  override fun onRecycle() {
    val assem = currentAssem() as HighlightTabAssem
    assem.controller?.release()
    // Remember the selection so it can be restored when the page is selected again
    assem.lastSelectedId = (assem.vm().state as HighlightTabState).selectedReplayId
    // -1L means no selection, which onPageSelected checks before restoring.
    assem.vm().setState { copy(selectedReplayId = -1L) }
  }

  override fun onPageSelected(position: Int) {
    val assem = currentAssem() as HighlightTabAssem
    assem.controller?.setVisible(true)
    // On the first selection, a refresh is requested only if the list is null or empty.
    if (!assem.initialized) {
      assem.initialized = true
      val list: List<ReplayItem>? = assem.listVm().listGetAll()
      if (list == null || list.isEmpty()) {
        assem.listVm().manualListRefresh()
      }
    } else {
      assem.listVm()
      // Later selections change nothing unless a load is pending.
      if (!assem.pendingLoad) {
        return
      }
      val id = assem.lastSelectedId
      // A saved id such as 42 is restored as is. A missing id or -1 falls back to the default
      // pick.
      if (id != null && id != -1L) {
        assem.vm().setState { copy(selectedReplayId = id) }
      } else {
        assem.vm().selectDefault(assem.powerList.value as PowerListView)
      }
    }
  }
}
