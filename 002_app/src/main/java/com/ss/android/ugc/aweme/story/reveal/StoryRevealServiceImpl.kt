/*
 * Tracks per-user state for a story reveal feature and decides which automatic reveal prompt, if
 * any, applies. Per-user timestamps for the first notification, the latest engagement and the
 * latest publish are kept in a Keva repo. computeAutoRevealType reads them to choose phase-out,
 * and revealType puts a pending first publish ahead of that. startRevealIfAllowed checks a shared
 * sheet holder, then launches StoryRevealPushSheetCoroutine in the activity's lifecycle scope.
 * Unlock results live in a synchronized string set, and a companion map records per user whether
 * an active reveal story exists; the init block fills it once and registers publish, user-switch
 * and self-story observers.
 */
package com.ss.android.ugc.aweme.story.reveal

import androidx.lifecycle.lifecycleScope
import app.ui.ActivityTracker
import app.ui.CoroutineLauncher
import app.ui.Disposable3
import app.ui.EventTracker2
import app.ui.ExperimentManager
import app.ui.FeatureFlags52
import app.ui.FeedEntranceType
import app.ui.FirstPublishRepoInit
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.PhaseOutRepoInit
import app.ui.PublishEventObserver
import app.ui.RevealIconType
import app.ui.RevealRequest
import app.ui.RevealSettings
import app.ui.RevealStoryGate
import app.ui.SelfStoryErrorObserver
import app.ui.SelfStoryUpdateObserver
import app.ui.ServiceLocator3
import app.ui.SheetHolder
import app.ui.SkylightState
import app.ui.StoryManager
import app.ui.StoryManagerInit
import app.ui.StoryNotifierProvider
import app.ui.StoryRevealPromoFreq
import app.ui.StoryRevealPushSheetCoroutine
import app.ui.StoryRevealUnlockRefresh
import app.ui.StoryUploadState
import app.ui.UserService2
import app.ui.UserSwitchListener

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.scheduleId
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.model.TiktokV1StoryGetSocialProofResponse

import java.util.Collections

class StoryRevealServiceImpl : IStoryRevealService {

    /**
     * Handle for the self-story notifier subscription; subscribeSocialProof only replaces it when
     * it is null or already disposed.
     */
    private var subscription: Disposable3? = null

    // Below zero the Keva repos and the story manager come from lazy holders
    private val featureFlag = FeatureFlags52.experimentValue

    /**
     * The same holder is passed to the launched sheet coroutine; startRevealIfAllowed refuses to
     * launch while its sheet is non-null.
     */
    private val revealGate: SheetHolder = SheetHolder()

    /**
     * Also serves as the lock in recordPromoCellShown, while the other promo methods lock on this
     * instance.
     */
    private val promoCellStore: StoryRevealPromoFreq = StoryRevealPromoFreq()

    /**
     * The lazy holders exist only when the flag is below zero; otherwise they are null and the
     * nullable repo beside them is opened on first use and cached.
     */
    private val firstPublishRepoLazy = if (featureFlag < 0) LazyFactory.create(FirstPublishRepoInit()) else null
    private var firstPublishRepo: Keva? = null
    private val phaseOutRepoLazy = if (featureFlag < 0) LazyFactory.create(PhaseOutRepoInit()) else null
    private var phaseOutRepo: Keva? = null

    /**
     * One-shot flag set by an unlock-driven publish and cleared by consumeUnlockRefresh.
     */
    var unlockRefreshPending = false
    var publishedStoryId: String? = null

    /**
     * Volatile because isUnlockPendingServerRefresh reads it without taking any lock.
     */
    @Volatile
    private var unlockPendingServerRefresh = false

    override fun isUnlockPendingServerRefresh(): Boolean = unlockPendingServerRefresh

    /**
     * Clears the server-refresh flag and every recorded unlock state, but leaves
     * unlockRefreshPending as it is.
     */
    override fun resetUnlockState() {
        unlockPendingServerRefresh = false
        unlockStates.clear()
    }

    /**
     * With the flag at zero or above, the "story_reveal_phase_out" repo is opened on the first
     * call and reused afterwards.
     */
    fun getPhaseOutRepo(): Keva = if (featureFlag < 0) phaseOutRepoLazy!!.value else phaseOutRepo ?: Keva.getRepo("story_reveal_phase_out").also { phaseOutRepo = it }

    @Synchronized
    override fun recordFirstRevealNotificationShown() {
        if (!RevealSettings.isEnabled()) return
        val key = scopedUserKey("first_reveal_notification_shown_time_")
        // Only the first call per user stores a time, so later calls keep the original start of
        // the seven-day window that computeAutoRevealType measures from.
        if (key.isEmpty() || getPhaseOutRepo().contains(key)) return
        getPhaseOutRepo().storeLong(key, System.currentTimeMillis())
    }

