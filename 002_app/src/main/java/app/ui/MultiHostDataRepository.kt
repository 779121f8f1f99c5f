/*
 * Holds one process-wide set of co-host data repos (anchor, audience, guest, interaction, match)
 * and decides once, in init, whether the refactored data path is used. The decision comes from
 * debug device sampling or from remote settings. Accessors return the live repos when the refactor
 * is on and the empty objects when it is off. Scene providers register through addBinder and
 * removeBinder. While any provider is registered, reset leaves the data alone, and the data is
 * wiped when the last provider leaves or when forceClear runs. anchorMode chooses which data
 * source callers get and which repo a reset clears.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder
import com.bytedance.android.live.liveinteract.multihost.datamanager.MatchSettingRepository
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostDataHolderRefactorBinderSetSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostDataHolderRefactorBinderSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostDataHolderRefactorResetOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostDataHolderRefactorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLocalTestSampleSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet

/**
 * As a Kotlin object this is created on first access, so init and every flag it computes run
 * exactly once per process.
 */
object MultiHostDataRepository : MultiHostDataApi {

    private const val TAG = "MultiHostDataRepo"
    val anchorData = AnchorDataRepo()
    val audienceData = AudienceDataRepo()
    val guestData = GuestDataRepo()
    val interactData = InteractDataRepo()
    val matchRepository = MatchSettingRepository()
    val binderRefactorEnabled: Boolean

    val refactorEnabled: Boolean

    /**
     * Its concrete type is fixed in init: a plain HashSet when the binder-set setting is on,
     * otherwise a ConcurrentHashSet. A size of zero means no scene currently holds the data.
     */
    val binderSet: MutableSet<SceneProvider>

    /**
     * Starts as whether the local user owns the room held in the data channel at init time;
     * setIsAnchor can overwrite it later.
     */
    var anchorMode = false

    init {
        // In debug builds devices whose id ends in 01..50 take the refactored path
        val isDebugRefactor = if (DebugFlags.isDebug() && !LiveCoHostLocalTestSampleSetting.isDisable()) {
            // A cached id of zero counts as unset, so the host device id is looked up and stored
            // back in DebugFlags.sampleDeviceId for later reads.
            val deviceId = DebugFlags.sampleDeviceId.takeIf { it != 0L }
                ?: let {
                    val hostAppContext = ServiceLocator.getService(IHostAppContext::class.java)
                    val stableId = CurrentUserProvider.parseId(hostAppContext?.serverDeviceId)
                    DebugFlags.sampleDeviceId = stableId
                    stableId
                }
            // For example, an id of 12345 gives bucket 45 and takes the refactor, while 12300
            // gives bucket 0 and does not. Kotlin's % keeps the sign, so a negative id always
            // falls outside 1..50.
            val bucket = deviceId % 100
            bucket in 1L..50L
        } else false
        // In debug builds all three flags share the one sampling result; in release builds each
        // reads its own setting.
        refactorEnabled = if (DebugFlags.isDebug()) isDebugRefactor else LiveCoHostDataHolderRefactorSetting.isEnable()
        binderRefactorEnabled = if (DebugFlags.isDebug()) isDebugRefactor else LiveCoHostDataHolderRefactorBinderSetting.isEnable()
        val binderSetSettingEnabled = if (!DebugFlags.isDebug()) LiveCoHostDataHolderRefactorBinderSetSetting.isEnable() else isDebugRefactor
        binderSet = if (binderSetSettingEnabled) HashSet<SceneProvider>() else ConcurrentHashSet<SceneProvider>()
        val liveRoom = DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
        val localUserId = UserService.getInstance().user()?.currentUserId
        anchorMode = liveRoom?.ownerUserId == localUserId
    }

    /**
     * Returns the same anchorData instance on every call while the refactor is on; with it off,
     * callers get EmptyAnchorData.
     */
    override fun getAnchorData(): AnchorDataSource {
        getChannelIdInternal()
        return if (refactorEnabled) synchronized(this) { anchorData }
        else EmptyAnchorData
    }

    override fun getAudienceData(): AudienceDataSource {
        getChannelIdInternal()
        return if (refactorEnabled) synchronized(this) { audienceData }
        else EmptyAudienceData
    }

