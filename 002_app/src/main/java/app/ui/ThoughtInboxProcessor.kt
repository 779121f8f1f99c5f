/*
 * Handles thought items for the LIVE and LIVE_EVENT groups. filter emits a cell for repeat
 * occurrences of a thought user's uid. processItems sends the thought authors' uids to an
 * active-status service and then hands cell building to ThoughtInboxHelper.process.
 * bindActivityStatus connects that same service to a list view model.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.story.inbox.ThoughtInboxItem

class ThoughtInboxProcessor : FilterProcessor<ListItem>, SkylightSource {

  private val USE_LAZY: Int = LazyInitSwitch.value
  private val lazyThoughtService: Lazy<IInboxSkylightService?>? =
    if (USE_LAZY < 0)
      lazy {
        if (ActiveStatusGate.isEnabled())
          ActiveStatusManager.service()
            .messageList(ActiveStatusScene.INBOX_SKYLIGHT_THOUGHT, false) as IInboxSkylightService?
        else null
      }
    else null
  private var thoughtService: IInboxSkylightService? = null

  override fun getSupportedTypes(): List<FetchGroupState> =
    listOf(
      FetchGroupState.LIVE,
      FetchGroupState.LIVE_EVENT,
    )

  /**
   * A negative LazyInitSwitch value uses the Lazy, which is fixed at first access. Otherwise the
   * service is cached in thoughtService, and a null result is looked up again on the next call.
   */
  fun activeStatusService(): IInboxSkylightService? {
    if (USE_LAZY < 0) {
      return lazyThoughtService!!.value
    }
    return thoughtService
      ?: (
        if (ActiveStatusGate.isEnabled())
          ActiveStatusManager.service()
            .messageList(ActiveStatusScene.INBOX_SKYLIGHT_THOUGHT, false) as IInboxSkylightService?
        else null
      )
        .also { thoughtService = it }
  }

  override fun filter(items: List<ListItem>): List<InboxResult<ListItem>> {
    val uids = mutableSetOf<String>()
    val result = mutableListOf<InboxResult<ListItem>>()
    for (item in items) {
      if (item is ThoughtInboxItem) {
        val uid = item.thoughtUser?.uid
        if (uid != null) {
          // Set.add returns false for a uid already seen, so only repeats get a cell: uids a, b, a
          // give one cell, for the second a.
          if (!uids.add(uid)) {
            val cellKey = InboxCellKeys.thoughtKey(FetchGroupState.THOUGHT, uid)
            result.add(PlainInboxCell(cellKey))
          }
        }
      }
    }
    return result
  }

  override fun processItems(
    filterContext: FilterContext3,
    items: List<ListItem>,
  ): List<InboxResult<ListItem>> {
    // Unlike filter, this keeps duplicates and skips empty uids.
    val uids = mutableListOf<String>()
    for (item in items) {
      if (item is ThoughtInboxItem) {
        item.thoughtUser?.uid?.takeIf { it.isNotEmpty() }?.let {
          uids.add(it)
        }
      }
    }

    activeStatusService()?.updateUids(UidConverter.convert(uids) { uid -> uid })
    return ThoughtInboxHelper.process(
      items,
      filterContext,
      getSupportedTypes(),
      InboxCellKeys::thoughtKey,
    ) { t -> PlainInboxCell(t) }
  }
  override fun bindActivityStatus(vm: SkylightListViewModel) {
    // Nothing is observed when the service is null.
    activeStatusService()?.let { t -> ActivityStatusObserver.observeActivityStatus(t, vm) }
  }
}
