/*
 * Keeps emoji categories in memory and in Keva and refreshes them from the server on a background
 * IO scope. refreshIfNeeded decides whether the held data is stale because it expired, the
 * language or uid changed, or a refresh was forced. The fetching flag lets only one loadAndFetch
 * run at a time; it loads Keva first when memory is empty and then fetches. Every non-empty result
 * goes through storeEmojis, which publishes the categories, resets the retry counter and notifies
 * listeners. Failures while no data is held schedule bounded backoff retries.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmoji
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmojiCategory
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the new emoji categories in memory and Keva and refreshes them from the server.
 */
internal object EmojiCacheManager : EmojiCacheSource {
    /**
     * Version of the held collection; it is sent with the request only while the cache is still
     * valid, so the server can answer needUpdate=false.
     */
    @Volatile
    @JvmField
    var cachedVersion: String? = null

    /**
     * Absolute epoch milliseconds; 0 means no known expiry and never counts as expired.
     */
    @Volatile
    @JvmField
    var expiresAt: Long = 0L

    /**
     * Language and uid the held data was fetched for; a non-empty current value that differs from
     * these triggers a refetch.
     */
    @Volatile
    @JvmField
    var cachedLanguage: String? = null

    @Volatile
    @JvmField
    var cachedUid: String? = null

    /**
     * Read once per fetch and cleared after the request returns, so one flag set causes one forced
     * request.
     */
    @Volatile
    @JvmField
    var forceRefresh: Boolean = false

    /**
     * Set only by storeEmojis, so once true ensureLoaded never triggers a load again.
     */
    @Volatile
    @JvmField
    var hasData: Boolean = false

    /**
     * SupervisorJob keeps one failed fetch or retry from cancelling the scope and later launches.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Volatile
    override var categories: List<NewEmojiCategory> = emptyList()

    private val fetching = AtomicBoolean(false)

    fun currentLanguage(): String {
        val language = runCatching { AnalyticsParams.getLanguageService().getAppLanguage() }.getOrNull()
        // A failing language service yields an empty string, which refreshIfNeeded and fetchEmojis
        // never treat as a language change.
        return (language ?: "").trim().lowercase(Locale.ROOT)
    }

    fun currentUid(): String {
        val uid = runCatching { ChatSessionType.getCurrentId() }.getOrNull().orEmpty()
        // The "-1" id is mapped to empty so that it never counts as a uid change.
        if (uid == "-1") return ""
        return uid
    }

    override fun refreshIfNeeded() {
        if (!EmojiFlags.isEnabled()) return
        // Returns early only when valid data is held, not expired, and neither language nor uid
        // changed nor a refresh is forced; every other case falls through to a fetch.
        if (hasData && categories.isNotEmpty() && !isExpired()) {
            val language = currentLanguage()
            val languageChanged = language.isNotEmpty() && cachedLanguage != language
            if (!languageChanged) {
                val uid = currentUid()
                val uidChanged = uid.isNotEmpty() && cachedUid != uid
                if (!uidChanged && !forceRefresh) {
                    return
                }
            }
        }
        // Only the caller that flips the flag from false to true launches; loadAndFetch resets it.
        if (!fetching.compareAndSet(false, true)) return
        scope.launch {
            loadAndFetch()
        }
    }

    override fun ensureLoaded() {
        if (hasData) return
        refreshIfNeeded()
    }

    /** Check whether the cached image URLs have expired. */
    fun isExpired(): Boolean {
        val expires = expiresAt
        if (expires <= 0) return false // 0 = unknown, treat as not expired
        return expires <= System.currentTimeMillis()
    }

    // --- Retry with exponential backoff (2s → 4s → 8s → 16s → 30s) ---
    private val retryCount = AtomicInteger(0)
    private val retryScheduled = AtomicBoolean(false)

    fun scheduleRetry() {
        val attempt = retryCount.incrementAndGet()
        if (attempt > 5) return
        // Attempt 1 waits 2000 ms, 2 waits 4000, 3 waits 8000, 4 waits 16000, and 5 is capped at
        // 30000 instead of 32000; attempt 6 onward returns until storeEmojis resets the count.
        val delayMillis = minOf(2000L * (1L shl (attempt - 1)), 30_000L)
        scope.launch {
            delay(delayMillis)
            // The retry goes through refreshIfNeeded, so it is dropped if a fetch is already
            // running.
            refreshIfNeeded()
        }
    }

    suspend fun loadAndFetch() {
        try {
            // Loading stored data first lets fetchEmojis send the stored version instead of
            // requesting the full collection.
            if (!hasData) loadFromKeva()
            fetchEmojis()
        } finally {
            // Clearing the flag in finally keeps a thrown error from blocking all later refreshes.
            fetching.set(false)
        }
    }