    override fun getGiftPanelController(): GiftPanelController {
        return guestData
    }

    override fun getInteractData(): InteractDataSource {
        return interactData
    }

    override fun getMatchRepository(): MatchDataSource {
        return matchRepository
    }

    /**
     * Restores the guest, interaction and match repos to their initial values. It does not touch
     * anchorData, audienceData or binderSet.
     */
    override fun clearAll() {
        guestData.guestInfo = null
        guestData.setGuestUser(null)
        guestData.inviteInfo = null
        guestData.applyInfo = null
        guestData.guestStateLiveData.postValue(null)
        // Points guestState back at the live data after posting null, so observers of either see
        // the cleared state.
        guestData.guestState = guestData.guestStateLiveData
        guestData.linkStartTime = 0L
        guestData.linkSource = null
        guestData.linkDuration = 0L
        guestData.setGuestCount(0)
        guestData.matchConfig = MatchConfig()
        interactData.userList = emptyList()
        interactData.selectedUser = null
        interactData.pendingRequest = null
        interactData.isInviting = false
        (interactData.userStateMap as LinkedHashMap<*, *>).clear()
        interactData.isMatching = false
        interactData.matchStartTime = 0L
        interactData.retryCount = 0
        matchRepository.matchSetting = null
        matchRepository.pendingSetting = null
        matchRepository.inviteSetting = null
        matchRepository.settingTags = emptyList()
        matchRepository.lastUpdateTime = 0L
        matchRepository.settingLiveData.postValue(null)
        matchRepository.countLiveData.postValue(0)
        val matchConfig = MatchConfig()
        matchRepository.matchConfig = matchConfig
        matchRepository.matchConfigLiveData.postValue(matchConfig)
        // The version is bumped before the request is built, so the new request carries the fresh
        // number, for example 3 becoming 4.
        matchRepository.requestVersion += 1L
        matchRepository.matchRequest = MatchRequest(null, null, matchRepository.requestVersion, 7)
    }

    override fun getStateHolder(): StateHolder {
        return if (refactorEnabled) CohostCache
        else EmptyStateHolder
    }

    override fun getCurrentData(): ChannelDataSource {
        return getDataInternal(false)
    }

    fun getAnchorDataInternal(): AnchorDataSource {
        return if (refactorEnabled) synchronized(this) { anchorData }
        else EmptyAnchorData
    }

    override fun reset(source: String) {
        if (refactorEnabled) {
            if (binderRefactorEnabled) {
                // When at least one binder is registered, reset only logs and keeps the data. The
                // data is cleared later by removeBinder when the last binder leaves.
                val contains = binderSet.size != 0
                if (contains) {
                    Logger.d(
                        TAG,
                        "reset, source=$source, checkDataActive = true binderSet.size=${binderSet.size}"
                    )
                } else {
                    Logger.d(
                        TAG,
                        "reset, source=$source, checkDataActive = false, anchorData=${anchorData.hashCode()}, " +
                                "audienceData=${audienceData.hashCode()}"
                    )
                    resetInternal("reset_$source")
                }
            } else {
                resetInternal("reset_$source")
            }
        } else {
            // With the refactor off, reset is handed to LinkCrossRoomController.
            Logger.d(TAG, "reset, source=$source, isRefactor = $refactorEnabled")
            val holder = LinkCrossRoomDataHolder.instance
            LinkCrossRoomController.getInstance().reset(source)
        }
    }

    override fun forceClear(source: String) {
        Logger.i(
            TAG, "forceClear, source=$source, binderSet.size=${binderSet.size}" +
                    ", anchorData=${anchorData.hashCode()}, audienceData=${audienceData.hashCode()}"
        )
        // Emptying the set first means later reset calls are no longer blocked by stale binders.
        // The "forceClear_" prefix tells resetInternal to drop the preference tags.
        binderSet.clear()
        resetInternal("forceClear_$source")
    }

    override fun setIsAnchor(isAnchor: Boolean) {
        anchorMode = isAnchor
    }