    @Synchronized
    override fun recordNotificationEngaged() {
        if (!RevealSettings.isEnabled()) return
        val key = scopedUserKey("last_notification_engaged_time_")
        if (key.isEmpty()) return
        // Overwritten on every call, so the repo holds the latest engagement time.
        getPhaseOutRepo().storeLong(key, System.currentTimeMillis())
    }

    @Synchronized
    override fun isPromoCellDisplayed(): Boolean = promoCellStore.shouldShowPromoCell()

    @Synchronized
    override fun getPromoCellTimestamp(): Long = promoCellStore.promoTimestamp()

    override fun recordPromoCellShown() {
        // Reads and writes the timestamp under the promoCellStore monitor, and any exception
        // leaves the stored value unchanged.
        synchronized(promoCellStore) {
            try {
                val key = StoryRevealPromoFreq.promoCellKey()
                // The bare prefix means there is no current user
                if (key != "display_promo_cell_timestamps_") {
                    promoCellStore.repo().storeString(key, System.currentTimeMillis().toString())
                }
            } catch (e: Exception) {
                // Storing the timestamp is best effort
            }
        }
    }

    private val storyManagerLazy =
        if (featureFlag < 0) LazyFactory.create(StoryManagerInit()) else null
    private var storyManager: StoryManager? = null

    fun getStoryManager(): StoryManager =
        if (featureFlag < 0) storyManagerLazy!!.value
        else storyManager ?: ExperimentManager.instance.storyManager().also {
            storyManager = it
        }

    /**
     * Entries look like "unlocked_<id>" or "locked_<id>"; one story id may appear under both
     * prefixes.
     */
    private val unlockStates = Collections.synchronizedSet(mutableSetOf<String>())

    override fun startRevealIfAllowed(
        activity: HostActivity,
        enterFrom: String,
        iconType: RevealIconType,
        setting: (() -> Unit)?,
    ): Boolean {
        // Auto phase-out with reveal disabled runs the caller's fallback instead of a sheet and
        // reports false.
        if (iconType == RevealIconType.AUTO_PHASE_OUT && !RevealSettings.isEnabled()) {
            setting?.invoke()
            return false
        }

        // If any of the three services is missing, the call returns false without running the
        // fallback.
        val pushService = pluggableSpi(IPushSettingService::class.java) ?: return false
        val updateService = pluggableSpi(IUpdateSettingService::class.java) ?: return false
        val settingService = pluggableSpi(ISettingService::class.java) ?: return false

        val isAutoType = iconType == RevealIconType.AUTO_FIRST_POST ||
            iconType == RevealIconType.AUTO_PHASE_OUT ||
            iconType == RevealIconType.AUTO_CLICK_NOT_POST

        val gate = revealGate
        val mobValue = iconType.mobValue
        val request = RevealRequest(enterFrom, iconType, isAutoType, this)
        // Only checks the holder; nothing is set here, so a true result means the coroutine was
        // launched, not that a sheet appeared.
        synchronized(gate) {
            if (gate.sheet != null) return false
        }
        CoroutineLauncher.launch(
            activity.lifecycleScope,
            null,
            null,
            StoryRevealPushSheetCoroutine(
                gate,
                activity,
                pushService,
                updateService,
                settingService,
                enterFrom,
                mobValue,
                setting,
                request,
                null,
            ),
            3,
        )
        return true
    }

    override fun recordUnlockState(storyId: String, unlocked: Boolean) {
        // For example, storyId "42" with unlocked true adds "unlocked_42"; the set keeps one copy
        // of a repeated entry.
        unlockStates.add("${if (unlocked) "unlocked_" else "locked_"}$storyId")
    }

    override fun onStoryRevealPublish(storyId: String, isFromUnlock: Boolean) {
        publishedStoryId = storyId
        if (isFromUnlock) {
            unlockRefreshPending = true
            unlockPendingServerRefresh = true
        }
    }

    override fun consumeUnlockRefresh(): Boolean {
        // Returns true once per pending refresh: after onStoryRevealPublish(id, true), the first
        // call returns true and the next returns false.
        val pending = unlockRefreshPending
        if (pending) unlockRefreshPending = false
        return pending
    }

    override fun hasAtLeastUnlocked(minCount: Int): Boolean {
        // A count of zero or less is rejected outright. With {unlocked_1, locked_2, unlocked_3},
        // minCount 2 gives true and 3 gives false.
        if (minCount <= 0) return false
        var count = 0
        unlockStates.forEach { if (it.startsWith("unlocked_")) count++ }
        return count >= minCount
    }

