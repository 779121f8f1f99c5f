/*
 * Sends the locally held frequency counters of every registered scene to the server in one batch
 * request, then merges the server's answer back into those counters. startBatchSync collects the
 * scenes and turns each into a FrequencySyncItem through buildSyncItem and collectCounters. It
 * subscribes to the request on the computation scheduler and passes the response to
 * applySyncResponse. The in-flight subscription is shared state guarded by a lock: while one is
 * held, later calls return it, and reset disposes and clears it. A response is applied only if the
 * user who started the sync is still the current user.
 */
package app.ui

import com.ss.android.ugc.aweme.im.frequencycontrol.impl.sync.api.FrequencyControlAPI
import com.ss.android.ugc.aweme.im.frequencycontrol.impl.sync.api.model.FrequencyBatchSyncRequest
import com.ss.android.ugc.aweme.im.frequencycontrol.impl.sync.api.model.FrequencyBatchSyncResponse
import com.ss.android.ugc.aweme.im.frequencycontrol.impl.sync.api.model.FrequencyCounter
import com.ss.android.ugc.aweme.im.frequencycontrol.impl.sync.api.model.FrequencyCounterEntry
import com.ss.android.ugc.aweme.im.frequencycontrol.impl.sync.api.model.FrequencyData
import com.ss.android.ugc.aweme.im.frequencycontrol.impl.sync.api.model.FrequencySyncItem
import com.ss.android.ugc.aweme.im.frequencycontrol.impl.sync.config.model.ImFrequencyTypeEnum

internal object FrequencySyncManager {
    /**
     * The API instance is created on first use, so only a sync that reaches the request builds the
     * Retrofit service.
     */
    private val apiLazy = lazy {
        SyncRetrofitFactory.create().create(FrequencyControlAPI::class.java)
    }

    @Volatile
    private var disposable: Disposable? = null
    private val lock = Any()

    /**
     * Clock used to stamp last sync times when a response is applied; it defaults to device time
     * and can be replaced.
     */
    @Volatile
    var serverTimeProvider: () -> Long = { System.currentTimeMillis() }

    /**
     * Disposing and clearing under the lock lets a following startBatchSync begin a fresh request;
     * SyncCleanup.clear runs after the lock is released.
     */
    fun reset() {
        synchronized(lock) {
            disposable?.dispose()
            disposable = null
        }
        SyncCleanup.clear()
    }

    fun startBatchSync(): Disposable? {
        // When the feature flag is off, nothing is sent and null is returned, the same result as
        // when there is nothing to sync.
        if (!SyncFeatureFlag.isEnabled()) return null
        synchronized(lock) {
            disposable?.let { return it }
            // Controllers registered under several keys are deduplicated before sorting, so each
            // scene is sent once, in comparator order; only FrequencyScene controllers are kept.
            val scenes = FrequencyRuleRegistry.controllers.values.asSequence()
                .distinct()
                .sortedWith(ControllerOrderComparator())
                .toList()
                .filterIsInstance<FrequencyScene>()
            val items = scenes
                .mapNotNull { scene ->
                    buildSyncItem(scene)
                }
            // Without any buildable item, no request is made and no disposable is stored.
            if (items.isEmpty()) return null
            // The uid captured here is compared with the current user when the response arrives;
            // sceneIds holds the non-empty ids that applySyncResponse walks.
            val uid = AnalyticsParams.accountService().getCurUserId() ?: ""
            val sceneIds = scenes
                .map { it.sceneId }
                .filter { it.isNotEmpty() }
            val newDisposable = apiLazy.value
                .batchSync(FrequencyBatchSyncRequest(items, null))
                .subscribeOn(ComputationScheduler.get())
                .subscribe(
                    { response -> applySyncResponse(response, uid, sceneIds) },
                    { throwable ->
                    }
                )
            // Stored inside the lock, so concurrent callers see it and return it instead of
            // sending a second batch.
            disposable = newDisposable
            return newDisposable
        }
    }