    /**
     * Returns true whenever the binder refactor is on, even for a provider already registered; the
     * set ignores duplicates.
     */
    override fun addBinder(provider: SceneProvider): Boolean {
        if (!binderRefactorEnabled) {
            Logger.d(TAG, "addBinder, isRefactor = false, scene=${provider.scene()}, hashcode=${provider.hashCode()}")
            return false
        }

        if (!binderSet.contains(provider)) {
            binderSet.add(provider)
            Logger.d(TAG, "addBinder, observer not exit, scene=${provider.scene()}, hashcode=${provider.hashCode()}")
        } else {
            Logger.d(TAG, "addBinder, observer exit, scene=${provider.scene()}, hashcode=${provider.hashCode()}")
        }
        return true
    }

    /**
     * Returns true only when the provider was present. For example, with two scenes registered,
     * the first removal leaves one and the second empties the set and triggers resetInternal.
     */
    override fun removeBinder(provider: SceneProvider): Boolean {
        if (!binderRefactorEnabled) {
            Logger.d(TAG, "removeBinder, isRefactor = false, scene=${provider.scene()}, hashcode=${provider.hashCode()}")
            return false
        }

        if (binderSet.contains(provider)) {
            binderSet.remove(provider)
            Logger.d(TAG, "removeBinder, observer exit, scene=${provider.scene()}, hashcode=${provider.hashCode()}")
            if (binderSet.size == 0) {
                resetInternal("removeBinder_scene=${provider.scene()}")
            }
            return true
        } else {
            Logger.d(TAG, "removeBinder, observer not exit, scene=${provider.scene()}, hashcode=${provider.hashCode()}")
        }
        return false
    }

    /**
     * In anchor mode with isFromGetChannelId set, this logs and returns 0 without asking
     * AnchorLinkManager. The audience side reads from audienceData, or from EmptyAudienceData when
     * the refactor is off.
     */
    fun getChannelIdInternal(isFromGetChannelId: Boolean = false): Long {
        return if (anchorMode) {
            if (isFromGetChannelId) {
                Logger.i(TAG, "getChannelId, isAnchor=$anchorMode, isFromGetChannelId=$isFromGetChannelId")
                0L
            } else {
                AnchorLinkManager.getInstance().getChannelId()
            }
        } else {
            val audienceData = if (refactorEnabled) synchronized(this) { audienceData } else EmptyAudienceData
            audienceData.getChannelId()
        }
    }

    /**
     * In anchor mode this goes through getAnchorDataInternal, so with the refactor off it still
     * yields EmptyAnchorData.
     */
    override fun getDataInternal(isFromGetChannelId: Boolean): ChannelDataSource {
        getChannelIdInternal(isFromGetChannelId)
        return if (anchorMode) {
            getAnchorDataInternal()
        } else if (refactorEnabled) {
            synchronized(this) { audienceData }
        } else {
            EmptyAudienceData
        }
    }

    /**
     * The preference tags are read before resetData and written back afterwards, so a regular
     * reset keeps the anchor's current and available tags. Sources starting with "forceClear_"
     * write nothing back.
     */
    fun resetInternal(source: String) {
        val hasActiveData = source.startsWith("forceClear_")
        val tagsToKeep = if (hasActiveData) emptyList() else anchorData.currentPreferenceTags
        val availableTagsToKeep = if (hasActiveData) emptyList() else anchorData.availablePreferenceTags
        Logger.d(
            TAG,
            "resetInternal, source=$source, anchorData=${anchorData.hashCode()}, " +
                    "audienceData=${audienceData.hashCode()}"
        )
        // With the reset-opt setting off, both repos are reset. With it on, only the repo matching
        // anchorMode is reset.
        val shouldResetBothData = !LiveCoHostDataHolderRefactorResetOptSetting.isEnable()
        if (shouldResetBothData) {
            anchorData.resetData(source)
            audienceData.resetData(source)
        } else {
            if (anchorMode) {
                anchorData.resetData(source)
            } else {
                audienceData.resetData(source)
            }
        }
        if (!hasActiveData) {
            anchorData.currentPreferenceTags = tagsToKeep
            anchorData.availablePreferenceTags = availableTagsToKeep
            Logger.i(
                TAG,
                "resetInternal preserved preference tags source=$source current=$tagsToKeep available=$availableTagsToKeep"
            )
        }
    }

}
