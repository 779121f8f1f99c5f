/*
 * Orders share-panel channels through a fixed chain of rules in compare, where the first rule that
 * separates two channels decides. The lists those rules read come from getters that work in one of
 * two modes, chosen by disable. When it is negative they read a LazyValue holder; otherwise they
 * compute the value on first call and cache it in the matching nullable field. getPlatforms is the
 * root: the sort-strategy ids and platform ids derive from it, and the recent-time map needs the
 * platform ids. Recency, then position in the platform list, are the last tie-breaks.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.share.SharePlatform
import com.ss.android.ugc.aweme.share.improve.channel.FakeInviteFriendsChannel
import com.ss.android.ugc.aweme.share.improve.channel.UserQrCodeChannel
import com.ss.android.ugc.trill.share.data.ShareDatabase

/**
 * Orders share panel channels. When [disable] is negative every list is read from a lazy
 * holder, otherwise it is computed on first use and cached in the matching field.
 */
class ShareChannelComparator(panelSource: String, defaultsMask: Int) : Comparator<SheetItem> {

    companion object {
        @JvmStatic
        fun indexOfChannel(channel: SheetItem, originalChannels: List<String>): Int {
            // Absent keys get Int.MAX_VALUE, so they sort after listed ones. For example, index 2
            // versus an absent key gives 2 - MAX_VALUE, which is negative. Two absent keys give 0.
            // Indexes are never negative, so the subtraction cannot overflow.
            return if (originalChannels.contains(channel.key())) originalChannels.indexOf(channel.key()) else Int.MAX_VALUE
        }
    }

    @JvmField
    var recentTimeMap: Map<String, Int>? = null

    @JvmField
    var sortStrategy2Ids: List<String>? = null

    @JvmField
    var platformIds: ArrayList<String>? = null

    @JvmField
    var fakeInviteEnabled: Boolean? = null

    @JvmField
    var pinnedKeys: List<String>? = null

    @JvmField
    var sortStrategy1Ids: List<String>? = null

    @JvmField
    var shareDatabase: ShareDatabase? = null

    @JvmField
    var platforms: List<SharePlatform>? = null

    /**
     * Read once at construction. Every getter and every lazy holder below branches on its sign, so
     * the mode cannot change for this instance.
     */
    @JvmField
    val disable: Int = LazyInitSwitch.mode

    @JvmField
    val RECENTTIME_LIMIT: Int = 0

    // Bit 2 of the mask selects the default panel source.
    @JvmField
    val panelSource: String = if ((defaultsMask and 2) != 0) "" else panelSource

    @JvmField
    val channelchatMerge: Boolean = false

    /**
     * Each holder is null unless disable is negative, and the getters apply !! only in that
     * branch.
     */
    @JvmField
    val FAKE_INVITE_LAZY: LazyValue<Boolean>? = if (disable < 0) LazyFactory.create { FakeInviteConfig.isEnabled() } else null

    @JvmField
    val shareDatabaseLazy: LazyValue<ShareDatabase?>? = if (disable < 0) LazyFactory.create {
        ShareDatabase.getInstance(AppContextHolder10.getContext())
    } else null

    @JvmField
    val platformsLazy: LazyValue<List<SharePlatform>>? = if (disable < 0) LazyFactory.create {
        val configured = ShareConfigManager.getInstance().sharePlatforms
        // A null or empty server list falls back to the default platforms, and the result is
        // copied into a new list.
        ArrayList<SharePlatform>(if (configured != null && !configured.isEmpty()) configured else ShareChannelConfigs.getDefaultPlatforms())
    } else null

    @JvmField
    val pinnedKeysLazy: LazyValue<List<String>>? = if (disable < 0) LazyFactory.create { ArrayList<String>() } else null

    @JvmField
    val sortStrategy1Lazy: LazyValue<List<String>>? = if (disable < 0) LazyFactory.create {
        // filter and map keep the platform list order, so index differences in compare follow the
        // configured order.
        getPlatforms().filter { it.personalizeSortStrategy == 1 }.map { it.platformId }
    } else null

