/*
 * Keeps per-conversation priority scores for the social IM business current. It reuses stored
 * scores, predicts missing ones locally, decays old values by elapsed days, and sends the rest to
 * Pitaya for server scoring. runUpdate calls collectScores, then updateStaleScores for
 * conversations that already had a score, then reportAndNotify, which writes local scores,
 * reports, runs the callback and starts server scoring. Every read and write goes to ScoreKvStore
 * when CoreDraftSwitch is off, or to the draft store from getTimingStore when it is on. Timestamps
 * in PriorityScorePrefs limit the decay and follower-count passes to roughly once a day.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.pow
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.ensureActive

object PriorityScoreUpdater {
    val lazyValue: Lazy<Any> = lazy { Any() }

    var job: CoroutineJob? = null

    //<editor-fold defaultstate="collapsed" desc="核心：更新缓存">
    suspend fun runUpdate(i: (() -> Unit)?) {
        // When scoring is disabled the callback still runs, so a caller waiting on it is released.
        if (!MessageRequestPredictor.isPriorityScoreEnabled(true)) {
            i?.invoke()
            return
        }
        // 1. 采集
        val conversationIds =
            conversationListModel(ImBusinessType.TIKTOK_SOCIAL_IM)?.getConversationIds() ?: emptyList()
        // The pair is destructured into the collected scores and the collection time in
        // milliseconds, which every timing report below reuses.
        val (u: ScoreResult, collectElapsed: Long) = measureTimeWithResult { collectScores(conversationIds) }
        // 已有分数的会话：按天衰减更新
        if (u.scoredConversationIds.isNotEmpty()) {
            // Conversations that already carry a precomputed score are not rescored here;
            // updateStaleScores only decays them, and it returns early unless more than a day has
            // passed since its last run.
            updateStaleScores(u.scoredConversationIds.toList())
        }
        // 2. 空结果处理
        if (u.localScores.isEmpty() && u.serverScoreConversations.isEmpty()) {
            // With nothing to write locally and nothing to send to the server, a zero-count timing
            // event is reported and the callback runs at once.
            MessageRequestReporter.reportTiming(
                TimingEvent(
                    updateCnt = 0,
                    collectElapsed = collectElapsed,
                    fetchElapsed = 0L,
                    processCost = 0L,
                    tag = "priority_score",
                ),
            )
            i?.invoke()
            return
        }
        // 3. 单批次评分 + 上报 + 推送
        reportAndNotify(u, collectElapsed, i)
    }

    /**
     * Writes locally accepted scores first and then hands server candidates to Pitaya. The shared
     * notified flag is passed to ServerScoreCallback together with i, so the callback can run
     * here, after the local write, or later from the server path.
     */
    suspend fun reportAndNotify(
        u: ScoreResult,
        collectElapsed: Long,
        i: (() -> Unit)?,
    ) {
        var reportType = "server"
        // 标记回调是否已执行
        val notified = Ref.BooleanRef()
        if (u.localScores.isNotEmpty()) {
            val histogramList = ArrayList<List<Double>>()
            val processCost = measureTimeMillis {
                // 本地分数达标的会话：衰减后直接写回
                val priorityScoreKeyStr = MessageRequestScoreKey.priorityScoreKey().key
                // Each local score is decayed by the days since that conversation's last shown
                // message, for example 0.8 with dailyDecayRatio 0.1 and 2 days gives 0.8 × 0.81 =
                // 0.648. One histogram row [score, 0, 0] is added per conversation, and the result
                // is keyed by conversationId.
                val draft = u.localScores.entries.associate { (conversation, score) ->
                    val realScore = decayScore(score, conversation.daysSinceLastMessage())
                    histogramList.add(listOf(realScore, 0.0, 0.0))
                    conversation.conversationId to mapOf(priorityScoreKeyStr to realScore.toString())
                }
                // With core drafts off, scores are written one at a time and cancellation is
                // checked between writes; with them on, the whole map goes out in a single
                // pushScores call.
                if (!CoreDraftSwitch.isEnabled()) {
                    draft.forEach { (convId, keys) ->
                        coroutineContext.ensureActive()
                        keys[priorityScoreKeyStr]?.apply {
                            ScoreKvStore.put(convId, priorityScoreKeyStr, this)
                        }
                    }
                } else {
                    pushScores(draft)
                }
            }
            MessageRequestReporter.reportTiming(
                TimingEvent(
                    updateCnt = u.localScores.size,
                    collectElapsed = collectElapsed,
                    fetchElapsed = 0L,
                    processCost = processCost,
                    tag = "priority_score",
                ),
            )
            // The callback runs only after the local scores are written and timed, and before any
            // server work starts.
            i?.invoke()
            notified.element = true
            MessageRequestReporter.reportScores(reportType, histogramList)
        }

        // 其余会话交给 Pitaya 打分
        if (u.serverScoreConversations.isEmpty()) return
        // The start time is taken before warm-up and feature building, so the server timing
        // includes both.
        val serverStart = System.currentTimeMillis()
        PitayaHolder.pitaya()?.warmUp(null)
        val features = MessageRequestFeatures.buildRequestFeatures(u.serverScoreConversations)
        MessageRequestReporter.reportStage(PriorityStage.OBSERVER_ENV)
        val callback = ServerScoreCallback(serverStart, collectElapsed, u, features, i, notified)
        PerfTracer.trace("PitayaInitTask", null, null)
        val instance = PitayaHolder.pitaya()
        if (instance != null) {
            instance.runWhenReady(callback, 60000L)
        } else {
            // With no Pitaya instance the callback is given an error result directly, so
            // completion still goes through the same callback path.
            callback.onResult(PitayaError("null inst", "runtime"))
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="评分计算（内聚）">
    fun decayScore(score: Double, daysSinceLastMessage: Int): Double {
        // Computes score × (1 − dailyDecayRatio)^days. Negative day counts are clamped to 0, so a
        // future timestamp cannot raise a score. For example, ratio 0.05 and 3 days multiply the
        // score by 0.857375. The placeholder −1.0 stays negative after decay.
        return score * (1 - MessageRequestPriorityConfigHolder.config.dailyDecayRatio).pow(max(0, daysSinceLastMessage))
    }

    fun Conversation?.daysSinceLastMessage(): Int {
        // A null conversation or one with no last shown message counts as 0 days, meaning no
        // decay. toDays truncates, so 47 hours gives 1.
        val lastMsg = this?.lastShowMessage ?: return 0
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastMsg.createdAt).toInt()
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="缓存读写">
    fun getTimingStore(): ConnectionTimeStore? {
        // Walks proxy → business context → processor holder → conversation processor. A missing
        // link at any step gives null, and pushScores then writes nothing.
        val commService = IIMCoreProxyService.currentProxy()
        if (commService == null) {
            return null
        }
        val bizStore = commService.getBizContext(ImBusinessType.TIKTOK_SOCIAL_IM)
        if (bizStore == null) {
            return  null
        }
        val holder = bizStore.processorHolder ?: return null
        val conversationProcessor = holder.conversationProcessor ?: return null
        return conversationProcessor.draftStore
    }

    /** 推送计算好的分数 */
    suspend fun pushScores(
        scores: Map<String, Map<String, String>>,
    ) = getTimingStore()?.checkBatchAvailability(
        scores.mapValues { (_, values) ->
            values.mapValues { (_, value) ->
                StringKvValue(value)
            }
        },
    )

    /**
     * Draft-store counterpart of the per-conversation loop in updateStaleScores. It reads three
     * score keys plus the mock flag, keeps and decays values at or above their thresholds,
     * recomputes mock-flagged conversations, and pushes all changes in one batch.
     */
    suspend fun refreshPriorityScores(conversationIds: List<String>) {
        if (conversationIds.isEmpty()) return
        // When no timestamp was ever stored the default is now, giving 0 days and therefore no
        // decay.
        val daysSinceLastUpdate = TimeUnit.MILLISECONDS.toDays(
            System.currentTimeMillis() - PriorityScorePrefs.get().getLong(
                "key_last_update_priority_score_time",
                System.currentTimeMillis()
            )
        ).toInt()
        val precomputedScoreKeyStr = MessageRequestScoreKey.priorityScoreKey().key
        val mockScoreKeyStr = MessageRequestScoreKey.MOCK_ACCEPT_RATE_BY_LABEL.key
        // Each score key is paired with the threshold a stored value must reach before it is kept
        // and decayed.
        val candidateToKeys = listOf(
            precomputedScoreKeyStr to MessageRequestPredictor.scoreThreshold(),
            MessageRequestScoreKey.POTENTIAL_PAID_OFFERS.key to MessageRequestPriorityConfigHolder.config.potentialThreshold,
            MessageRequestScoreKey.COLLABORATION_INVITES.key to MessageRequestPriorityConfigHolder.config.collaborationInvitesThreshold,
        )
        val allMap: Map<String, Map<String, String>> = getTimingStore()?.let {
            it.getDraft(
                conversationIds,
                candidateToKeys.map { it.first } + listOf(mockScoreKeyStr),
            )?.data
        } ?: emptyMap()
        val filteredMap = mutableMapOf<String, MutableMap<String, String>>()
        candidateToKeys.forEach {
            val (key, threshold) = it
            // Skips the accept-rate key for mock-flagged conversations, because the mock block
            // below decides that value. This can only happen when priorityScoreKey() is the
            // accept-rate key.
            allMap.forEach { (convId, keyValueMap) ->
                if (key == MessageRequestScoreKey.ACCEPT_RATE.key &&
                    keyValueMap[mockScoreKeyStr].isNotNullOrEmpty()
                ) {
                    return@forEach
                }
                val value = keyValueMap[key]
                // Missing or non-numeric values are skipped, not cleared.
                val valueDouble = value?.toDoubleOrNull() ?: return@forEach
                // The threshold is checked before decay, so a value can drop below it and still be
                // written. For example, threshold 0.5, value 0.6, 2 days and ratio 0.1 store
                // 0.486.
                if (valueDouble >= threshold) {
                    val map = filteredMap.getOrPut(convId) { mutableMapOf() }
                    map[key] = decayScore(valueDouble, daysSinceLastUpdate).toString()
                }
            }
        }
        val mockMap = allMap.filter {
            val keyValueMap = it.value
            return@filter keyValueMap[mockScoreKeyStr].isNotNullOrEmpty()
        }
        val mockPrecomputedScoreIds = mockMap.keys
        run mock@{
            if (mockPrecomputedScoreIds.isEmpty()) return@mock
            // With the optimize gate off, every mock-flagged conversation has both the mock flag
            // and the accept-rate value set to empty strings.
            if (!PriorityOptimizeGate.isEnabled()) {
                mockPrecomputedScoreIds.forEach {
                    val map = filteredMap.getOrPut(it) { mutableMapOf() }
                    map[mockScoreKeyStr] = ""
                    map[MessageRequestScoreKey.ACCEPT_RATE.key] = ""
                }
                return@mock
            }
            // Keeps mock-flagged conversations whose paid-offer and collaboration scores are both
            // below their thresholds. A freshly decayed value in filteredMap is preferred, then
            // the stored value, and −1.0 is used when both are absent.
            val withoutPrecomputedScore = mockPrecomputedScoreIds.filter {
                val map = filteredMap[it]
                val last = allMap[it]
                // 优先从map中获取key，其次从last中获取，否则用-1表示无该key
                val potentialScore =
                    map?.get(MessageRequestScoreKey.POTENTIAL_PAID_OFFERS.key)?.toDoubleOrNull()
                        ?: last?.get(MessageRequestScoreKey.POTENTIAL_PAID_OFFERS.key)?.toDoubleOrNull()
                        ?: -1.0
                if (potentialScore >= MessageRequestPriorityConfigHolder.config.potentialThreshold) {
                    return@filter false
                }
                val collaborationInvitesScore =
                    map?.get(MessageRequestScoreKey.COLLABORATION_INVITES.key)?.toDoubleOrNull()
                        ?: last?.get(MessageRequestScoreKey.COLLABORATION_INVITES.key)?.toDoubleOrNull()
                        ?: -1.0
                if (collaborationInvitesScore >= MessageRequestPriorityConfigHolder.config.collaborationInvitesThreshold) {
                    return@filter false
                }
                return@filter true
            }
            if (withoutPrecomputedScore.isEmpty()) return@mock
            // 本地计算离线接受率

            val conversations = ConversationQueryService.getService()
                ?.getConversations(withoutPrecomputedScore)
                ?.associateBy { it.conversationId } ?: emptyMap()

            // For each survivor the mock flag is cleared and a locally predicted score is stored,
            // decayed by days since the last message. A conversation the query service cannot
            // return gets −1.0.
            withoutPrecomputedScore.forEach {
                val map = filteredMap.getOrPut(it) { mutableMapOf() }
                map[mockScoreKeyStr] = ""
                val predictor = conversations[it]
                val baseValue = predictor?.let { MessageRequestPredictor.predictScore(it, false) } ?: -1.0
                map[precomputedScoreKeyStr] =
                    decayScore(baseValue, conversations[it].daysSinceLastMessage()).toString()
            }
        }
        // Nothing is pushed when no key changed.
        if (filteredMap.isEmpty()) return
        pushScores(filteredMap)
    }

    // 获取CORE draft里的评分，若没有则从SP里读取，更新优先级
    suspend fun collectScores(
        ids: List<String>,
    ): ScoreResult {
        val precomputedScoreStr = MessageRequestScoreKey.priorityScoreKey().key
        // 开优化后才会用下面两个key
        val clientAIInitialScore = MessageRequestScoreKey.PENDING_CLIENT_AI_INIT.key
        // Client AI off gives keepLocalScore true and shouldOptimize false. AI on with the gate
        // off gives both false. AI on with the gate on gives both true.
        val clientAiEnabled = ClientAiInitSwitch.isEnabled()
        val shouldOptimize = clientAiEnabled && PriorityOptimizeGate.isEnabled()
        val keepLocalScore = !clientAiEnabled || PriorityOptimizeGate.isEnabled()
        val shouldUpdateKeys = if (shouldOptimize) {
            listOf(precomputedScoreStr, clientAIInitialScore)
        } else {
            listOf(precomputedScoreStr)
        }
        // Missing store entries read as empty strings, so the non-empty checks below treat absent
        // and empty the same way.
        val globalDraft: Map<String, Map<String, String>> = if (!CoreDraftSwitch.isEnabled()) {
            ids.associateWith { id ->
                coroutineContext.ensureActive()
                buildMap {
                    for (key in shouldUpdateKeys) {
                        put(key, ScoreKvStore.get(id, key) ?: "")
                    }
                }
            }
        } else {
            getTimingStore()?.getDraft(ids, shouldUpdateKeys)?.data ?: emptyMap()
        }
        // Conversations with a non-empty precomputed score are excluded from prediction and
        // returned as scoredConversationIds for decay.
        var potentialMap = globalDraft.filter {
            val keyValueMap = it.value
            keyValueMap[precomputedScoreStr].isNotNullOrEmpty()
        }
        // Conversations marked for client-AI initial scoring but still lacking a precomputed score
        // go straight into the server list.
        val pendingInitAIMap = if (shouldOptimize) {
            globalDraft.filter {
                val keyValueMap = it.value
                keyValueMap[clientAIInitialScore].isNotNullOrEmpty()
            }.keys - potentialMap.keys
        } else emptySet()
        val lastScoreConversations = if (pendingInitAIMap.isNotEmpty()) {
            ConversationQueryService.getService()
                ?.getConversations(pendingInitAIMap.toList()) ?: emptyList()
        } else emptyList()
        // Every id without a precomputed score is loaded for local prediction, including the
        // pending-init ids above.
        val notInCoreList = ConversationQueryService.getService()
            ?.getConversations(ids - potentialMap.keys) ?: emptyList()

        // The optimize gate selects acceptRateThreshold instead of scoringThreshold for accepting
        // a local score.
        val threshold = if (PriorityOptimizeGate.isEnabled())
            MessageRequestPriorityConfigHolder.config.acceptRateThreshold
        else MessageRequestPriorityConfigHolder.config.scoringThreshold
        // The client-AI prediction (predictScore with true) is compared against scoringThreshold
        // to decide whether a conversation goes to the server.
        val scoringOffset = MessageRequestPriorityConfigHolder.config.scoringThreshold
        val localScores = mutableMapOf<Conversation, Double>()
        val serverList: MutableList<Conversation> = ArrayList(lastScoreConversations)
        val pendingWrites = mutableMapOf<String, MutableMap<String, String>>()

        // A score at or above threshold becomes a local score when keepLocalScore allows it.
        // Otherwise the raw score is stored when the gate is on or the conversation did not pass,
        // so the next run finds it already scored. A passing conversation goes to the server list,
        // marked "1" when optimizing. For example, with AI on and the gate off, a passing
        // conversation is sent to the server and not written.
        for (conversation in notInCoreList) {
            coroutineContext.ensureActive()
            val score = MessageRequestPredictor.predictScore(conversation, false)
            val passed = if (clientAiEnabled) {
                MessageRequestPredictor.predictScore(conversation, true) >= scoringOffset
            } else false
            if (keepLocalScore && score >= threshold) {
                localScores[conversation] = score
            } else if (PriorityOptimizeGate.isEnabled() || !passed) {
                val map = pendingWrites.getOrPut(conversation.conversationId) { mutableMapOf() }
                map[precomputedScoreStr] = score.toString()
            }
            if (passed) {
                serverList.add(conversation)
                if (shouldOptimize) {
                    val map = pendingWrites.getOrPut(conversation.conversationId) { mutableMapOf() }
                    map[clientAIInitialScore] = "1"
                }
            }
        }
        // Pending writes are stored before the result is returned, so they apply even if server
        // scoring later fails.
        if (pendingWrites.isNotEmpty()) {
            if (CoreDraftSwitch.isEnabled()) {
                pushScores(pendingWrites)
            } else {
                for ((convId, values) in pendingWrites) {
                    coroutineContext.ensureActive()
                    for ((key, value) in values) {
                        ScoreKvStore.put(convId, key, value)
                    }
                }
            }
        }

        return ScoreResult(
            serverScoreConversations = serverList,
            localScores = localScores,
            scoredConversationIds = potentialMap.keys,
        )
    }

    /**
     * Carries server candidates for Pitaya, locally accepted scores keyed by Conversation, and the
     * ids that only need decay.
     */
    data class ScoreResult(
        val serverScoreConversations: List<Conversation>,
        val localScores: Map<Conversation, Double>,
        val scoredConversationIds: Set<String>,
    )

    /**
     * Loads (store key, user id) pairs. When more than a day has passed since the last full run,
     * or it never ran because the default is 0, every pair is refreshed. Otherwise only pairs
     * whose follower count is missing or empty in ScoreKvStore are refreshed.
     */
    suspend fun updateFollowerNum() {
        if (!MessageRequestPredictor.isFollowerNumEnabled()) return
        val gather = measureTimeWithResult { FollowerNumSource.loadConversationUids() }
        val userList: List<Pair<String, Long>> = gather.first
        val collectElapsed = gather.second
        val lastUpdateTime =
            PriorityScorePrefs.get().getLong("key_last_update_follower_num_time", 0L).let {
                System.currentTimeMillis() - it > TimeUnit.DAYS.toMillis(1L)
            }
        val followersNoContact =
            if (lastUpdateTime) userList
            else userList.filter {
                val followerNumStr = ScoreKvStore.get(
                    it.first,
                    MessageRequestScoreKey.FOLLOWER_NUM.key,
                )?.ifEmpty { null }
                return@filter followerNumStr == null
            }
        val convIds = followersNoContact.map { it.second.toString() }
        val (contacts, fetchElapsed) = measureTimeWithResult { FollowerNumSource.fetchUsers(convIds) }
        /**
         * Contacts are matched by uid; if two contacts share a uid, the later one wins.
         */
        val userIdToContact: Map<String, BaseContact> = (contacts ?: emptyList()).associateBy { it.uid }
        val processCost = measureTimeMillis {
            // The contact is cast to IMUser?, and its followerCount is converted to a string under
            // the pair's first element.
            val userIdToFollowerNum = followersNoContact.associate {
                it.first to mapOf(
                    MessageRequestScoreKey.FOLLOWER_NUM.key to (userIdToContact[it.second
                        .toString()] as IMUser?)?.followerCount.toString(),
                )
            }
            if (CoreDraftSwitch.isEnabled()) {
                pushScores(userIdToFollowerNum)
            } else {
                userIdToFollowerNum.forEach { (uid, data) ->
                    data[MessageRequestScoreKey.FOLLOWER_NUM.key]?.apply {
                        ScoreKvStore.put(uid, MessageRequestScoreKey.FOLLOWER_NUM.key, this)
                    }
                }
            }
        }
        /**
         * updateCnt is the number of ids requested, not the number of contacts returned.
         */
        MessageRequestReporter.reportTiming(
            TimingEvent(
                updateCnt = convIds.size,
                collectElapsed = collectElapsed,
                fetchElapsed = fetchElapsed,
                processCost = processCost,
                tag = "follower_num",
            ),
        )
        /**
         * The timestamp advances only after a full refresh, so filtered runs do not postpone the
         * next full one.
         */
        if (lastUpdateTime) {
            PriorityScorePrefs.get().storeLong("key_last_update_follower_num_time", System.currentTimeMillis())
        }
    }

    /**
     * Runs at most once per day. If the timestamp was never stored, the default is now and the
     * method returns early.
     */
    suspend fun updateStaleScores(ids: List<String>) {
        if (ids.isEmpty()) return
        val lastUpdateTime = PriorityScorePrefs.get().getLong(
            "key_last_update_priority_score_time", System.currentTimeMillis(),
        )
        if (System.currentTimeMillis() - lastUpdateTime <= TimeUnit.DAYS.toMillis(1L)) return
        if (!CoreDraftSwitch.isEnabled()) {
            // Reread after the one-day check, so this is at least 1 here.
            val daysSinceLastUpdate = TimeUnit.MILLISECONDS.toDays(
                System.currentTimeMillis() - PriorityScorePrefs.get()
                    .getLong("key_last_update_priority_score_time", System.currentTimeMillis()),
            ).toInt()
            val precomputedScoreStr = MessageRequestScoreKey.priorityScoreKey().key
            val engagementScore = MessageRequestPredictor.scoreThreshold()
            val shouldOptimize = PriorityOptimizeGate.isEnabled()
            ids.forEach {
                coroutineContext.ensureActive()
                val map = mutableMapOf<String, String>()
                val potentialPaidOffers =
                    ScoreKvStore.get(it, MessageRequestScoreKey.POTENTIAL_PAID_OFFERS.key)?.toDoubleOrNull()
                val collaborationInvites =
                    ScoreKvStore.get(it, MessageRequestScoreKey.COLLABORATION_INVITES.key)?.toDoubleOrNull()
                val mockAccepted =
                    ScoreKvStore.get(it, MessageRequestScoreKey.MOCK_ACCEPT_RATE_BY_LABEL.key)
                // The stored precomputed score is decayed only if it is not a mock-flagged accept
                // rate; mock-flagged conversations are handled below.
                if (precomputedScoreStr != MessageRequestScoreKey.ACCEPT_RATE.key || !mockAccepted.isNotNullOrEmpty()) {
                    val precomputedScore =
                        ScoreKvStore.get(it, precomputedScoreStr)?.toDoubleOrNull()
                    if (precomputedScore != null && precomputedScore >= engagementScore) {
                        map[precomputedScoreStr] =
                            decayScore(precomputedScore, daysSinceLastUpdate).toString()
                    }
                }
                if (potentialPaidOffers != null && potentialPaidOffers >= MessageRequestPriorityConfigHolder.config.potentialThreshold) {
                    map[MessageRequestScoreKey.POTENTIAL_PAID_OFFERS.key] =
                        decayScore(potentialPaidOffers, daysSinceLastUpdate).toString()
                }
                if (collaborationInvites != null && collaborationInvites >= MessageRequestPriorityConfigHolder.config.collaborationInvitesThreshold) {
                    map[MessageRequestScoreKey.COLLABORATION_INVITES.key] =
                        decayScore(collaborationInvites, daysSinceLastUpdate).toString()
                }
                // Mirrors the mock block in refreshPriorityScores: with the gate off the flag and
                // accept rate are cleared, and with it on the score is recomputed from a local
                // prediction.
                if (mockAccepted.isNotNullOrEmpty()) {
                    if (!shouldOptimize) {
                        map[MessageRequestScoreKey.MOCK_ACCEPT_RATE_BY_LABEL.key] = ""
                        map[MessageRequestScoreKey.ACCEPT_RATE.key] = ""
                    } else {
                        // Prefers the value just decayed into map, then the raw stored value, then
                        // −1.0 when neither exists.
                        val potentialScore =
                            map[MessageRequestScoreKey.POTENTIAL_PAID_OFFERS.key]?.toDoubleOrNull()
                                ?: potentialPaidOffers ?: -1.0
                        val collaborationInvitesScore =
                            map[MessageRequestScoreKey.COLLABORATION_INVITES.key]?.toDoubleOrNull()
                                ?: collaborationInvites ?: -1.0
                        if (potentialScore < MessageRequestPriorityConfigHolder.config.potentialThreshold &&
                            collaborationInvitesScore < MessageRequestPriorityConfigHolder.config.collaborationInvitesThreshold
                        ) {
                            map[MessageRequestScoreKey.MOCK_ACCEPT_RATE_BY_LABEL.key] = ""
                            val conversation = ConversationQueryService.getService()
                                ?.getConversations(listOf(it))
                                ?.firstOrNull()
                            val baseValue = if (conversation != null) {
                                MessageRequestPredictor.predictScore(conversation, false)
                            } else {
                                -1.0
                            }
                            map[precomputedScoreStr] =
                                decayScore(baseValue, conversation.daysSinceLastMessage()).toString()
                        }
                    }
                }
                if (map.isNotEmpty()) {
                    // All changed keys for one conversation are written together; conversations
                    // with no change are left untouched.
                    ScoreKvStore.putAll(it, map)
                }
            }
        } else {
            // With core drafts on, the decay and mock handling run as one batch through the draft
            // store.
            refreshPriorityScores(ids)
        }
        // The timestamp is stored after either path. If cancellation interrupts the loop, this
        // line is not reached.
        PriorityScorePrefs.get().storeLong("key_last_update_priority_score_time", System.currentTimeMillis())
    }
    //</editor-fold>
}