    suspend fun fetchEmojis() {
        try {
            val hadCachedData = categories.isNotEmpty()
            val language = currentLanguage()
            val uid = currentUid()
            val expired = isExpired()
            val languageChanged = language.isNotEmpty() && cachedLanguage != language
            val uidChanged = uid.isNotEmpty() && cachedUid != uid
            val forced = forceRefresh
            // 无缓存时不带版本号；有缓存且未过期、语言未变、用户未变、未强制刷新时携带版本号查询；否则传 "0"
            val requestVersion = if (!hadCachedData) {
                null
            } else if (!expired && !languageChanged && !uidChanged && !forced) {
                cachedVersion
            } else {
                "0"
            }

            StringBuilderUtils.log(
                StringBuilderUtils.builder()
                    .append("fetch: cached=").append(cachedLanguage)
                    .append(" current=").append(language)
                    .append(" changed=").append(languageChanged)
                    .append(" cachedUid=").append(cachedUid)
                    .append(" uid=").append(uid)
                    .append(" uidChanged=").append(uidChanged)
                    .append(" forced=").append(forced)
                    .append(" hasData=").append(hadCachedData)
                    .append(" expired=").append(expired)
                    .append(" version=").append(requestVersion)
            )

            val response = ApiHolder2.api.value.getEmojis(requestVersion)

            // 强制刷新标记只使用一次
            if (forced) forceRefresh = false

            StringBuilderUtils.log(
                StringBuilderUtils.builder()
                    .append("fetch result: needUpdate=").append(response.needUpdate)
                    .append(" version=").append(response.version)
            )

            // need_update=false 且有缓存、未过期、语言未变、用户未变 → 内存数据仍然有效，直接返回
            if (response.needUpdate == false && hadCachedData && !expired && !languageChanged && !uidChanged && !forced) {
                return
            }

            // Everything past this point runs only when the server reported an update or the held
            // data can no longer be trusted.
            val result = EmojiResponseMapper.map(response)

            // An empty mapped result never replaces held categories; it only triggers fallback and
            // a retry when nothing is held.
            if (result.isEmpty()) {
                if (categories.isEmpty()) {
                    EmojiFlags.fallbackUsed = true
                    scheduleRetry()
                }
                return
            }

            val emojis = ArrayList<NewEmoji>()
            for (category in result) {
                CollectionUtils.addAll(emojis, category.emojis)
            }

            storeEmojis(result, emojis)

            // The held version is kept when the response carries none.
            cachedVersion = response.version ?: cachedVersion
            // ttl is in seconds: a ttl of 3600 gives now plus 3,600,000 ms, while a ttl of 0 or
            // below, or none, gives 0, meaning no expiry.
            expiresAt = response.ttl?.let {
                if (it > 0) System.currentTimeMillis() + it * 1000
                else 0L
            } ?: 0L
            // Language and uid are recorded only after a successful store, so a failed fetch keeps
            // comparing against the old values.
            cachedLanguage = language
            cachedUid = uid
            EmojiKevaStore.storeCollection(
                cachedVersion,
                language,
                if (expiresAt > 0) expiresAt else null,
                uid,
                result,
            )
        } catch (_: Throwable) {
            // 有内存/Keva缓存数据则安静失败，无数据则 fallback
            if (categories.isEmpty()) {
                EmojiFlags.fallbackUsed = true
                scheduleRetry()
            }
        }
    }

    /**
     * Rebuilds categories from the id list and one JSON entry per id; missing or unparsable
     * entries are skipped, and if none remain no state changes.
     */
    fun loadFromKeva() {
        val repo = EmojiKevaStore.kevaRepo()
        val ids = repo.getStringArray("category_ids", arrayOf())
        if (ids.isEmpty()) return
        val categories = ArrayList<NewEmojiCategory>()
        for (id in ids) {
            val json = repo.getString(
                ViewUtils.formatString("category_%s", arrayOf<Any?>(id)),
                "",
            )
            if (json.isEmpty()) continue
            val category = runCatching { ConfigJsonSerializer.deserialize(NewEmojiCategory::class.java, json) }.getOrNull()
            if (category != null) categories.add(category)
        }
        if (categories.isEmpty()) return

        val emojis = ArrayList<NewEmoji>()
        for (category in categories) {
            CollectionUtils.addAll(emojis, category.emojis)
        }

        storeEmojis(categories, emojis)
        // Empty stored strings become null, matching what storeCollection writes for absent
        // values.
        cachedVersion = repo.getString("collection_version", "").ifEmpty { null }
        val savedExpires = repo.getLong("image_url_expires_at", 0L)
        expiresAt = if (savedExpires > 0) savedExpires else 0L
        cachedLanguage = repo.getString("collection_language", "").ifEmpty { null }
        cachedUid = repo.getString("collection_uid", "").ifEmpty { null }
    }

    // --- 数据变化通知 ---
    @JvmField
    val listeners = mutableSetOf<() -> Unit>()

    fun notifyListeners() {
        // Iterating a copy taken under the lock lets a listener add or remove listeners while
        // notification runs.
        val snapshot = synchronized(this) { listeners.toList() }
        for (listener in snapshot) {
            listener()
        }
    }

    /**
     * Default emojis are added to the recent store one at a time under its lock before the whole
     * list is replaced; categories and hasData are published after the store is updated.
     */
    fun storeEmojis(categories: List<NewEmojiCategory>, emojis: List<NewEmoji>) {
        val store = RecentEmojiStore.instance
        val nonSpecial = ArrayList<NewEmoji>()
        for (emoji in emojis) {
            if (emoji.isDefault()) {
                nonSpecial.add(emoji)
            }
        }
        synchronized(store) {
            for (emoji in nonSpecial) {
                store.addDefault(emoji)
            }
        }
        store.replaceAll(emojis)
        this.categories = categories
        hasData = true
        EmojiFlags.fallbackUsed = false

        // A successful store restarts the backoff sequence from 2 seconds.
        retryCount.set(0)
        notifyListeners()
    }
}
