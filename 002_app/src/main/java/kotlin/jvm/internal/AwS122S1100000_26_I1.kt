/*
 * Bundles many unrelated one-argument callbacks into a single Function1 class: each constructor
 * stores a case index, one captured object and one captured string, and invoke() switches on the
 * index to run the matching body. Each branch casts the captured object back to the type it
 * expects, so the index passed at construction must match the object passed, or invoke() throws
 * ClassCastException. Branches include logging click events, trimming or rescrolling a friends
 * feed list, updating a collection sheet's controller before navigating away, saving a draft, and
 * returning a modified copy of the state object passed as the argument.
 */
package kotlin.jvm.internal

import app.ui.ActionEntry
import app.ui.ActionListState
import app.ui.ActionType
import app.ui.AwemeFeedItem
import app.ui.AwemeHolder
import app.ui.AwemeIdExtractor
import app.ui.AwemeUtils
import app.ui.BubbleEvent
import app.ui.BubbleEventState
import app.ui.CollectionItem
import app.ui.CollectionState
import app.ui.CollectionUpdateEvent
import app.ui.DiggEvent
import app.ui.DraftTask
import app.ui.EmptyItemList
import app.ui.EventDispatcher
import app.ui.EventTracker
import app.ui.FeedItem
import app.ui.FragmentNavigator
import app.ui.FriendsLogger
import app.ui.FriendsV3FeedListState
import app.ui.HubItem
import app.ui.ItemListState
import app.ui.LambdaBase
import app.ui.LazyValue
import app.ui.ListExtractor
import app.ui.ListObserver
import app.ui.MatchEntry
import app.ui.MuteType
import app.ui.NavigationTarget
import app.ui.ParamBuilder
import app.ui.PlayCell
import app.ui.RepostEntranceItem
import app.ui.RepostFeedItem
import app.ui.UserParams
import app.ui.ValueHolder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.favorites.business.collection.InputNameSheetFragment
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.EditCollectionFragment
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getScheduleId
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3PageStateAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.im.service.reply.MessageDraftViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryUploadProgressComponent
import com.ss.android.ugc.tiktok.addyours.hub.viewmodel.AddYoursHubListViewModel

/**
 * One Function1 shared by several call sites: the case index given to the constructor picks
 * the body that invoke() runs, with one captured object and one captured string.
 */
open class AwS122S1100000_26_I1 : LambdaBase, Function1<Any?, Any?> {

    /**
     * Chooses the branch that invoke() runs; it is set once at construction and never changed
     * here.
     */
    val caseIndex: Int
    /**
     * Holds the captured object as Any?. Each branch casts it back: for example, index 3 expects a
     * CollectionContentFragment and index 12 a FriendsV3FeedListAssem.
     */
    var contextRef: Any?
    var label: String?

    constructor(p: ActionType, s: String?, p1: Int) : super(1) {
        // Every constructor sets the same three fields and passes 1 to the base constructor. The
        // overloads differ only in the static type of the captured object and in argument order.
        caseIndex = p1
        contextRef = p
        label = s
    }

    constructor(p: CollectionContentFragment, s: String?, p1: Int) : super(1) {
        caseIndex = p1
        contextRef = p
        label = s
    }

    constructor(p: InputNameSheetFragment, s: String?, p1: Int) : super(1) {
        caseIndex = p1
        contextRef = p
        label = s
    }

    constructor(p: EditCollectionFragment, s: String?, p1: Int) : super(1) {
        caseIndex = p1
        contextRef = p
        label = s
    }

    constructor(p: VideoExposeSharerInformationAssem, s: String?, p1: Int) : super(1) {
        caseIndex = p1
        label = s
        contextRef = p
    }

    constructor(p: FriendsV3FeedListViewModel, s: String?, p1: Int) : super(1) {
        caseIndex = p1
        contextRef = p
        label = s
    }

    /**
     * From here on the string comes first in the argument list. The stored fields end up the same
     * as with the object-first overloads.
     */
    constructor(s: String?, mt: MuteType, p2: Int) : super(1) {
        caseIndex = p2
        label = s
        contextRef = mt
    }

