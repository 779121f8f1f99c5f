/*
 * Shows a rounded entry card with a tappable title and loads a list of live rooms in the
 * background. onCreateView inflates and styles the card. onViewCreated finds the views, wires the
 * title click to onClickCallback and starts loadFeeds, which stores the rooms it receives in
 * feedItems. jumpToFeeds opens the first stored room and queues the others as follow-up rooms. It
 * does nothing until a load has succeeded. onDestroyView disposes the pending request.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.multilive

import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ColorUtils3
import app.ui.Disposable3
import app.ui.EnterRoomConfigFactory
import app.ui.EventLogger11
import app.ui.HangoutTracker
import app.ui.IoScheduler
import app.ui.Logger13
import app.ui.MatchDataChannelHolder
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.ViewUtils

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.livesdk.livesetting.feed.FeedDrawMtSetting
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

import online.lihon.tiktok.R

class MultiLiveFeedsEntryFragment : Fragment() {

    /**
     * Invoked when the title is clicked; what happens next is left to the owner.
     */
    var onClickCallback: (() -> Unit)? = null
    var feedsContainer: View? = null
    var titleView: ActionButton3? = null
    /**
     * Set only by a successful load, after items without a room are removed. It stays null until
     * then.
     */
    var feedItems: List<FeedItem>? = null
    var feedsDisposable: Disposable3? = null

    var isRefreshing: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.gsf, container, false)
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A 16 dp corner radius, converted to pixels.
            cornerRadius = ResourceUtils.dpToPx(16).toFloat()
            // The color is applied only while a context is attached; otherwise the drawable keeps
            // its default color.
            context?.apply {
                setColor(ColorUtils3.getAttrColor(R.attr.f4k, this))
            }
        }
        view.background = backgroundDrawable
        // Attach the view-tree owners to the inflated view.
        runCatching {
            // Uses the view lifecycle owner and this fragment as ViewModelStore and saved-state
            // owner. runCatching drops any failure in these bindings.
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this@MultiLiveFeedsEntryFragment)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this@MultiLiveFeedsEntryFragment)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the feed callback from running after the view is gone.
        feedsDisposable?.dispose()
        feedsDisposable = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MatchDataChannelHolder.initialize()
        feedsContainer = view.findViewById(R.id.im2)
        titleView = view.findViewById(R.id.cx_)

        val feedsContainerBackgroundDrawable = GradientDrawable().apply {
            // The feeds container gets an oval background filled with the f3b attribute color.
            shape = GradientDrawable.OVAL
            context?.apply {
                setColor(ColorUtils3.getAttrColor(R.attr.f3b, this))
            }
        }
        feedsContainer?.background = feedsContainerBackgroundDrawable

        titleView?.setText(ResourceUtils.getString(2131856661))
        // A radius of 99 dp, converted to pixels.
        titleView?.radius = ResourceUtils.dpToPx(99).toFloat()
        titleView?.let {
            ViewUtils.bindClickListener({
                Logger13.info("MultiLiveFeedsEntryFragment", "click title")
                onClickCallback?.invoke()
            }, it)
        }
        loadFeeds()
    }

    fun loadFeeds() {
        // If the service locator returns no ILiveFeedApiService, the safe calls leave
        // feedsDisposable null and feedItems unchanged. Results are delivered on the scheduler
        // from IoScheduler.get().
        feedsDisposable = ServiceLocator7.getService(ILiveFeedApiService::class.java)
            ?.requestFeedSession(
                "live_detail",
                FeedDrawMtSetting.value.url,
                "mg_random_match_inner_refresh",
                linkedMapOf("channel_id" to "22046")
            )
            ?.observeOn(IoScheduler.get())
            ?.subscribe(
                {
                    Logger13.info("MultiLiveFeedsEntryFragment", "loadFeeds.onNext.items=${it.feedItems}")
                    // Only items with a room are kept. For example, three items where one has no
                    // room leave two in feedItems.
                    val items = it.feedItems.filter { item ->
                        item.room != null
                    }
                    feedItems = items
                },
                {
                    // Errors are only logged, so feedItems keeps its earlier value, which is null
                    // on the first load.
                    Logger13.info("MultiLiveFeedsEntryFragment", "loadFeeds.onError.$it")
                }
            )
    }

    fun jumpToFeeds() {
        Logger13.info("MultiLiveFeedsEntryFragment", "jumpFeeds")
        // Returns silently if there are no items, the first item has no room, its id is 0, or the
        // fragment is detached.
        val firstItem = feedItems?.firstOrNull() ?: return
        val room = firstItem.room ?: return
        val roomId = room.id
        if (roomId == 0L) return
        val context = context ?: return
        val enterRoomConfig = EnterRoomConfig()
        EnterRoomConfigFactory.fillFromRoom(room, enterRoomConfig)
        // These fields mark the first room as a continuous-match entry from live_detail, with
        // continuous type 1.
        enterRoomConfig.mRoomsData.hasMoreExtra = true
        enterRoomConfig.mRoomsData.maxTimeExtra = 1L
        enterRoomConfig.mRoomsData.enterMethod = "continuous_match"
        enterRoomConfig.mRoomsData.enterFromMerge = "live_detail"
        enterRoomConfig.mRoomsData.enterType = "click"
        enterRoomConfig.mLogData.requestId = firstItem.requestId()
        enterRoomConfig.mRoomsData.multiGuestContinuousType = 1
        val moreConfig = arrayListOf<EnterRoomConfig>()
        // Every other item whose room id differs from the first room becomes a follow-up config
        // with its own request id. Items sharing the first room's id are skipped. For example,
        // room ids [5, 7, 5, 9] open room 5 with follow-ups [7, 9].
        feedItems?.forEach {
            val r = it.room
            if (r?.id != roomId && r != null) {
                val more = EnterRoomConfig()
                EnterRoomConfigFactory.fillFromRoom(r, more)
                more.mRoomsData.enterMethod = "continuous_match"
                more.mRoomsData.enterFromMerge = "live_detail"
                more.mLogData.requestId = it.requestId()
                moreConfig.add(more)
            }
        }
        // moreConfig is assigned only when at least one follow-up exists; otherwise the config
        // keeps its default.
        if (moreConfig.isNotEmpty()) {
            enterRoomConfig.mLogData.moreConfig = moreConfig
        }
        val evtParams = hashMapOf<String, String>()
        evtParams["enter_from_merge"] = enterRoomConfig.mRoomsData.enterFromMerge.orEmpty()
        evtParams["enter_method"] = enterRoomConfig.mRoomsData.enterMethod.orEmpty()
        // The room id is read from the config as filled by fillFromRoom, not from room.id
        // directly.
        evtParams["room_id"] = enterRoomConfig.mRoomsData.roomId.toString()
        evtParams["action_type"] = HangoutTracker.safeString(enterRoomConfig.mRoomsData.enterType)
        evtParams["user_id"] = UserService.getInstance().user().currentUserId.toString()
        evtParams["anchor_id"] = HangoutTracker.safeString(enterRoomConfig.mRoomsData.userId)
        evtParams["guest_request_id"] = HangoutTracker.safeString(enterRoomConfig.mLogData.requestId)
        // This is always "1" here, because enterMethod was set to "continuous_match" above.
        evtParams["is_multi_continuous_match"] =
            if (enterRoomConfig.mRoomsData.enterMethod == "continuous_match") "1" else "0"
        // multiGuestMatchType is not set in this method, so it comes from fillFromRoom or its
        // default. A value of 2 maps to dance_party, and any other value maps to random_chat.
        val matchType = if (enterRoomConfig.mRoomsData.multiGuestMatchType == 2) "dance_party" else "random_chat"
        evtParams["mg_random_match_type"] = matchType
        // The show event is logged before the room is opened.
        EventLogger11.logEvent("livesdk_live_show", evtParams, null, true)
        ServiceLocator7.getService(IHostWatch::class.java).watchLive(
            context,
            enterRoomConfig
        )
    }
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSHELIOSwiZzogLTclJyk8ZiYjJCI8JmshPCMnISklPyp9BTAgPSYfITMpDyo2LDYJJzshMQM+KCg+LSs4"
    }
}
