/*
 * Keeps the most recent precise and approximate locations in memory and in private shared
 * preferences, and restores both when constructed. Each save or clear bumps a per-type generation
 * counter under lock. A save returns a CachePersistTask stamped with that generation. The task is
 * either written at once under the lock or handed to CachePersistRunnable on an IO executor, which
 * writes only if the generation is still current and reports the outcome through reportStatus.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import com.bytedance.i18n.location.api.Address
import com.bytedance.i18n.location.api.LocationData
import com.bytedance.i18n.location.api.internal.GsonHelper
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import java.security.SecureRandom

class CacheManager5(val context: Context, val config: LocationConfig) {

    var sharedPreferences: SharedPreferences? = null

    // 缓存时间
    var cacheResetTime = 0L
    /**
     * Generation counter for the precise slot, raised by every precise save and by clearCache and
     * compared against CachePersistTask.generation to drop stale writes; callers change it only
     * while holding lock.
     */
    var fine = 0L
    /**
     * Generation counter for the approximate slot; any task whose cacheType is not "fine" is
     * checked against this one.
     */
    var coarse = 0L

    /**
     * Read once at construction; a negative value routes prefs through prefsLazy, and any other
     * value through the hand-kept instance in sharedPreferences.
     */
    val delegateEnabled: Int = CacheSpSetting.value

    /**
     * Guards the generation counters, the in-memory slots during save and clear, and the
     * preference writes; CachePersistRunnable synchronizes on the same object.
     */
    val lock = Any()

    /**
     * Non-null exactly when delegateEnabled is negative, which the prefs getter relies on for its
     * !! dereference.
     */
    val prefsLazy: Lazy<SharedPreferences>? = if (delegateEnabled < 0) {
        lazy(PrefsLazyInitializer(this))
    } else {
        null
    }

    val prefs: SharedPreferences
        get() {
            if (delegateEnabled < 0) {
                return prefsLazy!!.value
            }
            // Created on first access and kept in sharedPreferences so later calls reuse it.
            var preferences = sharedPreferences
            if (preferences == null) {
                preferences = LoggerFactory.sharedPrefs(context, Context.MODE_PRIVATE, "loc_cache")
                sharedPreferences = preferences
            }
            return preferences
        }

    /**
     * Server address read from "server_geo" at most once during init and attached to both restored
     * locations.
     */
    var address: Address? = null

    /**
     * Volatile so a value stored while holding lock is visible to threads that read it without the
     * lock.
     */
    @Volatile
    var fineLocation: LocationData? = null

    @Volatile
    var coarseLocation: LocationData? = null

    /**
     * Runs after the property initializers above, so prefs already sees delegateEnabled and
     * prefsLazy. A missing key, a null decode or a null parse leaves a slot null, and restored
     * values are marked isCache with cacheType 1, the same as fresh saves.
     */
    init {
        // 计算最新 cachetime
        resetCacheTime()

        // 读取缓存的精确位置
        val fineLocationJson = prefs.getString("fine", null)
        Logger7.i("CacheManage", "readFineFromSp: $fineLocationJson")
        fineLocation = Codec.decode(
            2,
            fineLocationJson
        )?.also {
            Logger7.i("CacheManage", "readFineFromSp: $it")
        }?.let { LocationParser.decode(it) }?.apply {
            this.isCache = true
            this.cacheType = 1
            // Checking first means the stored address is read only once even when both slots are
            // restored.
            if (this@CacheManager5.address == null) {
                this@CacheManager5.address = readServerAddress()
            }
            this.address = this@CacheManager5.address
        }

        val coarseLocationJson = prefs.getString("coarse", null)
        Logger7.i("CacheManage", "readCoarseFromSp: $coarseLocationJson")
        coarseLocation = Codec.decode(
            2,
            coarseLocationJson
        )?.also {
            Logger7.i("CacheManage", "readCoarseFromSp: $it")
        }?.let { LocationParser.decode(it) }?.apply {
            this.isCache = true
            this.cacheType = 1
            if (this@CacheManager5.address == null) {
                this@CacheManager5.address = readServerAddress()
            }
            this.address = this@CacheManager5.address
        }
    }

    /**
     * 清除内存和本地的缓存位置
     */
    fun clearCache() {
        Logger7.d("CacheManage", "clearCache: ")
        // Bumping both generations makes every queued CachePersistRunnable find its task stale and
        // skip its write, so it cannot bring back a cleared entry; commit writes synchronously
        // while the lock is still held.
        synchronized(lock) {
            fine += 1
            coarse += 1
            fineLocation = null
            coarseLocation = null
            prefs.edit().remove("fine").remove("coarse").commit()
        }
    }

    /**
     * 读取本地存储的服务端地址
     */
    fun readServerAddress(): Address? {
        val string = prefs.getString("server_geo", null)
        Logger7.i("CacheManage", "readAddress: $string")
        // Returns null when the key is absent or decoding yields null.
        val decoded = Codec.decode(2, string) ?: return null
        Logger7.i("CacheManage", "readAddress: $decoded")
        return AddressParser.decode(decoded)
    }

    /**
     * 重置缓存时间
     */
    fun resetCacheTime() {
        val minSeconds = config.minResetSeconds
        val maxSeconds = config.maxResetSeconds
        val random = SecureRandom()
        // nextInt needs a positive bound, so maxResetSeconds must exceed minResetSeconds, and the
        // result falls in [min, max). For example, min 60 and max 120 give 60 to 119 seconds,
        // stored as 60000 to 119000 ms.
        var randomSeconds = random.nextInt((maxSeconds - minSeconds).toInt())
        val available = minSeconds + randomSeconds
        cacheResetTime = available * 1000L

        Logger7.d(
            "CacheManage",
            "resetCacheTime: $cacheResetTime"
        )
    }

    /**
     * 在manager中创建缓存
     */
    fun saveLocationAndGetTask(locationData: LocationData): CachePersistTask {
        // 0为精细定位, 非0为模糊定位
        if (locationData.fuzzType == 0) {
            // Callers hold lock here; the new value becomes this task's generation, so any earlier
            // precise task turns stale.
            fine += 1
            // 设置缓存标志
            locationData.isCache = true
            locationData.cacheType = 1
            fineLocation = locationData

            // The task carries the result of LocationData.copyOf on the stored object, not the
            // stored object itself.
            return CachePersistTask(
                "fine",
                fineLocation?.let { LocationData.copyOf(it) },
                fine
            )
        } else {
            // 当前为模糊定位
            coarse += 1
            locationData.isCache = true
            locationData.cacheType = 1
            coarseLocation = locationData

            return CachePersistTask(
                "coarse",
                coarseLocation?.let { LocationData.copyOf(it) },
                coarse
            )
        }
    }

    /**
     * 是否是当前的缓存位置
     */
    fun isGenerationCurrent(task: CachePersistTask): Boolean {
        // For example, a task saved at generation 3 is stale once a later save or clearCache moves
        // fine to 4.
        return if (task.cacheType == "fine") {
            fine == task.generation
        } else {
            coarse == task.generation
        }
    }

    /**
     * 存储到本地
     */
    fun saveCacheToPrefs(task: CachePersistTask) {
        SystemClock.uptimeMillis()

        if (task.cacheType == "fine") {
            Logger7.i(
                "CacheManage",
                "saveFineToSp: ${task.location}"
            )
            val encrypt = task.location?.let {
                Codec.encode(
                    2,
                    GsonProtectorUtils.toJson(GsonHelper.gson.value as Gson, it)
                )
            }

            // A null location writes null, which SharedPreferences treats as removing the key.
            if (encrypt != null) {
                prefs.edit().putString("fine", encrypt).apply()
            } else {
                prefs.edit().putString("fine", null).apply()
            }
        } else {
            Logger7.i("CacheManage", "saveCoarseToSp: ${task.location}")
            val encrypt = task.location?.let { it ->
                Codec.encode(
                    2,
                    GsonProtectorUtils.toJson(GsonHelper.gson.value as Gson, it)
                )
            }

            if (encrypt != null) {
                prefs.edit().putString("coarse", encrypt).apply()
            } else {
                prefs.edit().putString("coarse", null).apply()
            }
        }

        SystemClock.uptimeMillis()
    }

    /**
     * 设置异步缓存
     */
    fun setCacheAsync(locationData: LocationData) {
        Logger7.i("CacheManage", "setCacheAsync: loc=$locationData")

        // Only the in-memory update and generation bump happen under the lock; encoding and
        // writing run later on CacheExecutors.io.
        val task = synchronized(lock) { saveLocationAndGetTask(locationData) }
        // Passed along so the runnable can report how long the task waited in the queue.
        val enqueueTime = SystemClock.uptimeMillis()
        ViewUtils.post(
            CacheExecutors.io,
            CachePersistRunnable(this, task, enqueueTime)
        )
    }

    /**
     * 存入缓存
     */
    fun setCache(location: LocationData) {
        if (config.asyncPersist) {
            setCacheAsync(location)
        } else {
            Logger7.i("CacheManage", "setCache: loc=$location")

            // Saving and writing under one lock keeps a concurrent clear or save from interleaving
            // with this write.
            synchronized(lock) {
                val task = saveLocationAndGetTask(location)
                saveCacheToPrefs(task)
            }
        }
    }

    /**
     * 上报缓存持久化的结果
     */
    fun reportStatus(task: CachePersistTask, result: String, reason: String?, waitTime: Long, duration: Long) {
        val enabled = config.asyncPersist
        val cacheType = task.cacheType
        Logger7.d(
            "SdkMonitorWrapper",
            "reportCachePersistStatus enabled=$enabled cacheType=$cacheType result=$result reason=$reason"
        )
        // Without an initialized monitor, the result is only logged and nothing is posted.
        if (!SdkMonitorWrapper.isInitialized()) {
            Logger7.d("SdkMonitorWrapper", "reportCachePersistStatus: not initialized")
            return
        }
        ViewUtils.post(
            SdkMonitorWrapper.executor,
            CachePersistStatusTask(cacheType, result, reason, enabled, waitTime, duration)
        )
    }
}
