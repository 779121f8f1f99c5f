/*
 * Keeps the friends bottom tab's badge state (a new-content count, a dot object and an avatar
 * ability) in step with server responses, feed changes, tab selection and account events, and
 * reports each change for tracking. onNewContentReceived stores lastResponse and newContentCount
 * and pushes the first avatar item to preload and to the avatar ability. socialTabNoticeData and
 * onRedDotChanged both turn the avatar state, the count and the dot into a dot type. refreshOnShow
 * must run first, since it creates friendsRedDot and registers the tab and account listeners. The
 * avatar ability is looked up lazily and cached in a field.
 */
package app.ui

import android.os.Bundle
import android.os.Looper
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomFriendsTabAvatarAbility
import com.ss.android.ugc.aweme.friendstab.model.FriendsUserNewContent
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.profile.model.User

abstract class FriendsTabBase : FriendsTabRedDotBase(), TabChangeListener, AccountEventListener {
    /**
     * Count shown on the number dot: taken from the response's newContentCountForDisplay (0 when
     * absent), recomputed on feed change, and reset to 0 by onDotCleared, by tab selection and by
     * account result status 3.
     */
    var newContentCount: Int = 0
    /**
     * Stays null until refreshOnShow creates it; every reader checks for null, so dot work is
     * skipped before the first show.
     */
    var friendsRedDot: FriendsTabDot? = null
    /**
     * Cache for getAvatarAbility; null means either not looked up yet or not found, so lookups
     * repeat while it is null.
     */
    var avatarAbility: IBottomFriendsTabAvatarAbility? = null
    var pendingDotCount: Int = 0
    val feedState = TabCounterStore()
    /**
     * Replaced as a whole in onRedDotChanged and reset to a default instance in onLoadError;
     * tabStateHolder exposes it.
     */
    var dotState = RedDotState2()

    override val tabStateHolder: RedDotState2 get() = dotState

    override val numberCountSource: FriendsTabDot?
        get() = this.friendsRedDot

    override fun onClickUnlogin() { trackEvent("click unlogin", null) }

    override fun onDotCleared() {
        newContentCount = 0
    }

    override fun registerEventBus() {
        super.registerEventBus()
        // The snapshot holder is cleared after the base registration runs, so each registration
        // starts without a held snapshot.
        feedState.snapshotHolder = null
    }

    /**
     * When nothing is cached, looks up the host activity, finds a fragment in it and resolves the
     * ability from that fragment. Without a host activity it stores and returns null, so the next
     * call tries again.
     */
    fun getAvatarAbility(): IBottomFriendsTabAvatarAbility? {
        var r: IBottomFriendsTabAvatarAbility? = this.avatarAbility
        if (r == null) {
            r = null
            val j = StateOwner.getHostActivity()
            if (j != null) {
                val a = FragmentUtils.findFragment(j, null)
                r = AbilityLookup.lookup(a)
            }
            avatarAbility = r
        }
        return r
    }

    override val socialTabNoticeData: SocialTabNoticeData
        get() {
            val a = getAvatarAbility()
            val cz: AvatarTabInfo?
            if (a != null) {
                cz = a.getAvatarState()
            } else {
                cz = null
            }
            val count = newContentCount
            val dotType: String?
            dotType = if (cz != null) {
                "head_number"
            } else if (count > 0) {
                "number_dot"
            } else if (this.friendsRedDot != null && FriendsTabDot.isDotEnabled()) {
                "red_dot"
            } else {
                null
            }

            val r2 = this.lastResponse
            val counterRes = r2?.friendsFeedResponse
            // Prefers the server's redDotCount and falls back to newContentCount when lastResponse
            // or its friends feed part is missing; with no response and a count of 5 it yields 5.
            val redDotCount = if (r2 != null && counterRes != null) counterRes.redDotCount else newContentCount
            val r3 = lastResponse
            val reason = r3?.friendsFeedResponse?.fakeCountReason ?: ""

            return SocialTabNoticeData(dotType, count, redDotCount, reason, cz)
        }

    override fun refreshOnShow(force: Boolean) {
        // A new dot replaces the old one on each show and is in place before the base refresh
        // runs.
        friendsRedDot = FriendsTabDot("FRIENDS_TAB")
        super.refreshOnShow(force)
        val s = AvatarExperiment.getValue()
        // An experiment value of 1 drops the cached ability, forcing a fresh lookup.
        if (s == 1) { avatarAbility = null }
        val j = StateOwner.getHostActivity()
        if (j != null) {
            TabChangeManager.of(j).addTabListener(this)
        }
        // A null source passes all of showGuideDot's InitSource checks.
        showGuideDot(null)
        ServiceManager.get().getService(IAccountService::class.java).registerAccountResultListener(this)
    }

