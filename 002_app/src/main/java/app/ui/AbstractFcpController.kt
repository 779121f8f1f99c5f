/*
 * Keeps a per-user daily count and a "shown" flag in a Keva repository, and decides through a rule
 * registry whether showing is allowed. The init block clears both values when the server time
 * falls outside the calendar day of the last recorded time; otherwise it loads them into marked
 * and underLimit. allowShow builds a RuleContext from those fields, a Boolean LRU cache and the
 * subclass hooks, and markShown and recordCount write storage only when allowShow returns true.
 * Each repository, cache and account service comes either from a LazyFactory wrapper when lazyMode
 * is negative or from a nullable field filled on first use.
 */
package app.ui

import android.util.LruCache
import com.bytedance.keva.Keva
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.IAccountUserService
import java.util.Calendar
import java.util.Date

/**
 * Each key base is passed through buildUserKey before use, so a logged-in user gets keys of their
 * own.
 */
abstract class AbstractFcpController(
    @JvmField val countKeyBase: String,
    @JvmField val timeKeyBase: String,
    @JvmField val shownKeyBase: String
) : FcpPolicy {
    /**
     * lazyMode is read once at construction; the *Lazy fields are non-null only when it is
     * negative, and only those branches dereference them with !!.
     */
    @JvmField
    val lazyMode = FeatureFlags52.initMode
    @JvmField
    val kevaLazy = if (lazyMode < 0) {
        LazyFactory.create<Keva> { Keva.getRepo("tako_fcp_storage_key") }
    } else {
        null
    }
    @JvmField
    val accountLazy = if (lazyMode < 0) {
        LazyFactory.create<IAccountUserService> {
            ServiceLocator3.ensureInit()
            ServiceLocator3.instance.accountUserService
        }
    } else {
        null
    }
    @JvmField
    var kevaCache: Keva? = null
    @JvmField
    var accountCache: IAccountUserService? = null
    @JvmField
    val intCacheLazy = if (lazyMode < 0) {
        LazyFactory.create<LruCache<String, Int>> {
            LruCache(10)
        }
    } else {
        null
    }
    @JvmField
    var intCache: LruCache<String, Int>? = null
    @JvmField
    val boolCacheLazy = if (lazyMode < 0) {
        LazyFactory.create<LruCache<String, Boolean>> {
            LruCache(10)
        }
    } else {
        null
    }
    @JvmField
    var boolCache: LruCache<String, Boolean>? = null

    /**
     * underLimit and marked mirror the stored count and flag in memory so that allowShow does not
     * read storage; only init, markShown and recordCount change them.
     */
    @JvmField
    var underLimit: Boolean = true
    @JvmField
    var marked: Boolean = false

    /**
     * The abstract getDailyLimit is called here during construction, before any subclass property
     * initializers have run.
     */
    init {
        val countKey = buildUserKey(countKeyBase)
        val timeKey = buildUserKey(timeKeyBase)
        val shownKey = buildUserKey(shownKeyBase)
        // With no stored time the default 0 lies on the epoch day, so any current time is outside
        // it and the reset branch runs. Day bounds use the device's default calendar, while now
        // comes from server time.
        val lastTime = getKeva().getLong(timeKey, 0L)
        val now = NetworkUtils.getServerTimeMills()
        // Bounds of the day of the last recorded time
        val cal = Calendar.getInstance()
        cal.time = Date(lastTime)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val start = cal.timeInMillis
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)
        val end = cal.timeInMillis
        val range = TimeRange(start, end)
        // Example: last time 10:00 on one day and now 08:00 the next day gives now > end, so the
        // count and flag are reset.
        if (now < range.start || now > range.end) {
            getKeva().storeLong(countKey, 0L)
            getKeva().storeBoolean(shownKey, false)
            marked = false
            // With a daily limit of 0 the fresh count already fails, so underLimit starts false.
            underLimit = getDailyLimit() > 0
        } else {
            marked = getKeva().getBoolean(shownKey, false)
            // Example: stored count 3 with limit 3 gives underLimit false; count 2 gives true.
            underLimit = getKeva().getLong(countKey, 0L) < getDailyLimit()
        }
    }

    /**
     * Returns the Int that allowShow stored for a blocked aid, as text, or null when there is none
     * or it was evicted. The cache holds 10 entries.
     */
    override fun getCachedValue(key: String): String? {
        val value: LruCache<String, Int>
        if (lazyMode < 0) {
            value = intCacheLazy!!.getValue() as LruCache<String, Int>
        } else {
            value = intCache ?: run {
                val cache = LruCache<String, Int>(10)
                intCache = cache
                cache
            }
        }
        return value.get(key)?.toString()
    }

    /**
     * A null key is ignored. Entries land in the same Boolean cache that allowShow passes to the
     * rules, so they can change later decisions.
     */
    override fun cacheBool(key: String?, value: Boolean) {
        if (key != null) {
            val cache: LruCache<String, Boolean>
            if (lazyMode < 0) {
                cache = boolCacheLazy!!.getValue() as LruCache<String, Boolean>
            } else {
                cache = boolCache ?: run {
                    val created = LruCache<String, Boolean>(10)
                    boolCache = created
                    created
                }
            }
            cache.put(key, value)
        }
    }

    /**
     * The rules see a snapshot of underLimit and marked taken at call time, plus fresh results of
     * isSuppressed and createRuleState on every call.
     */
    override fun allowShow(aid: String, channel: String): Boolean {
        val limit = underLimit
        val boolValues: LruCache<String, Boolean>
        if (lazyMode < 0) {
            boolValues = boolCacheLazy!!.getValue() as LruCache<String, Boolean>
        } else {
            boolValues = boolCache ?: run {
                val cache = LruCache<String, Boolean>(10)
                boolCache = cache
                cache
            }
        }
        val suppressed = isSuppressed()
        val ruleState = createRuleState()
        val shown = marked
        val context = RuleContext(aid, channel, limit, boolValues, suppressed, ruleState, shown)
        // The first rule giving a result decides; without one showing is allowed
        val state = RuleRegistry.rules.firstNotNullOfOrNull { it.invoke(context) } ?: RuleAllow.instance
        return when (state) {
            is RuleAllow -> true
            is RuleBlock -> {
                // A block's value is kept per aid only when the aid passes isValid, so
                // getCachedValue(aid) can return it later.
                if (aid.isValid()) {
                    val intValues: LruCache<String, Int>
                    if (lazyMode < 0) {
                        intValues = intCacheLazy!!.getValue() as LruCache<String, Int>
                    } else {
                        intValues = intCache ?: run {
                            val cache = LruCache<String, Int>(10)
                            intCache = cache
                            cache
                        }
                    }
                    intValues.put(aid, state.value)
                }
                false
            }
            else -> throw UnknownStateException()
        }
    }

    /**
     * Persists the flag under the user-scoped key; when the rules block the aid, nothing is
     * written.
     */
    override fun markShown(aid: String, channel: String) {
        if (!allowShow(aid, channel)) {
            return
        }
        marked = true
        getKeva().storeBoolean(buildUserKey(shownKeyBase), true)
    }

    /**
     * Stores the bumped count together with the current server time, which the next init uses to
     * decide whether a new day has begun.
     */
    override fun recordCount(aid: String, channel: String) {
        if (!allowShow(aid, channel)) {
            return
        }
        val countKey = buildUserKey(countKeyBase)
        val timeKey = buildUserKey(timeKeyBase)
        val current = getKeva().getLong(countKey, 0L)
        val next = current + 1L
        getKeva().storeLong(countKey, next)
        getKeva().storeLong(timeKey, NetworkUtils.getServerTimeMills())
        // The new flag compares against ExperimentFlag40's value, not getDailyLimit. Example:
        // count 2 becomes 3; with a value of 3, underLimit becomes false.
        underLimit = next < (ExperimentFlag40.valueLazy.getValue() as Number).toInt()
    }

    fun getAccountService(): IAccountUserService {
        return if (lazyMode < 0) {
            accountLazy?.getValue() as IAccountUserService
        } else {
            accountCache ?: run {
                ServiceLocator3.ensureInit()
                val service = ServiceLocator3.instance.accountUserService
                accountCache = service
                service
            }
        }
    }

    /**
     * When logged in, the current user id is appended to the base. When logged out, the base is
     * returned unchanged, so all logged-out use shares one set of keys.
     */
    fun buildUserKey(base: String): String {
        return if (getAccountService().isLogin) {
            StringBuilderUtils.toText(StringBuilderUtils.builder().append(base).append(getAccountService().curUserId))
        } else {
            base
        }
    }

    fun getKeva(): Keva {
        return if (lazyMode < 0) {
            kevaLazy?.getValue() as Keva
        } else {
            kevaCache ?: run {
                val repo = Keva.getRepo("tako_fcp_storage_key")
                kevaCache = repo
                repo
            }
        }
    }

    /**
     * createRuleState and isSuppressed are called on every allowShow; getDailyLimit is read in
     * init.
     */
    abstract fun createRuleState(): RuleState

    abstract fun isSuppressed(): Boolean

    abstract fun getDailyLimit(): Int
}
