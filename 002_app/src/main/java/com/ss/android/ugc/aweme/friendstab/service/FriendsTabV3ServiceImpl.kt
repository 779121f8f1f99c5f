/*
 * Gives other parts of the app a single entry point into the friends feed. Most methods find the
 * main activity through the activity stack and fetch the tab fragment registered as FRIENDS_TAB.
 * They then look up an ability object on that fragment and delegate to it, falling back to a
 * default or doing nothing when any step yields null. Other methods work directly on shared
 * singletons: the feed repository's cache and pending filter list, red-dot logic, and analytics
 * event builders. runFriendsInitTasks picks startup, login or account-switch work by red-dot
 * source, and that work can end in preloadFeed, which either launches a preload task or sends an
 * intercepted-request record.
 */
package com.ss.android.ugc.aweme.friendstab.service

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

import com.bytedance.hox.Hox
import com.bytedance.router.interceptor.IInterceptor
import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.FriendsV3PageRouterInterceptor
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3PerformanceOptConfigV2
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomFriendsTabAvatarAbility
import com.ss.android.ugc.aweme.friendstab.model.FriendsUserNewContent
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.friendstab.playback.IFriendsV3PlaybackOwnership
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextFragment
import com.ss.android.ugc.aweme.friendstab.ui.SocialFriendsFeedFragmentV3
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardVideoContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3DetailBridgeAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3EmptyPageAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3PageMobAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3PageStateAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3RefreshAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.tab.protocol.FriendsTabV3Protocol
import com.ss.android.ugc.aweme.services.IMainService

import helpers.AbilityLocator
import app.ui.AbilityLookup
import helpers.AccountServiceHolder
import helpers.ActivityResolver
import helpers.ActivityStack
import app.ui.AidOrRepostAidMatcher
import helpers.AltRepostCardLayoutSource
import helpers.AltRepostContentLayoutSource
import helpers.AppHolder
import app.ui.AssemblyRegistry
import helpers.AsyncViewPreloader
import app.ui.AuthorOrReposterMatcher
import app.ui.AwemeChecker
import helpers.AwemeInfoHelper
import app.ui.BoolConverter
import helpers.CacheStatus
import app.ui.ConfigValueHolder
import helpers.CoroutineLauncher
import helpers.DbEnabledFlag
import helpers.DefaultFeedScope
import app.ui.DefaultLayoutSource
import helpers.DensityUtils
import helpers.DimensionUtils
import helpers.EventBuilderFinisher
import helpers.EventDispatcher
import helpers.EventParamsBuilder
import helpers.ExtraLayoutFlag
import app.ui.ExtraLayoutSource
import helpers.FeedCacheEntry
import app.ui.FeedCardLayoutSource
import helpers.FeedCountConfig
import app.ui.FeedItemLayoutSource
import helpers.FeedItemParams
import helpers.FeedLogger
import helpers.FeedPageParamsProvider
import helpers.FeedSettings
import app.ui.FragmentLayoutPreloader
import helpers.FragmentUtils
import app.ui.FriendsConfig
import app.ui.FriendsFeedItem
import helpers.FriendsFeedPreloadTask
import helpers.FriendsGate
import app.ui.FriendsNavConstants
import helpers.FriendsRefreshHolder
import app.ui.FriendsRepostFlag
import helpers.FriendsTabAvatarHelper
import helpers.FriendsTrackEvent
import app.ui.FriendsV3FlagHolder
import app.ui.FriendsV3TextItem
import helpers.FromGroupResolver
import helpers.HeaderLayoutFlag
import app.ui.HeaderLayoutSource
import helpers.HitCacheExperiment
import app.ui.HitCacheReleaser
import helpers.HostActivity
import helpers.InsertStoryConverter
import app.ui.JsonEventHelper
import helpers.JsonSerializer
import app.ui.ListLayoutSource
import helpers.LocalFile
import app.ui.LoginEventType
import helpers.MainActivity
import helpers.MainHandler
import app.ui.MainTabState
import helpers.MaskFlagGamma
import app.ui.MaxWidthConfig
import helpers.MusicClickEvent
import app.ui.MusicSourceResolver
import app.ui.MuteType
import app.ui.OwnAwemeAuthorMatcher
import helpers.PerformanceConfigHolder
import helpers.PhotoCardWidths
import app.ui.PhotoLayoutSource
import helpers.PlaybackRequest
import helpers.PreloadByItemIdsFlag
import helpers.PreloadInterceptFlag
import app.ui.PreloadModeFlag
import helpers.PreloadSource
import app.ui.PreloadSourceMapper
import app.ui.PreloadStoryFlag
import app.ui.RedDotConfig
import helpers.RedDotPreloadTask
import helpers.RedDotSource
import app.ui.RedDotTask
import helpers.RepoFlushFlag
import app.ui.ReplyLayoutSource
import app.ui.RepostAidAndUidMatcher
import helpers.RepostCardLayoutSource
import helpers.RepostContentLayoutSource
import app.ui.RepostFeedItem
import helpers.SceneUtils
import helpers.SearchResultIdHelper
import app.ui.SkylightCacheTracker
import helpers.SkylightRepo
import helpers.StringBuilderUtils
import helpers.StringChecks
import helpers.TextModeHelper
import app.ui.UidMatcher
import app.ui.UnitFunctionWrapper
import app.ui.VideoLayoutSource
import app.ui.WaterfallRequest