    constructor(s: String?, iy: DiggEvent, p2: Int) : super(1) {
        caseIndex = p2
        label = s
        contextRef = iy
    }

    constructor(s: String?, p: Aweme, p2: Int) : super(1) {
        caseIndex = p2
        label = s
        contextRef = p
    }

    constructor(s: String?, p: FriendsV3FeedListAssem, p2: Int) : super(1) {
        caseIndex = p2
        label = s
        contextRef = p
    }

    constructor(s: String?, p: StoryUploadProgressComponent, p2: Int) : super(1) {
        caseIndex = p2
        label = s
        contextRef = p
    }

    constructor(s: String?, p: AddYoursHubListViewModel, p2: Int) : super(1) {
        caseIndex = p2
        label = s
        contextRef = p
    }

    constructor(p: Function0<*>, s: String?, p1: Int) : super(1) {
        caseIndex = p1
        contextRef = p
        label = s
    }

    /**
     * The result depends on the branch: Unit for side-effect branches, a Boolean for index 2, a
     * new or copied state for indices 7, 8, 9 and 14, and null for any index outside 0 to 15.
     */
    final override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Indices 0 and 1 first run the captured callback, then log the same click event with
        // label as enter_from. They differ only in the scene value.
        0 -> {
            (contextRef as Function0<*>).invoke()
            val builder = ParamBuilder()
            builder.appendParam("scene", "select_from_phone")
            builder.appendParam("enter_from", label)
            EventTracker.onEvent("ttinfra_profile_background_setting_click", builder.params)
            Unit
        }
        1 -> {
            (contextRef as Function0<*>).invoke()
            val builder = ParamBuilder()
            builder.appendParam("scene", "select_from_post")
            builder.appendParam("enter_from", label)
            EventTracker.onEvent("ttinfra_profile_background_setting_click", builder.params)
            Unit
        }
        2 -> {
            val item = p1 as MatchEntry
            // Used as a predicate. It is true only when the entry key equals label and the entry
            // type is the very same MuteType instance, since === compares references.
            item.key == label && item.type === contextRef as MuteType
        }
        3 -> {
            // Looks for the first collection item whose aweme aid equals label. Nothing happens if
            // the holder, its list or a matching item is missing.
            val holder = (p1 as CollectionState).itemsHolder.get()
            if (holder != null) {
                val list = holder.value as List<*>?
                if (list != null) {
                    val targetAid = label
                    val item = list.firstOrNull { (it as CollectionItem?)?.aweme?.aid == targetAid }
                    if (item != null) {
                        val f = contextRef as CollectionContentFragment
                        // Lowers the shown total by one, so 10 becomes 9, then broadcasts the
                        // detail so listeners see the new count. The event is posted even when
                        // statistic is null.
                        f.detail?.statistic?.let { stats ->
                            stats.total = f.detail?.statistic?.total?.minus(1L)
                        }
                        EventDispatcher.post(CollectionUpdateEvent(f.detail))
                    }
                }
            }
            Unit
        }
        4 -> {
            // The argument is read as a confirmation flag; false does nothing and returns Unit.
            if (p1 as Boolean) {
                val f = contextRef as InputNameSheetFragment
                // Sends mode 3 once recommendations have loaded, otherwise 1. The fourth argument
                // is true only if the recommendation list is visible and already contains the
                // entered name.
                f.controller?.update(
                    if (f.recommendLoaded) 3 else 1, label, false,
                    f.recyclerView?.visibility == View.VISIBLE && f.recommendNames?.contains(label) == true,
                    null,
                )
                TuxSheet._pnsPageId
                FragmentNavigator.goPage(f, NavigationTarget.DEFAULT)
            }
            Unit
        }
        5 -> {
            if (p1 as Boolean) {
                val f = contextRef as EditCollectionFragment
                val selector = f.selector
                val users = selector?.getSelectedUserList()
                // With at least one selected user, a copy of the selection is sent with the
                // current user's id appended. With no selection, or no selector, null is sent
                // instead.
                val selectedUsers = if (selector != null && users != null && users.isNotEmpty()) {
                    val list = ArrayList(users)
                    val currentUserId = (pluggableSpi(IUserService::class.java) as IUserService?)?.currentUserID.orEmpty()
                    list.add(currentUserId)
                    list
                } else null
                // The mode is chosen in priority order: 5 when any user is selected, otherwise 3
                // in edit mode, otherwise 1. The third argument carries the selector's selectAll
                // flag.
                f.controller?.update(
                    if (f.selector?.getSelectedUserList()?.isNotEmpty() == true) 5
                    else if (f.isEditMode) 3
                    else 1,
                    label,
                    f.selector?.selectAll == true,
                    f.recommendView?.visibility == View.VISIBLE && f.recommendNames?.contains(label) == true,
                    selectedUsers,
                )
                // Hides the keyboard before leaving the page, and only if the input view exists.
                f.nameInput?.let { KeyboardUtils.hideKeyboard(it) }
                TuxSheet._pnsPageId
                FragmentNavigator.goPage(f, NavigationTarget.DEFAULT)
            }
            Unit
        }
        6 -> {
            // Index 6 removes feed entries for the aid in label. Null or empty lists are left
            // untouched.
            val list = (p1 as FriendsV3FeedListState).listState.items
            if (list != null && list.isNotEmpty()) {
                val aid = label
                val result = ArrayList<FeedItem>()
                // Entrance items are dropped only until the first remaining video item.
                var seenOther = false
                // Trace with label x over [Entrance, A(x), B(y), Entrance, C(x)]: the first
                // Entrance and A are dropped, B sets seenOther, the second Entrance is kept and C
                // is dropped, giving [B, Entrance]. Items of other kinds are always kept.
                for (item in list) {
                    if (item is AwemeFeedItem) {
                        val matches = (item as AwemeHolder).aweme.aid == aid
                        if (!seenOther) {
                            if (matches) continue
                            seenOther = true
                        } else if (matches) {
                            continue
                        }
                    } else if (item is RepostEntranceItem && !seenOther) {
                        continue
                    }
                    result.add(item)
                }
                // A new list is pushed, with a log line, only when something was actually removed,
                // so an unchanged feed triggers no update.
                if (result.size != list.size) {
                    FriendsLogger.info("listVM", "removeItemByAid, ready to remove")
                    (contextRef as FriendsV3FeedListViewModel).listSetItems(result)
                }
            }
            Unit
        }
        // Returns a copy of the observer state whose bubble value carries label and the captured
        // digg count.
        7 -> ListObserver.copyWithMask(
            p1 as ListObserver, null, null,
            ValueHolder(BubbleEvent(label, null, (contextRef as DiggEvent).count, null, null, 26)),
            false, null, null, null, 0, 0, 0L, 0L, false, false, null, null, 32763,
        )
        // Returns a copy of the user params holding label and whether the captured aweme is
        // collected.
        8 -> UserParams.copyWithMask(p1 as UserParams, null, label, (contextRef as Aweme).isCollected(), 5)
        // Returns a copy of the action list state with a new entry that pairs the captured action
        // type with label.
        9 -> ActionListState.copyWithMask(p1 as ActionListState, null, null, ValueHolder(ActionEntry(contextRef as ActionType, label)), 111)
        // The argument is the draft text and may be null. It is saved as the draft keyed by label,
        // and nothing is saved when label is null.
        10 -> {
            val text = p1 as String?
            val aid = label
            if (aid != null) {
                (((contextRef as VideoExposeSharerInformationAssem).draftViewModelLazy as LazyValue<*>).value as MessageDraftViewModel)
                    .saveDraft(aid, text)
            }
            Unit
        }
        11 -> {
            val dataState = p1 as ItemListState
            val list = ListExtractor.extractItems(dataState)
            if (list != null) {
                val targetAid = label
                val vm = contextRef as AddYoursHubListViewModel
                // Removes each hub item whose video aid equals label, using the item's index in
                // the extracted list.
                list.forEachIndexed { index: Int, item: Any? ->
                    if ((item as HubItem).payload.video?.aid == targetAid) {
                        vm.listRemoveItemAt(index)
                    }
                }
            }
            Unit
        }
        12 -> {
            // Index 12 brings the item whose aweme id equals label into view and hands its cell to
            // the player.
            val list = (p1 as FriendsV3FeedListState).listState.items
            val aid = label
            if (list != null) {
                // Only the first matching aweme item is handled; the break stops the loop right
                // after it.
                for ((idx, item) in list.withIndex()) {
                    if (item is AwemeFeedItem && AwemeIdExtractor.getAwemeId(item) == aid) {
                        if (idx > -1) {
                            val assem = contextRef as FriendsV3FeedListAssem
                            (assem.skylightLazy.value as FriendsV3SkylightAbility?)?.dismissSkylight()
                            // Places the match a quarter of the list height from the start, so a
                            // height of 800 gives an offset of 200. maxOf keeps the offset
                            // non-negative, and the list scrolls only when its layout manager is a
                            // LinearLayoutManager.
                            val offset = maxOf(assem.listAssem.measuredHeight / 4, 0)
                            val lm = assem.listAssem.layoutManager
                            if (lm is LinearLayoutManager) lm.scrollToPositionWithOffset(idx, offset)
                            // Proceeds only if the holder at that position is already bound and is
                            // a PlayCell. Its old player is then released, the cell is passed to
                            // the page-state and player abilities, and it is stored as the pending
                            // holder with the old controller kept as the last layout holder.
                            val childHolder = (contextRef as FriendsV3FeedListAssem).listAssem.findViewHolderForAdapterPosition(idx)
                            if (childHolder is PlayCell) {
                                val pc = childHolder.playerController
                                pc?.release()
                                ((contextRef as FriendsV3FeedListAssem).pageStateLazy.value as IFriendsV3PageStateAbility?)?.setPageState(childHolder)
                                ((contextRef as FriendsV3FeedListAssem).scrollLazy.value as FriendsV3PlayerAbility?)?.onPlayerAttach(childHolder)
                                (contextRef as FriendsV3FeedListAssem).pendingHolder = childHolder
                                (contextRef as FriendsV3FeedListAssem).lastLayoutHolder = pc
                            }
                        }
                        break
                    }
                }
            }
            Unit
        }
        13 -> {
            // For each draft task whose schedule id differs from label, removes that id's progress
            // from the component. A task with no aweme is compared using an empty id.
            val tasks = p1 as List<*>?
            if (tasks != null) {
                val finishedId = label
                val component = contextRef as StoryUploadProgressComponent
                for (entry in tasks) {
                    val task = entry as DraftTask?
                    val aweme = task?.progressData?.aweme
                    val scheduleId = (if (aweme != null) getScheduleId(aweme) else null) ?: ""
                    if (scheduleId != finishedId) {
                        component.removeProgress(scheduleId)
                    }
                }
            }
            Unit
        }
        // Builds a fresh bubble state for label with an empty list, a zero count and the captured
        // aweme. The argument is ignored.
        14 -> BubbleEventState(BubbleEvent(label, EmptyItemList.INSTANCE, 0L, null, contextRef as Aweme, 12))
        15 -> {
            val list = (p1 as FriendsV3FeedListState).listState.items
            if (list != null && list.isNotEmpty()) {
                val userId = label
                // Drops story items whose author uid equals label. Reposts, non-story videos and
                // non-aweme items are kept, even when that user posted them.
                val filtered = list.filterNot { item ->
                    if (item is AwemeFeedItem && item !is RepostFeedItem) {
                        val holder = item as AwemeHolder
                        if (AwemeUtils.isStoryItem(holder.aweme)) {
                            val author: User? = holder.aweme.author
                            author?.uid == userId
                        } else false
                    } else false
                }
                // As with index 6, the view model gets a new list only when at least one story
                // item was filtered out.
                if (filtered.size != list.size) {
                    FriendsLogger.info("listVM", "removeStoryItemsByUid, ready to remove")
                    (contextRef as FriendsV3FeedListViewModel).listSetItems(filtered)
                }
            }
            Unit
        }
        else -> null
    }
}