    /**
     * Checked in order: skip-tab-check gives (true, null); being in the tab gives (true,
     * "in_tab"); an empty following status also shows the guide dot and gives (true,
     * "no_following_or_friend"); otherwise the base class decides.
     */
    override fun getPreloadReason(source: InitSource?): Pair<Boolean, String?> {
        val a = AnalyticsService.isInTab()
        if (FeedPersonalizationManager.isSkipTabCheck()) {
            return Pair(true, null)
        }
        if (a) {
            return Pair(true, "in_tab")
        }

        val i = FollowingStatus.isEmpty()
        if (i) {
            showGuideDot(source)
            return Pair(true, "no_following_or_friend")
        }

        return super.getPreloadReason(source)
    }

    /**
     * The tag is ignored; every tag gets the same count.
     */
    override fun getNumberCountForTag(tag: String): Int { return newContentCount }

    override fun refreshRedDotPolling(force: Boolean) {
        super.refreshRedDotPolling(force)
        FriendsTabLogger.logRefresh()
    }

    fun showGuideDot(source: InitSource?) {
        if (FeedPersonalizationManager.isGuideDisabled()) return
        // Leaves early when the avatar is enabled, the user is logged in and the source is not
        // cold start, login success or account switch. A COLD_START source therefore always
        // continues past this check.
        val a = !FeedPersonalizationManager.isAvatarDisabled() && source != InitSource.COLD_START
                && source != InitSource.LOGIN_SUCCESS && source != InitSource.SWITCH_ACCOUNT
                && (AccountProxy.userService() as IAccountUserService).isLogin()
        if (a) return
        val guideShown = FriendsTabPrefs.getPrefs().getBoolean("has_shown_guide_dot", false)
        if (AnalyticsService.isInTab() || guideShown) return
        val dot = this.friendsRedDot
        // The guide dot is shown only on an existing dot that has no count yet.
        if (dot != null && dot.getDotCount() == 0) {
            this.friendsRedDot?.tabTag = "friends"
            this.friendsRedDot?.showDot()
            clearState()
            val j = StateOwner.getHostActivity()
            if (j != null) {
                val bc = Hox.of(j)
                val s = bc.currentTabName()
                val params = TrackParamBuilder.buildParams(j, s, null)
                val tag = this.friendsRedDot?.tabTag
                // Tracks the guide dot with parameters built from the host's current tab name and
                // the dot's "friends" tag.
                FriendsTabInitializer.trackGuideDot(params, tag)
            }
        }
    }

    override fun onFeedChanged(aweme: Aweme?, list: List<FriendsFeedItem2>) {
        // Only the first "FRIENDS_FEED" item is used; without one, the method only tracks the
        // event.
        val friendsFeed = list.firstOrNull { it.type == "FRIENDS_FEED" }
        if (friendsFeed != null) {
            removeAwemeRedDot(aweme)
            var oldUid: String? = null
            var newUid: String? = null
            // The avatar uid is read before and after updateAweme to detect whether that update
            // changed the avatar user.
            val old = getAvatarAbility()?.getAvatarState()
            if (old != null) {
                oldUid = old.content?.user?.uid
            }
            val d = getAvatarAbility()
            if (d != null) {
                d.updateAweme(aweme)
            }
            val new = getAvatarAbility()?.getAvatarState()
            if (new != null) {
                newUid = new.content?.user?.uid
            }
            // Two null uids count as equal and log nothing; a null-to-value change counts as a
            // change.
            if (oldUid != newUid) {
                val sb = StringBuilderUtils.newBuilder()
                sb.append("avatar removed, oldUid=")
                sb.append(oldUid)
                sb.append(", newUid=")
                sb.append(newUid)
                val a = StringBuilderUtils.debugLog(sb)
                FriendsLogger.logWithTag("Bottom-V2", a)
                if (PreloadModeFlag.isEnabled() || PreloadStoryFlag.isEnabled()) {
                    AnalyticsService.resetState()
                }
            }
            // The count is recomputed from the feed item's feedCount and extraCount together with
            // the current count.
            newContentCount = calcShownCount(friendsFeed.feedCount, this.newContentCount, friendsFeed.extraCount)
        }
        trackEvent("onFriendsFeedRedDotMinus", null)
    }

    override fun onNewContentReceived(response: NewContentResponse, source: InitSource?) {
        // Stored first so that later readers, such as socialTabNoticeData and onRedDotChanged, see
        // this response. The base handler runs last.
        lastResponse = response
        val r2 = response.friendsFeedResponse
        updateContentMetadata(r2?.contentMetadataList)
        val r3 = response.friendsFeedResponse
        newContentCount = r3?.newContentCountForDisplay ?: 0
        preloadAvatars(response, source)
        updateAvatars(response, source)
        trackEvent("onSuccess", source)
        super.onNewContentReceived(response, source)
    }