import java.io.File

import org.json.JSONObject

import online.lihon.tiktok.R

/**
 * The class keeps no fields, so every call recomputes the main container and tab fragment from the
 * current activity state and reflects whatever is live at that moment.
 */
class FriendsTabV3ServiceImpl : IFriendsTabV3Service {

    /**
     * Looks up an ability of type T on this fragment, with the reified type supplying the Class
     * object; a null result means no such ability is attached, and every caller below then skips
     * its work.
     */
    private inline fun <reified T : Any> Fragment.getAbility(): T? =
        AbilityLookup.find(AbilityLocator.fromFragment(this, null), T::class.java, null)

    /**
     * Returns true only if the aweme is non-null, the fragment passes the playable check, a
     * friends tab fragment exists and its player ability accepts the item; the player ability
     * comes from the tab fragment, not from the fragment argument.
     */
    override fun canPlayAweme(fragment: Fragment, aweme: Aweme?): Boolean {
        val a = aweme ?: return false
        if (!FragmentUtils.isPlayableFragment(fragment)) return false
        val tab = getFriendsTabFragment() ?: return false
        val playerAbility = tab.getAbility<FriendsV3PlayerAbility>() ?: return false
        return playerAbility.canPlay(a)
    }

    /**
     * Needs both the enabled flag value and the tab being selected; isFriendsTabSelected also
     * checks FriendsGate, so the gate is part of this answer too.
     */
    override fun isFriendsTabEnabled(): Boolean {
        return FriendsV3FlagHolder.enabled.value && isFriendsTabSelected()
    }

    /**
     * Pure type check: any FriendsFeedItem qualifies, whatever it contains.
     */
    override fun isFriendsFeedItem(aweme: FeedItemParams): Boolean = aweme is FriendsFeedItem

    /**
     * Scans activity records in the order ActivityStack returns them and takes the first whose
     * handler is a MainActivity; returns null when there is none or when its activity reference is
     * gone.
     */
    override fun getMainContainer(): HostActivity? {
        val record = ActivityStack.getActivityRecords().firstOrNull {
            it.handler is MainActivity
        } ?: return null
        val activity = record.getActivity() ?: return null
        return ActivityResolver.resolveHostActivity(activity)
    }

    /**
     * Without a main container the answer is false before the gate is consulted; otherwise both
     * the gate and an exact FRIENDS_TAB tab-name match are required.
     */
    override fun isFriendsTabSelected(): Boolean {
        val mainContainer = getMainContainer() ?: return false
        return FriendsGate.isEnabled() &&
                MainTabState.of(mainContainer).currentTabName() == "FRIENDS_TAB"
    }

    /**
     * Shared lookup behind most methods below: null when the gate is off or no main container
     * exists, otherwise whatever Hox returns for the FRIENDS_TAB key, which can itself be null.
     */
    override fun getFriendsTabFragment(): Fragment? {
        if (!FriendsGate.isEnabled()) return null
        val mainContainer = getMainContainer() ?: return null
        return Hox.from(mainContainer).getTabFragment("FRIENDS_TAB")
    }

    /**
     * Creates a new protocol instance on each call; nothing is cached.
     */
    override fun getBottomTabProtocol(): BottomTabProtocol = FriendsTabV3Protocol()

    /**
     * Returns the quick-chat observer from the page-state ability, or null when the fragment or
     * ability is missing.
     */
    override fun getPageStateObserver(): DefaultLifecycleObserver? {
        val fragment = getFriendsTabFragment()
        return fragment?.getAbility<IFriendsV3PageStateAbility>()?.getQuickChatObserver()
    }

    /**
     * Returns the detail observer from the mob ability, or null when the fragment or ability is
     * missing.
     */
    override fun getMobLifecycleObserver(): DefaultLifecycleObserver? {
        val fragment = getFriendsTabFragment()
        return fragment?.getAbility<IFriendsV3PageMobAbility>()?.getDetailObserver()
    }

    override fun getRouterInterceptor(): IInterceptor = FriendsV3PageRouterInterceptor()

    /**
     * Calls resetDetail on the detail bridge, whereas resetDetailBridge below calls dismissDetail
     * on the same ability; these are two different bridge operations.
     */
    override fun closeDetail() {
        val fragment = getFriendsTabFragment()
        fragment?.getAbility<FriendsV3DetailBridgeAbility>()?.resetDetail()
    }

    /**
     * The gate is checked first, so with the gate off the fragment is never looked up; a missing
     * fragment or ability counts as not showing.
     */
    override fun isEmptyPageShowing(): Boolean {
        if (!FriendsGate.isEnabled()) return false
        val fragment = getFriendsTabFragment()
        val ability = fragment?.getAbility<FriendsV3EmptyPageAbility>()
        return ability?.isEmptyPageShown() ?: false
    }

    override fun getDetailView(): View? {
        val fragment = getFriendsTabFragment()
        return fragment?.getAbility<FriendsV3DetailBridgeAbility>()?.getDetailView()
    }