    override suspend fun getSocialProof(storyId: Int): TiktokV1StoryGetSocialProofResponse? =
        try {
            StoryApi.instance.getSocialProof(storyId)
        } catch (e: Exception) {
            null
        }

    @Synchronized
    override fun revealType(): RevealIconType? {
        // A first publish takes precedence over the phase-out check.
        if (firstPostPending) return RevealIconType.AUTO_FIRST_POST
        return computeAutoRevealType()
    }

    fun computeAutoRevealType(): RevealIconType? {
        if (!RevealSettings.isEnabled()) return null
        val permanentKey = scopedUserKey("phase_out_popup_ever_shown_")
        // Once the ever-shown flag is true for this user, no phase-out type is returned.
        if (permanentKey.isNotEmpty() && getPhaseOutRepo().getBoolean(permanentKey, false)) return null
        val firstShownKey = scopedUserKey("first_reveal_notification_shown_time_")
        // With no recorded first notification, there is no window to measure, so the result is
        // null.
        if (firstShownKey.isEmpty() || !getPhaseOutRepo().contains(firstShownKey)) return null
        val firstShown = getPhaseOutRepo().getLong(firstShownKey, 0)
        val now = System.currentTimeMillis()
        // Each Pair holds whether the key exists and its stored time, or 0 when it does not.
        val lastEngaged = scopedUserKey("last_notification_engaged_time_").let {
            if (it.isNotEmpty() && getPhaseOutRepo().contains(it)) Pair(true, getPhaseOutRepo().getLong(it, 0)) else Pair(false, 0L)
        }
        val lastPublish = scopedUserKey("last_reveal_publish_time_").let {
            if (it.isNotEmpty() && getPhaseOutRepo().contains(it)) Pair(true, getPhaseOutRepo().getLong(it, 0)) else Pair(false, 0L)
        }
        // Phase out after 7 days without engagement, or 15 days since the last publish or engagement
        val shouldPhaseOut = if (!lastEngaged.first) {
            // Seven days is 604,800,000 ms. For example, if the first notification was 8 days ago
            // with no engagement, the result is AUTO_PHASE_OUT.
            now - firstShown >= 7L * 24 * 60 * 60 * 1000
        } else if (now - lastEngaged.second >= 7L * 24 * 60 * 60 * 1000) {
            true
        } else if (lastPublish.first) {
            // Fifteen days is 1,296,000,000 ms. Engagement 3 days ago with a publish 16 days ago
            // gives phase-out; with a publish 10 days ago the result is null.
            now - lastPublish.second >= 15L * 24 * 60 * 60 * 1000
        } else {
            now - lastEngaged.second >= 15L * 24 * 60 * 60 * 1000
        }
        return if (shouldPhaseOut) RevealIconType.AUTO_PHASE_OUT else null
    }

    @Synchronized
    override fun onBannerShown(enterFrom: String, entranceType: FeedEntranceType) {
        // Records the display for promo frequency, then logs the banner event with the caller's
        // entry point and the entrance type's mob value.
        promoCellStore.recordPromoDisplay()
        val mobValue = entranceType.mobValue
        EventTracker2.onEvent(
            "ttsocial_story_reveal_banner_show",
            mapOf("enter_from" to enterFrom, "enter_method" to mobValue),
        )
    }

    override fun onSkylightRefreshed() {
        // The shared refreshed flag keeps the activity listener from being added again while it
        // stays true.
        if (RevealStoryGate.isRevealEnabled() && !SkylightState.refreshed) {
            SkylightState.refreshed = true
            ActivityTracker.instance().tracker().addListener(SkylightState.listener)
        }
    }

    /**
     * Comes from the companion's per-user map, not from unlockStates.
     */
    override val isUnlocked: Boolean
        get() = isLocallyUnlocked()

    @Synchronized
    override fun reportRevealStoryViewed(storyId: String, authorId: String, enterFromOverride: Boolean) {
        // An empty story id is ignored and nothing is reported.
        if (storyId.isEmpty()) return
        ExperimentManager.instance.storyViewTracker().reportStoryViewed(
            enterFromOverride,
            storyId,
            authorId,
        )
    }

    override fun startUnlockRefresh() {
        // The pending flag is raised before the refresh coroutine is launched.
        SkylightState.pending = true
        CoroutineLauncher.launch(SkylightState.scope, null, null, StoryRevealUnlockRefresh(null), 3)
    }

