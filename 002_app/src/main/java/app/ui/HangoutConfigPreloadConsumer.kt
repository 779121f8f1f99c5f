/*
 * Handles the response to a hangout settings request made for one user. It first claims
 * MultiTopLiveDataManager.pendingRequest for its manager and drops the result if another request
 * took the slot or the signed-in account changed. A successful response has its play and banner
 * render sections converted into section configs, encoded to JSON, compared with the stored
 * HangoutConfigMemory, saved to memory and to a per-user Keva cache, and reported as success.
 * Error statuses and empty results set failedUserId and are reported as error or empty.
 * HangoutConfigChangedEvent is posted only when the config differs.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.GetSettingsResp
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.network.response.RequestError
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutBannerCarouselIntervalSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutBannerCarouselTransitionDurationSetting
import com.bytedance.keva.Keva

import webcast.data.HangoutBannerConfig
import webcast.data.HangoutClickActionInfo
import webcast.data.HangoutRenderConfig
import webcast.data.HangoutRenderItem
import webcast.data.HangoutRenderSection
import webcast.data.HangoutTimeRange
import webcast.data.MultiGuestBannerCarouselConfig
import webcast.data.MultiGuestBannerImage
import webcast.data.MultiGuestBannerListItem

/**
 * manager identifies the request that created this consumer and is compared against
 * MultiTopLiveDataManager.pendingRequest. requestStartTime is the wall-clock start used to compute
 * reported durations.
 */
