package com.ss.android.ugc.aweme.social.thought.api

import android.content.Context
import app.ui.AccountCallback
import app.ui.CreationIdGenerator
import app.ui.HostActivity
import app.ui.InFlightRequest
import app.ui.NetworkAvailabilityChecker
import app.ui.PublishCallback2
import app.ui.PublishRequest
import app.ui.ServiceLocator3
import app.ui.SettingsManager2
import app.ui.ThoughtApiCaller
import app.ui.ThoughtCallback
import app.ui.ThoughtFeature
import app.ui.ThoughtPublishParams
import app.ui.ThoughtRedesignSwitch
import app.ui.ThoughtRetryCallback
import app.ui.WriteSource

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISocPublishService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtQueryResult

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Client-side cache of thoughts, keyed by author uid.
 *
 * **Design notes**
 *  - [flows] are the read source for reactive subscribers — only written
 *    through [emitToFlow].
 *  - [thoughtCache] backs imperative reads ([peekThought]); kept consistent
 *    with `flows` so non-reactive call sites observe the same snapshot.
 *  - [inFlightPublish] is the optimistic window during publish; while set,
 *    EXTERNAL writes for that uid are dropped so they don't overwrite the
 *    optimistic value.
 *
 * **Write sources** ([WriteSource])
 *  - EXTERNAL: any non-publish path (snapshot fetch, explicit putThought).
 *    Subject to the in-flight and time-based reject.
 *  - PUBLISH_RESULT: the thoughtInfo that comes back from createThought/publish.
 *    Bypasses the in-flight reject.
 */
class SocialThoughtDataCenter : ISocialThoughtDataCenterService {

    override fun clearThoughts() {
        // Only the retry thought is dropped; the cache, flows and storage are untouched.
        pendingRetryInfo = null
    }

    /**
     * Returns the thought kept after a failed publish, or null if cleared or older than one hour.
     */
    override fun getCurrentThought(): ThoughtInfo? {
        val thought = pendingRetryInfo ?: return null
        // One hour, measured from the thought's createTimeMs.
        if (System.currentTimeMillis() - (thought.createTimeMs ?: 0L) >= 3600000L) {
            // A null createTimeMs counts as 0, so such a thought is cleared on its first read.
            pendingRetryInfo = null
            return null
        }
        return thought
    }

    /**
     * Fetches the thought of a single user via [queryThoughts].
     */
    suspend fun fetchSingleThought(uid: String): ThoughtInfo? {
        return queryThoughts(Collections.singletonList(uid)).firstOrNull()?.thoughtInfo
    }

    override fun getThoughtInfoFlow(
        authorUid: String,
        forceFetch: Boolean
    ): StateFlow<ThoughtInfo?> {
        val flow = getThoughtFlow(authorUid)
        sccLog(
            "DC.getThoughtInfoFlow: REQUEST uid=$authorUid " +
                "currentValueId=${flow.value?.thoughtId} force=$forceFetch"
        )
        scope.launch {
            // Fetches only when forced or when nothing valid is cached. The flow is returned
            // immediately and may hold null until the fetch emits.
            if (forceFetch || peekThought(authorUid) == null) {
                fetchSingleThought(authorUid)
            }
        }
        return flow.asStateFlow()
    }

    override fun putThought(uid: String, thought: ThoughtInfo) {
        updateThought(uid, thought, WriteSource.EXTERNAL)
    }

    /**
     * Writes a thought delivered by the server. Falls back to the thought's own authorUid
     * when [uid] is empty and rejects payloads whose authorUid belongs to another user.
     */
    override fun ingestServerThought(uid: String?, thought: ThoughtInfo?) {
        if (!ThoughtFeature.isEnabled()) return
        if (thought == null) return
        val targetUid = if (uid.isNullOrEmpty()) {
            // With both the key and the payload's authorUid empty, the thought is dropped.
            thought.authorUid?.takeIf { it.isNotEmpty() } ?: return
        } else {
            uid
        }
        val authorUid = thought.authorUid
        // A payload without an authorUid is accepted and gets the target uid written into it.
        if (!authorUid.isNullOrEmpty() && authorUid != targetUid) {
            sccLog(
                "DC.ingestServerThought: REJECT cross-uid target=$targetUid " +
                    "payload.authorUid=$authorUid thoughtId=${thought.thoughtId}"
            )
            return
        }
        putThought(targetUid, thought.copy(authorUid = targetUid))
    }

