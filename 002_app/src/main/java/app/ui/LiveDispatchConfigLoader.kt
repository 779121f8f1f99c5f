/*
 * Installs the dispatcher's runtime settings from remote settings and a JSON file. installConfig
 * copies pressure thresholds, the coroutine pool switch and pool nice values into the shared
 * holders PressureThresholds, CoroutinePoolMode and DispatchPoolState. Only when unified dispatch
 * is on does it call loadDispatchConfig, which takes a file name from a setting and reads that
 * file from the offline channel or from bundled assets. It then parses per-task overrides into
 * DispatchTaskRegistry and applies pool size and keep-alive overrides to the running executors.
 * resetConfig returns the shared holders to their code defaults but does not touch executor sizes.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.DispatchPriorityNiceConfig
import com.bytedance.android.livesdk.livesetting.performance.LiveDispatchConfigFileSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveDispatchCoroutinePoolModeSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveDispatchPoolNiceSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveDispatchPressureThresholdSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveUnifiedDispatchSetting
import com.bytedance.android.livesdk.util.GlobalContext
import com.bytedance.android.livesdkapi.host.IHostResource
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Dispatch config loader for Live.
 *
 * - Dispatch switch: LiveUnifiedDispatchSetting
 * - Config content: gecko package with assets fallback
 * - LiveDispatchConfigFileSetting only selects the file name
 */
object LiveDispatchConfigLoader {

    private const val TAG = "LiveDispatchConfigLoader"
    /**
     * Serves both as the channel passed to the host resource and as the asset folder for the
     * fallback, so a file "x.json" falls back to the asset path "<channel>/x.json".
     */
    private const val OFFLINE_CHANNEL = "tiktok_live_dispatch_config"

    // Restores the code defaults of all dispatcher state.
    fun resetConfig() {
        // Only shared values are reset here; core, max and keep-alive values that
        // loadDispatchConfig already applied to executors stay as they are.
        DispatchTaskRegistry.tasks = Collections.emptyMap()
        PressureThresholds.enabled = false
        PressureThresholds.criticalThreshold = 60.0f
        PressureThresholds.highThreshold = 65.0f
        PressureThresholds.downgradeHoldMs = 15000L
        CoroutinePoolMode.enabled = false
        DispatchPoolState.compute = 0
        DispatchPoolState.io = 0
        DispatchPoolState.serial = 0
        DispatchPoolState.background = 10
        DispatchPoolState.computeDegraded = 4
        DispatchPoolState.ioDegraded = 4
        DispatchPoolState.critical = 0
        DispatchPoolState.high = 0
        DispatchPoolState.normal = 0
        DispatchPoolState.low = 0
    }

    fun installConfig() {
        // Pressure and nice values are installed before the dispatch switch is checked, so they
        // take effect even when unified dispatch is off and the task config is skipped.
        val pressure = LiveDispatchPressureThresholdSetting.getConfig()
        PressureThresholds.enabled = LiveUnifiedDispatchSetting.isEnabled()
        PressureThresholds.criticalThreshold = pressure.criticalThreshold
        PressureThresholds.highThreshold = pressure.highThreshold
        PressureThresholds.downgradeHoldMs = pressure.downgradeHoldMs
        CoroutinePoolMode.enabled = LiveDispatchCoroutinePoolModeSetting.isEnabled()
        if (CoroutinePoolMode.enabled) {
            Logger.i(TAG, "coroutine pool mode setting enabled")
        }

        val poolNice = LiveDispatchPoolNiceSetting.getConfig()
        // A missing priorityNice block falls back to all-zero priority offsets; pool nice values
        // go through clampNice, while the four priority values are copied as given.
        val priorityNice = poolNice.priorityNice ?: DispatchPriorityNiceConfig(
            critical = 0, high = 0, normal = 0, low = 0
        )
        DispatchPoolState.compute = DispatchPoolState.clampNice(poolNice.compute)
        DispatchPoolState.io = DispatchPoolState.clampNice(poolNice.io)
        DispatchPoolState.serial = DispatchPoolState.clampNice(poolNice.serial)
        DispatchPoolState.background = DispatchPoolState.clampNice(poolNice.background)
        DispatchPoolState.computeDegraded = DispatchPoolState.clampNice(poolNice.computeDegraded)
        DispatchPoolState.ioDegraded = DispatchPoolState.clampNice(poolNice.ioDegraded)
        DispatchPoolState.critical = priorityNice.critical
        DispatchPoolState.high = priorityNice.high
        DispatchPoolState.normal = priorityNice.normal
        DispatchPoolState.low = priorityNice.low
        // The log prints the raw config values, not the clamped ones stored in DispatchPoolState.
        Logger.i(
            TAG,
            "installNiceConfig compute=${poolNice.compute}, io=${poolNice.io}, serial=${poolNice.serial}, bg=${poolNice.background}, computeDegraded=${poolNice.computeDegraded}, ioDegraded=${poolNice.ioDegraded}, pCritical=${priorityNice.critical}, pHigh=${priorityNice.high}, pNormal=${priorityNice.normal}, pLow=${priorityNice.low}"
        )

        // With the switch off only the task registry is cleared; executors keep whatever sizes an
        // earlier load set.
        if (!LiveUnifiedDispatchSetting.isEnabled()) {
            Logger.i(TAG, "dispatch disabled, skip config load")
            DispatchTaskRegistry.tasks = Collections.emptyMap()
            return
        }

        Logger.i(TAG, "load dispatch config start")
        // Any exception from loading, such as a JSONException for malformed text or an I/O error,
        // is logged and swallowed. The task map is assigned only after parsing completes, so a
        // parse failure leaves the previously installed tasks in place.
        runCatching {
            loadDispatchConfig()
        }.onFailure { throwable ->
            Logger.w(TAG, "load dispatch config failed: ${throwable.message}")
        }
    }

