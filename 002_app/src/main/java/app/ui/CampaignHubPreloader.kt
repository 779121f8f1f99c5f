/*
 * Fetches the campaign hub preload configuration over the network and turns each page config that
 * has a channel and a positive expire time into a CampaignHubPreloadConfig. It then asks the Gecko
 * client to download each channel, with a cache that expires at that time. Analytics events mark
 * the request, the received result (a success flag plus the comma-joined channels) and each
 * download start, and reportResult is exposed for sending the outcome. Retrofit's execute() blocks
 * the calling thread until the response arrives.
 */
package app.ui

import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.ss.android.ugc.tiktok.commercialize.dispatcher.impl.trigger.CampaignHubPreloadResponse

import org.json.JSONObject

class CampaignHubPreloader {

    fun preloadCampaignHubChannels() {
        // request_gecko_info event
        val geckoInfoJson = JSONObject()
        if (!"".isBlank()) {
            geckoInfoJson.put("channel_name", "")
        }

        EventLogger2.logEvent("request_gecko_info", geckoInfoJson)

        // A failed response or a thrown exception reports a failed receive and stops; a null body
        // stops without any report.
        val body = try {
            val response = CampaignHubPreloadApiHolder.api.value.getPreloadConfig().execute()
            if (!response.isSuccess) {
                reportReceive("", false)
                return
            }
            response.body as CampaignHubPreloadResponse? ?: return
        } catch (e: Exception) {
            reportReceive("", false)
            return
        }

        val configList = body.pageConfigs?.values
            ?.filter { !it.channel.isBlank() }
            ?.mapNotNull {
                val channel = it.channel
                // expireTime arrives as a string, and an entry is dropped when it does not parse
                // as a Long or is zero or negative. For example, "5000" becomes 5000 + 86400000 =
                // 86405000.
                val expireMillis = it.expireTime.toLongOrNull() ?: return@mapNotNull null
                if (expireMillis <= 0) return@mapNotNull null
                // expire time plus one day
                CampaignHubPreloadConfig(channel, expireMillis + 86400000L)
            } ?: emptyList()

        // An empty list, including one that comes from a missing pageConfigs map, still counts as
        // a successful receive with no channel name.
        if (configList.isEmpty()) {
            reportReceive("", true)
            return
        }
        // When GeckoCoordinator.forBiz returns a blank value, nothing is downloaded and the
        // receive event is not sent either.
        val coordinator = GeckoCoordinator.forBiz("campaign_hub").takeIf { !it.isBlank() } ?: return
        // For example, channels a and b give the channel_name "a,b".
        val joinedChannels = configList.joinToString(separator = ",") { it.channel }
        reportReceive(joinedChannels, true)

        configList.forEach { config ->
            val channel = config.channel
            val expireTime = config.expireTime
            val json = JSONObject().apply {
                if (!channel.isBlank()) {
                    put("channel_name", channel)
                }
            }
            EventLogger2.logEvent("ad_landing_channel_only_download_start", json)

            // Each channel gets its own update check, with its own listener and expire time.
            preloadWithSpecificExpireTime(coordinator, channel, expireTime)
        }
    }

    /**
     * Builds a Gecko update check for one channel, using a SPECIFIC_TIME cache config that carries
     * the given expire time, and sends it to the client for the coordinator key. The guard below
     * repeats the filtering the caller already applies.
     */
    private fun preloadWithSpecificExpireTime(coordinator: String, channel: String, expireTime: Long) {
        val listener = ChannelPreloadListener(this, channel, coordinator)
        // 检查参数有效性
        if (channel.isBlank() || expireTime <= 0) {
            return
        }

        // 1. 构建CacheConfig - 使用SPECIFIC_TIME缓存策略
        val cacheConfig = CacheConfig(
            0,
            CacheStrategy.SPECIFIC_TIME,
            emptyList(),
            null,
            expireTime
        )

        // 2. 进行下载
        val params = OptionCheckUpdateParams().also {
            it.setCacheConfig(cacheConfig)
            it.setFrom("commerce_ad_format")
            it.setListener(listener)
        }
        val targetChannels = mutableListOf(CheckRequestBodyModel.TargetChannel(channel))
        // If getClient returns null, no check runs, but the tag is still reported.
        GeckoClientProvider.getClient(coordinator, null)
            ?.checkUpdate(null, mapOf(coordinator to targetChannels), params)
        // the message is built but not logged
        StringBuilderUtils.build(StringBuilderUtils.create()
            .append("preloadWithSpecificExpireTime channel=").append(channel)
            .append(", expireTime=").append(expireTime))
        TagUtil.report("AdHybridGeckoPreloadUtil")
    }

    companion object {
        /**
         * Sends is_success as 1 or 0, and leaves out channel_name when it is blank, as it is on
         * every failure path above.
         */
        @JvmStatic
        fun reportReceive(channelName: String, isSuccess: Boolean) {
            val json = JSONObject().apply {
                put("is_success", if (isSuccess) 1 else 0)
                if (!channelName.isBlank()) {
                    put("channel_name", channelName)
                }
            }
            EventLogger2.logEvent("receive_gecko_info", json)
        }

        /**
         * Unlike reportReceive, this writes channel_name even when it is blank; status and msg
         * pass through unchanged.
         */
        @JvmStatic
        fun reportResult(status: Int, channel: String, msg: String) {
            val json = JSONObject().apply {
                put("channel_name", channel)
                put("status", status)
                put("msg", msg)
            }
            EventLogger2.logEvent("ad_landing_channel_only_result", json)
        }
    }
}