    /**
     * Does nothing when dot requests are disabled. Otherwise it requests the red dot only when
     * isEnable is true, and then posts RedDotTask regardless of isEnable.
     */
    override fun runDeferredRedDotTask(source: RedDotSource, isEnable: Boolean) {
        if (!AppHolder.app().redDotLogic().isDotRequestEnabled()) return
        if (isEnable) {
            FeedLogger.log(
                "init",
                "runDeferredRedDotTasks, request reddot"
            )
            AppHolder.app().request(source)
        }
        // Posting is skipped in exactly one case, when the mask bit is set and the source is
        // COLD_START; a LOGIN_SUCCESS source always posts, and COLD_START posts only while the
        // mask bit is clear.
        if (!MaskFlagGamma.hasMaskBitSet() || source != RedDotSource.COLD_START) {
            MainHandler.post(RedDotTask)
        }
    }

    /**
     * Builds and posts a music click event, returning without reporting when the aweme has no
     * music or no non-empty music id can be found.
     */
    override fun reportMusicClick(context: Context, aweme: Aweme, enterFrom: String?) {
        val music = aweme.music ?: return
        // mid is preferred and idStr is the fallback; the empty string marks that no id exists,
        // which the next check uses to skip reporting.
        val musicId = music.mid ?: music.idStr ?: ""
        if (musicId.isNotEmpty()) {
            val pageParams = FeedPageParamsProvider.get(context)
            val hasBottomBar = aweme.bottomBarModel != null
            val hasMatchedPgcSound = music.matchedPGCSoundInfo != null
            val previousGroupId = FromGroupResolver.resolve(pageParams.previousPage, pageParams.fromGroupId)
            // Falls back to the aweme's own aid when the resolved previous group id is null or
            // empty; for example, a null resolution with aid "123" gives fromGroupId "123".
            val fromGroupId =
                if (previousGroupId == null || previousGroupId.length <= 0) aweme.aid else previousGroupId
            val searchResultId = pageParams.searchResultId
            // Same fallback pattern: a non-empty search result id from the page params wins, else
            // the helper derives one from the aweme.
            val resolvedSearchResultId = if (searchResultId == null || searchResultId.length <= 0) {
                SearchResultIdHelper.getSearchResultId(aweme)
            } else {
                searchResultId
            }
            val event = MusicClickEvent()
            event.bindAweme(aweme)
            event.bindContext(context)
            event.enterFrom = enterFrom
            event.hasBottomBar = hasBottomBar
            // For this path the enter method is always click_name and fromSearch is always false.
            event.enterMethod = "click_name"
            AwemeInfoHelper.check(aweme)
            event.groupId = aweme.aid
            event.musicId = musicId
            event.previousPage = pageParams.previousPage
            event.previousPagePosition = pageParams.previousPagePosition
            event.isMatchedPgcSound = hasMatchedPgcSound
            event.searchResultId = resolvedSearchResultId
            event.searchId = pageParams.searchId
            event.categoryName = pageParams.categoryName
            event.fromSearch = false
            event.fromGroupId = fromGroupId
            event.searchEnterPosition = pageParams.searchEnterPosition
            event.musicSource = MusicSourceResolver.resolve(music)
            event.setTtsVoiceIds(aweme.ttsVoiceIDs, aweme.ttsVoiceRefIDs)
            // Runs before post, so the friends_v3_feeds tracking params are applied to the event
            // before it is sent.
            FriendsRefreshHolder.reportEvent(event, FriendsTrackEvent("friends_v3_feeds"))
            event.post()
        }
    }

    /**
     * Delegates to the feed list ability's onFeedResume; nothing happens when the tab fragment or
     * ability is absent.
     */
    override fun refreshFeedList() {
        val fragment = getFriendsTabFragment()
        fragment?.getAbility<FriendsV3FeedListAbility>()?.onFeedResume()
    }

    /**
     * Calls refreshWithStory with code 9 and no story; refreshAvatarOrRedDot uses the same
     * argument layout with code 4.
     */
    override fun refreshFriendsFeed() {
        val fragment = getFriendsTabFragment()
        fragment?.getAbility<IFriendsV3RefreshAbility>()?.refreshWithStory(9, false, null, null, 0)
    }

