/*
 * Caches a UCP auth context together with the time it was fetched, and serializes fetches with a
 * coroutine Mutex. getOrFetchToken returns the cached context while it is younger than the TTL
 * setting and otherwise fetches under the lock. refreshToken always fetches. ProxyTokenFetch.fetch
 * receives the cache instance itself, and this class never assigns authContext or fetchTimeMillis.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * UCP 访问 token 的缓存：带有效期（见 [PdpSkuSettings.tokenTtlSeconds]），
 * 获取与刷新通过互斥锁串行执行。
 */
class UcpTokenCache {

    val apiFlag = app.ui.FeatureFlags.tokenApiMode
    /**
     * A negative tokenApiMode creates the API once through lazy. Otherwise getApi memoizes it in
     * the plain api field, with no synchronization.
     */
    val apiLazy = if (apiFlag < 0) lazy { app.ui.TokenApiFactory.create() } else null

    private var api: com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.ShopifyUCPTokenApi? = null

    fun getApi(): com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.ShopifyUCPTokenApi =
        if (apiFlag < 0) {
            apiLazy!!.value
        } else {
            api ?: app.ui.TokenApiFactory.create().also { api = it }
        }

    var authContext: ShopifyAuthContext? = null
    var fetchTimeMillis: Long = 0

    val mutex = Mutex()

    suspend fun fetchAccessToken(orderId: String): String =
        getOrFetchToken(orderId).accessToken

    /** 在互斥锁内同步读取当前 AuthContext（内部用 runBlocking）；线程被中断时返回 null。 */
    fun syncAuthContext(): ShopifyAuthContext? =
        try {
            runBlocking { mutex.withLock { authContext } }
        } catch (e: InterruptedException) {
            null
        }

    suspend fun getOrFetchToken(orderId: String): ShopifyAuthContext {
        if (isCacheValid()) authContext?.let { return it }   // mutex 外先读，避免无谓竞争

        // Mutex is not reentrant, so the fetch must not call getOrFetchToken or refreshToken on
        // this cache while it holds the lock.
        mutex.lock()
        try {
            // 锁内二次校验：持锁期间可能已有其他协程完成刷新
            if (isCacheValid()) authContext?.let { return it }
            return withContext(Dispatchers.Default) { app.ui.ProxyTokenFetch.fetch(this@UcpTokenCache, orderId) }
        } finally {
            mutex.unlock()
        }
    }

    fun isCacheValid(): Boolean {
        authContext ?: return false
        val age = System.currentTimeMillis() - fetchTimeMillis
        // The age must fall in [0, ttl*1000) ms. With a TTL of 300 s, the context is valid below
        // 300000 ms. A negative age from a clock moved backwards counts as expired.
        return age in 0 until PdpSkuSettings.tokenTtlSeconds.value.toInt() * 1000L
    }

    suspend fun refreshToken(orderId: String): ShopifyAuthContext {
        // Unlike getOrFetchToken there is no validity check here, so every call fetches again,
        // even right after another refresh.
        mutex.lock()
        try {
            return withContext(Dispatchers.Default) {
                app.ui.ProxyTokenFetch.fetch(this@UcpTokenCache, orderId)
            }
        } finally {
            mutex.unlock()
        }
    }
}
