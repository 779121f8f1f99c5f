/*
 * Decides whether the homepage feed icon, the search entry and related events appear, by chaining
 * account, safe-mode, minor, active-level and feature-flag checks read from other singletons.
 * shouldShow is the base gate, and several other checks reach it directly or through
 * isEntryEnabled and isPreloadEligible. It stores its first-stage result in cachedEligible for
 * later calls. prepareIcon suspends: it runs shouldShow, may load and cache the icon drawable,
 * then either fetches the icon URL or waits the configured delay, and starts background warm-up or
 * refresh work on the IO dispatcher. The remaining methods filter Aweme items, comments and
 * enter-from or event-type values, and one drops repeated preview events under a shared lock.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.ss.android.ugc.aweme.AccountUserService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.familypairing.IFamilyPairingService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.tako.detail.related.config.TakoRelatedViewEnabledEnterFromConfig

object HomepageFeedGate : HomepageFeedGateApi {
    /**
     * Holds the icon's ConstantState rather than a Drawable, so getCachedIcon can build a fresh
     * instance for each caller. It is volatile because prepareIcon writes it from a coroutine
     * while getCachedIcon reads it on whatever thread calls it.
     */
    @Volatile private var cachedIcon: Drawable.ConstantState? = null

    // Last computed eligibility; reused instead of the default on later calls.
    private var cachedEligible: Boolean? = null

    override fun shouldShow(): Boolean {
        val cached = cachedEligible
        // Once cachedEligible holds false, this first test fails on every later call, so
        // shouldShow keeps returning false. Once it holds true, DefaultEligibility is no longer
        // consulted, but the safe-mode, logout and hide-flag checks still run each time.
        val eligible = if (!(cached ?: DefaultEligibility.isEligible())) false else {
            if (!SafeModeGate.isSafe()) false else {
                // This cast and the one below treat the same account service as two different
                // interfaces; if it does not implement one of them, that cast throws
                // ClassCastException.
                val iAccountUserService = ServiceLocator3.getAccountService() as AccountUserService
                if (iAccountUserService.isLoggedOut()) false else {
                    if (ActiveLevelGate.hideFlag.value) false else true
                }
            }
        }
        // Only the first-stage result is stored; the login and readiness checks below run again on
        // every call.
        cachedEligible = eligible
        if (!eligible) return false
        if (!(ServiceLocator3.getAccountService() as UserService2).isLogin()) return false
        return ReadyGate.isReady()
    }

    @ObsoleteMarker
    override fun isPreloadEligible(): Boolean =
        shouldShow() && StringUtils4.isValid(ChatManagerHolder.getIconUrl())

    override fun isHomepageWrappedFeedIconEnabled(): Boolean {
        if (!FeatureGate6.isEnabled()) return false
        return StringUtils4.isValid(ChatManagerHolder.getIconUrl()) || HomepageModeGate.isLiteMode()
    }

    /**
     * The result depends on the branch taken. In lite mode it returns true as soon as background
     * warm-up is launched, before that work finishes.
     */
    suspend fun prepareIcon(): Boolean {
        if (!shouldShow()) return false

        // When the bit with value 16 is set in IconFlags, the icon value is fetched and the result
        // is discarded.
        if ((IconFlags.getFlags() and 16) != 0) {
            ChatManagerHolder.getIconConfig().fetchIconValue()
        }

        // Loads the drawable at most once, because the null check on cachedIcon skips this step
        // after a success. runCatching turns a failed resource lookup into no cached icon, so a
        // later call tries again.
        if ((IntSettingHolder2.getIntSetting() and 4) != 0 && cachedIcon == null) {
            val drawableId = ChatManagerHolder.getIconConfig().fetchIconValue()
            val context = AppContextProvider.getContext()
            if (drawableId != null) {
                runCatching { context.getDrawable(drawableId)?.constantState }
                    .getOrNull()
                    ?.let { cachedIcon = it }
            }
        }

        // Without the flag there is no show delay. Lite mode launches warmUpFeedIconLite and
        // returns true at once; otherwise the call suspends on fetchIconSuspend and reports
        // whether the fetched URL is valid.
        if (!IconFlags.isFlagSet()) {
            if (HomepageModeGate.isLiteMode()) {
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.io)) { warmUpFeedIconLite() }
                return true
            }
            val iconUrl = ChatManagerHolder.fetchIconSuspend()
            return StringUtils4.isValid(iconUrl)
        }

        // With the flag set, the call suspends for feedIconShowDelay before going on.
        val delayMs = IconConfigHolder.getConfig().feedIconShowDelay
        CoroutineDelay.delay(delayMs)

        if (HomepageModeGate.isLiteMode()) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.io)) { warmUpFeedIcon() }
            return true
        }
        // The refresh starts only when initTaskDelay is at most 600000. The launched refresh is
        // not awaited, so the result below reflects the URL already held, not the refreshed one.
        if (IconConfigHolder.getConfig().initTaskDelay <= 600000L) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.io)) { refreshIconUrl() }
        }

        return StringUtils4.isValid(ChatManagerHolder.getIconUrl())
    }

    /**
     * newDrawable gives each caller its own Drawable sharing the cached state, so bounds or alpha
     * set by one caller do not change another's. Returns null until prepareIcon has cached an
     * icon.
     */
    override fun getCachedIcon(): Drawable? = cachedIcon?.newDrawable()

    override fun isEntryVisible(): Boolean =
        shouldShow()
                && !ColdStartFlags.coldStartLock.value
                && !ActiveLevelGate.iconHideFlag.value
                && (StringUtils4.isValid(ChatManagerHolder.getIconUrl()) || HomepageModeGate.isLiteMode())

    override fun shouldShowGuidance(): Boolean =
        isGuidanceEnabled()
                && (StringUtils4.isValid(ChatManagerHolder.getIconUrl()) || HomepageModeGate.isLiteMode())

    /**
     * Runs the full prepareIcon sequence, including its delay and launches, before the minor
     * check, so the call has those effects even when the user is a minor.
     */
    override suspend fun isIconAllowed(): Boolean {
        return prepareIcon() && !MinorGate.isMinor()
    }

    /**
     * Unlike isAwemeEligibleForFeed, ads can pass here. An ad is rejected only when previewAdsLock
     * is set and its raw ad reports isPreview; an aweme with no raw ad passes.
     */
    override fun isRawAwemeEligible(aweme: Aweme): Boolean {
        if (isLive(aweme)) return false
        val searchProxy = SearchServiceProxy.instance
        if (searchProxy.getSearchRecommend().isBlocked(aweme)) return false
        if (searchProxy.getSearchPanelModel().isHidden(aweme)) return false
        if (!PreviewFlags.previewAdsLock.value) return true
        val adInfo = aweme.awemeRawAd ?: return true
        return !adInfo.isPreview()
    }

    /**
     * Exact, case-sensitive match; a null enterFrom is never known.
     */
    override fun isKnownEnterFrom(enterFrom: String?): Boolean {
        return enterFrom == "homepage_hot"
                || enterFrom == "general_search"
    }

    override fun isAwemeEligibleForFeed(aweme: Aweme): Boolean {
        if (aweme.isAd()) return false
        if (isLive(aweme)) return false
        val searchProxy = SearchServiceProxy.instance
        if (searchProxy.getSearchRecommend().isBlocked(aweme)) return false
        if (searchProxy.getSearchPanelModel().isHidden(aweme)) return false
        return true
    }

    override fun shouldShowSearchEntry(param: FeedParam?): Boolean {
        // The entry can show only when thresholdLazy is non-zero, the opposite of
        // shouldUseFeedIcon and shouldLoadEventForAweme, which both require zero.
        if (ThresholdGate.thresholdLazy.value == 0) return false
        if (!isEntryEnabled(false)) return false
        if (ActiveLevelGate.isHiddenByLevel()) return false
        if (!SafeModeGate.isSafe()) return false
        if (MinorGate.isMinor()) return false

        // The event-type rule below matches canShowForEvent's: any one of the three cases is
        // enough, and a null param matches none of them, so it returns false.
        val isHomepageHotWithFlags = param?.eventType == "homepage_hot" &&
                !HotSearchFlags.hotSearchLock.value

        // For general_search, either search flag being off lets the entry show, unless
        // FeatureFlagDelta3 is enabled. The playlist case has the same FeatureFlagDelta3
        // suppression.
        val isGeneralSearchExcluded = param?.eventType == "general_search" &&
                (!GeneralSearchFlags.primaryFlag.value || !SecondaryFlags.secondaryFlag.value) &&
                !FeatureFlagDelta3.isEnabled()

        val isPlaylistFromSearch = param?.eventType == "playlist" &&
                param?.playlistPreviousPage == "general_search" &&
                !FeatureFlagDelta3.isEnabled()

        return isHomepageHotWithFlags || isGeneralSearchExcluded || isPlaylistFromSearch
    }

    override fun shouldUseFeedIcon(param: FeedParam?): Boolean {
        if (FeatureGate6.isEnabled()) return false
        if (ThresholdGate.thresholdLazy.value != 0) return false
        return canShowForEvent(param)
    }

    /**
     * Checks event types only, with no flags. For example, eventType playlist with
     * playlistPreviousPage general_search returns true, playlist from any other page returns
     * false, and a null param returns false.
     */
    override fun shouldShowSearchEvent(param: FeedParam?): Boolean {
        return param?.eventType == "homepage_hot"
                || param?.eventType == "general_search"
                || param?.eventType == "playlist" && param?.playlistPreviousPage == "general_search"
    }

    /**
     * Tracks tikbot_feed_item_error with the feed and page event types. It does nothing unless
     * logLazy is set, safe mode passes and the user is not a minor.
     */
    override fun logFeedItemEnterFrom(param: FeedParam?, params: BaseFeedPageParams?) {
        if (!FeedLogFlags.logLazy.value) return
        if (!SafeModeGate.isSafe()) return
        if (MinorGate.isMinor()) return

        val hideByLevel = ActiveLevelGate.isHiddenByLevel().toString()
        val event = AnalyticsProvider2.getEvent()
        val feedEventType = param?.eventType
        // Each is_null field is the string true when either the param object or its eventType is
        // null, so a missing param and a param with no event type log the same value.
        val feedEventTypeIsNull = (param == null || param.eventType == null).toString()
        val pageEventType = params?.eventType
        val pageEventTypeIsNull = (params == null || params.eventType == null).toString()

        event.track(
            "tikbot_feed_item_error",
            MapUtils2.toPairMap(
                Pair("hide_by_active_level", hideByLevel),
                Pair("feed_param_event_type", feedEventType),
                Pair("feed_param_is_null", feedEventTypeIsNull),
                Pair("page_param_event_type", pageEventType),
                Pair("page_param_is_null", pageEventTypeIsNull)
            )
        )
    }

    /**
     * Returns false only when every nested condition holds: a non-null aweme whose author uid
     * fails checkUid and is not the same author; comments not disabled but enabled; a photo feed
     * not entered from selfharm; family pairing absent or unrestricted; and a non-zero
     * related-word entry mode. Any other combination, including a null aweme, returns true.
     */
    override fun isCommentEligible(aweme: Aweme?, enterFrom: String?): Boolean {
        if (aweme != null && !AuthorUtils.checkUid(getAuthorUid(aweme))
            && !AuthorUtils.isSameAuthor(aweme.author, AuthorUtils.checkUid(getAuthorUid(aweme)))) {
            if (!CommentServiceProvider.getService().isCommentDisabled(aweme)
                && CommentServiceProvider.getService().isCommentEnabled(aweme)) {
                if (PhotoFeedChecker.isPhotoFeed(aweme) && enterFrom != "selfharm") {
                    val familyPairingService: IFamilyPairingService? = ComplianceServiceProvider.familyPairingService()
                    if ((familyPairingService == null || !familyPairingService.isRestricted())
                        && RelatedWordSettings.getEntryMode() != 0) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Drops an immediate repeat: returns false only when the key equals the last one applied;
     * otherwise it stores the key and returns true. Holding PreviewCache.lock makes the compare
     * and the store one step across threads. If either flag is off, or eventType is null or empty,
     * it returns true without updating the stored key.
     */
    override fun tryApplyPreviewEvent(eventType: String?, bookId: String?, fromPreviewBook: String?, soundId: String?): Boolean {
        synchronized(PreviewCache.lock) {
            if (!TakoFlagUtils.hasFlag(2)) return true
            if (!TakoTrackingFlags.isEnabled()) return true
            if (eventType == null || eventType.length == 0) return true

            val key = PreviewKey(eventType, bookId, fromPreviewBook, soundId)
            // For example, two consecutive calls with equal keys return true then false, while A,
            // B, A returns true each time because only the last key is kept.
            if (key == PreviewCache.last) return false
            PreviewCache.last = key
            return true
        }
    }

    /**
     * Outside lite mode this is isPreloadEligible, which ignores checkIcon. In lite mode
     * shouldShow is required. With checkIcon true, the icon part passes when LiteIconGate is
     * enabled or, when it is not, when a valid icon URL exists. With checkIcon false, only
     * shouldShow matters.
     */
    override fun isEntryEnabled(checkIcon: Boolean): Boolean {
        if (!HomepageModeGate.isLiteMode()) return isPreloadEligible()
        return shouldShow() && (!checkIcon || LiteIconGate.isEnabled()
                || !LiteIconGate.isEnabled() && StringUtils4.isValid(ChatManagerHolder.getIconUrl()))
    }

    override fun shouldShowForRelatedEnterFrom(enterFrom: String?): Boolean {
        if (enterFrom == null) return false
        return TakoRelatedViewEnabledEnterFromConfig.isEnabledFor(enterFrom)
    }

    override fun shouldLoadEventForAweme(aweme: Aweme, param: FeedParam?): Boolean {
        if (FeatureGate6.isEnabled()) return false
        if (ThresholdGate.thresholdLazy.value != 0) return false
        if (ActiveLevelGate.isHiddenByLevel()) return false
        if (!isEntryEnabled(false)) return false
        if (MinorGate.isMinor()) return false

        // The bit with value 2 in IconFlags skips the ad, live and search-hidden filters of
        // isAwemeEligibleForFeed; the event-type check below still applies.
        val hasIconFlag = (IconFlags.getFlags() and 2) != 0
        val isEligibleAweme = hasIconFlag || isAwemeEligibleForFeed(aweme)
        if (!isEligibleAweme) return false

        return shouldShowSearchEvent(param)
    }

    /**
     * Uses the same event-type rule as shouldShowSearchEntry but without the thresholdLazy and
     * isEntryEnabled checks. shouldUseFeedIcon calls it after requiring thresholdLazy to be zero.
     */
    override fun canShowForEvent(param: FeedParam?): Boolean {
        if (ActiveLevelGate.isHiddenByLevel()) return false
        if (!SafeModeGate.isSafe()) return false
        if (MinorGate.isMinor()) return false

        val isHomepageHotWithFlags = param?.eventType == "homepage_hot" &&
                !HotSearchFlags.hotSearchLock.value

        val isGeneralSearchExcluded = param?.eventType == "general_search" &&
                (!GeneralSearchFlags.primaryFlag.value || !SecondaryFlags.secondaryFlag.value) &&
                !FeatureFlagDelta3.isEnabled()

        val isPlaylistFromSearch = param?.eventType == "playlist" &&
                param?.playlistPreviousPage == "general_search" &&
                !FeatureFlagDelta3.isEnabled()

        return isHomepageHotWithFlags || isGeneralSearchExcluded || isPlaylistFromSearch
    }
}