    /**
     * Returns a card width in pixels. For a repost item the width comes from its wrapped content
     * minus 20dp, with a floor of 100dp. Every other item gets the screen width minus 84dp and a
     * further 20dp.
     */
    override fun getItemWidth(context: Context, aweme: FeedItemParams): Int {
        if (aweme is RepostFeedItem) {
            val wrappedAweme = aweme.aweme
            val width: Int
            // Photo-mode repost: the wide width is used when there are several images or when the
            // first image's aspect ratio is above 1.0. The narrow width is used in every other
            // case, including missing image info, a null or empty image list, and a null ratio.
            if (wrappedAweme != null && AwemeChecker.isPhotoMode(wrappedAweme)) {
                val photoModeImageInfo: PhotoModeImageInfo? = wrappedAweme.photoModeImageInfo
                val pictureWidth = if (photoModeImageInfo != null) {
                    val images: List<PhotoModeImage>? = TextModeHelper.buildPhotoModeImages(photoModeImageInfo)
                    if (images != null) {
                        val firstImage = images.firstOrNull()
                        // For example, two images of any shape give the wide width, and a single
                        // image with ratio 1.5 also does. A single image with ratio exactly 1.0
                        // gives the narrow width, because the comparison is strict.
                        if (images.size > 1) {
                            PhotoCardWidths.wideWidth()
                        } else if (firstImage != null) {
                            val aspectRatio = firstImage.aspectRatio
                            if (aspectRatio != null && aspectRatio > 1.0f) {
                                PhotoCardWidths.wideWidth()
                            } else {
                                PhotoCardWidths.narrowWidth()
                            }
                        } else {
                            PhotoCardWidths.narrowWidth()
                        }
                    } else {
                        PhotoCardWidths.narrowWidth()
                    }
                } else {
                    PhotoCardWidths.narrowWidth()
                }
                // Subtracts 20dp and then applies the floor: if the chosen width minus 20dp is
                // below 100dp, 100dp in pixels is returned instead.
                width = pictureWidth - DensityUtils.px(DimensionUtils.dp(20))
                val minWidth = DensityUtils.px(DimensionUtils.dp(100))
                if (width < minWidth) return minWidth
            } else {
                // Non-photo repost: a missing wrapped aweme or video makes both dimensions default
                // to 100dp, so computeCardSize then receives a square input.
                val videoWidth = wrappedAweme?.video?.width ?: DensityUtils.px(DimensionUtils.dp(100))
                val videoHeight = wrappedAweme?.video?.height ?: DensityUtils.px(DimensionUtils.dp(100))
                val size = FriendsV3RepostCardVideoContentAssem.computeCardSize(videoWidth, videoHeight, context)
                // The first component of the computed size is truncated to Int before 20dp is
                // subtracted, and the same 100dp floor applies.
                width = size.first.toInt() - DensityUtils.px(DimensionUtils.dp(20))
                val minWidth = DensityUtils.px(DimensionUtils.dp(100))
                if (width < minWidth) return minWidth
            }
            return width
        }
        // For example, if the two converted margins came to 252px and 60px on a 1080px-wide
        // screen, the result would be 768px.
        return SceneUtils.screenWidth(context) - DensityUtils.px(DimensionUtils.dp(84)) -
                DensityUtils.px(DimensionUtils.dp(20))
    }

    override fun getFragmentKey(fragment: Fragment): String = FragmentUtils.getFragmentKey(fragment)

    /**
     * Returns 2 for reposts and 3 for anything that is neither a repost nor a text item. A text
     * item gets Int.MAX_VALUE inside a full-width fragment, and otherwise the configured max width
     * truncated to Int.
     */
    override fun getFeedItemViewType(aweme: FeedItemParams): Int {
        return when (aweme) {
            is RepostFeedItem -> 2
            is FriendsV3TextItem -> if (FragmentUtils.isFullWidthFragment((aweme as VideoItemParams).fragment)) {
                Int.MAX_VALUE
            } else {
                MaxWidthConfig.maxWidth.value.toInt()
            }
            else -> 3
        }
    }

    /**
     * Resolves a named file in the fixed resource group through the pluggable main service.
     * Returns null when the service is absent, when no path comes back or when the file does not
     * exist on disk.
     */
    override fun getForestResourceFile(resourceName: String): File? {
        val forestFile = pluggableSpi(IMainService::class.java)
            ?.getForestFilePath("tiktok_social_friends_interaction_res", resourceName)
            ?.let { LocalFile(it) }
            ?.takeIf { it.exists() }
        return forestFile
    }

    /**
     * Acts only when the avatar has new content or the FRIENDS_TAB red-dot count is positive. If
     * the tab fragment has a refresh ability, it refreshes with code 4 and returns without
     * touching the avatar; only when that ability is missing does the avatar ability refresh
     * itself.
     */
    override fun refreshAvatarOrRedDot() {
        val mainContainer = getMainContainer()
        val avatarAbility: IBottomFriendsTabAvatarAbility? = mainContainer?.let {
            FriendsTabAvatarHelper.findAvatarAbility(AbilityLocator.fromActivity(it, null))
        }
        val newContent: UserNewContent? = avatarAbility?.getAvatarState()?.newContent
        // A count of zero or less means there is no dot.
        val hasRedDot = AppHolder.app().redDotLogic().redDotCount("FRIENDS_TAB") > 0
        if (newContent == null && !hasRedDot) return

        val refreshAbility = getFriendsTabFragment()?.getAbility<IFriendsV3RefreshAbility>()
        if (refreshAbility != null) {
            // newContent is null here when only the red dot triggered the refresh, and the
            // insert-story argument is then null as well.
            refreshAbility.refreshWithStory(
                4,
                false,
                newContent?.let { InsertStoryConverter.toInsertStory(it) },
                null,
                0
            )
            return
        }
        avatarAbility?.refreshAvatar()
    }


