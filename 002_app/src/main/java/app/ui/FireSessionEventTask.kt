/*
 * Builds and sends the livesdk_smb_sku_routing_session analytics event for a SKU routing session
 * when run. The event combines session counters from SessionData with per-SKU feature counts read
 * from the detector's session feature store. Nested structures are JSON-encoded into strings
 * before they go into one ordered parameter map. When the per-user profile setting is on,
 * profile_input and profile_output are taken from a per-room profile frame, found through a room
 * cache or a provider cache. The map is then copied onto the event builder and the event is sent.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbUserProfileEnableSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting.ServiceRoutingDetector
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room

/**
 * Runnable that fires the SKU routing session analytics event.
 */
internal class FireSessionEventTask(
    private val detector: ServiceRoutingDetector,
    private val sessionData: SessionData,
    private val room: Room?
) : Runnable {

    override fun run() {
        // The begin/end trace pair brackets the work. The end call is reached when
        // fireSessionEvent returns or when ExceptionGuard accepts the thrown exception.
        TraceLogger.begin("ServiceRoutingDetector@3bc6.fireSessionEvent\$1")
        try {
            fireSessionEvent()
        } catch (e: Throwable) {
            // Rethrow unless the guard accepts this exception
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e
            }
        }
        TraceLogger.end("ServiceRoutingDetector@3bc6.fireSessionEvent\$1")
    }

    fun fireSessionEvent() {
        // The session stats supply the featureStore, which is read for every 7-day usage, DM
        // statistic and funnel value below.
        val sessionState = detector.getSessionStats()
        val sp = LinkedHashMap<String, Any?>()

        // configured_sku_order
        sp["configured_sku_order"] = sessionData.configuredSkuOrder

        // interaction_trigger_count
        sp["interaction_trigger_count"] = sessionData.interactionTriggerCount

        // comment_trigger_count
        sp["comment_trigger_count"] = sessionData.commentTriggerCount

        // decision_total_count
        sp["decision_total_count"] = sessionData.decisionTotalCount

        // decision_winner_seq — JSON array of winner SKU strings
        val winnerSeqList = sessionData.decisionWinnerSeq
        // org.json turns the list elements into a compact JSON array string; an empty list yields
        // "[]".
        val winnerSeqJson = org.json.JSONArray(winnerSeqList).toString()
        sp["decision_winner_seq"] = winnerSeqJson

        // converted_skus — JSON array
        val convertedSkusStrings = sessionData.convertedSkus.map { it.trackingValue }
        // Converted SKUs are mapped to their tracking values and passed through
        // CollectionUtils.normalize before being encoded as a JSON array string.
        val skusJson = org.json.JSONArray(CollectionUtils.normalize(convertedSkusStrings)).toString()
        sp["converted_skus"] = skusJson

        // industry_type
        sp["industry_type"] = sessionData.industryType

        // recent_usage — per-SKU 7-day usage
        val recentUsage = org.json.JSONObject()
        for (sku in RoutingSku.entries) {
            // The when has no else branch, so it must cover every RoutingSku entry; a new SKU will
            // not compile until it gets a usage key here.
            val featureKey = when (sku) {
                RoutingSku.DM -> "live_viewer_dm_send_cnt_7d"
                RoutingSku.FORM -> "live_viewer_form_submit_cnt_7d"
            }
            // Float features are truncated to Int, and a missing feature counts as 0. For example,
            // a stored 3.9 is sent as 3.
            val usage = sessionState.featureStore.getFloatFeature(featureKey)?.toInt() ?: 0
            val recentUsageEntry = org.json.JSONObject()
            recentUsageEntry.put("usage", usage)
            // page_visit is always written as 0 for every SKU.
            recentUsageEntry.put("page_visit", 0)
            recentUsage.put(sku.trackingValue, recentUsageEntry)
        }
        sp["recent_usage"] = ViewUtils.serialize(recentUsage)

        // sku_features — per-SKU conversion details from bubble records
        val bubbleRecords = sessionData.conversionRecords
        // One object per conversion record, in record order; no records gives an empty array.
        val skuFeatures = org.json.JSONArray()
        for (record in bubbleRecords) {
            val recordJson = org.json.JSONObject()
            recordJson.put("sku", record.sku)
            recordJson.put("trigger_source", record.triggerSource)
            recordJson.put("action", record.action)
            recordJson.put("page_opened", record.pageOpened)
            skuFeatures.put(recordJson)
        }
        // Unlike recent_usage and creator_context, this array goes through plain toString rather
        // than ViewUtils.serialize.
        sp["sku_features"] = skuFeatures.toString()

        // creator_context — DM stats + funnel per SKU
        val creatorContext = org.json.JSONObject()
        // Each DM read/reply statistic is truncated to Int and defaults to 0 when the feature is
        // absent.
        creatorContext.put("dm_reply_count_3m", sessionState.featureStore.getFloatFeature("3min_response_chat_ucnt_7d")?.toInt() ?: 0)
        creatorContext.put("dm_read_count_3m", sessionState.featureStore.getFloatFeature("3min_read_chat_ucnt_7d")?.toInt() ?: 0)
        creatorContext.put("dm_reply_count_1h", sessionState.featureStore.getFloatFeature("1h_response_chat_ucnt_7d")?.toInt() ?: 0)
        creatorContext.put("dm_read_count_1h", sessionState.featureStore.getFloatFeature("1h_read_chat_ucnt_7d")?.toInt() ?: 0)
        creatorContext.put("dm_reply_count_24h", sessionState.featureStore.getFloatFeature("24h_response_chat_ucnt_7d")?.toInt() ?: 0)
        creatorContext.put("dm_read_count_24h", sessionState.featureStore.getFloatFeature("24h_read_chat_ucnt_7d")?.toInt() ?: 0)
        // sku_funnel nested in creator_context
        val skuFunnel = org.json.JSONObject()
        for (sku in RoutingSku.entries) {
            // Expose, lead and click keys come from three separate maps. A SKU missing from any
            // one map gets 0 for that metric alone, because the let is skipped on a null key.
            val exposeKey = SkuMetricKeys.EXPOSE_KEYS[sku]
            val leadsKey = SkuMetricKeys.LEAD_KEYS[sku]
            val clickKey = RoutingSessionState.SKU_TRACKING_NAMES[sku]
            val expose = exposeKey?.let { sessionState.featureStore.getFloatFeature(it)?.toInt() } ?: 0
            val clicks = clickKey?.let { sessionState.featureStore.getFloatFeature(it)?.toInt() } ?: 0
            val leads = leadsKey?.let { sessionState.featureStore.getFloatFeature(it)?.toInt() } ?: 0
            val funnelEntry = org.json.JSONObject()
            funnelEntry.put("expose", expose)
            funnelEntry.put("click", clicks)
            funnelEntry.put("leads", leads)
            skuFunnel.put(sku.trackingValue, funnelEntry)
        }
        // sku_funnel is nested as a JSONObject inside creator_context, so it is serialized
        // together with it rather than on its own.
        creatorContext.put("sku_funnel", skuFunnel)
        sp["creator_context"] = ViewUtils.serialize(creatorContext)

        // interaction_snapshot
        val snapshot = sessionData.interactionSnapshot
        val snapJson = org.json.JSONObject()
        snapJson.put("watch_duration", snapshot.watchDuration)
        snapJson.put("comment_cnt", snapshot.commentCount)
        snapJson.put("like_cnt", snapshot.likeCount)
        snapJson.put("share_cnt", snapshot.shareCount)
        snapJson.put("follow_cnt", snapshot.followAnchorCount)
        snapJson.put("gift_cnt", snapshot.sendGiftCount)
        snapJson.put("profile_click_cnt", snapshot.profileClickCount)
        sp["interaction_snapshot"] = ViewUtils.serialize(snapJson)

        // profile_input / profile_output (only present if set)
        sessionData.profileInput?.let { sp["profile_input"] = it }
        // Profile keys are only added when SessionData has a value, so they may be missing from sp
        // entirely.
        sessionData.profileOutput?.let { sp["profile_output"] = it }

        // Summary log
        EventLogger13.log(
            "session.flatten",
            "interaction_trigger_count" to sessionData.interactionTriggerCount,
            "comment_trigger_count" to sessionData.commentTriggerCount,
            "decision_total_count" to sessionData.decisionTotalCount,
            "bubble_records" to sessionData.conversionRecords.size,
            "converted_skus" to sessionData.convertedSkus.size
        )

        // The copy lets the cache lookup below replace the profile values without changing sp;
        // LinkedHashMap keeps the insertion order.
        val flatParams = LinkedHashMap(sp)
        // Override profile_input/profile_output from the profile frame cache
        if (room != null) {
            val roomId = room.id
            // With the setting off, userId stays null and the cache override is skipped, so any
            // SessionData profile values are kept.
            val userId = if (LiveSmbUserProfileEnableSetting.getValue()) {
                UserCacheRegistry.getCurrentUserIdString()
            } else {
                null
            }
            if (userId != null) {
                val rCache = UserCacheRegistry.roomCache
                // The lookup runs under the room cache's lock and gives at most one result: a room
                // frame when found, otherwise a live provider. The provider cache is also read and
                // pruned while holding this same lock.
                val lookupResult = synchronized(rCache) {
                    val rcFrame = rCache[roomId]
                    val roomFrame = if (rcFrame != null && rcFrame.userId == userId) rcFrame.frame else null
                    // A room entry counts only when it is for this room id and the same current
                    // user id.
                    if (roomFrame != null) return@synchronized CacheLookup(roomFrame, null)

                    // Fall back to provider cache
                    val pCache = UserCacheRegistry.providerCache
                    val pcEntry = pCache[roomId]
                    val coordinator = if (pcEntry != null && pcEntry.userId == userId) {
                        val ref = pcEntry.providerRef
                        // The reference may yield null; that is treated the same as having no
                        // provider.
                        ref?.get()
                    } else {
                        null
                    }
                    if (coordinator != null) return@synchronized CacheLookup(null, coordinator)
                    // Drop an entry whose provider is gone or belongs to another user
                    if (pcEntry != null) pCache.remove(roomId)
                    CacheLookup(null, null)
                }
                // A frame from the room cache goes straight to the else branch below. Otherwise
                // the provider is asked for one.
                var frame = lookupResult.frame
                if (frame == null) {
                    val coordinator = lookupResult.provider
                    if (coordinator != null) {
                        // frameData runs outside the lock. When it returns a frame, its profile
                        // values override those in flatParams.
                        frame = coordinator.frameData(roomId)
                        if (frame != null) {
                            flatParams["profile_input"] = frame.profileInput
                            flatParams["profile_output"] = frame.profileOutput
                        }
                    }
                    // With no provider, or a provider that returned no frame, the room cache is
                    // read once more under its lock. This picks up a frame stored after the first
                    // lookup.
                    if (frame == null) {
                        // Last resort: re-check room frame
                        val fresh = synchronized(rCache) {
                            val e = rCache[roomId]
                            if (e != null && e.userId == userId) e.frame else null
                        }
                        // If no frame is found even here, flatParams keeps the profile values
                        // copied from SessionData.
                        if (fresh != null) {
                            flatParams["profile_input"] = fresh.profileInput
                            flatParams["profile_output"] = fresh.profileOutput
                        }
                    }
                } else {
                    flatParams["profile_input"] = frame.profileInput
                    flatParams["profile_output"] = frame.profileOutput
                }
            }
        }
        // param_count is 11 fixed keys plus 0 to 2 profile keys. A cache override adds both
        // profile keys, even when SessionData had neither.
        EventLogger13.log(
            "track.session",
            "event" to "livesdk_smb_sku_routing_session",
            "room_id" to room?.id,
            "param_count" to flatParams.size
        )

        // Send the analytics event
        val eventBuilder = EventFactory.create("livesdk_smb_sku_routing_session")
        // addParam takes the value first and the key second. String templates turn a null room or
        // owner into the text "null".
        eventBuilder.addParam("${UserService.getInstance().user().currentUserId}", "user_id")
        eventBuilder.addParam("${room?.id}", "room_id")
        val anchor = room?.owner
        eventBuilder.addParam("${anchor?.id}", "anchor_id")
        // Add each event param to the analytics event
        eventBuilder.addParam(flatParams["configured_sku_order"], "configured_sku_order")
        eventBuilder.addParam(flatParams["interaction_trigger_count"], "interaction_trigger_count")
        eventBuilder.addParam(flatParams["comment_trigger_count"], "comment_trigger_count")
        eventBuilder.addParam(flatParams["decision_total_count"], "decision_total_count")
        eventBuilder.addParam(flatParams["decision_winner_seq"], "decision_winner_seq")
        eventBuilder.addParam(flatParams["converted_skus"], "converted_skus")
        eventBuilder.addParam(flatParams["industry_type"], "industry_type")
        eventBuilder.addParam(flatParams["recent_usage"], "recent_usage")
        eventBuilder.addParam(flatParams["sku_features"], "sku_features")
        eventBuilder.addParam(flatParams["creator_context"], "creator_context")
        eventBuilder.addParam(flatParams["interaction_snapshot"], "interaction_snapshot")
        // Profile parameters are sent only when their value is non-null. An override from a frame
        // with null profile fields is therefore left out.
        flatParams["profile_input"]?.let { eventBuilder.addParam(it, "profile_input") }
        flatParams["profile_output"]?.let { eventBuilder.addParam(it, "profile_output") }
        // Sends the event after all parameters have been added.
        eventBuilder.send()
    }
}
