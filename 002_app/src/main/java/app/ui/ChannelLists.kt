/*
 * Builds lists of silent share channels, and every public list method returns an empty list while
 * the external service's video-save setting is off. Channel keys come from the configured silent
 * share list or the share channel settings, with five fixed channels used when a StrategyException
 * is thrown. Those keys are matched against SilentChannel.allChannels. resolveAvailableChannels
 * also drops channels the resolver cannot make available for the activity. buildChannelInfos
 * creates new SilentChannel values from resolver results, with derived codes and optional icons.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.share.silent.SilentChannel

internal object ChannelLists {
    /**
     * Keys with no entry in allChannels are dropped, and the result keeps the fetched key order,
     * duplicates included.
     */
    fun getSilentChannels(): List<SilentChannel> {
        if (!isVideoSaveEnabled()) {
            return emptyList()
        }
        return fetchSilentChannelKeys().mapNotNull { key: String ->
            return@mapNotNull SilentChannel.allChannels.firstOrNull { it.key == key }
        }
    }

    fun isVideoSaveEnabled(): Boolean {
        // A missing service, config service or settings object counts as disabled, because the
        // null chain never equals true.
        val service = pluggableSpi(IExternalService::class.java) ?: return false
        return service.configService()?.avsettingsConfig()?.enableSaveUploadVideo() == true
    }

    fun fetchSilentChannelKeys(): List<String> {
        return try {
            // The settings list is used whenever it is non-null, even if it is empty. Entries
            // whose id is null are skipped.
            val config = ImConfigCenter.instance.settings.silentShareList
                ?: ShareChannelConfigs.getShareChannelSettings()
            config.mapNotNull { it.id }
        } catch (e: StrategyException) {
            listOf(
                SilentChannel.CHANNEL_01,
                SilentChannel.CHANNEL_02,
                SilentChannel.CHANNEL_03,
                SilentChannel.CHANNEL_04,
                SilentChannel.CHANNEL_05
            ).map { it.key }
        }
    }

    fun resolveAvailableChannels(activity: Activity): List<SilentChannel> {
        if (!isVideoSaveEnabled()) {
            return emptyList()
        }
        // On StrategyException the first five known channels are used, in allChannels order.
        val allChannels = ArrayList(SilentChannel.allChannels)
        val channels = try {
            fetchSilentChannelKeys().mapNotNull { key: String ->
                return@mapNotNull allChannels.firstOrNull { it.key == key }
            }
        } catch (e: StrategyException) {
            allChannels.take(5)
        }
        return channels.filter { channel: SilentChannel ->
            val resolved = ChannelResolver.resolveChannel(channel.key, activity, 4)
            return@filter resolved != null && resolved.isAvailable(activity)
        }
    }

    /**
     * Output follows the order of keys, and keys the resolver rejects are skipped. Each entry
     * takes the resolved key, which may differ from the input key.
     */
    fun buildChannelInfos(activity: Activity, keys: List<String>, resolveIcon: Boolean): List<SilentChannel> {
        if (!isVideoSaveEnabled()) {
            return emptyList()
        }
        val result = ArrayList<SilentChannel>()
        for (key in keys) {
            val resolved = ChannelResolver.resolveChannel(key, activity, 4)
            if (resolved != null) {
                val channelKey = resolved.key()
                val channelName = resolved.name()
                // Unknown keys get 1000 + their index in the share channel info list, or 102 if absent
                val code = SilentChannel.codeByKey.value[channelKey] ?: (ShareChannelInfoList.infos?.indexOfFirst { info -> info.channelKey == channelKey }?.takeIf { index -> index >= 0 }?.plus(1000) ?: 102)
                // The icon stays null when resolveIcon is false, which keeps single-key lookups
                // cheap.
                val icon = if (resolveIcon) resolved.loadIcon(activity, false) else null
                result.add(SilentChannel(key = channelKey, name = channelName, code = code, icon = icon))
            }
        }
        // When two input keys resolve to the same key, the first one is kept.
        return result.distinctBy( key2@{ channel: SilentChannel ->
            return@key2 channel.key
        })
    }
}
