/*
 * Bridges a tap on a Friends feed post to the full-screen detail page and back again. showDetail
 * first checks the inbox entrance and refuses a second open while isOpening is set. It then
 * records the player, photo panel and story id in shared holders, publishes an active ViewState
 * through pageVM, and opens a detail route carrying logging params and an optional shared-element
 * or scale-up animation. resetDetail clears the guard and runs the deferred visibility callback,
 * while dismissDetail publishes an inactive state and stops home playback. EventBus photo-position
 * events keep the feed's photo panel in step with the detail page.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.app.ActivityOptions
import android.app.SharedElementCallback
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.friendstab.playback.IFriendsV3PlaybackOwnership
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3DetailBridgeAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AidChangedEvent
import app.ui.AssemEventBinder
import app.ui.AssemVMFactory
import app.ui.AwemeCache
import app.ui.AwemeCountChecker
import app.ui.AwemeFeedItem
import app.ui.AwemeIdExtractor
import app.ui.AwemeUtils
import app.ui.BundleHelper
import app.ui.ComponentHost
import app.ui.DefaultVMScope
import app.ui.FeedEventKeys
import app.ui.FeedStatusKeys
import app.ui.FragmentScopes
import app.ui.FriendsV3PlaybackSwitch
import app.ui.InboxLogHelper
import app.ui.MobLogUtil
import app.ui.PhotoPanel
import app.ui.PhotoPositionEvent
import app.ui.PlayCell
import app.ui.PlaybackHolder
import app.ui.PlayerLookupFlags
import app.ui.PlayerManager
import app.ui.PostItem
import app.ui.RepostDetailItem
import app.ui.RepostFeedItem
import app.ui.RouteHelper
import app.ui.SharedElementSupport
import app.ui.StoryDataHelper
import app.ui.StoryIdHolder
import app.ui.TagManager
import app.ui.ToastBuilder
import app.ui.VMFactories
import app.ui.ViewState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FriendsV3DetailBridgeAssem : BasePanelUIComponent(), FriendsV3DetailBridgeAbility, AbilityProvider {

    /**
     * Its ViewState.active drives the accessibility toggle in onViewCreated; showDetail sets it
     * active and dismissDetail sets it inactive.
     */
    private val pageVM: FriendsV3PageViewModel by run {
        val vmClass = FriendsV3PageViewModel::class
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), DefaultVMScope, VMFactories.DEFAULT,
            { vmClass.java.name }, { it }, null, true
        )
    }

    /**
     * Handed to PlaybackHolder in showDetail only when the playback switch is on.
     */
    private val feedViewModel: FriendsV3FeedListViewModel by run {
        val vmClass = FriendsV3FeedListViewModel::class
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), DefaultVMScope, VMFactories.DEFAULT,
            { vmClass.java.name }, { it }, null, true
        )
    }

    /**
     * Resolved on first access from the feed panel ability in this component's scope; stays null
     * if that ability or its list is absent.
     */
    private val recyclerView: RecyclerView? by lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), FriendsV3FeedPanelAbility::class.java, null)
            ?.getRecyclerView()
    }

    // Cached player ability, looked up again while it is null
    private var playerAbility: FriendsV3PlayerAbility? = null

    // Returned by getDetailView()
    private var detailView: View? = null

    /**
     * Set by showDetail, run by resetDetail and cleared by dismissDetail; it shows the photo again
     * only when that open used autoPlay.
     */
    private var pendingCallback: Runnable? = null

    /**
     * Panel passed to the last showDetail call, used for position updates when the playback switch
     * is off.
     */
    private var photoPanel: PhotoPanel? = null

    /**
     * Read once at construction; a negative value selects the lazy lookup path in
     * getPlayerAbility.
     */
    private val flavor = PlayerLookupFlags.flags

    /**
     * Same object as recyclerView, typed as View for the accessibility toggle.
     */
    private val feedListView: View? by lazy { recyclerView }

    /**
     * Only resetDetail sets this back to false, so every showDetail call returns early until then.
     */
    private var isOpening = false

    private var currentAid: String? = null

    /**
     * Together with currentAid, holds the last aweme id and position from PhotoPositionEvent.
     */
    private var cachedIndex = -1

    /**
     * Last aid received from AidChangedEvent.
     */
    private var innerAid: String? = null

    /**
     * Installed as the activity's exit callback so the returning transition lands on the current
     * detailView; only the first requested name is mapped, and nothing is mapped once
     * dismissDetail has cleared detailView.
     */
    private val sharedElementCallback: SharedElementCallback by lazy {
        object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                val view = detailView ?: return
                if (names.isNotEmpty()) {
                    sharedElements[names[0]] = view
                }
            }
        }
    }

    /**
     * Non-null exactly when flavor < 0, the only case in which getPlayerAbility dereferences it.
     */
    private val lazyPlayerAbility: Lazy<FriendsV3PlayerAbility?>? =
        if (flavor < 0) lazy {
            AbilityLocator.find(AbilityLocator.scopeOf(this), FriendsV3PlayerAbility::class.java, null)
        } else null

    private var awemeKey: String? = null

    override fun onCreate() {
        super.onCreate()
        // EventBus rejects registering the same subscriber twice, so registration happens only
        // when it is not already registered.
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Drops the player reference from the shared TagManager so it is not held after this
        // component is destroyed.
        TagManager.get().player = null
        super.onDestroy()
    }

    @Subscribe
    fun onDetailPhotoPositionChanged(event: PhotoPositionEvent?) {
        if (event == null) return
        currentAid = event.awemeId
        cachedIndex = event.position
        // With the playback switch on, the panel is found among the visible cells by aweme id;
        // otherwise the panel saved by showDetail is updated.
        if (FriendsV3PlaybackSwitch.enabled()) {
            findPhotoPanel(event.awemeId)?.updatePosition(event.position)
        } else {
            photoPanel?.updatePosition(event.position)
        }
    }

    /**
     * Scans only the visible adapter positions, e.g. a visible range of 3..5 checks three holders;
     * returns null without a LinearLayoutManager, with nothing laid out, or when no visible
     * PlayCell holds the target aweme.
     */
    fun findPhotoPanel(targetAid: String?): PhotoPanel? {
        val rv = recyclerView ?: return null
        val lm = rv.layoutManager as? LinearLayoutManager ?: return null
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        // Either index is -1 when no item is laid out.
        if (first < 0 || last < 0 || first > last) return null
        for (pos in first..last) {
            val holder = rv.findViewHolderForAdapterPosition(pos) as? PlayCell
                ?: continue
            val aweme = holder.aweme
            if (aweme?.aid == targetAid) return holder.photoPanel
        }
        return null
    }

    @Subscribe
    fun onInnerAwemeChanged(event: AidChangedEvent?) {
        if (event == null) return
        innerAid = event.aid
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.bind(this)
    }

    /**
     * Returns this component only when the key's hash equals the fixed constant; any other key
     * yields null.
     */
    override fun provideAbility(key: String): Ability? {
        if (key.hashCode() != -1362108084) {
            return null
        }
        return this
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // While the detail page is active, the feed list and its descendants are hidden from
        // accessibility services so focus stays on the detail page.
        AssemEventBinder.selectSubscribe(this, pageVM, ViewState::active) { active: Boolean ->
            feedListView?.importantForAccessibility = if (active) {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
        }
    }

    override fun showDetail(
        data: AwemeFeedItem,
        playerManager: PlayerManager?,
        cover: View,
        photo: View?,
        autoPlay: Boolean,
        position: Int?,
        panel: PhotoPanel?,
        param: PlayCell?
    ) {
        val activity = ComponentHost.activityOf(this) ?: return
        // A failure while reading the entrance flag counts as disabled, which shows the toast and
        // stops.
        val entranceEnabled = try {
            InboxLogHelper.isInboxEntranceEnabled()
        } catch (e: Exception) {
            false
        }
        if (!entranceEnabled) {
            val toast = ToastBuilder(activity)
            toast.setText(2131839086)
            toast.show()
            return
        }

        if (isOpening) return
        isOpening = true

        val manager = TagManager.get()
        // The position is stored only when given, and the player with its aid only when a manager
        // is passed.
        position?.let { manager.position = it }
        playerManager?.let {
            manager.player = it
            manager.awemePstrAid = data.aweme.aid
        }
        photoPanel = panel

        // Set holder
        awemeKey = AwemeIdExtractor.extract(data)
        // A null or empty key is stored as null in both holders.
        StoryIdHolder.current = awemeKey
            .takeIf { it != null && it.length > 0 }
        StoryIdHolder.keyOf = StoryIdHolder.current

        // Publish state
        val ad = if (data is RepostFeedItem && !FriendsV3PlaybackSwitch.enabled())
            RepostDetailItem(data.aweme, param)
        else
            PostItem(data.aweme, param)
        pageVM.setStateImmediate(ViewState(true, ad))

        // Cache aweme
        val inner = data.aweme
        (AwemeCache.awemes.value as HashMap<String, Aweme>)[inner.aid] = inner

        // Claim playback
        if (FriendsV3PlaybackSwitch.enabled()) {
            // Shares the feed view model and claims playback ownership before the detail page
            // opens.
            PlaybackHolder.feedVm = feedViewModel
            val ownership = AbilityLocator.find(
                AbilityLocator.scopeOf(this), IFriendsV3PlaybackOwnership::class.java, null
            )
            ownership?.claim()
        }

        pendingCallback = Runnable {
            if (autoPlay) {
                photo?.visibility = View.VISIBLE
            }
        }
        // Becomes the exit shared-element target and the value returned by getDetailView.
        detailView = cover

        val route = SmartRouter.buildRoute(context, "//aweme/detail")

        val isRepost = data is RepostFeedItem
        // A repost with the switch off logs the repost type; any other item logs simple when
        // FeedEventKeys is set and normal otherwise, so a repost with the switch on also lands in
        // that check.
        var source = "friends_v3_post_normal_detail"
        if (isRepost && !FriendsV3PlaybackSwitch.enabled()) {
            source = "friends_v3_repost_detail"
        } else if (FeedEventKeys.key.value) {
            source = "friends_v3_post_simple_detail"
        }

        val bundle = Bundle()
        BundleHelper.put("id", data.aweme.aid, bundle)
        BundleHelper.put("refer", "homepage_friends", bundle)
        BundleHelper.put("video_from", "from_friends_v3_feed", bundle)
        BundleHelper.put("enter_method", "click", bundle)
        BundleHelper.put("extra_previous_page", "homepage_friends", bundle)
        BundleHelper.put("friends_v3_detail_type", source, bundle)
        bundle.putInt("page_type", 31)
        route.withParam(bundle)

        RouteHelper.bindFragment(route, ComponentHost.fragmentOf(this))

        // For stories, the entry point and target aid go into an extra map; the aid is left out
        // when null.
        if (AwemeUtils.isStory(data.aweme)) {
            val extra = hashMapOf("enter_position" to "feed")
            if (data.aweme.aid != null) {
                extra["story_target_aid"] = data.aweme.aid
            }
            route.withParam("feed_param_extra", extra)
        }

        val transitionName = data.aweme.aid
        // With shared-element support, the window overlay is disabled, the exit callback
        // installed, and the photo given a transition name from position and aid. Otherwise the
        // page scales up from the photo's centre, e.g. a 200x100 photo starts at (100, 50) with
        // zero size. A null photo opens the page with no animation bundle.
        if (photo != null) {
            val options: Bundle? = if (SharedElementSupport.supportsSharedElement()) {
                ComponentHost.activityOf(this)?.window?.setSharedElementsUseOverlay(false)
                ComponentHost.activityOf(this)?.setExitSharedElementCallback(sharedElementCallback)
                photo.transitionName = SharedElementSupport.transitionName(position, transitionName)
                ActivityOptions.makeSceneTransitionAnimation(
                    ComponentHost.activityOf(this), photo, photo.transitionName
                ).toBundle()
            } else {
                ActivityOptions.makeScaleUpAnimation(
                    photo, photo.width / 2, photo.height / 2, 0, 0
                ).toBundle()
            }
            options?.let {
                route.withBundleAnimation(it)
                route.withParam("activity_has_activity_options", true)
            }
        }

        route.open()

        val aweme: Aweme? = data.aweme
        // Story info is kept only for stories, and its item count is converted to Int only when
        // present.
        val isStory = AwemeUtils.isStory(aweme)
        var storyInfo = StoryDataHelper.storyInfoOf(aweme?.getAuthorUid())
        if (!isStory) {
            storyInfo = null
        }
        var itemCount: Int? = null
        if (storyInfo != null) {
            val total = storyInfo.itemCount
            if (total != null) {
                itemCount = total.toInt()
            }
        }
        // pic_location is one-based, so position 0 logs 1, and a missing position logs 0.
        MobLogUtil.log(
            "ttsocial_friend_tab_detail_page_enter",
            mapOf(
                "enter_from" to "homepage_friends",
                "author_id" to aweme?.getAuthorUid(),
                "aweme_type" to aweme?.awemeType,
                "request_id" to aweme?.requestId,
                "group_id" to aweme?.aid,
                "pic_cnt" to aweme?.let { AwemeCountChecker.count(it) },
                "pic_location" to (if (position != null) position + 1 else 0),
                "is_recommend" to isRepost,
                "story_type" to (if (isStory) "story" else "post"),
                "story_collection_id" to (if (isStory && aweme != null) AwemeUtils.storyCollectionId(aweme) else null),
                "story_start_num" to storyInfo?.startNum,
                "story_current_num" to storyInfo?.currentNum,
                "item_cnt" to itemCount
            )
        )
    }

    /**
     * Clears the open guard so the next tap can open a detail page, then runs the callback saved
     * by showDetail; after dismissDetail that callback is null, so only the guard is cleared.
     */
    override fun resetDetail() {
        isOpening = false
        pendingCallback?.run()
    }

    override fun dismissDetail() {
        // The inactive state also gives the feed list back its normal accessibility.
        pageVM.setStateImmediate(ViewState(false, null))
        TagManager.get().player = null
        getPlayerAbility()?.let { it.stopInHome() }

        // The player info flag is cleared only when FeedStatusKeys is set.
        if (FeedStatusKeys.key.value) {
            getPlayerAbility()?.getPlayerInfo()?.setFlag(false)
        }
        detailView = null
        pendingCallback = null
    }

    override fun getDetailView(): View? = detailView

    /**
     * With a negative flavor, the lazy lookup in this component's scope is used and resolved once.
     * Otherwise the lookup runs in the host fragment's scope and only a non-null result is cached,
     * so a miss because there is no fragment or no ability is retried on the next call.
     */
    fun getPlayerAbility(): FriendsV3PlayerAbility? {
        if (flavor < 0) {
            return lazyPlayerAbility!!.value
        }
        var ability = playerAbility
        if (ability == null) {
            val fragment = ComponentHost.fragmentOf(this)
            ability = if (fragment != null) {
                AbilityLocator.find(FragmentScopes.of(fragment, null), FriendsV3PlayerAbility::class.java, null)
            } else {
                null
            }
            playerAbility = ability
        }
        return ability
    }
}