    override fun updateThoughts(
        thoughts: Map<String, ThoughtInfo>,
        batchUidSet: Set<String>,
        selfAuthorUidForBatchCover: String?,
        includeSelfDeleteIfAbsent: Boolean
    ) {
        for ((uid, thought) in thoughts) {
            // Entries under an empty key are skipped.
            if (uid.isNotEmpty()) putThought(uid, thought)
        }
        // Only a full refresh adds the self uid to the clear candidates. For example, batch {a,
        // b}, self c and thoughts {a} clear b and c; without a full refresh only b is cleared.
        val selfInBatch = if (selfAuthorUidForBatchCover != null && includeSelfDeleteIfAbsent) {
            (batchUidSet + selfAuthorUidForBatchCover)
        } else {
            batchUidSet
        }
        // Uids being published are still skipped later, inside clearInternal.
        val toClear = selfInBatch.filter { it.isNotEmpty() && !thoughts.containsKey(it) }
        sccLog(
            "DC.applyServerSnapshot: writes=${thoughts.size} covered=${batchUidSet.size} " +
                "isFullRefresh=$includeSelfDeleteIfAbsent " +
                "selfCovered=${selfAuthorUidForBatchCover != null && includeSelfDeleteIfAbsent} " +
                "clears=$toClear"
        )
        for (seg in toClear) {
            clearInternal(seg, "snapshot-no-thought")
        }
    }

    // ================================= 聚合查询 =================================

    /**
     * 批量拉取这些用户的 thought：结果写回缓存，未命中的 uid 清掉缓存。
     * 拉取失败时返回空列表。
     */
    override suspend fun queryThoughts(
        authorUids: List<String>,
    ): List<ThoughtQueryResult> {
        // An empty list returns without a network call.
        if (authorUids.isEmpty()) return emptyList()
        // Taken before the network call so the filter below can tell entries written during the
        // fetch from entries that predate it.
        val snapshotNow = System.currentTimeMillis()
        val result = try {
            ThoughtApiCaller.fetchThoughtByUid(authorUids)
        } catch (e: Exception) {
            // Any failure leaves the cache untouched and yields an empty list; no uid is cleared.
            sccLog("fetchThoughtByUid $authorUids")
            return emptyList()
        }
        val successResults = result.entries.map { (uid, thoughtInfo) ->
            putThought(uid, thoughtInfo)
            ThoughtQueryResult(uid, thoughtInfo)
        }
        // Uids the fetch returned nothing for are cleared, unless their cache entry
        // was written after this fetch started.
        authorUids
            .asSequence()
            .filter { it !in result }
            .filter { uid ->
                val fresh = thoughtCache[uid]
                // A cached entry survives only if it was written with a createTimeMs at or after
                // the moment this fetch started. For example, if the fetch starts at 1000 and a
                // publish stores createTimeMs 1005 meanwhile, the entry is kept; an entry stamped
                // 900, or with no time at all, is cleared.
                fresh == null || (fresh.createTimeMs ?: 0L) < snapshotNow
            }
            .forEach { clearInternal(it, "fetch-no-result") }
        return successResults
    }

    override fun peekThought(uid: String): ThoughtInfo? {
        // Optimistic window: for the uid we are currently publishing, surface
        // what we are publishing instead of the cache.
        val pending = inFlightPublish
        // The placeholder is returned without the expiry or author checks applied to cached
        // entries.
        if (pending != null && pending.uid == uid) return pending.info

        val cached = thoughtCache[uid] ?: return null
        // Reading has a side effect: expired or cross-uid entries are cleared from memory, the
        // flow and storage.
        if (cached.isExpired()) {
            sccLog(
                "DC.peekThought: cached EXPIRED uid=$uid thoughtId=${cached.thoughtId} " +
                "createTimeMs=${cached.createTimeMs} now=${System.currentTimeMillis()}"
            )
            clearInternal(uid, "peek-expired")
            return null
        }
        if (!cached.authorUid.isNullOrEmpty() && cached.authorUid != uid) {
            sccLog(
                "DC.peekThought: AUTHOR_UID MISMATCH key=$uid " +
                "cached.authorUid=${cached.authorUid} thoughtId=${cached.thoughtId}, drop"
            )
            clearInternal(uid, "peek-cross-uid")
            return null
        }
        return cached
    }

    override fun removeThoughtCacheByTid(tid: String) {
        // 线性扫描 thoughtCache，找到该 thoughtId 对应的 uid。
        val targetUid = thoughtCache.entries.firstOrNull { it.value.thoughtId == tid }?.key
        if (targetUid != null) {
            sccLog("DC.removeThoughtCacheByTid: tid=$tid -> uid=$targetUid")
            clearInternal(targetUid, "removeByTid:$tid")
        }
    }

