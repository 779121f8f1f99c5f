package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Trace
import com.bytedance.i18n.location.api.Address
import com.bytedance.i18n.location.api.LocationData
import com.bytedance.i18n.location.api.internal.GsonHelper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The host's setting for how the cache opens its preferences: negative opens them lazily. */
object CacheSpSetting {
    @JvmField
    var value: Int = 0
}

object LoggerFactory {
    @JvmStatic
    fun sharedPrefs(context: Context, mode: Int, name: String): SharedPreferences = context.getSharedPreferences(name, mode)

    @JvmStatic
    fun getSharedPreferences(context: Context, mode: Int, name: String): SharedPreferences = sharedPrefs(context, mode, name)
}

class PrefsLazyInitializer(val manager: CacheManager5) : () -> SharedPreferences {
    override fun invoke() = LoggerFactory.sharedPrefs(manager.context, Context.MODE_PRIVATE, "loc_cache")
}

/** The location cache's background writer. */
object CacheExecutors {
    @JvmField
    val io: Executor = Executors.newSingleThreadExecutor { Thread(it, "location-cache-io").apply { isDaemon = true } }
}

/** The location client's monitor: its reports run off the caller's thread while the client is up. */
object SdkMonitorWrapper {
    @JvmField
    val executor: Executor = CacheExecutors.io

    @JvmStatic
    fun isInitialized(): Boolean = LocationClientHolder.client.isInitialized()
}

class CachePersistStatusTask(
    val cacheType: String,
    val result: String,
    val reason: String?,
    val async: Boolean,
    val waitTime: Long,
    val duration: Long,
) : Runnable {
    override fun run() = Telemetry.event("cache_persist", "cache_type" to cacheType, "result" to result,
        "reason" to reason, "async" to async, "wait_time" to waitTime, "duration" to duration)
}

object TraceHelper {
    @JvmStatic
    fun beginSection(name: String) = Trace.beginSection(name.take(127))

    @JvmStatic
    fun endSection(name: String) = Trace.endSection()
}

/** Exceptions of background work are dropped; errors still propagate. */
object ExceptionFilter {
    @JvmStatic
    fun isIgnorable(e: Throwable): Boolean = e is Exception

    /** Whether a task's failure is swallowed: none is; each is logged and handed back to the caller to rethrow. */
    @JvmStatic
    fun shouldIgnore(e: Throwable): Boolean {
        android.util.Log.e("ExceptionFilter", "task failed", e)
        return false
    }

    @JvmStatic
    fun shouldSwallow(e: Throwable): Boolean = shouldIgnore(e)

    /** Whether a posted task's failure is logged and swallowed: exceptions are, errors are not. */
    @JvmStatic
    fun shouldSuppress(e: Throwable): Boolean {
        if (!isIgnorable(e)) return false
        android.util.Log.w("ExceptionFilter", "suppressed", e)
        return true
    }
}

/** A cached location from its stored JSON; null when unreadable. */
object LocationParser {
    @JvmStatic
    fun decode(json: String): LocationData? =
        runCatching { GsonHelper.gson.value.fromJson(json, LocationData::class.java) }.getOrNull()
}

/** An address from the server's or the cache's JSON; null when empty or unreadable. */
object AddressParser {
    @JvmStatic
    fun decode(json: String?): Address? =
        if (json.isNullOrEmpty()) null
        else runCatching { GsonHelper.gson.value.fromJson(json, Address::class.java) }.getOrNull()
}
