/*
 * Removes a user's entry from the skylight list owned by the assem's view model and records
 * red-dot state for what was removed. removeItemByUid deletes the first follower item whose user
 * uid matches and publishes ItemRemovedState. When reordering is on, it then searches again among
 * interest-user and story items. onUidCleared does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightListAssem
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel

class SkylightItemRemover(private val assem: FeedSkylightListAssem) : SkylightListener {

  override fun onUidCleared(
    uid: String?,
    type: MuteType?,
  ) {}

  override fun removeItemByUid(
    uid: String,
    type: MuteType,
  ) {
    // Any exception in this removal step is swallowed by runCatching, so the reorder lookup below
    // still runs.
    runCatching {
      val vm: FeedSkylightListViewModel = assem.viewModel
      val list: List<ListItem>? = vm.listGetAll()
      if (list != null) {
        val item: ListItem? =
          list.firstOrNull { listItem ->
            (listItem as? FollowerItem)?.user?.uid == uid
          }

        item?.let { removed ->
          vm.listRemoveItem(removed)
          vm.setState(ItemRemovedState(removed))
          if (removed is StorySkylightItem) {
            val currentType = assem.currentType
            RedDotManager.storeStory(currentType, removed.aweme)
          }
        }
      }
      vm
    }

    // This lookup runs on the list as it stands after the removal above.
    if (ReorderConfig.config.enableReorder) {
      val value: ListItem? =
        assem.viewModel.listGetAll()?.firstOrNull { listItem ->
          when (listItem) {
            is InterestUserWrapper -> listItem.info.user.uid == uid
            is StorySkylightItem ->
              listItem
                .user
                ?.uid == uid
            else -> false
          }
        }
      if (value is ShootingItem) {
        val currentType = assem.currentType
        RedDotManager.storeItem(currentType, value)
      }
    }
  }
}