    // ================================= Self thought lifecycle =================================

    /**
     * Switches the current user; does nothing for an empty uid or the uid already synced.
     */
    fun switchBubbleUser(uid: String) {
        if (uid.isEmpty()) return
        // lastSyncedUid is shared by all instances, so repeating the same uid never refetches.
        if (lastSyncedUid == uid) return
        lastSyncedUid = uid
        scope.launch { fetchSingleThought(uid) }
    }

    init {
        // The flags live in the companion, so observer registration and the publish loop start
        // once per process however many instances exist.
        if (!accountObserverRegistered) {
            accountObserverRegistered = true
            ServiceLocator3.accountService().registerObserver(AccountCallback(this))
        }
        switchBubbleUser(ServiceLocator3.accountService().curUserId)
        if (!snapshotJobStarted) {
            snapshotJobStarted = true
            fetchScope.launch {
                // Publish requests are handled one at a time in arrival order.
                for (request in updateChannel) {
                    // runPublish suspends until the publish finishes, so the next queued request
                    // waits for it.
                    runPublish(request)
                }
            }
        }
    }

    override fun loadThought(
        activity: HostActivity,
        text: String,
        params: ThoughtPublishParams?,
        callback: ThoughtRetryCallback?,
    ) {
        // The channel is unlimited, so trySend does not fail for lack of capacity. The activity is
        // held weakly so a queued request does not keep it alive.
        updateChannel.trySend(
            PublishRequest(WeakReference<Context>(activity), text, params, callback)
        )
    }

    suspend fun runPublish(request: PublishRequest) {
        // The uid is read when the request runs, not when it was queued.
        val uid = ServiceLocator3.accountService().curUserId
        // Optimistic placeholder represents the thought the user just submitted.
        val fakeThought = ThoughtInfo(
            thoughtId = "fake_thought",
            textContent = request.text,
            createTimeMs = System.currentTimeMillis(),
            privacySetting = null,
            interactionPreview = null,
            viewerInteraction = null,
            authorUid = uid,
            isPublishing = true,
        )
        try {
            // Set before the placeholder is emitted, so EXTERNAL writes and clears for this uid
            // are rejected from the moment it becomes visible.
            inFlightPublish = InFlightRequest(uid = uid, info = fakeThought)
            publishScope.launch {
                // publishScope runs on Main.immediate, so callbacks run on the main thread.
                request.callback?.onPublishStart(fakeThought)
            }
            // The placeholder goes only to the flow, never into thoughtCache; peekThought serves
            // it from inFlightPublish instead, and the stale check never compares against it.
            emitToFlow(uid, fakeThought, isPublishResult = true)
            runCatching {
                createThoughtOrPublish(request)
            }.onSuccess { returnedThought ->
                val finalInfo = returnedThought.copy(
                    textContent = returnedThought.textContent ?: request.text,
                    createTimeMs = returnedThought.createTimeMs?.takeIf { it > 0L }
                        ?: System.currentTimeMillis(),
                    authorUid = uid,
                    isPublishing = false,
                )
                pendingRetryInfo = null
                // PUBLISH_RESULT skips only the in-flight reject. The expired and stale checks
                // still apply, which is why createTimeMs was forced positive above.
                updateThought(uid, finalInfo, WriteSource.PUBLISH_RESULT)
                publishScope.launch {
                    request.callback?.onPublishSuccess(finalInfo)
                }
            }.onFailure { cause ->
                val cached = thoughtCache[uid]
                // inFlightPublish is still set here, so the publish-result flag is needed for the
                // restore to get through. The flow falls back to the non-expired cached thought,
                // or null.
                emitToFlow(uid, cached?.takeIf { !it.isExpired() }, isPublishResult = true)
                if (ThoughtRedesignSwitch.isThoughtRedesignFailPublishOptimizeEnabled()) {
                    // The failed placeholder is kept for getCurrentThought only when this switch
                    // is on.
                    pendingRetryInfo = fakeThought
                }
                publishScope.launch {
                    request.callback?.onPublishFailure(fakeThought, cause)
                }
            }
        } finally {
            // Always release the in-flight window, even if a suspension point
            // throws or the coroutine is cancelled mid-flight. Otherwise
            // inFlightPublish could stay set and lock out EXTERNAL writes for `uid`.
            inFlightPublish = null
        }
    }