    @JvmField
    val sortStrategy2Lazy: LazyValue<List<String>>? = if (disable < 0) LazyFactory.create {
        getPlatforms().filter { it.personalizeSortStrategy == 2 }.map { it.platformId }
    } else null

    @JvmField
    val platformIdsLazy: LazyValue<ArrayList<String>>? = if (disable < 0) LazyFactory.create {
        val ids = ArrayList<String>()
        for (platform in getPlatforms()) {
            ids.add(platform.platformId)
        }
        ids
    } else null

    init {
        // The map is created but not kept.
        LinkedHashMap<String, Int>()
    }

    /**
     * Property initializers run in declaration order, so shareDatabaseLazy is already assigned
     * when this lambda runs. Without a record DAO the map is empty, and recency then never
     * separates two channels.
     */
    @JvmField
    val recentTimeMapLazy: LazyValue<Map<String, Int>>? = if (disable < 0) LazyFactory.create {
        val recordDao = shareDatabaseLazy!!.value?.getRecordDao()
        if (recordDao != null) {
            ChannelRecentUtils.buildRecentTimeMap(10, recordDao.queryRecent(RECENTTIME_LIMIT), getPlatformIds())
        } else {
            LinkedHashMap()
        }
    } else null

    /**
     * compare calls this twice per comparison, so caching the map means the database is queried
     * only once per comparator.
     */
    fun getRecentTimeMap(): Map<String, Int> {
        if (disable < 0) {
            return recentTimeMapLazy!!.value
        }
        var map = recentTimeMap
        if (map == null) {
            ShareLogger.instance.log("[ChannelOrder] get channelRecentTimeMap SYNC")
            val database: ShareDatabase? = if (disable < 0) {
                shareDatabaseLazy!!.value
            } else {
                // The database instance is fetched on first use and kept in the field for later
                // calls.
                shareDatabase ?: ShareDatabase.getInstance(AppContextHolder10.getContext()).also { shareDatabase = it }
            }
            val recordDao = database?.getRecordDao()
            map = if (recordDao != null) {
                ChannelRecentUtils.buildRecentTimeMap(10, recordDao.queryRecent(RECENTTIME_LIMIT), getPlatformIds())
            } else {
                LinkedHashMap()
            }
            recentTimeMap = map
        }
        return map
    }

    fun getSortStrategy2Ids(): List<String> {
        if (disable < 0) {
            return sortStrategy2Lazy!!.value
        }
        // Cached through also, so the platform list is filtered once for this instance.
        return sortStrategy2Ids ?: getPlatforms().filter { it.personalizeSortStrategy == 2 }.map { it.platformId }.also { sortStrategy2Ids = it }
    }

    fun getSortStrategy1Ids(): List<String> {
        if (disable < 0) {
            return sortStrategy1Lazy!!.value
        }
        return sortStrategy1Ids ?: getPlatforms().filter { it.personalizeSortStrategy == 1 }.map { it.platformId }.also { sortStrategy1Ids = it }
    }

    fun getPlatformIds(): ArrayList<String> {
        if (disable < 0) {
            return platformIdsLazy!!.value
        }
        var ids = platformIds
        if (ids == null) {
            ids = ArrayList()
            for (platform in getPlatforms()) {
                ids.add(platform.platformId)
            }
            platformIds = ids
        }
        return ids
    }

    /**
     * In the non-empty case the config manager is read twice. The list is copied and cached, so
     * later config changes are not seen by this instance.
     */
    fun getPlatforms(): List<SharePlatform> {
        if (disable < 0) {
            return platformsLazy!!.value
        }
        var list = platforms
        if (list == null) {
            val serverSharePlatforms = ShareConfigManager.getInstance().sharePlatforms
            val source = if (serverSharePlatforms != null && !serverSharePlatforms.isEmpty()) {
                ShareConfigManager.getInstance().sharePlatforms
            } else {
                ShareChannelConfigs.getDefaultPlatforms()
            }
            list = ArrayList<SharePlatform>(source)
            platforms = list
        }
        return list
    }