    override fun onRedDotChanged(tag: String, enterMethod: String?) {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("hideRedDotWhenEnteringFriendsTab enterMethod:")
        sb.append(enterMethod)
        val a = StringBuilderUtils.debugLog(sb)
        val hostAct = StateOwner.getHostActivity()
        val len = enterMethod?.length
        val friendDotVal = this.friendsRedDot
        // The dot's count, 0 when there is no dot, is cached and drives the shown/cleared tracking
        // below.
        val count = friendDotVal?.getDotCount() ?: 0
        FeedPersonalizationManager.setDotCountCache(count)
        val guideDotEnabled = friendDotVal != null && FriendsTabDot.isDotEnabled()
        val hasRedDot = friendDotVal != null && friendDotVal.hasDot()
        val avatarAbility = getAvatarAbility()
        val isShowing = avatarAbility != null && avatarAbility.isShowing()
        // Here "red_dot" ranks above "number_dot", the reverse of socialTabNoticeData; an empty
        // string means no dot.
        val type = if (isShowing) "head_number" else if (guideDotEnabled) "red_dot" else if (hasRedDot) "number_dot" else ""

        // Marked visible when any of the guide dot, a dot with content or a showing avatar holds.
        dotState = RedDotState2(guideDotEnabled || hasRedDot || isShowing, type,
            if (friendDotVal != null) friendDotVal.getDotCount() else 0)

        val s1 = newContentCount > 0
        val s2 = GuideDotFlag.isEnabled()
        // Parsed as count > 0 || (s1 && s2): with a dot count of 0, a newContentCount of 2 and the
        // flag off, the cleared branch runs.
        if (count > 0 || s1 && s2) {
            pendingDotCount = 0
            val params = TrackParamBuilder.buildParams(hostAct, tag, null)
            val r3 = lastResponse
            val cm = r3?.friendsFeedResponse
            val redDotCount = cm?.redDotCount ?: 0
            val r4 = lastResponse
            val fake = r4?.friendsFeedResponse
            val reason = fake?.fakeCountReason ?: ""
            val mAvatar = getAvatarAbility()
            FriendsTabInitializer.trackDotShown(params, count, count, redDotCount, reason, mAvatar, "friends")
        } else {
            // Cleared tracking needs both a dot and dot support enabled.
            if (this.friendsRedDot != null && FriendsTabDot.isDotEnabled()) {
                val p = TrackParamBuilder.buildParams(hostAct, tag, null)
                FriendsTabInitializer.trackDotCleared(p, this.friendsRedDot?.tabTag)
            }
        }

        val d = getAvatarAbility()
        var content: UserNewContent? = null
        if (d != null) {
            val a2 = d.getAvatarState()
            if (a2 != null) {
                content = a2.content
            }
        }
        // Posts a "click" event carrying the current avatar content, or null, before the base
        // class handles the change.
        SocialTabEventBus.post(SocialTabEvent(content, "click", null as String?))
        super.onRedDotChanged(tag, enterMethod)
    }

    override fun onLoadError(e: Throwable, source: InitSource?) {
        // Clears the dot state and passes null avatar data. newContentCount is left as it was and
        // the base class is not called.
        dotState = RedDotState2()
        preloadAvatars(null, source)
        updateAvatars(null, source)
        trackEvent("onError", source)
    }

    fun trackEvent(s: String, source: InitSource?) {
        var session: LayoutTrackSession? = null
        // A session is created only when tracking is switched on; "onSuccess" gets a success
        // session. trackStep runs later as a task posted to the UI thread.
        if (TrackingSwitch.isEnabled()) {
            val a = s == "onSuccess"
            session = if (a) {
                TrackerHelper.createSuccessSession()
            } else {
                TrackerHelper.createSession(null)
            }
        }
        UiThreadExecutor.post { trackStep(s, source, session) }
    }

    fun updateAvatars(response: NewContentResponse?, source: InitSource?) {
        if (FeedPersonalizationManager.isAvatarDisabled()) return
        if (source == InitSource.SWITCH_ACCOUNT) {
            val a = getAvatarAbility()
            if (a != null) {
                a.setAvatarVisible(true)
            }
        }
        val s = AppHolder2.currentConfig().enableTabAvatar()
        val a2 = AnalyticsService.isInTab()
        // Runs only with the tab avatar enabled in the config and outside the tab. A null item (no
        // response or no avatar list) is still handed to the ability.
        if (s && !a2) {
            var avatarItem: UserNewContent? = null
            val r2 = response?.friendsFeedResponse
            val cm = r2?.avatarList
            if (response != null && r2 != null && cm != null) {
                val firstOrNull = ListUtils3.firstItem(cm)
                avatarItem = firstOrNull as UserNewContent?
            }
            val a3 = getAvatarAbility()
            if (a3 != null) {
                a3.handleNewContent(avatarItem, AvatarScene.FRIENDS_WATER_FALL)
            }
        }
    }