    suspend fun createThoughtOrPublish(publishRequest: PublishRequest): ThoughtInfo {
        return if (NetworkAvailabilityChecker.isAvailable()) {
            // A released host throws here, and runPublish reports it through onFailure.
            val context = publishRequest.contextRef?.get()
                ?: throw IllegalStateException("Social Thought publish host was released")
            val text = publishRequest.text
            val params = publishRequest.params
            suspendCancellableCoroutine<ThoughtInfo> { continuation ->
                val service = pluggableSpi(ISocPublishService::class.java)
                if (service == null) {
                    continuation.resumeWithException(
                        IllegalStateException("Social publish service is unavailable")
                    )
                } else {
                    // Only a stored value of 1 maps to 1 shl 1 (2); every other value, including
                    // the default 0, maps to 0.
                    val visibility = if (SettingsManager2.get().getInt(31744, 0, "thought_visibility_enum", true) == 1) {
                        1 shl 1
                    } else {
                        0
                    }
                    val creativeInfo = CreationIdGenerator.getCreativeInfo(params?.creationId)

                    val enterMethod = params?.enterMethod ?: ""
                    val enterFrom = params?.enterFrom ?: ""
                    val restore = params?.isRestore() ?: false
                    val hasThought = params?.hasThought ?: false

                    service.publish(
                        context, text, creativeInfo,
                        visibility, enterFrom, enterMethod, restore,
                        hasThought, PublishCallback2(continuation)
                    )
                }
            }
        } else {
            val thoughtInfo = ThoughtApi.instance.createThought(publishRequest.text)
                .thoughtInfo
            // A response without thoughtInfo becomes a failure, so runPublish takes its onFailure
            // path.
            thoughtInfo ?: throw IllegalStateException("empty thought_info")
        }
    }

    fun updateThought(targetUid: String, thought: ThoughtInfo, source: WriteSource) {
        // Reject already-expired thoughts so the cache never holds dead data.
        if (thought.isExpired()) {
            sccLog(
                "DC.updateThought: SKIP expired uid=$targetUid thoughtId=${thought.thoughtId} " +
                    "createTimeMs=${thought.createTimeMs} now=${System.currentTimeMillis()}"
            )
            return
        }
        // NORMALIZE: the key is the source of truth for the cache partition. A thought
        // whose authorUid differs from the key is rewritten to the key so cache and
        // thought can't drift apart.
        val effectiveUid = targetUid.ifEmpty { thought.authorUid ?: return }
        val normalizedThought = if (thought.authorUid == effectiveUid) {
            thought
        } else {
            if (!thought.authorUid.isNullOrEmpty()) {
                sccLog(
                    "DC.updateThought: NORMALIZE caller passed authorUid=${thought.authorUid} " +
                        "but storing under targetUid=$effectiveUid (will overwrite to key)"
                )
            }
            thought.copy(authorUid = effectiveUid)
        }
        // Serialized read-modify-write: the old-vs-incoming comparison and put() must
        // not interleave with another writer. The lock covers the whole cache.
        synchronized(thoughtCache) {
            // Publish in-flight guard: while runPublish holds the optimistic window
            // for this uid, EXTERNAL writes are rejected so the placeholder stays.
            if (source == WriteSource.EXTERNAL) {
                val pending = inFlightPublish
                if (pending != null && pending.uid == effectiveUid) {
                    val pendingInfo = pending.info
                    if (pendingInfo != null) {
                        sccLog(
                            "DC.updateThought: REJECT in-flight uid=$effectiveUid " +
                                "pending.thoughtId=${pendingInfo.thoughtId} " +
                                "pending.createTimeMs=${pendingInfo.createTimeMs} " +
                                "incoming.thoughtId=${normalizedThought.thoughtId} " +
                                "incoming.createTimeMs=${normalizedThought.createTimeMs}"
                        )
                        return
                    }
                }
            }
            val existing = thoughtCache[effectiveUid]
            val existingTime = existing?.createTimeMs ?: 0L
            val incomingTime = normalizedThought.createTimeMs ?: 0L
            // Equal times overwrite. A null createTimeMs counts as 0, so it only replaces an entry
            // that also has no time; for example, incoming 1500 against cached 2000 is dropped.
            if (existing != null && incomingTime < existingTime) {
                sccLog(
                    "DC.updateThought: REJECT stale uid=$effectiveUid source=$source " +
                        "incoming.thoughtId=${normalizedThought.thoughtId} " +
                        "incoming.createTimeMs=$incomingTime " +
                        "cached.thoughtId=${existing.thoughtId} " +
                        "cached.createTimeMs=$existingTime"
                )
                return
            }
            // The flow is emitted after the lock is released, so only the cache write is
            // serialized against other writers.
            thoughtCache[effectiveUid] = normalizedThought
        }
        val flow = getThoughtFlow(effectiveUid)
        // Read only for the log line below.
        val subscribers = flow.subscriptionCount.value
        emitToFlow(effectiveUid, normalizedThought, isPublishResult = source == WriteSource.PUBLISH_RESULT)

        sccLog(
            "DC.updateThought: WROTE targetUid=$effectiveUid source=$source " +
                "thoughtId=${normalizedThought.thoughtId} " +
                "text=${normalizedThought.textContent?.take(40)} " +
                "subscriberCount=$subscribers"
        )
        scope.launch {
            // The repo is looked up when the coroutine runs, from the current user at that moment.
            kevaRepo().storeString(effectiveUid, gson.toJson(normalizedThought))
        }
    }

