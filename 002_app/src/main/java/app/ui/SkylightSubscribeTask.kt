/*
 * Resets the view model's load-more state to NONE inside a named trace section; a throwable is
 * rethrown unless CrashGuard.shouldSwallow returns true for it.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightListAssem

class SkylightSubscribeTask(private val assem: FeedSkylightListAssem) : Runnable {

  override fun run() {
    TraceMethod.beginSection(
      "FeedSkylightListAssem@8394.subscribeListViewModelStates\$14\$1",
    )
    try {
      assem.viewModel.setState { copy(loadMoreState = LoadMoreState.NONE) }
    } catch (e: Throwable) {
      if (!CrashGuard.shouldSwallow(e)) {
        throw e
      }
    }
    TraceMethod.endSection(
      "FeedSkylightListAssem@8394.subscribeListViewModelStates\$14\$1",
    )
  }
}