    /**
     * Adds friends-feed params to an analytics event, ignoring a tracking object with an empty
     * page. The builder's type decides the API used. EventBuilderFinisher gets putObject,
     * EventParamsBuilder gets putString and a JSONObject goes to JsonEventHelper. Any other type,
     * including null, is left unchanged.
     */
    override fun reportEvent(eventBuilder: Any?, paramsBuilder: FriendsTrackEvent) {
        if (paramsBuilder.page.isEmpty()) return
        when (eventBuilder) {
            is EventBuilderFinisher -> {
                // Extras are added first, so the event-specific values below are written after
                // them.
                eventBuilder.addExtras(paramsBuilder.extraParams())
                // This branch reads the event name from the builder itself, whereas the
                // EventParamsBuilder branch reads it from the tracking object.
                when (eventBuilder.eventName) {
                    "post_comment" -> {
                        // is_exposed_comment is true when the action was click_exposed_comment or
                        // click_friends_quick_panel and false for any other action, passed through
                        // BoolConverter.
                        eventBuilder.putObject("is_exposed_comment",
                            BoolConverter.convert(paramsBuilder.action == "click_exposed_comment" || paramsBuilder.action == "click_friends_quick_panel"))
                        if (paramsBuilder.page == "friends_v3_text_post_history") {
                            eventBuilder.putObject("enter_position", "text_publish_history_panel")
                        }
                    }
                    "video_play_finish" -> {
                        // is_mute is set to 0 only when the tracking object reports finished;
                        // otherwise the builder's existing value is left alone.
                        if (paramsBuilder.isFinished()) {
                            eventBuilder.putObject("is_mute", "0")
                        }
                    }
                    "like", "like_cancel" -> {
                        // The two page checks are independent, but a single page value can match
                        // at most one of them.
                        if (paramsBuilder.page == "friends_v3_repost_feeds_detail") {
                            eventBuilder.putObject("enter_method", "friends_collapse_reposts")
                        }
                        if (paramsBuilder.page == "friends_v3_text_post_history") {
                            eventBuilder.putObject("enter_position", "text_publish_history_panel")
                        }
                    }
                }
            }
            is EventParamsBuilder -> {
                eventBuilder.putAll(paramsBuilder.extraParams())
                when (paramsBuilder.eventName) {
                    "post_reply_comment", "view_comment" -> {
                        eventBuilder.putString("is_exposed_comment",
                            BoolConverter.convert(paramsBuilder.action == "click_exposed_comment" || paramsBuilder.action == "click_friends_quick_panel"))
                    }
                    "video_auto_replay" -> {
                        if (paramsBuilder.page == "friends_v3_repost_feeds_detail") {
                            eventBuilder.putString("enter_method", "friends_collapse_reposts")
                        }
                    }
                }
            }
            is JSONObject -> JsonEventHelper.applyEvent(eventBuilder, paramsBuilder)
        }
    }

    override fun resetDetailBridge() {
        getFriendsTabFragment()?.getAbility<FriendsV3DetailBridgeAbility>()?.dismissDetail()
    }

    /**
     * Empties both the cache's store and its entries collection, store first; unlike
     * clearCurrentUserCache, this covers every user.
     */
    override fun clearAllCache() {
        FeedLogger.log("repo", "clearAllCache")
        with(FriendsV3FeedRepository.feedCache()) {
            getStore().clearAll()
            entries.clear()
        }
    }