    @Synchronized
    fun onRevealPublished() {
        if (RevealSettings.isEnabled()) {
            // The publish time here feeds the fifteen-day check in computeAutoRevealType.
            val key = scopedUserKey("last_reveal_publish_time_")
            if (key.isNotEmpty()) {
                getPhaseOutRepo().storeLong(key, System.currentTimeMillis())
            }
        }

        val repoKey = "has_published_story_reveal_${(ServiceLocator3.userService() as UserService2).curUserId.orEmpty()}"
        // With no current user the method returns here, so the promo publish time below is not
        // recorded either.
        if (repoKey == "has_published_story_reveal_") return

        val repo = if (featureFlag < 0) firstPublishRepoLazy!!.value
                   else firstPublishRepo ?: Keva.getRepo("story_reveal_first_publish").also { firstPublishRepo = it }

        // Only a user's first publish sets the stored flag and firstPostPending; later publishes
        // skip this block.
        if (!repo.getBoolean(repoKey, false)) {
            val writeRepo = if (featureFlag < 0) firstPublishRepoLazy!!.value
                            else firstPublishRepo ?: Keva.getRepo("story_reveal_first_publish").also { firstPublishRepo = it }
            writeRepo.storeBoolean(repoKey, true)
            firstPostPending = true
        }
        promoCellStore.recordPublishTime()
    }

    private var firstPostPending = false
    private var currentUserId: String? = ServiceLocator3.userService().curUserId

    /**
     * Placed after every property initializer, so the calls below see all fields already set.
     */
    init {
        subscribeSocialProof()
        ExperimentManager.instance.storyManager().addObserver(
            "story_reveal_publish_observer",
            PublishEventObserver(this),
        )
        recomputeActiveState("init")
        ServiceLocator3.ensureInit()
        ServiceLocator3.instance.addUserListener(UserSwitchListener(this))
    }

    fun subscribeSocialProof() {
        // Keeps a live subscription rather than subscribing twice.
        if (subscription != null && !subscription!!.isDisposed) return
        subscription = StoryNotifierProvider.instance.get()
            .subscribe(SelfStoryUpdateObserver(this), SelfStoryErrorObserver(this)) as Disposable3
    }

    fun recomputeActiveState(trigger: String) {
        try {
            // With no current user, the map is left untouched.
            val uid = (ServiceLocator3.userService() as UserService2).curUserId ?: return

            val storiesList = ExperimentManager.instance.storyFeed().currentAweme()?.userStory?.stories.orEmpty()
            // The current feed item's user stories count when any has awemeType 46.
            val storyHasReveal = storiesList.any { it.awemeType == 46 }

            val hasPendingRevealPublish = hasPendingPublishForUser(uid)

            val shouldBeActive = storyHasReveal || hasPendingRevealPublish
            val key = activeRevealStoryKey()
            // The key is empty when there is no user, and then nothing is written.
            if (key.isNotEmpty()) {
                activeRevealStories[key] = shouldBeActive
            }
        } catch (e: Throwable) {
            // A failed recompute keeps the previous state
        }
    }

    fun hasPendingPublishForUser(uid: String): Boolean {
        // A story counts when the user owns it through author uid or aid, its awemeType is 46, and
        // its upload is not FAILED or CANCEL.
        val stories = getStoryManager().currentStories()
        for (aweme in stories) {
            val isSelf = aweme.author?.uid == uid || aweme.aid == uid
            val isStory = aweme.awemeType == 46
            val isFailed = aweme.scheduleId?.let { scheduleId ->
                getStoryManager().getProgress(scheduleId)?.status.let {
                    it == StoryUploadState.FAILED || it == StoryUploadState.CANCEL
                }
            } ?: false
            if (isSelf && isStory && !isFailed) return true
        }
        return false
    }

    companion object {
        /**
         * Lives in the companion, so every instance shares it; it is keyed by
         * activeRevealStoryKey.
         */
        @JvmField
        val activeRevealStories: MutableMap<String, Boolean> = Collections.synchronizedMap(mutableMapOf<String, Boolean>())

        @JvmStatic
        fun isLocallyUnlocked(): Boolean {
            val key = activeRevealStoryKey()
            return key.isNotEmpty() && activeRevealStories[key] == true
        }

        @JvmStatic
        fun activeRevealStoryKey(): String {
            val uid = (ServiceLocator3.userService() as UserService2).curUserId ?: return ""
            return buildString { append("has_active_reveal_story_").append(uid) }
        }

        @JvmStatic
        fun scopedUserKey(prefix: String): String {
            val uid = (ServiceLocator3.userService() as UserService2).curUserId ?: return ""
            return buildString { append(prefix).append(uid) }
        }
    }
}