    @Throws(JSONException::class)
    fun loadDispatchConfig() {
        // Without host resources the method returns before touching the registry, so earlier task
        // overrides stay installed.
        val hostResource = ServiceLocator.get(IHostResource::class.java)
        if (hostResource == null) {
            Logger.w(TAG, "IHostResource not available, skip config load")
            return
        }

        val fileName = LiveDispatchConfigFileSetting.fileName().trim()
        // An empty or blank name clears the task map; pool overrides from an earlier load are not
        // undone.
        if (fileName.isEmpty()) {
            Logger.i(TAG, "no config file assigned (setting empty), keep code defaults")
            DispatchTaskRegistry.tasks = Collections.emptyMap()
            return
        }
        // Only a bare name ending in .json is accepted. "a.json" passes, while "sub/a.json",
        // "..a.json" or "a.txt" are rejected and the current registry is kept.
        if (!fileName.endsWith(".json") || fileName.contains('/') || fileName.contains("..")) {
            Logger.w(TAG, "illegal dispatch config file name: $fileName")
            return
        }

        hostResource.tq2(OFFLINE_CHANNEL)
        // The returned object is read as a file only when it is non-null and exists; otherwise the
        // bundled asset is tried.
        val configFile = hostResource.s10(OFFLINE_CHANNEL, fileName)
        val json = if (configFile != null && configFile.exists()) {
            val text = configFile.readText()
            Logger.i(TAG, "loaded dispatch config from gecko: $fileName")
            text
        } else {
            // The fallback reads the bundled asset with the same relative name. A missing context
            // or an asset that cannot be opened ends the load without changing any state.
            val assetPath = "$OFFLINE_CHANNEL/$fileName"
            val ctx = GlobalContext.getApplicationContext()
            if (ctx == null) {
                Logger.i(TAG, "dispatch config $fileName not synced, no context for asset fallback")
                return
            }
            val result = runCatching {
                ctx.assets.open(assetPath).bufferedReader().use { it.readText() }
            }
            if (result.isFailure) {
                Logger.i(TAG, "dispatch config $fileName not synced and no asset fallback")
                return
            }
            Logger.i(TAG, "loaded dispatch config from assets fallback: $assetPath")
            // Cannot throw here, because the failure case returned above.
            result.getOrThrow()
        }

        val root = JSONObject(json)
        val tasksObj = root.optJSONObject("tasks")
        val parsed = if (tasksObj == null) {
            MapUtils.createMap<String, TaskConfig>()
        } else {
            val map = HashMap<String, TaskConfig>()
            // Names not in DispatchTaskNames are only warned about; their entries are still parsed
            // and stored. Entries whose value is not a JSON object are skipped.
            tasksObj.keys().forEach { taskName ->
                if (! DispatchTaskNames.names.contains(taskName)) {
                    Logger.w(TAG, "unknown/unregistered dispatch task name in config: $taskName")
                }
                val taskObj = tasksObj.optJSONObject(taskName) ?: return@forEach
                // Each field becomes null when its key is absent, so TaskConfig can tell "not set"
                // from an explicit value. A present key whose value is not an array gives
                // optJSONArray null, so parseSceneMask returns mask 0, not null.
                val protectScenes = if (taskObj.has("protectScenes")) {
                    parseSceneMask(taskObj.optJSONArray("protectScenes"))
                } else null
                val priority = if (taskObj.has("priority")) {
                    val name = taskObj.optString("priority")
                    // Enum valueOf is case-sensitive, so a string that is not an exact
                    // RequestPriority constant name, such as lower-case "high", is logged and
                    // treated as unset.
                    runCatching { RequestPriority.valueOf(name) }
                        .onFailure { Logger.w(TAG, "unknown priority name in config: $name") }
                        .getOrNull()
                } else null
                val degradable = if (taskObj.has("degradable")) {
                    // A present key with a value that org.json cannot read as a boolean yields
                    // false rather than null.
                    taskObj.optBoolean("degradable")
                } else null
                val belongsToScene = if (taskObj.has("belongsToScene")) {
                    parseSceneMask(taskObj.optJSONArray("belongsToScene"))
                } else null
                val droppable = if (taskObj.has("droppable")) {
                    taskObj.optBoolean("droppable")
                } else null
                map[taskName] = TaskConfig(
                    protectScenes = protectScenes,
                    priority = priority,
                    degradable = degradable,
                    belongsToScene = belongsToScene,
                    droppable = droppable
                )
            }
            map
        }
        // Always install the freshly parsed map, including when "tasks" is absent or empty.
        DispatchTaskRegistry.tasks = if (parsed.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(parsed)

        val poolsObj = root.optJSONObject("pools")
        if (poolsObj != null) {
            // Pool keys match case-insensitively, so "io" and "IO" both target the IO executor.
            // Unknown keys, non-object values and executors that are not ThreadPoolExecutor
            // instances are skipped.
            val manager = DispatchExecutors.instance()
            poolsObj.keys().forEach { pool ->
                val p = poolsObj.optJSONObject(pool) ?: return@forEach
                val core = if (p.has("core")) p.optInt("core") else null
                val max = if (p.has("max")) p.optInt("max") else null
                // A present but non-numeric value reads as 0, which the clamps below turn into
                // keep-alive 1 and max 1.
                val keepAliveSec = if (p.has("keepAliveSec")) p.optLong("keepAliveSec") else null

                val target = when {
                    pool.equals("IO", ignoreCase = true) -> manager.io
                    pool.equals("COMPUTE", ignoreCase = true) -> manager.compute
                    pool.equals("BACKGROUND", ignoreCase = true) -> manager.background
                    pool.equals("SERIAL", ignoreCase = true) -> manager.serial
                    pool.equals("IO_DEGRADED", ignoreCase = true) -> manager.ioDegraded
                    pool.equals("COMPUTE_DEGRADED", ignoreCase = true) -> manager.computeDegraded
                    else -> null
                } as? ThreadPoolExecutor ?: return@forEach

                if (keepAliveSec != null) {
                    // Keep-alive is clamped to 1..300 seconds: 0 becomes 1 and 600 becomes 300.
                    val sec = keepAliveSec.coerceIn(1L, 300L)
                    target.setKeepAliveTime(sec, TimeUnit.SECONDS)
                }
                // Pool sizes are only applied to non-serial pools when core or max is given.
                if (target !== manager.serial && (core != null || max != null)) {
                    // An absent value falls back to the executor's current size. Both values are
                    // clamped to 0..64, max is raised to at least 1, and core is lowered to max if
                    // it is above it. Example: current core 2, max 4, config core 10 only gives
                    // safeCore 10, safeMax 4, normalizedCore 4.
                    val safeCore = (core ?: target.corePoolSize).coerceIn(0, 64)
                    val safeMax = (max ?: target.maximumPoolSize).coerceIn(0, 64).let {
                        if (it < 1) 1 else it
                    }
                    val normalizedCore = if (safeCore > safeMax) safeMax else safeCore
                    // ThreadPoolExecutor rejects a maximum below the current core size. When
                    // growing, max is therefore set first; when shrinking below the current core,
                    // core is lowered first. Example: current core 8, config max 4 sets core to 4,
                    // then max to 4.
                    if (safeMax >= target.corePoolSize) {
                        target.maximumPoolSize = safeMax
                        target.corePoolSize = normalizedCore
                    } else {
                        target.corePoolSize = normalizedCore
                        target.maximumPoolSize = safeMax
                    }
                }
                // The suffix marks entries where only keep-alive could have changed, either
                // because the pool is serial or because neither size was given.
                Logger.i(
                    "LiveUnifiedDispatchManager",
                    "applyPoolOverride pool=$pool, core=${target.corePoolSize}, max=${target.maximumPoolSize}, keepAlive=${target.getKeepAliveTime(TimeUnit.SECONDS)}s" +
                        if (target === manager.serial || (core == null && max == null)) " (keepAlive-only)" else ""
                )
            }
        }

        Logger.i(TAG, "installed dispatch config $fileName, tasks=${parsed.size}")
    }

    /**
     * Combines scene names into a bit mask by OR: ["LIVE_ROOM_HOT", "LINK_MIC"] gives 4 | 16 = 20
     * before sanitizeSceneMask. DEFAULT and unknown names add no bits, and a null array returns 0
     * without sanitizing.
     */
    fun parseSceneMask(array: JSONArray?): Int {
        if (array == null) return 0
        var mask = 0
        for (i in 0 until array.length()) {
            val sceneName = array.optString(i)
            mask = mask or when (sceneName) {
                "DEFAULT" -> 0
                "START_LIVE" -> 1
                "LIVE_ROOM_NORMAL" -> 2
                "LIVE_ROOM_HOT" -> 4
                "LINK_MIC" -> 16
                "PK_BATTLE" -> 8
                "APP_BACKGROUND" -> 32
                "PREVIEW" -> 64
                else -> {
                    Logger.w(TAG, "unknown scene name in config: $sceneName")
                    0
                }
            }
        }
        return sanitizeSceneMask(mask)
    }

}