    /**
     * Runs startup work keyed by source in three stages, in order. The first is cold-start-only
     * preparation. The second is repository init plus an optional preload for cold start, login
     * success and account switch. The third is red-dot requests for any source when dot requests
     * are enabled.
     */
    override fun runFriendsInitTasks(source: RedDotSource) {
        FeedLogger.log("init", "runFriendsInitTasks, source=$source")
        if (source == RedDotSource.COLD_START) {
            // Settings preparation runs on every cold start, even without a main container, while
            // every layout preload below needs one.
            FeedSettings.prepare()
            val mainContainer = FriendsRefreshHolder.getMainContainer()
            if (mainContainer != null) {
                // The config is cast to the V2 performance type; its two switches gate the two
                // preload paths separately, and both paths can run in the same call.
                val perfConfig = PerformanceConfigHolder.perfConfig.value as FriendsV3PerformanceOptConfigV2
                if (perfConfig.enableNativeAsyncInflateFragment) {
                    val navConfig = FriendsNavConstants.navConfig.value
                    // The nav config chooses which fragment layout is preloaded, and a second
                    // layout is always added whenever async inflate is on; both are posted to the
                    // main handler rather than run inline.
                    val navLayoutRes = if (navConfig.enable) R.layout.ce3 else R.layout.ce2
                    MainHandler.post(FragmentLayoutPreloader(mainContainer, navLayoutRes))
                    MainHandler.post(FragmentLayoutPreloader(mainContainer, R.layout.cdy))
                }
                if (perfConfig.enablePreloadLayoutXml) {
                    SkylightRepo.skylightManager().preloadLayouts(mainContainer)
                    // Layout ids are collected in a fixed order, with header ids first when their
                    // flag is set and extra ids placed between the repost lists and the item, list
                    // and reply lists.
                    val layoutIds = mutableListOf<Int>().apply {
                        if (HeaderLayoutFlag.enabled.value) {
                            addAll(HeaderLayoutSource.layoutIds())
                        }
                        addAll(VideoLayoutSource.layoutIds())
                        addAll(PhotoLayoutSource.layoutIds())
                        addAll(FeedCardLayoutSource.layoutIds())
                        // Card and content sources use the same precedence: FriendsConfig beats
                        // FriendsRepostFlag, and DefaultLayoutSource is used when neither is on.
                        // With both off, DefaultLayoutSource's ids are added twice.
                        addAll(
                            when {
                                FriendsConfig.isEnabled() -> RepostCardLayoutSource
                                FriendsRepostFlag.isEnabled() -> AltRepostCardLayoutSource
                                else -> DefaultLayoutSource
                            }.layoutIds()
                        )
                        addAll(
                            when {
                                FriendsConfig.isEnabled() -> RepostContentLayoutSource
                                FriendsRepostFlag.isEnabled() -> AltRepostContentLayoutSource
                                else -> DefaultLayoutSource
                            }.layoutIds()
                        )
                        if (ExtraLayoutFlag.enabled.value) {
                            addAll(ExtraLayoutSource.layoutIds())
                        }
                        addAll(FeedItemLayoutSource.layoutIds())
                        addAll(ListLayoutSource.layoutIds())
                        addAll(ReplyLayoutSource.layoutIds())
                    }
                    // Keep each layout id at most twice.
                    val counts = HashMap<Int, Int>(layoutIds.size)
                    val limitedLayoutIds = ArrayList<Int>(layoutIds.size)
                    // Counts occurrences while keeping the original order; for example, ids [5, 5,
                    // 5, 7] become [5, 5, 7], because the third 5 finds a count of 2 and is
                    // skipped.
                    for (layoutId in layoutIds) {
                        val seen = counts[layoutId]
                        val count: Int
                        if (seen != null) {
                            if (seen >= 2) continue
                            count = seen
                        } else {
                            count = 0
                        }
                        counts[layoutId] = count + 1
                        limitedLayoutIds.add(layoutId)
                    }
                    // Preparation is requested for every kept id before the host is attached to
                    // the settings.
                    limitedLayoutIds.forEach { AsyncViewPreloader.prepareView(it, mainContainer) }
                    FeedSettings.attachHost(mainContainer)
                }
            }
            // Loading the avatar on cold start needs both red-dot logic and tab avatars enabled.
            // It then loads when the config value is anything but 1, or when it is 1 and the
            // container has no avatar ability yet.
            if (AppHolder.app().redDotLogic().isRedDotLogicEnabled() &&
                AppHolder.app().enableTabAvatar()) {
                val container = FriendsRefreshHolder.getMainContainer()
                if (container != null &&
                    (ConfigValueHolder.configValue.value.toInt() != 1 ||
                            FriendsTabAvatarHelper.findAvatarAbility(AbilityLocator.fromActivity(container, null)) == null)) {
                    AppHolder.app().loadAvatarAbility("FRIENDS_TAB", container)
                }
            }
        } else if (source == RedDotSource.LOGIN_SUCCESS || source == RedDotSource.SWITCH_ACCOUNT) {
            // For login and account switch, the login event is dispatched before cached feeds are
            // cleared, and both happen before the repository init below.
            EventDispatcher.dispatch(LoginEventType.LOGIN)
            FriendsRefreshHolder.clearAllCache()
        }
        // Repository init runs for cold start, login success and account switch, and for no other
        // source.
        if (source == RedDotSource.LOGIN_SUCCESS ||
            source == RedDotSource.SWITCH_ACCOUNT ||
            source == RedDotSource.COLD_START) {
            FriendsV3FeedRepository.initRepo()
            if (RepoFlushFlag.isEnabled()) {
                SkylightRepo.repo().flush()
            }
            // This fallback preload needs the gate on, red-dot requests disabled and the friends
            // tab not selected; when dot requests are enabled it is skipped and the red-dot stage
            // below runs instead.
            if (FriendsGate.isEnabled() &&
                !AppHolder.app().redDotLogic().isDotRequestEnabled() &&
                !FriendsRefreshHolder.isFriendsTabSelected()) {
                FeedLogger.log(
                    "init",
                    "runFriendsInitTasks, preloadIfNoRedDotRequest, source=$source"
                )
                // Login success and account switch both map to HOMEPAGE_RECREATE, and cold start
                // maps to COLD_START.
                val preloadSource = when (source) {
                    RedDotSource.COLD_START -> PreloadSource.COLD_START
                    RedDotSource.LOGIN_SUCCESS, RedDotSource.SWITCH_ACCOUNT ->
                        PreloadSource.HOMEPAGE_RECREATE
                    RedDotSource.NON_PERSONALIZED_CHANGED ->
                        PreloadSource.NON_PERSONALIZED_FEED_CHANGE
                    RedDotSource.POOLING, RedDotSource.WEB_SOCKET ->
                        PreloadSource.NUMBER_DOT_CHANGE
                    else -> PreloadSource.NULL
                }
                FriendsRefreshHolder.preloadFeed(null, preloadSource, null)
            }
        }
        if (AppHolder.app().redDotLogic().isDotRequestEnabled()) {
            // A non-cold-start source runs both the request and the preload task. For cold start,
            // level 0 runs both, level 1 runs only the request and level 2 or higher runs neither;
            // a set mask bit also keeps the preload task off on cold start.
            if (RedDotConfig.level.value.toInt() < 2 || source != RedDotSource.COLD_START) {
                FeedLogger.log(
                    "init",
                    "runFriendsInitTasks, preload reddot if dotRequest enabled"
                )
                AppHolder.app().request(source)
            }
            if (RedDotConfig.level.value.toInt() < 1 || source != RedDotSource.COLD_START) {
                if (!MaskFlagGamma.hasMaskBitSet() || source != RedDotSource.COLD_START) {
                    MainHandler.post(RedDotPreloadTask)
                }
            }
        }
    }

