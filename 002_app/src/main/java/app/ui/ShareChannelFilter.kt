/*
 * Decides which silent share channels to show and whether a requested channel is usable. The
 * decision depends on the experiment group, a full-channel-list switch, the main panel keys and
 * the hidden keys. buildFullChannelList assembles the shown list, and hasAvailableChannel answers
 * true, false or null. findChannel and findChannelByCode map a key or numeric code to
 * FoundChannel, ChannelUnavailable or ChannelNotFound. Most paths test each key with
 * isChannelAvailable. The legacy share cell uses the fixed defaultChannels in place of the
 * configured silent list.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.share.silent.SilentChannel

internal object ShareChannelFilter {
    /**
     * The order matters, because lists built from these defaults show CHANNEL_06 before
     * CHANNEL_04.
     */
    val defaultChannels = listOf(SilentChannel.CHANNEL_06, SilentChannel.CHANNEL_04)

    /**
     * Keeps the first occurrence and preserves order, so keys [a, b, a] become [a, b].
     */
    fun distinctByChannelKey(channels: List<SilentChannel>): List<SilentChannel> {
        return channels.distinctBy( key@{ channel: SilentChannel ->
            return@key channel.key
        })
    }

    /**
     * The legacy flag wins even when activity is null. Otherwise a null activity yields an empty
     * list.
     */
    fun getFallbackChannels(activity: Activity?, isLegacyShareCell: Boolean): List<SilentChannel> {
        if (isLegacyShareCell) {
            return defaultChannels
        }
        if (activity == null) {
            return emptyList()
        }
        return ChannelLists.resolveAvailableChannels(activity)
    }

    fun buildFullChannelList(activity: Activity?, isLegacyShareCell: Boolean): List<SilentChannel> {
        val channelGroup = ChannelExperimentGroup.Companion.fromIndex(ExperimentIndexProvider.getIndex())
        val mainPanelKeys = PanelChannelKeys.getKeys()
        // This branch serves a disabled switch, the CONTROL group or a missing activity. The code
        // after the if is reached only with a non-null activity in another group.
        if (!FullChannelListSwitch.isEnabled() || channelGroup == ChannelExperimentGroup.CONTROL || activity == null) {
            // A null activity gives no preferred channels. CONTROL uses the resolved silent list.
            // Other groups use the panel keys, or defaults or resolved channels when there are
            // none.
            val preferredChannels: List<SilentChannel> = when {
                activity == null -> emptyList()
                channelGroup == ChannelExperimentGroup.CONTROL -> ChannelLists.resolveAvailableChannels(activity)
                else -> {
                    val keys = PanelChannelKeys.getKeys()
                    if (keys.isEmpty()) {
                        if (isLegacyShareCell) defaultChannels else ChannelLists.resolveAvailableChannels(activity)
                    } else {
                        ChannelLists.buildChannelInfos(activity, keys, true)
                    }
                }
            }
            val preference = channelGroup
            val result: List<SilentChannel> = when (preference) {
                ChannelExperimentGroup.CONTROL -> getFallbackChannels(activity, isLegacyShareCell)
                ChannelExperimentGroup.ALIGN_MAIN_PANEL -> distinctByChannelKey(preferredChannels)
                // Silent-list channels come first and preferred ones are appended. For example,
                // fallback [x, y] and preferred [y, z] give [x, y, z].
                ChannelExperimentGroup.MAIN_PANEL_WITH_SILENT_ORDER -> {
                    val distinctPreferred = distinctByChannelKey(preferredChannels)
                    val fallback = getFallbackChannels(activity, isLegacyShareCell)
                    val preferredKeys = fallback.map { it.key }.toSet()
                    val remaining = distinctPreferred.filter { channel: SilentChannel -> channel.key !in preferredKeys }
                    fallback + remaining
                }
            }
            // CONTROL and missing-activity results skip the hidden and blocked filtering below.
            if (channelGroup == ChannelExperimentGroup.CONTROL || activity == null) {
                return distinctByChannelKey(result)
            }
            val hiddenKeys = HiddenChannelKeys.getKeys()
            // Applies the same conditions as isChannelAvailable, but matches blocked keys against
            // the resolved key of each listed channel.
            val filtered = result.filter { channel: SilentChannel ->
                if (channel.key in hiddenKeys) return@filter false
                val resolved = ChannelResolver.resolveChannel(channel.key, activity, 4)
                if (resolved != null && resolved.isAvailable(activity) && resolved.isSilentEnabled()) {
                    val keys = BlockedChannels.keys
                    return@filter resolved.key() !in keys
                }
                return@filter false
            }
            return distinctByChannelKey(filtered)
        }
        AppLogger.log(
            CompileLogger.DEBUG,
            "SilentShareChannel",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("build full channel list, group=").append(channelGroup).append(" fromLegacyCell=").append(isLegacyShareCell).append(" panelKeys=").append(mainPanelKeys.size))
        )
        val hiddenKeys = HiddenChannelKeys.getKeys()
        // With no panel keys, the usable silent or default channels are shown.
        return if (mainPanelKeys.isEmpty()) {
            distinctByChannelKey(filterAvailableChannels(activity, hiddenKeys, isLegacyShareCell))
        } else {
            // Panel keys are filtered before building, so buildChannelInfos resolves only usable
            // keys, in panel order, with icons.
            val mainPanelInfos = ChannelLists.buildChannelInfos(
                activity = activity,
                keys = mainPanelKeys.filter { key: String -> isChannelAvailable(activity, key, hiddenKeys) },
                resolveIcon = true
            )
            // ALIGN_MAIN_PANEL shows only panel channels here.
            if (channelGroup != ChannelExperimentGroup.MAIN_PANEL_WITH_SILENT_ORDER) {
                distinctByChannelKey(mainPanelInfos)
            } else {
                val available = filterAvailableChannels(activity, hiddenKeys, isLegacyShareCell)
                val alignedKeys = available.map { it.key }.toSet()
                // Usable silent channels come first, then panel channels whose key is not already
                // present. For example, [a, b] plus panel [b, c] gives [a, b, c].
                distinctByChannelKey(available + mainPanelInfos.filter { it.key !in alignedKeys })
            }
        }
    }

    /**
     * Returns null for CONTROL or a missing activity, which callers can tell apart from false. The
     * full-channel-list switch is not consulted.
     */
    fun hasAvailableChannel(activity: Activity?, isLegacyShareCell: Boolean): Boolean? {
        val group = ChannelExperimentGroup.Companion.fromIndex(ExperimentIndexProvider.getIndex())
        if (group == ChannelExperimentGroup.CONTROL || activity == null) {
            return null
        }
        if (!ChannelLists.isVideoSaveEnabled()) {
            return false
        }
        val hiddenKeys = HiddenChannelKeys.getKeys()
        val panelKeys = PanelChannelKeys.getKeys()
        if (panelKeys.isEmpty()) {
            return isAnyChannelAvailable(activity, hiddenKeys, isLegacyShareCell)
        }
        // The first usable panel key ends the search.
        for (key in panelKeys) {
            if (isChannelAvailable(activity, key, hiddenKeys)) {
                return true
            }
        }
        // When no panel key is usable, ALIGN_MAIN_PANEL answers false. The silent-order group
        // still tries the silent or default list.
        return if (group == ChannelExperimentGroup.ALIGN_MAIN_PANEL) {
            false
        } else {
            isAnyChannelAvailable(activity, hiddenKeys, isLegacyShareCell)
        }
    }

    fun isAnyChannelAvailable(activity: Activity, hiddenKeys: Set<String>, isLegacyShareCell: Boolean): Boolean {
        val channels = if (isLegacyShareCell) defaultChannels else ChannelLists.getSilentChannels()
        return channels.any { it: SilentChannel -> isChannelAvailable(activity, it.key, hiddenKeys) }
    }

    /**
     * Hidden keys are matched against the input key, and blocked keys against the resolved key.
     */
    fun isChannelAvailable(activity: Activity, key: String, hiddenKeys: Set<String>): Boolean {
        if (key in hiddenKeys) return false
        val resolved = ChannelResolver.resolveChannel(key, activity, 4) ?: return false
        if (!resolved.isSilentEnabled()) return false
        val keys = BlockedChannels.keys
        return resolved.key() !in keys && resolved.isAvailable(activity)
    }

    /**
     * Returns ChannelNotFound when the lookup does not apply. Returns ChannelUnavailable when it
     * applies but the channel is absent or unusable.
     */
    fun findChannel(activity: Activity?, channelKey: String, isLegacyShareCell: Boolean): ChannelResult {
        val group = ChannelExperimentGroup.Companion.fromIndex(ExperimentIndexProvider.getIndex())
        if (group == ChannelExperimentGroup.CONTROL || activity == null || !ChannelLists.isVideoSaveEnabled()) {
            return ChannelNotFound
        }
        val panelKeys = PanelChannelKeys.getKeys()
        val silentChannel: SilentChannel? = if (panelKeys.isEmpty()) {
            (if (isLegacyShareCell) defaultChannels else ChannelLists.getSilentChannels()).firstOrNull { it: SilentChannel -> it.key == channelKey }
        } else {
            // In the silent-order group the silent list is consulted before the main panel keys
            (if (group == ChannelExperimentGroup.MAIN_PANEL_WITH_SILENT_ORDER) {
                (if (isLegacyShareCell) defaultChannels else ChannelLists.getSilentChannels()).firstOrNull { it: SilentChannel -> it.key == channelKey }
            } else {
                null
            }) ?: if (channelKey in panelKeys) {
                ChannelLists.buildChannelInfos(activity, listOf(channelKey), false).firstOrNull()
            } else {
                return ChannelUnavailable
            }
        }
        if (silentChannel == null) {
            return ChannelUnavailable
        }
        // Availability is rechecked with the requested key, whichever source produced
        // silentChannel.
        return if (!isChannelAvailable(activity, channelKey, HiddenChannelKeys.getKeys())) {
            ChannelUnavailable
        } else {
            FoundChannel(silentChannel)
        }
    }

    fun findChannelByCode(activity: Activity?, isLegacyShareCell: Boolean, code: Int): ChannelResult {
        // 102 is the code buildChannelInfos gives keys absent from both code sources, so it cannot
        // be mapped back to a key.
        if (code == 0 || code == 102) {
            return ChannelNotFound
        }
        val normalChannelKey: String?
        // Codes from 1000 upwards index into the share channel info list
        if (code >= 1000) {
            // For example, code 1003 reads infos[3]. A null list or an index past the end gives
            // null, which ends in ChannelNotFound.
            normalChannelKey = ShareChannelInfoList.infos?.getOrNull(code - 1000)?.channelKey
            // Keys that have a fixed code in codeByKey are not reachable through list-index codes.
            if (normalChannelKey != null && !SilentChannel.codeByKey.value.containsKey(normalChannelKey)) {
                val result = findChannel(activity, normalChannelKey, isLegacyShareCell)
                // A code that no longer matches the found channel is rejected. For example, a
                // request for 1003 whose channel now carries 1005 gives ChannelUnavailable.
                return if (result is FoundChannel && result.channel.code != code) ChannelUnavailable else result
            }
        } else {
            // Codes below 1000 are looked up in keyByCode, and unknown ones fall through to
            // ChannelNotFound.
            val key = SilentChannel.keyByCode.value[code]
            if (key != null) {
                val result = findChannel(activity, key, isLegacyShareCell)
                return if (result is FoundChannel && result.channel.code != code) ChannelUnavailable else result
            }
        }
        return ChannelNotFound
    }

    /**
     * Keeps the order of the source list.
     */
    fun filterAvailableChannels(activity: Activity, hiddenKeys: Set<String>, isLegacyShareCell: Boolean): List<SilentChannel> {
        val channels = if (isLegacyShareCell) defaultChannels else ChannelLists.getSilentChannels()
        return channels.filter { it: SilentChannel -> isChannelAvailable(activity, it.key, hiddenKeys) }
    }
}