class HangoutConfigPreloadConsumer<T>(
    @JvmField val manager: HangoutConfigManager,
    @JvmField val userId: Long,
    @JvmField val requestStartTime: Long
) : Consumer<T> {

    /**
     * Expects t to be a BaseResponse. Every path out of this method ends the trace section begun
     * at its top exactly once.
     */
    override fun accept(t: T) {
        TraceLogger.begin("MultiTopLiveDataManagerV2@5859.preloadHangoutConfig\$disposable\$2")
        val baseResponse = t as BaseResponse<*>
        val atomicReference = MultiTopLiveDataManager.pendingRequest
        val hangoutConfigManager = manager
        // Only the request that is still pending may apply its result.
        var claimed = false
        // Clears pendingRequest only if it still holds this manager. If compareAndSet fails and
        // the slot now holds another request or null, the loop stops unclaimed; it repeats only
        // while the slot still reads as this manager. Example: a second request has replaced the
        // slot, so get() differs and this response is ignored.
        while (true) {
            if (atomicReference.compareAndSet(hangoutConfigManager, null)) {
                claimed = true
                break
            }
            if (atomicReference.get() !== hangoutConfigManager) {
                claimed = false
                break
            }
        }
        // An unclaimed response changes no state; it is only logged.
        if (!claimed) {
            Logger.warn(
                "MultiTopLiveDataManagerV2",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("getHangoutSettings ignored, stale request for user=").append(userId)
                )
            )
        } else {
            // Even a claimed response is discarded when the signed-in user differs from the one
            // the request was made for, again without changing any state.
            val currentUserId = MultiTopLiveDataManager.currentUserId()
            val requestUserId = userId
            if (currentUserId != requestUserId) {
                Logger.warn(
                    "MultiTopLiveDataManagerV2",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("getHangoutSettings ignored, account changed from user=").append(userId)
                    )
                )
            } else if (baseResponse.statusCode != 0) {
                // A non-zero status marks this user as failed. The error text falls back from
                // message to prompts and stays null when there is no error object.
                MultiTopLiveDataManager.failedUserId = requestUserId
                val requestError: RequestError? = baseResponse.error
                var message: String? = null
                if (requestError != null) {
                    message = requestError.message
                    if (message == null) {
                        message = requestError.prompts
                    }
                }
                // Duration is the time from requestStartTime to now, in System.currentTimeMillis
                // units.
                val duration = System.currentTimeMillis() - requestStartTime
                val logId = baseResponse.logId
                val statusCode: Int? = baseResponse.statusCode
                // Only the error report carries a status code and message; the success and empty
                // reports leave both null.
                EventReporter.report(HangoutConfigRequestResultLoggerParams("error", logId, duration, statusCode, message))
                Logger.warn(
                    "MultiTopLiveDataManagerV2",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("getHangoutSettings statusCode=")
                            .append(baseResponse.statusCode)
                            .append(", logId=")
                            .append(baseResponse.logId)
                            .append(", error=")
                            .append(message)
                    )
                )
            } else {
                // Success path: a missing data object, render config or section list all produce
                // an empty list, which ends in the empty report below.
                val responseData = baseResponse.data as GetSettingsResp.ResponseData?
                val hangoutRenderConfig: HangoutRenderConfig? = responseData?.hangoutRenderConfig
                val sections: List<HangoutRenderSection>? = hangoutRenderConfig?.sections
                val sectionConfigs: List<HangoutItemConfig>
                if (hangoutRenderConfig != null && sections != null) {
                    val converted = ArrayList<HangoutItemConfig>()
                    sectionConfigs = converted
                    // Section types are matched case-insensitively. Anything other than play or
                    // banner is skipped, and kept sections stay in server order.
                    for (section in sections) {
                        val sectionConfig: HangoutItemConfig
                        if (section.sectionType.equals("play", ignoreCase = true)) {
                            // A play section with no items contributes nothing.
                            if (section.items.isEmpty()) {
                                continue
                            }
                            val sectionId = section.id
                            val sectionType = HangoutSectionType.PLAY
                            val layout: HangoutSectionLayout = HangoutConfigUtils.toLayout(section.layoutInfo)
                            val items: List<HangoutRenderItem> = section.items
                            val playItems = items.map { item ->
                                val itemId = item.id
                                val priority = item.priority
                                val title = item.title
                                val validTimeRange: HangoutTimeRange? = item.validTimeRange
                                val startTime: Long
                                val endTime: Long
                                // Without a valid time range, the item gets 0 for both start and
                                // end.
                                if (validTimeRange != null) {
                                    startTime = validTimeRange.startTime
                                    endTime = validTimeRange.endTime
                                } else {
                                    startTime = 0L
                                    endTime = 0L
                                }
                                val timeRange = ValidTimeRange(startTime, endTime)
                                val titleColor = item.titleColor
                                val btnTitle = item.btnTitle
                                val btnTitleColor = item.btnTitleColor
                                val btnBgColor = item.btnBgColor
                                val btnImage: HangoutImageInfo = HangoutConfigUtils.toImage(item.btnImg)
                                val iconImage: HangoutImageInfo = HangoutConfigUtils.toImage(item.icon)
                                val bgImage: HangoutImageInfo = HangoutConfigUtils.toImage(item.bgImg)
                                val bgColor = item.bgColor
                                val clickActionInfo: HangoutClickActionInfo? = item.clickActionInfo
                                val action: Int
                                val enterMethod: String
                                // A missing click action becomes action 0, an empty enter method
                                // and schema, and an mgAggId of 0. A null enterMethod or schema on
                                // its own also becomes empty.
                                if (clickActionInfo != null) {
                                    action = clickActionInfo.action
                                    enterMethod = clickActionInfo.enterMethod ?: ""
                                } else {
                                    action = 0
                                    enterMethod = ""
                                }
                                val schema: String = clickActionInfo?.schema ?: ""
                                val mgAggId: Long = if (clickActionInfo != null) clickActionInfo.mgAggId else 0L
                                val clickAction = ClickActionData(action, enterMethod, schema, mgAggId)
                                PlayItemConfig(
                                    itemId, priority, title, timeRange, titleColor, btnTitle, btnTitleColor,
                                    btnBgColor, btnImage, iconImage, bgImage, bgColor, clickAction, 2
                                )
                            }
                            // A play section carries its mapped items and a null banner part.
                            sectionConfig = HangoutItemConfig(sectionId, sectionType, layout, playItems, null, 16)
                        } else {
                            if (!section.sectionType.equals("banner", ignoreCase = true)) {
                                continue
                            }
                            // A banner section without a bannerConfig is skipped.
                            val bannerConfig: HangoutBannerConfig = section.bannerConfig ?: continue
                            val bannerList: List<MultiGuestBannerListItem> = bannerConfig.bannerList
                            val bannerItems = bannerList.map { item ->
                                val bannerId = item.bannerId
                                val title = item.title
                                val textColor = item.textColor
                                val backgroundColor = item.backgroundColor
                                val coreImage: MultiGuestBannerImage? = item.coreImage
                                // A missing core image yields empty url and uri strings, and so
                                // does a present image whose fields are null.
                                val imageUrl: String = coreImage?.imageUrl ?: ""
                                val imageUri: String = coreImage?.imageUri ?: ""
                                val bannerImage = BannerImageInfo(imageUrl, imageUri)
                                val bannerUrl = item.bannerUrl
                                val activityId = item.activityId
                                val bannerBeginTime = item.bannerBeginTime
                                val bannerEndTime = item.bannerEndTime
                                val priority = item.priority
                                val scene = item.scene
                                val extra = item.extra
                                BannerItemConfig(
                                    bannerId, title, textColor, backgroundColor, bannerImage, bannerUrl,
                                    activityId, bannerBeginTime, bannerEndTime, priority, scene, extra, 740
                                )
                            }
                            val carouselConfig: MultiGuestBannerCarouselConfig? = bannerConfig.carouselConfig
                            // The server display duration is used only when it is positive;
                            // otherwise the HangoutBannerCarouselIntervalSetting value is used.
                            // For example, a displayDurationMs of 0 falls back to the setting.
                            val displayDuration: Int =
                                if (carouselConfig != null && carouselConfig.displayDurationMs > 0) {
                                    carouselConfig.displayDurationMs
                                } else {
                                    HangoutBannerCarouselIntervalSetting.INSTANCE.getValue()
                                }
                            // Unlike display duration, transition duration accepts zero: a value
                            // of 0 is kept, while -1 falls back to
                            // HangoutBannerCarouselTransitionDurationSetting.
                            val transitionDuration: Int =
                                if (carouselConfig != null && carouselConfig.transitionDurationMs >= 0) {
                                    carouselConfig.transitionDurationMs
                                } else {
                                    HangoutBannerCarouselTransitionDurationSetting.INSTANCE.getValue()
                                }
                            // A non-positive or missing maxBannerCount becomes 5.
                            val maxBannerCount: Int =
                                if (carouselConfig != null && carouselConfig.maxBannerCount > 0) {
                                    carouselConfig.maxBannerCount
                                } else {
                                    5
                                }
                            // With a carousel config, its allowManualSwipe is passed through even
                            // when null; without one, the value is false.
                            val allowManualSwipe: Boolean? =
                                if (carouselConfig != null) carouselConfig.allowManualSwipe else false
                            val carousel = BannerCarouselConfig(allowManualSwipe, displayDuration, transitionDuration, maxBannerCount)
                            val bannerSection = BannerSectionConfig(bannerItems, carousel)
                            // The carousel is built before this check, but a banner section with
                            // an empty list is still dropped.
                            if (bannerItems.isEmpty()) {
                                continue
                            }
                            // A banner section carries null play items and the banner part
                            // instead.
                            sectionConfig = HangoutItemConfig(
                                section.id, HangoutSectionType.BANNER,
                                HangoutConfigUtils.toLayout(section.layoutInfo), null, bannerSection, 8
                            )
                        }
                        converted.add(sectionConfig)
                    }
                } else {
                    sectionConfigs = emptyList()
                }
                // Encoding errors are swallowed by runCatching and treated like an empty result.
                if (!sectionConfigs.isEmpty()) {
                    val hangoutConfig = HangoutConfig(sectionConfigs, 1)
                    val json: String? = runCatching {
                        HangoutConfigUtils.json.encodeToString(HangoutConfig.serializer(), hangoutConfig)
                    }.getOrNull()
                    // Null or blank JSON skips the success block and falls through to the empty
                    // report.
                    if (json != null && !json.isBlank()) {
                        // The account is checked a second time here. A mismatch exits without
                        // touching failedUserId, the memory or the cache.
                        if (MultiTopLiveDataManager.currentUserId() != userId) {
                            Logger.warn(
                                "MultiTopLiveDataManagerV2",
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain()
                                        .append("getHangoutSettings success ignored, account changed from user=")
                                        .append(userId)
                                )
                            )
                            TraceLogger.end("MultiTopLiveDataManagerV2@5859.preloadHangoutConfig\$disposable\$2")
                            return
                        }
                        // Success clears failedUserId to 0.
                        MultiTopLiveDataManager.failedUserId = 0L
                        val duration = System.currentTimeMillis() - requestStartTime
                        val logId = baseResponse.logId
                        EventReporter.report(HangoutConfigRequestResultLoggerParams("success", logId, duration))
                        val hangoutConfigMemory: HangoutConfigMemory? = MultiTopLiveDataManager.configMemory
                        val configChanged: Boolean
                        // The new config is compared only with memory for the same user that came
                        // from an online response; any other memory, or none, counts as changed.
                        // Identical strings mean unchanged. Otherwise both strings are decoded and
                        // their toComparable forms compared, and a failed decode of either counts
                        // as changed. Example: two differing JSON strings whose toComparable forms
                        // are equal give false.
                        if (hangoutConfigMemory != null && hangoutConfigMemory.userId == userId && hangoutConfigMemory.isOnlineResponse) {
                            val oldJson: String? = hangoutConfigMemory.json
                            configChanged = if (oldJson != null) {
                                if (oldJson == json) {
                                    false
                                } else {
                                    val oldConfig = HangoutConfigUtils.decode(oldJson)
                                    if (oldConfig != null) {
                                        val newConfig = HangoutConfigUtils.decode(json)
                                        if (newConfig != null) {
                                            HangoutConfigUtils.toComparable(oldConfig) != HangoutConfigUtils.toComparable(newConfig)
                                        } else {
                                            true
                                        }
                                    } else {
                                        true
                                    }
                                }
                            } else {
                                true
                            }
                        } else {
                            configChanged = true
                        }
                        // Memory is replaced on every success, whether or not the config changed,
                        // and is marked as an online response.
                        MultiTopLiveDataManager.configMemory = HangoutConfigMemory(userId, json, true)
                        val cacheUserId = userId
                        // The disk cache is written only for a non-zero user who is still current,
                        // and only when the stored string differs. The key is hangout_config_json_
                        // plus the id, so user 42 gives hangout_config_json_42.
                        if (cacheUserId != 0L && MultiTopLiveDataManager.currentUserId() == cacheUserId) {
                            val cacheKey = StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("hangout_config_json_").append(cacheUserId)
                            )
                            val kevaLazy = MultiTopLiveDataManager.keva
                            if ((kevaLazy.value as Keva).getString(cacheKey, "") != json) {
                                (kevaLazy.value as Keva).storeString(cacheKey, json)
                                Logger.info(
                                    "MultiTopLiveDataManagerV2",
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain()
                                            .append("Hangout config changed, account disk cache updated, user=")
                                            .append(cacheUserId)
                                    )
                                )
                            }
                        }
                        // Success is logged with whether the config changed and the length of the
                        // JSON.
                        Logger.info(
                            "MultiTopLiveDataManagerV2",
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                    .append("getHangoutSettings success, user=")
                                    .append(userId)
                                    .append(", configChanged=")
                                    .append(configChanged)
                                    .append(", jsonLen=")
                                    .append(json.length)
                                    .append(", logId=")
                                    .append(baseResponse.logId)
                            )
                        )
                        // HangoutConfigChangedEvent is posted only when the config changed, not on
                        // every refresh.
                        if (configChanged) {
                            IoScheduler.getInstance().post(HangoutConfigChangedEvent.INSTANCE)
                        }
                        // Each return ends the trace section itself, because these paths skip the
                        // end call at the bottom.
                        TraceLogger.end("MultiTopLiveDataManagerV2@5859.preloadHangoutConfig\$disposable\$2")
                        return
                    }
                }
                // Reached when no section survived conversion or the JSON was null or blank. The
                // user is marked as failed and an empty result is reported.
                MultiTopLiveDataManager.failedUserId = userId
                val duration = System.currentTimeMillis() - requestStartTime
                val logId = baseResponse.logId
                EventReporter.report(HangoutConfigRequestResultLoggerParams("empty", logId, duration))
                Logger.warn(
                    "MultiTopLiveDataManagerV2",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("getHangoutSettings decoded an empty render config, logId=")
                            .append(baseResponse.logId)
                    )
                )
            }
        }
        // Ends the trace for the unclaimed, mismatched-account, error and empty paths.
        TraceLogger.end("MultiTopLiveDataManagerV2@5859.preloadHangoutConfig\$disposable\$2")
    }
}