    /**
     * Acts only under the hit-cache experiment. It first stores hitCount on the registered
     * tracker, then takes that same tracker as a releaser, releases it and removes it from the
     * registry. A later call therefore finds no tracker until one is registered again.
     */
    override fun updateHitCache(hitCount: Int) {
        val assemblyRegistryLazy = AssemblyRegistry.registryLazy
        if (HitCacheExperiment.isEnabled()) {
            val tracker = AssemblyRegistry.getRegistry()[SkylightCacheTracker::class] as? SkylightCacheTracker
            if (tracker != null) {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("hitCache = ").append(hitCount))
                tracker.hitCount = hitCount
            }
        }
        if (HitCacheExperiment.isEnabled()) {
            val trackerKey = SkylightCacheTracker::class
            val releaser = (AssemblyRegistry.getRegistry()[trackerKey] as? SkylightCacheTracker) as HitCacheReleaser?
            if (releaser != null) {
                releaser.release()
                AssemblyRegistry.getRegistry().remove(trackerKey)
            }
        }
    }

    /**
     * A cache counts as valid only for a non-empty uid whose store entry exists with any status
     * other than OUT_OF_DATE. An empty uid, a missing entry and a stale entry each log their own
     * reason and return false.
     */
    override fun isCacheValid(userId: String): Boolean {
        val cache = FriendsV3FeedRepository.feedCache()
        if (userId.isEmpty()) {
            FeedLogger.log("cache", "checkCacheValid, invalid uid")
            return false
        }
        val entry = cache.getStore().getEntry(userId) as FeedCacheEntry?
        if (entry == null) {
            FeedLogger.log("cache", "checkCacheValid, no cache")
            return false
        }
        if (entry.status != CacheStatus.OUT_OF_DATE) {
            return true
        }
        FeedLogger.log("cache", "checkCacheValid, out of date")
        return false
    }

    /**
     * Returns at once when the feed request config disables preloading. Otherwise it chooses
     * preload params from the new content and flags. It then either launches the preload task or,
     * when interception applies, sends a waterfall request with the reason.
     */
    override fun preloadFeed(
        newContent: FriendsUserNewContent?,
        source: PreloadSource,
        redDotSource: RedDotSource?,
    ) {
        if (!FeedCountConfig.getFeedRequestConfig().enablePreload) return

        // The first matching case wins. Item-id mode sends only a serialized one-element id list,
        // which is null when there is no item id or serialization throws. Story content sends
        // nothing. Content with valid item and user ids sends them with type 1 when story preload
        // is on, else nothing. Anything else sends nothing, with type 2 when preload mode is on.
        val (storyId, authorId, feedIds, preloadType) = when {
            PreloadByItemIdsFlag.isEnabled() -> PreloadParams(
                storyId = null,
                authorId = null,
                feedIds = newContent?.itemId?.let { listOf(it).runCatching { JsonSerializer.serialize(this) }.getOrNull() },
                preloadType = 0
            )
            newContent?.isStory() == true -> PreloadParams(null, null, null, 0)
            StringChecks.isValid(newContent?.itemId) && StringChecks.isValid(newContent?.user?.uid) -> {
                if (PreloadStoryFlag.isEnabled()) {
                    PreloadParams(newContent?.itemId, newContent?.user?.uid, null, 1)
                } else {
                    PreloadParams(null, null, null, 0)
                }
            }
            else -> PreloadParams(null, null, null, 0).apply {
                if (PreloadModeFlag.isEnabled()) preloadType = 2
            }
        }

        // Interception is possible only with the intercept flag on. A NUMBER_DOT_CHANGE request
        // while in the background becomes background_request, and otherwise a logged-out user
        // becomes login_expired_request. Because the background check comes first, a logged-out
        // background number-dot request reports background_request.
        val (shouldPreload, reason) = when {
            !PreloadInterceptFlag.enabled.value -> false to ""
            source == PreloadSource.NUMBER_DOT_CHANGE && ActivityStack.isInBackground() -> {
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("preload, intercept background request, source=").append(source)
                )
                true to "background_request"
            }
            !AccountServiceHolder.accountService().isLogin() -> {
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("preload, intercept unlogin request, source=").append(source)
                )
                true to "login_expired_request"
            }
            else -> false to ""
        }

        // When not intercepted, the task runs in the repository's scope if the database flag is
        // on, and in the default feed scope otherwise.
        if (!shouldPreload) {
            FeedLogger.log("repo", "preload")
            CoroutineLauncher.launch(
                if (DbEnabledFlag.enabled.value) {
                    FriendsV3FeedRepository.scopeLazy.value
                } else {
                    DefaultFeedScope
                },
                null,
                null,
                FriendsFeedPreloadTask(storyId, authorId, feedIds, source, redDotSource, preloadType, null),
                3
            )
        } else {
            // When intercepted, the waterfall request carries the reason, the source name and the
            // mapped red-dot source, and no preload task is launched.
            WaterfallRequest(
                "/tiktok/v1/friend/get_feed_by_waterfall",
                reason,
                source.name,
                PreloadSourceMapper.map(redDotSource)
            ).send()
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("preload, intercept request, source=").append(source)
            )
        }
    }

    /**
     * Holds the four values chosen in preloadFeed; preloadType is a var so that the fallback case
     * can raise it to 2 inside apply after construction.
     */
    private data class PreloadParams(
        val storyId: String?,
        val authorId: String?,
        val feedIds: String?,
        var preloadType: Int,
    )

    /**
     * Hands the task to the feed list ability when one exists; with no tab fragment or ability,
     * the task runs immediately on the calling thread.
     */
    override fun runWhenFeedReady(task: UnitFunctionWrapper) {
        val ability = getFriendsTabFragment()?.getAbility<FriendsV3FeedListAbility>()
        if (ability != null) {
            ability.runAfterFeedReady(task)
            return
        }
        task.invoke()
    }

    /**
     * A null uid returns right after the log line. Each mute type updates the visible list through
     * the feed list ability and also queues a matcher in the repository's pending filters. The
     * matcher is queued even when no tab fragment exists, and ALL delegates to onFeedItemHidden.
     */
    override fun removeItemsByMuteType(uid: String?, muteType: MuteType) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("removeItemsByMuteType, muteType=").append(muteType)
        )
        if (uid == null) return
        when (muteType) {
            MuteType.ALL -> {
                onFeedItemHidden(uid)
            }
            // Posts and lives are handled identically.
            MuteType.POSTS, MuteType.LIVES -> {
                getFriendsTabFragment()?.getAbility<FriendsV3FeedListAbility>()?.removeFeedItem(uid)
                FriendsV3FeedRepository.pendingFilters.add(AuthorOrReposterMatcher(uid))
            }
            MuteType.STORIES -> {
                getFriendsTabFragment()?.getAbility<FriendsV3FeedListAbility>()?.removeStoryItems(uid)
                FriendsV3FeedRepository.pendingFilters.add(OwnAwemeAuthorMatcher(uid))
            }
        }
    }

    /**
     * The list update and the pending filter are independent: the filter is queued even when the
     * tab fragment or feed list ability is missing.
     */
    override fun onFeedItemHidden(uid: String?) {
        if (uid == null) return
        getFriendsTabFragment()?.getAbility<FriendsV3FeedListAbility>()?.setFeedTitle(uid)
        FriendsV3FeedRepository.pendingFilters.add(UidMatcher(uid))
    }

    /**
     * Clears only the entry for the repository's current user id, unlike clearAllCache.
     */
    override fun clearCurrentUserCache() {
        FeedLogger.log("repo", "clearCurrentUserCache")
        FriendsV3FeedRepository.feedCache().clearCache(FriendsV3FeedRepository.currentUserId())
    }

    /**
     * Same pattern as onFeedItemHidden: markFeedRead on the visible list when it is present, then
     * a matcher keyed on the id that is always queued.
     */
    override fun onFeedItemDeleted(uid: String?) {
        if (uid == null) return
        getFriendsTabFragment()?.getAbility<FriendsV3FeedListAbility>()?.markFeedRead(uid)
        FriendsV3FeedRepository.pendingFilters.add(AidOrRepostAidMatcher(uid))
    }

    /**
     * The callback string is passed unchanged to both the list ability and the queued matcher, and
     * a null uid stops both.
     */
    override fun updateFeedItemField(uid: String?, callback: String?) {
        if (uid == null) return
        getFriendsTabFragment()?.getAbility<FriendsV3FeedListAbility>()?.updateItemStatus(uid, callback)
        FriendsV3FeedRepository.pendingFilters.add(RepostAidAndUidMatcher(uid, callback))
    }

    /**
     * Does nothing when the tab or its ownership ability is absent.
     */
    override fun updatePlaybackOwnership(playParams: PlaybackRequest) {
        getFriendsTabFragment()?.getAbility<IFriendsV3PlaybackOwnership>()?.updateOwnership(playParams)
    }

    /**
     * Only these two fragment classes or their subclasses count, and null is false.
     */
    override fun isFriendsFragment(fragment: Fragment?): Boolean {
        if (fragment == null) return false
        return fragment is SocialFriendsFeedFragmentV3 || fragment is FriendsV3TextFragment
    }

    /**
     * True only for a FriendsFeedItem whose own isFlagged returns true.
     */
    override fun isFriendsItemFlagged(item: FeedItemParams): Boolean {
        return item is FriendsFeedItem && item.isFlagged()
    }
}
