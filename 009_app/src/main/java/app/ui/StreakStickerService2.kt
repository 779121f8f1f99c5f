/*
 * Keeps the current user's streak sticker sets in two state flows, one for the personal streak set
 * and one for the group set, which callers can observe and query for names, icons and sticker ids.
 * init checks the feature gate and then launches refreshStreakStickers on the service's own scope.
 * The refresh fetches the streak sticker sets and maps the chosen sets through
 * StreakStickerStateMapper. It publishes each set only when it differs from the last published
 * value, and also writes that value as JSON to a Keva repo named after the current user id. Fetch
 * failures are dropped and leave the state unchanged.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StreakStickerSetType
import com.ss.android.ugc.aweme.im.common.model.SubscriptionStatus
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IAccountService
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class StreakStickerService2 : StreakStickerService {

    /**
     * Backing flows that only refreshStreakStickers assigns; both start as an empty StreakData2.
     */
    val streakStateMutable = MutableStateFlow(StreakData2())
    val streakState: StateFlow<StreakData2> = streakStateMutable.asStateFlow()
    val groupStateMutable = MutableStateFlow(StreakData2())
    val groupState: StateFlow<StreakData2> = groupStateMutable.asStateFlow()

    /**
     * The repo name is built once, at construction, from the user id current at that moment, so
     * the stored JSON belongs to that user.
     */
    val keva: Keva = Keva.getRepo("streak_sticker_repo_${AccountService2.get().getCurUserId()}")
    
    @Volatile
    var lastStreakData: StreakData2 = StreakData2()
    @Volatile
    var lastGroupData: StreakData2 = StreakData2()
    val refreshing = AtomicBoolean(false)

    @Volatile
    var cachedDispatchers: IMDispatchers? = null

    // Resolved once, guarded by double-checked locking
    val ttDispatchers: IMDispatchers
        get() = cachedDispatchers ?: synchronized(this) {
            // The second null check inside the lock stops a thread that waited on the lock from
            // querying ServiceLocator again after another thread already cached the result.
            cachedDispatchers ?: (ServiceLocator.get() as IMDispatchers).also { cachedDispatchers = it }
        }
    
    /**
     * Reading ttDispatchers here resolves and caches the dispatchers during construction; every
     * refresh launched by init runs on this dispatcher.
     */
    val scope = CoroutineScope(ttDispatchers.dispatcher)
    var job: Job? = null
    
    var initSource: String? = null
    
    val accountListener = StreakAccountListener(this)

    init {
        // Registration runs on every construction; a null account service leaves the listener
        // unregistered.
        val service: IAccountService? = AccountService2.get()
        service?.registerListener(accountListener)
    }

    override fun getData(): StateFlow<StreakData2> {
        return streakState
    }

    override fun getStreakName(): String {
        // Falls back to a string resource while no set metadata or name has been published, for
        // example before the first refresh.
        return streakState.value.metaData?.name ?: StringResolver3.getString(2131832858)
    }

    override fun getGroupName(): String {
        return groupState.value.metaData?.name ?: StringResolver3.getString(2131832858)
    }

    override fun hasStreakStickers(): Boolean {
        return streakState.value.stickers.isNotEmpty()
    }

    fun hasGroupStickers(): Boolean {
        return groupState.value.stickers.isNotEmpty()
    }

    override fun getGroupData(): StateFlow<StreakData2> {
        return groupState
    }

    fun isStreakEnabled(): Boolean {
        return StreakStickerFeatureGate.isEnabled()
    }

    fun streakIconInfo(): Pair<Boolean, String> {
        return getIconUrl(streakState.value)
    }

    fun groupIconInfo(): Pair<Boolean, String> {
        return getIconUrl(groupState.value)
    }

    override fun init(initSource: String?) {
        // With the gate off nothing is fetched, and both flows stay at the empty StreakData2.
        if (!StreakStickerFeatureGate.isEnabled()) {
            return
        }
        // Stored before launching so that the refresh passes this source to fetchStickerSets.
        this.initSource = initSource
        val scope = this.scope
        scope.launch { refreshStreakStickers(false) }
    }

    override fun hasStickerId(stickerId: String): Boolean {
        // Blank ids could never match, so they return false before any list is scanned.
        if (stickerId.isBlank()) {
            return false
        }
        if (containsSticker(streakState.value.stickers, stickerId)) {
            return true
        }
        // Group stickers count only while group support is enabled, even if groupState still holds
        // an earlier set.
        return StreakFeature.isGroupEnabled() && containsSticker(groupState.value.stickers, stickerId)
    }

    private fun containsSticker(stickers: List<StickerItem>, stickerId: String): Boolean {
        // The id is compared as a string; a sticker with no base or id never matches.
        return stickers.any { it.stickerBase?.id?.toString() == stickerId }
    }

    suspend fun refreshStreakStickers(fromServerPush: Boolean) {
        // runCatching turns any exception from the API lookup or the fetch into a failure result,
        // and the onFailure branch ignores it.
        val result = kotlin.runCatching {
            val smb = StickerApiProvider2.getApi()
            val userId = AccountService2.get().getCurUserId()
            val stickerTypes = Collections.singletonList(
                StickerType2.STREAK_STICKER.getType()
            )
            val scene = StickerScene3.STORE.getScene().toString()
            smb.fetchStickerSets(
                userId,
                stickerTypes,
                0,
                null,
                scene,
                true,
                initSource
            )
        }

        result.fold(
            onSuccess = { s ->
                if (StreakFeature.isGroupEnabled()) {
                    // A null list is treated as empty, which ends with both states reset to an
                    // empty StreakData2.
                    val stickerSets = s.getStickerSets() ?: emptyList()
                    val streakSets = stickerSets.filter { 
                        it.stickerSetMeta?.stickerType == StickerType2.STREAK_STICKER.getType() 
                    }

                    // Personal streak set: first set that is not a group set
                    val streakSet = streakSets.find {
                        (it.stickerSetMeta?.streakStickerSetType ?: StreakStickerSetType.UNKNOWN) != StreakStickerSetType.GROUP
                    }
                    
                    // A set with no type counts as UNKNOWN, so it goes to the personal slot and
                    // never here; with sets [UNKNOWN, GROUP], the first becomes personal and the
                    // second becomes group.
                    val groupSet = streakSets.find {
                        (it.stickerSetMeta?.streakStickerSetType ?: StreakStickerSetType.UNKNOWN) == StreakStickerSetType.GROUP
                    }

                    // A missing set maps to an empty StreakData2, so a set that disappears from
                    // the response clears its published state.
                    val newStreak = if (streakSet != null) StreakStickerStateMapper.toStreakData(streakSet, s.extra.logid) else StreakData2()
                    val newGroup = if (groupSet != null) StreakStickerStateMapper.toStreakData(groupSet, s.extra.logid) else StreakData2()

                    // When the new data equals the last published value, both the flow update and
                    // the Keva write are skipped; StreakData2 equality decides what counts as a
                    // change.
                    if (newStreak != lastStreakData) {
                        lastStreakData = newStreak
                        streakStateMutable.value = newStreak
                        keva.storeString("streak_sticker_data", GsonProtectorUtils.toJson(JsonParser2.getGson(), newStreak))
                    }

                    if (newGroup != lastGroupData) {
                        lastGroupData = newGroup
                        groupStateMutable.value = newGroup
                        // Group data goes under its own key, so it never overwrites the personal
                        // entry.
                        keva.storeString("streak_sticker_data_group", GsonProtectorUtils.toJson(JsonParser2.getGson(), newGroup))
                    }
                } else {
                    // Without group support, the first set of the streak type is taken whatever
                    // its group type, and groupState keeps its previous value.
                    val streakSet = s.getStickerSets()?.find {
                        it.stickerSetMeta?.stickerType == StickerType2.STREAK_STICKER.getType()
                    }
                    val newValue = if (streakSet != null) StreakStickerStateMapper.toStreakData(streakSet, s.extra.logid) else StreakData2()
                    if (newValue != lastStreakData) {
                        lastStreakData = newValue
                        streakStateMutable.value = newValue
                        keva.storeString("streak_sticker_data", GsonProtectorUtils.toJson(JsonParser2.getGson(), newValue))
                    }
                }
            },
            onFailure = {}
        )
    }

    companion object {
        /**
         * Does nothing when the gate is off; otherwise it posts an emoji panel event for entryId
         * with both source fields set to sticker_pop_up.
         */
        fun showStickerPopUp(entryId: Long?) {
            if (!StreakStickerFeatureGate.isEnabled()) return
            val info = StickerSetInfo(
                entryId, null, null, null, 12, null, null, null, null, null, null, null,
                null, null, SubscriptionStatus.UNKNOWN, null, null, null, null, null, null, "sticker_pop_up",
                "sticker_pop_up", null
            )
            EventBus4.post(EmojiPanelEvent(info))
        }

        fun getIconUrl(data: StreakData2): Pair<Boolean, String> {
            // With no stickers the result is (false, ""), whatever icon the metadata holds.
            if (data.stickers.isEmpty()) {
                return Pair(false, "")
            }
            var url = ""
            // With stickers present the flag is always true, and the URL stays empty without a
            // mid-resolution list; a null icon gives (true, "").
            val midRes = data.metaData?.icon?.midResolutionUrl?.getUrlList()
            if (!midRes.isNullOrEmpty()) {
                val firstUrl = midRes.firstOrNull()
                if (firstUrl != null) {
                    url = firstUrl.toString()
                }
            }
            return Pair(true, url)
        }
    }
}