    fun clearInternal(uid: String, reason: String) {
        val pending = inFlightPublish
        // A clear for the uid being published is dropped, keeping the placeholder in place.
        if (pending != null && pending.uid == uid) {
            sccLog("DC.clearInternal: SKIP in-flight uid=$uid reason=$reason")
            return
        }
        val hadCache = thoughtCache.remove(uid) != null
        // Looked up without getOrPut, so clearing never creates a flow for a uid nobody observes.
        val flowExisted = flows[uid] != null
        val previousFlowThoughtId = flows[uid]?.value?.thoughtId
        if (flowExisted) {
            // The flow emits null instead of being removed, so existing subscribers see the clear.
            emitToFlow(uid, null, isPublishResult = false)
        }
        sccLog(
            "DC.clearInternal: uid=$uid reason=$reason hadMemory=$hadCache " +
                "flowExisted=$flowExisted previousFlowThoughtId=$previousFlowThoughtId"
        )
        scope.launch {
            kevaRepo().erase(uid)
        }
    }

    // ================================= Shared state =================================

    companion object {
        @Volatile
        var accountObserverRegistered = false

        @Volatile
        var lastSyncedUid: String? = null

        @Volatile
        var snapshotJobStarted = false

        /**
         * Thought kept after a failed publish; read by [getCurrentThought].
         */
        @Volatile
        var pendingRetryInfo: ThoughtInfo? = null

        /**
         * Publish in-flight 保护窗口：`runPublish` 期间持有乐观写入的 uid 与 fake thought。
         * 命中该 uid 的 EXTERNAL 写入会被拒绝；发布结束后清空。
         */
        @Volatile
        var inFlightPublish: InFlightRequest? = null

        val gsonLazy: Lazy<Gson> = lazy { Gson() }
        private val gson: Gson
            get() = gsonLazy.value

        val thoughtCache = ConcurrentHashMap<String, ThoughtInfo>()
        val flows = ConcurrentHashMap<String, MutableStateFlow<ThoughtInfo?>>()

        // SupervisorJob: a failing child doesn't cancel its siblings.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        val publishJobs = ConcurrentHashMap<String, ThoughtCallback>()

        val fetchScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        val publishScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        val updateChannel = Channel<PublishRequest>(Channel.UNLIMITED)

        /**
         * Storage repository of the current user.
         */
        fun kevaRepo(): Keva =
            Keva.getRepo("social_thought_dc_" + ServiceLocator3.accountService().curUserId)

        /**
         * Flows are created on first request and never removed, so a subscriber keeps the same
         * instance across clears.
         */
        fun getThoughtFlow(uid: String): MutableStateFlow<ThoughtInfo?> =
            flows.getOrPut(uid) {
                MutableStateFlow<ThoughtInfo?>(null)
            }

        /**
         * 所有 flow 写入的统一入口，让 in-flight 拒绝规则必定生效：
         *   - PUBLISH_RESULT 永远放行
         *   - 其他写入在 inFlightPublish.uid == uid 期间被拒绝（不论 thought 是 null 还是新值）
         */
        fun emitToFlow(uid: String, thought: ThoughtInfo?, isPublishResult: Boolean) {
            if (!isPublishResult) {
                val pending = inFlightPublish
                if (pending != null && pending.uid == uid) {
                    sccLog(
                        "DC.emitToFlow: REJECT in-flight uid=$uid " +
                            "pending.thoughtId=${pending.info?.thoughtId} " +
                            "incoming.thoughtId=${thought?.thoughtId}"
                    )
                    return
                }
            }
            // StateFlow skips a value equal to the current one, so an identical write does not
            // reach collectors.
            getThoughtFlow(uid).value = thought
        }

        /**
         * Trace hook for cache decisions; messages are built but not emitted.
         */
        private fun sccLog(@Suppress("UNUSED_PARAMETER") message: String) {
        }
    }
}
