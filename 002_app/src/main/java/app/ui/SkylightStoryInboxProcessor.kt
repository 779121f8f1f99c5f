/*
 * Chooses which story cells an inbox skylight list keeps for a given type, with type 3 handled as
 * the story inbox. filter keeps story items by ownership, reveal support and whether they are
 * stories. processItems gives a cell to each story whose author also appears as a follower item in
 * the LIVE or LIVE_EVENT groups and pushes the other authors' uids to an active-status service. It
 * may also add a shooting-entrance or own-story cell. Both services come either from a Lazy or
 * from a cached nullable field, a choice fixed at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

class SkylightStoryInboxProcessor(private val type: Int) :
  FilterProcessor<ListItem> {

  /**
   * Read once per instance: a negative value creates and uses the Lazy fields, while any other
   * value leaves them null and uses the cached vars, so the !! accesses below run only in the
   * negative case.
   */
  private val USE_LAZY: Int = LazyInitSwitch.value
  private val lazyInboxSkylightService: Lazy<IInboxSkylightService?>? =
    if (USE_LAZY < 0)
      lazy {
        // The gate is checked on first access only, and a null result stays as the lazy value for
        // this processor's lifetime.
        if (ActiveStatusGate.isEnabled())
          ActiveStatusManager.service()
            .messageList(ActiveStatusScene.INBOX_SKYLIGHT_STORY, false) as IInboxSkylightService?
        else null
      }
    else null
  /**
   * Cache for the non-lazy path; a null lookup leaves it null, so the next call looks the service
   * up again.
   */
  private var inboxPresenter: IInboxSkylightService? = null

  private val lazyStoryRevealService: Lazy<IStoryRevealService?>? =
    if (USE_LAZY < 0)
      lazy { ShortVideoContext.current.storyRevealService() }
    else null
  private var storyRevealService: IStoryRevealService? = null

  override fun getSupportedTypes(): List<FetchGroupState> =
    listOf(
      FetchGroupState.LIVE,
      FetchGroupState.LIVE_EVENT,
    )

  override fun filter(items: List<ListItem>): List<InboxResult<ListItem>> {
    // Type 3 is the story skylight: prefetch its reveal state.
    var needReveal = false
    var isStoryInbox = type == 3
    if (isStoryInbox) {
      needReveal = true
      if (USE_LAZY < 0) lazyStoryRevealService!!.value?.prefetch()
      else {
        val revealService =
          storyRevealService
            ?: ShortVideoContext.current
              .storyRevealService()
              .also { storyRevealService = it }
        revealService?.prefetch()
      }

      val isTwoRowGridRichCellVersion3Enable =
        StoryInboxUI.isCellEnable()
      // needReveal can end true only for type 3 with the rich cell enabled; for every other type
      // it stays false.
      needReveal = needReveal && isTwoRowGridRichCellVersion3Enable
    }
    val resultList = mutableListOf<InboxResult<ListItem>>()
    items.filterIsInstance<StoryCollectionItem>().forEach {
      val cell = InboxCellKeys.storyKey(it.storyCollection)
      val isMine = isMine(it)
      if (needReveal) {
        // Reveal enabled: keep every story cell.
        resultList += PlainInboxCell(cell)
        return@forEach
      } else if (isStoryInbox) {
        // With type 3 and no reveal, own stories always get a cell, and other stories fall through
        // to the isStory check below.
        if (isMine) {
          resultList += PlainInboxCell(cell)
          return@forEach
        }
      } else {
        // Other types never emit the user's own story; the rest fall through to the isStory check.
        if (isMine) {
          return@forEach
        }
      }
      if (AwemeUtils.isStory(it.storyCollection)) {
        resultList += PlainInboxCell(cell)
      }
    }
    return resultList
  }

  override fun processItems(
    filterContext: FilterContext3,
    items: List<ListItem>,
  ): List<InboxResult<ListItem>> {
    val types = getSupportedTypes()

    val isLoadMore = filterContext.loadType == LoadType.LOAD_MORE

    // Holds the author uids of follower items in the LIVE and LIVE_EVENT groups; null and empty
    // uids are skipped and the set drops duplicates.
    val uids = mutableSetOf<String>()
    for (type in types) {
      // On load more, uids also come from items already held in groupItems, so stories by authors
      // on earlier pages still match.
      if (isLoadMore) {
        filterContext.groupItems[type].orEmpty().forEach { item ->
          if (item is FollowerItem) {
            item.uid?.takeIf { it.isNotEmpty() }?.let { uids.add(it) }
          }
        }
      }
      filterContext.itemsFor(type).forEach { item ->
        if (item is FollowerItem) {
          item.uid?.takeIf { it.isNotEmpty() }?.let { uids.add(it) }
        }
      }
    }

    val result: MutableList<InboxResult<ListItem>> = mutableListOf()
    val liveFollowUids = mutableSetOf<String>()
    val remainingItems = mutableListOf<StoryCollectionItem>()
    val storyCollectionItems = items.filterIsInstance<StoryCollectionItem>()

    // Whether the list already holds the user's own story
    var hasActiveStories = false
    // hasActiveStories is true when any story item in items is the user's own, and it suppresses
    // the own-story cell added near the end.
    if (storyCollectionItems.isNotEmpty()) {
      hasActiveStories = storyCollectionItems.any { isMine(it) }
    }

    val iterator = items.filterIsInstance<StoryCollectionItem>().iterator()
    while (iterator.hasNext()) {
      val item = iterator.next()
      val uid = item.storyCollection.author?.uid
      // A story whose author uid is in uids gets a plain cell and its key is recorded in
      // liveFollowUids; every other story goes to remainingItems.
      if (!uid.isNullOrEmpty() && uids.contains(uid)) {
        val cellKey = filterContext.keyOf(item)
        result += PlainInboxCell(cellKey)
        liveFollowUids.add(cellKey)

        if (type != 3) {
          RedDotManager.storeStory(type, item.storyCollection)
        }
      } else {
        remainingItems.add(item)
      }
    }

    if (type == 3) {
      val inboxSkylightMafService = pluggableSpi(ISkylightMafService::class.java)

      if (inboxSkylightMafService?.isEnabled(type) == true || ThoughtGate.check(filterContext)) {
        // Drops any remaining item whose key equals one already emitted above, such as a second
        // item sharing that key.
        remainingItems.removeAll { storyItem ->
          // drop stories already placed in the skylight
          liveFollowUids.contains(filterContext.keyOf(storyItem))
        }
      }

      // Nonempty author uids of the remaining stories go to the service; when none remain, the
      // call is skipped.
      remainingItems
        .mapNotNull { item -> item.storyCollection.author?.uid?.takeIf { it.isNotEmpty() } }
        .takeIf { it.isNotEmpty() }
        ?.let { storyUids ->
          val service =
            if (USE_LAZY < 0) {
              lazyInboxSkylightService!!.value
            } else {
              inboxPresenter
                ?: (
                  if (ActiveStatusGate.isEnabled())
                    ActiveStatusManager.service()
                      .messageList(
                        ActiveStatusScene.INBOX_SKYLIGHT_STORY,
                        false,
                      ) as IInboxSkylightService?
                  else null
                )
                  .also { inboxPresenter = it }
            }
          service?.updateUids(UidConverter.convert(storyUids) { uid -> uid })
        }

      // The shooting-entrance cell is built only on a fresh load, never on load more.
      if (filterContext.loadType != LoadType.LOAD_MORE) {
        val context = ShortVideoContext.current
        val shootingEntranceService = context.storyInboxService()
        if (shootingEntranceService != null && shootingEntranceService.canShowStoryCell()) {
          val aweme = context.feedState().currentAweme()
          val isNotStory = !AwemeUtils.isStory(aweme)
          // The first argument is whether the LIVE group has items; the second is true when
          // stories remain or the current feed item is not a story.
          val canShowShootingEntrance =
            shootingEntranceService.shouldShowShootingEntrance(
              filterContext.itemsFor(FetchGroupState.LIVE).isNotEmpty(),
              remainingItems.isNotEmpty() || isNotStory,
            )

          val shouldShowMeInfo =
            context.accountState().isOwner || isNotStory

          if (canShowShootingEntrance && shouldShowMeInfo) {
            val lastDayInfo = pluggableSpi(IStoryThoughtMyDataManager::class.java)?.lastDayAweme()
            // Holds the current user's thought, fetched only when the bubble experiment is on and
            // the user's uid is nonempty; otherwise null.
            val itemView =
              if (BubbleExperiment.isEnabled()) {
                pluggableSpi(IUserService::class.java)?.currentUser?.uid?.takeIf { it.isNotEmpty() }
                  ?.let { uid ->
                    pluggableSpi(SocialThoughtService::class.java)?.dataCenterService?.getThought(uid)
                  }
              } else null
            val inboxItem =
              StoryInboxItem(
                aweme,
                1500,
                true,
                lastDayInfo,
                true,
                itemView,
                true,
                0,
                -1,
                null,
                0,
                System.currentTimeMillis(),
              )
            val storyKey =
              InboxCellKeys.storyKey(
                aweme,
              )
            // The entrance cell is placed AFTER, with an empty anchor key.
            result.add(StoryInboxCell2(storyKey, inboxItem, "", InboxPosition.AFTER))
            return result
          }
        }
      }
    } else {
      // For type 1 with a positive avatar type, only the user's own remaining stories get cells.
      // Types 0 and 2 continue to the own-story cell, and any other type returns what was
      // collected so far.
      when (type) {
        1 -> {
          if (AvatarConfig.get().avatarType > 0) {
            remainingItems.filter { isMine(it) }.forEach {
              result += PlainInboxCell(filterContext.keyOf(it))
            }
            return result
          }
        }
        0, 2 -> {}
        else -> {
          return result
        }
      }

      // Own story cell placed before the first remaining story
      if (
        filterContext.loadType != LoadType.LOAD_MORE &&
          BeforeCellGate.isEnabled() &&
          !hasActiveStories
      ) {
        // This is reached only on a fresh load with the gate on and no own story in items. The
        // cell goes BEFORE the first remaining story's key, or uses an empty key when none remain.
        val aweme = ShortVideoContext.current.feedState().currentAweme()

        result.add(
          StoryInboxCell2(
            InboxCellKeys.storyKey(aweme),
            StorySkylightItem(true, aweme),
            remainingItems.firstOrNull()?.let { filterContext.keyOf(it) }.orEmpty(),
            InboxPosition.BEFORE,
          )
        )
      }
    }
    return result
  }

  companion object {
    /**
     * Only StorySkylightItem and StoryInboxItem can count as the user's own; any other
     * StoryCollectionItem gives false.
     */
    @JvmStatic
    fun isMine(storyItem: StoryCollectionItem): Boolean =
      when (storyItem) {
        is StorySkylightItem -> storyItem.isSelfStory
        is StoryInboxItem -> storyItem.isMe()
        else -> false
      }
  }
}