    fun getPlatformIndex(channel: SheetItem): Int {
        // A fresh id list is built on every call, unlike getPlatformIds, which caches.
        return indexOfChannel(channel, getPlatforms().map { platform -> platform.platformId })
    }

    /**
     * The config flag is read at most once and then reused, so every comparison in one sort sees
     * the same answer.
     */
    private fun isFakeInviteEnabled(): Boolean {
        if (disable < 0) {
            return FAKE_INVITE_LAZY!!.value
        }
        var enabled = fakeInviteEnabled
        if (enabled == null) {
            enabled = FakeInviteConfig.isEnabled()
            fakeInviteEnabled = enabled
        }
        return enabled
    }

    /**
     * Rules run in a fixed order. "more" goes after every other channel. Next, repost can be sent
     * last; after that, group chat channels go first when the panel source is "group". Later rules
     * apply only when none of the earlier ones decided.
     */
    override fun compare(channel: SheetItem, channel2: SheetItem): Int {
        if (channel.key() == "more") {
            return 1
        }
        if (channel2.key() == "more") {
            return -1
        }
        // When repostLastEnabled is on, repost goes last. Only "more" is checked before this.
        if (channel.key() == "repost" && NetworkStateHolder.repostLastEnabled.value as Boolean) {
            return 1
        }
        if (channel2.key() == "repost" && NetworkStateHolder.repostLastEnabled.value as Boolean) {
            return -1
        }
        val chatApi = IMGroupChatApi.holder
        val groupChatChecker = chatApi.getService()
        // panelSource is "" when bit 2 of defaultsMask was set, so this rule never fires in that
        // case.
        if (groupChatChecker != null && groupChatChecker.isGroupShareChannel(channel) && this.panelSource == "group") {
            return -1
        }
        val groupChatChecker2 = chatApi.getService()
        if (groupChatChecker2 != null && groupChatChecker2.isGroupShareChannel(channel2) && this.panelSource == "group") {
            return 1
        }
        // Returning 1 puts channel after repost, so repost moves forward when the setting equals
        // 1.
        if (channel2.key() == "repost") {
            SettingsManager.getInstance()
            if (SettingsManager.getIntValue("enable_teens_repost_btn", 0) == 1) {
                return 1
            }
        }
        // When repostFirstEnabled is on, repost goes before the channels that the rules below
        // would order.
        if (channel.key() == "repost" && NetworkStateHolder.repostFirstEnabled.value as Boolean) {
            return -1
        }
        if (channel2.key() == "repost" && NetworkStateHolder.repostFirstEnabled.value as Boolean) {
            return 1
        }
        // live_repost, then live_repost_note, move ahead of every channel the later rules would
        // order.
        if (channel2.key() == "live_repost") {
            return 1
        }
        if (channel.key() == "live_repost") {
            return -1
        }
        if (channel2.key() == "live_repost_note") {
            return 1
        }
        if (channel.key() == "live_repost_note") {
            return -1
        }
        if (this.channelchatMerge) {
            if ("chat_merge" == channel.key()) {
                return 1
            }
            if ("chat_merge" == channel2.key()) {
                return -1
            }
        }
        // Any TakoChannel goes first. If both are TakoChannels, channel wins, because it is
        // checked first.
        if (channel is TakoChannel) {
            return -1
        }
        if (channel2 is TakoChannel) {
            return 1
        }
        // The long-image key goes ahead unless both channels carry it.
        if (channel.key() == "tako_share_download_long_image" && channel2.key() != "tako_share_download_long_image") {
            return -1
        }
        if (channel2.key() == "tako_share_download_long_image" && channel.key() != "tako_share_download_long_image") {
            return 1
        }
        // When the flag is on, fake-invite channels go ahead. When it is off, the instanceof
        // checks are skipped entirely.
        if (isFakeInviteEnabled() && (channel is FakeInviteFriendsChannel || channel2 is FakeInviteFriendsChannel)) {
            if (channel is FakeInviteFriendsChannel) {
                return -1
            }
            if (channel2 is FakeInviteFriendsChannel) {
                return 1
            }
        }
        // The QR code channel goes ahead only while the experiment mode equals 3.
        if ((QrCodeExperiment.mode.value as Number).toInt() == 3 && (channel is UserQrCodeChannel || channel2 is UserQrCodeChannel)) {
            if (channel is UserQrCodeChannel) {
                return -1
            }
            if (channel2 is UserQrCodeChannel) {
                return 1
            }
        }
        // Pinned channels go after unpinned ones and keep their list order among themselves. For
        // example, with pinned ["a","b"], a versus b gives 0 - 1 = -1, so a comes before b; a
        // versus an unpinned x gives 1, so x comes first.
        if (getPinnedKeys().isNotEmpty()) {
            val rd: Int = if (getPinnedKeys().contains(channel.key()) && getPinnedKeys().contains(channel2.key())) {
                indexOfChannel(channel, getPinnedKeys()) - indexOfChannel(channel2, getPinnedKeys())
            } else if (getPinnedKeys().contains(channel.key()) && !getPinnedKeys().contains(channel2.key())) {
                1
            } else if (!getPinnedKeys().contains(channel.key()) && getPinnedKeys().contains(channel2.key())) {
                -1
            } else {
                0
            }
            if (rd != 0) {
                return rd
            }
        }
        // Strategy-1 channels go before all others and keep platform order among themselves. A
        // result of 0 falls through to the next rule.
        if (getSortStrategy1Ids().isNotEmpty()) {
            val rd2: Int = if (getSortStrategy1Ids().contains(channel.key()) && getSortStrategy1Ids().contains(channel2.key())) {
                indexOfChannel(channel, getSortStrategy1Ids()) - indexOfChannel(channel2, getSortStrategy1Ids())
            } else if (getSortStrategy1Ids().contains(channel.key()) && !getSortStrategy1Ids().contains(channel2.key())) {
                -1
            } else if (!getSortStrategy1Ids().contains(channel.key()) && getSortStrategy1Ids().contains(channel2.key())) {
                1
            } else {
                0
            }
            if (rd2 != 0) {
                return rd2
            }
        }
        // Strategy-2 channels go after all others: a listed channel returns 1, and only an
        // unlisted channel facing a listed one reaches -1. Two listed channels keep platform
        // order.
        if (getSortStrategy2Ids().isNotEmpty()) {
            val rd3: Int = if (getSortStrategy2Ids().contains(channel.key()) && getSortStrategy2Ids().contains(channel2.key())) {
                indexOfChannel(channel, getSortStrategy2Ids()) - indexOfChannel(channel2, getSortStrategy2Ids())
            } else if (getSortStrategy2Ids().contains(channel.key()) && !getSortStrategy2Ids().contains(channel2.key())) {
                1
            } else if (getSortStrategy2Ids().contains(channel.key()) || !getSortStrategy2Ids().contains(channel2.key())) {
                0
            } else {
                -1
            }
            if (rd3 != 0) {
                return rd3
            }
        }
        // A missing key counts as 0. The sign is flipped so the higher value comes first; for
        // example, 5 against 2 gives rd4 = 3, and the result -3 puts channel first.
        val e: Int = getRecentTimeMap()[channel.key()] ?: 0
        val rd4: Int = e - (getRecentTimeMap()[channel2.key()] ?: 0)
        if (rd4 != 0) {
            return -rd4
        }
        // This is the final tie-break: position in the platform list, with unlisted keys last.
        return getPlatformIndex(channel) - getPlatformIndex(channel2)
    }

    /**
     * Created empty on first call and cached, so any entries added to the returned list are seen
     * by later comparisons.
     */
    fun getPinnedKeys(): List<String> {
        if (disable < 0) {
            return pinnedKeysLazy!!.value
        }
        var keys = pinnedKeys
        if (keys == null) {
            keys = ArrayList()
            pinnedKeys = keys
        }
        return keys
    }
}