    fun buildSyncItem(scene: FrequencyScene): FrequencySyncItem? {
        val sceneId = scene.sceneId
        // Scenes without an id are skipped.
        if (sceneId.isEmpty()) return null
        SyncPreferences.ensureLoaded()
        val config = SyncPreferences.sceneConfigs[sceneId]
        // The sync type comes first from the stored scene config, then from the dynamic registry
        // as UID_CONVERSATION or UID; a scene found in neither is not synced.
        val conversationType: ImFrequencyTypeEnum = config
            ?.let { ImFrequencyTypeEnum.fromValue(it.frequencyType) }
            ?: DynamicSceneRegistry.configs[sceneId]?.let {
                if (it.isUidConversation) ImFrequencyTypeEnum.UID_CONVERSATION
                else ImFrequencyTypeEnum.UID
            }
            ?: return null

        // A registered migrator is built and run before the counters are read; a failure to build
        // or run it is caught, and the sync continues.
        val migratorFactory = SceneMigratorRegistry.migrators[sceneId]
        if (migratorFactory != null) {
            val migrator = runCatching { migratorFactory() }.getOrNull()
            if (migrator != null) {
                runCatching {
                    FrequencyMigrationRegistry.migrate(sceneId, scene, migrator)
                }.exceptionOrNull()?.let { e ->
                    "runRegisteredMigrateIfNeeded: migrate failed scene=$sceneId, ${e.message}"
                }
            }
        }

        val counters: Map<FrequencyAction, FrequencyCounterStore> = collectCounters(scene)
        val gson = SyncSerializationAdapter.gson
        if (counters.isEmpty()) return null
        // Conversation scenes may cap how many users are synced
        val maxUserCount: Int? = if (conversationType == ImFrequencyTypeEnum.UID_CONVERSATION) {
            SyncPreferences.ensureLoaded()
            val limit = SyncPreferences.maxSyncUserCount
            // A positive limit caps the number of distinct users, while 0 or a negative value
            // means no cap, and values above Int.MAX_VALUE are clamped; e.g. limit 5 gives 5 and
            // limit 0 gives null.
            if (limit > 0L && limit != -1L) limit.coerceAtMost(Int.MAX_VALUE.toLong()).toInt() else null
        } else null
        val userDataMap = linkedMapOf<String, MutableList<FrequencyCounterEntry>>()
        counters.forEach { (action, counterMap) ->
            val userIds = if (conversationType == ImFrequencyTypeEnum.UID) {
                listOf(AnalyticsParams.accountService().getCurUserId() ?: "")
                    .filter { it.isNotEmpty() }
            } else {
                counterMap.userIds().filter { it.isNotEmpty() }
            }
            for (userId in userIds) {
                if (userId.isEmpty()) continue
                // Once the cap is reached, new users are skipped, but users already in the map
                // still get entries for further actions; e.g. with cap 2 and users a and b added,
                // c is dropped while a's second action is kept.
                if (maxUserCount != null && userDataMap.size >= maxUserCount && !userDataMap.containsKey(userId)) {
                    continue
                }
                val record = counterMap.record(userId)
                // Timestamps are sent in seconds, so lastShowTimeMs 12345 becomes lastTs 12; an
                // empty hit list becomes null, and notified is set only when the override is true,
                // so false and null both become null.
                userDataMap.getOrPut(userId) { mutableListOf() }.add(
                    FrequencyCounterEntry(
                        action = action.wireValue,
                        counter = FrequencyCounter(
                            count = record?.count?.toLong() ?: 0L,
                            lastTs = (record?.lastShowTimeMs ?: 0L) / 1000,
                            hitTs = record?.hitTimestamps
                                ?.takeIf { it.isNotEmpty() }
                                ?.map { it / 1000 }
                                ?.toMutableList(),
                            notified = record?.pendingClientOverride?.takeIf { it },
                        ),
                    )
                )
            }
        }
        // A scene whose counters had no reportable users is still sent, with null data.
        val data: List<FrequencyData>? = if (userDataMap.isEmpty()) {
            null
        } else {
            userDataMap.map { (userId, userItems) ->
                FrequencyData(userId = userId, data = userItems)
            }
        }
        return FrequencySyncItem(
            scene = sceneId,
            frequencyType = conversationType.value,
            data = data,
        )
    }

    fun collectCounters(controller: FrequencyController2): Map<FrequencyAction, FrequencyCounterStore> {
        // Actions whose counter does not unwrap to a store are dropped, so the map holds only
        // usable counters.
        return controller.actions().mapNotNull { action ->
            val counter = controller.counter(action).unwrap() ?: return@mapNotNull null
            action to counter
        }.toMap()
    }

    /**
     * 同步响应回写入口
     * */
    fun applySyncResponse(
        response: FrequencyBatchSyncResponse,
        responsibleUserId: String,
        sceneIds: List<String>,
    ) {
        // A non-zero status code leaves local counters untouched, and so does a response that
        // arrives after the current user changed.
        if (response.statusCode != 0) return
        val items = response.items ?: emptyList()
        if (responsibleUserId != AnalyticsParams.accountService().getCurUserId()) return

        val currentTime = serverTimeProvider()
        var handledScenes = 0
        // Every requested scene that is still registered is marked synced and stamped with the
        // current time, even if the response holds no item for it.
        sceneIds.forEach { sceneId ->
            val scene = FrequencyRuleRegistry.find(sceneId) ?: return@forEach
            val counterMap = collectCounters(scene)
            items.find { it.scene == sceneId }?.let { item ->
                SyncSerializationAdapter.mergeItem(sceneId, counterMap, item)
            }

            counterMap.values.forEach { it.markSynced() }
            SyncPreferences.saveLastSyncTime(sceneId, currentTime)

            handledScenes++
        }

        // Fallback when none of the requested scenes is found locally: each response item with a
        // non-empty, registered scene is merged and stamped instead.
        if (handledScenes == 0 && items.isNotEmpty()) {
            items.forEach { item ->
                val sceneId = item.scene?.takeIf { it.isNotEmpty() } ?: return@forEach
                val scene = FrequencyRuleRegistry.find(sceneId) ?: return@forEach
                val counterMap = collectCounters(scene)
                SyncSerializationAdapter.mergeItem(sceneId, counterMap, item)
                counterMap.values.forEach { it.markSynced() }
                SyncPreferences.saveLastSyncTime(sceneId, currentTime)
            }
        }
    }
}