    override fun removeRedDotByUid(uid: String?, muteType: MuteType?) {
        // Live mutes change nothing here.
        if (muteType == MuteType.LIVES) return
        val a = getAvatarAbility()
        a?.showAvatarForTab(uid, muteType)

        val sb = StringBuilderUtils.newBuilder()
        sb.append("old size = ")
        sb.append(EventDispatcher3.getPendingEvents().size)
        StringBuilderUtils.debugLog(sb)
        // The uid's notice map is taken out of the shared map and stays out for ALL and other
        // types. STORIES and POSTS put back a filtered copy; with STORIES, {a=true, b=false} goes
        // back as {a=true}.
        val m = ArchiveNoticeFlags.getNoticeMap().remove(uid)
        var m2 = m ?: LinkedHashMap()
        var removedCount = 0
        m2.forEach { (key, flag) ->
            // Whether this entry's pending notice is cleared for the given mute type
            val t2 = when (muteType) {
                MuteType.STORIES -> flag
                MuteType.POSTS -> !flag
                MuteType.ALL -> true
                else -> false
            }
            // A pending event is removed only if its key was seen and the flag matches the mute
            // type. Only removals that succeed are counted.
            if (EventDispatcher3.getSeenKeys().contains(key) && t2) {
                if (EventDispatcher3.getPendingEvents().remove(key)) {
                    removedCount++
                }
            }
        }
        if (muteType == MuteType.STORIES) {
            ArchiveNoticeFlags.getNoticeMap().put(uid, LinkedHashMap(m2.filter { it.value }))
        }
        if (muteType == MuteType.POSTS) {
            ArchiveNoticeFlags.getNoticeMap().put(uid, LinkedHashMap(m2.filter { !it.value }))
        }
        // The removed count is delivered on the UI thread.
        UiThreadExecutor.post { onRedDotsRemoved(removedCount) }
    }

    override fun onAccountResult(status: Int, success: Boolean, extra: Int, user: User?) {
        // Failed results are ignored; only status 3 resets the count and posts a "replaced" event
        // with the avatar content.
        if (!success) return
        if (status == 3) {
            newContentCount = 0
            val a = getAvatarAbility()?.getAvatarState()
            var content: UserNewContent? = null
            if (a != null) {
                content = a.content
            }
            SocialTabEventBus.post(SocialTabEvent(content, "replaced", null as String?))
        }
    }

    override fun onTabSelected(tabName: String, previousTab: String?, isFirstShow: Boolean, isRefresh: Boolean, bundle: Bundle?, enterMethod: String?) {
        if (tabName == "FRIENDS_TAB") {
            // The main-thread check only feeds the debug log.
            val s = ViewUtils.currentThread() == Looper.getMainLooper().getThread()
            val sb = StringBuilderUtils.newBuilder()
            sb.append("on friends bottom 2 tab selected, isOnMain = ")
            sb.append(s)
            val a = StringBuilderUtils.debugLog(sb)
            FriendsTabPrefs.markTabEntered()
            // Runs before the count is zeroed, so the dot check in onRedDotChanged still sees the
            // old newContentCount. A null previous tab becomes "".
            onRedDotChanged(previousTab ?: "", enterMethod)
            trackEvent("friends tab 3.0", null as InitSource?)
            newContentCount = 0
            feedState.clearFriendsDot()
            val a2 = getAvatarAbility()
            a2?.onTabChanged(tabName)
        }
    }

    companion object {
        /**
         * Preloads only when both preload flags are set, using the first avatar list item.
         * COLD_START and NON_PERSONALIZED_CHANGED map to their own refresh types; any other
         * source, null included, maps to HOMEPAGE_RECREATE.
         */
        fun preloadAvatars(response: NewContentResponse?, source: InitSource?) {
            val sb = StringBuilderUtils.newBuilder()
            sb.append("preloadWithInsert, source = ")
            sb.append(source?.type)
            StringBuilderUtils.debugLog(sb)
            val doPreload = PreloadPolicy.preloadFlags(source)
            val s3 = doPreload.first
            val s7 = doPreload.second
            if (s3 && s7) {
                var user: FriendsUserNewContent? = null
                val r3 = response?.friendsFeedResponse
                val avatarList = r3?.avatarList
                if (response != null && r3 != null && avatarList != null) {
                    user = ListUtils3.firstItem(avatarList) as FriendsUserNewContent?
                }
                val refreshType = if (source == InitSource.COLD_START) {
                    FeedRefreshType.COLD_START
                } else if (source == InitSource.NON_PERSONALIZED_CHANGED) {
                    FeedRefreshType.NON_PERSONALIZED_FEED_CHANGE
                } else FeedRefreshType.HOMEPAGE_RECREATE
                AnalyticsService.requestPreload(user, refreshType, source)
            }
        }
    }
}
