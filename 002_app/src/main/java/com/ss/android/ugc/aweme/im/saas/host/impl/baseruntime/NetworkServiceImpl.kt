/*
 * Gives the IM layer its network view: quality levels, availability, the API host, Retrofit
 * services built against that host, and listener registration for network changes. Platform access
 * goes through pluggableSpi lookups, so most methods fall back to a default, null, no-op or
 * exception when their service is missing. ApiHostFlags.flag, read once per instance, chooses the
 * API host. A negative flag uses a lazily built HttpsBaseUrlProvider value, otherwise a host built
 * from AppHostHolder is cached on first use, and every URL here starts from resolveApiHost.
 * Listener wrappers are kept in networkListeners so that removal unregisters the same object that
 * was registered.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime

import android.app.Activity

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.retrofit2.Retrofit
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.INetworkService
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService
import com.ss.android.ugc.aweme.network.spi.INetworkStateService

import java.util.concurrent.ConcurrentHashMap

import app.AppContextProvider
import app.AppHostHolder
import app.AppNetworkStatus
import app.ui.AppStateListener
import app.ui.ApiCreator
import app.NetworkChecker
import app.ApiHostFlags
import app.ui.HttpsBaseUrlProvider
import app.LazyFactory
import app.LazyValue
import app.ui.NetworkLevel
import app.NetworkListener
import app.NetworkState
import app.ui.NetworkStateAdapter
import app.NqeNetworkHolder
import app.ui.ServerTimeService
import app.SharePanelNetworkState
import app.ShareNetworkStrong
import app.ShareNetworkWeak
import app.ShareNetworkNone
import app.ShareNetworkWifi
import app.ShareNetworkMobile
import app.ShareNetworkUnknown
import app.UiStrong
import app.UiWeak
import app.UiNone
import app.UiWifi
import app.UiMobile
import app.UiUnknown

class NetworkServiceImpl : INetworkService {
    @JvmField
    val networkListeners = ConcurrentHashMap<NetworkListener, AppStateListener>()
    @JvmField
    val apiHostFlag: Int = ApiHostFlags.flag
    @JvmField
    val lazyApiHost: LazyValue<String>? = if (apiHostFlag < 0) LazyFactory.create(HttpsBaseUrlProvider()) else null
    @JvmField
    var cachedApiHost: String? = null

    override fun isNetworkConnected(): Boolean =
        NqeNetworkHolder.instance.getNqeNetworkLevel().level == NetworkLevel.OFFLINE

    fun resolveApiHost(): String =
        if (apiHostFlag < 0) {
            lazyApiHost!!.getValue()
        } else {
            cachedApiHost ?: ("https://" + AppHostHolder.appHost.domain).also { cachedApiHost = it }
        }

    override fun getApiHost(): String = resolveApiHost()

    override fun getNqeNetworkLevel(): Int = NqeNetworkHolder.instance.getNqeNetworkLevel().code

    override fun getNetworkState(): NetworkState {
        // A missing state service is treated the same as having no network.
        val appState = (pluggableSpi(INetworkStateService::class.java)?.getNetworkStatus()) ?: return NetworkState.NOT_AVAILABLE
        return when (appState) {
            // Only FULL_NET counts as STRONG. Every other status becomes NOT_AVAILABLE.
            AppNetworkStatus.FULL_NET -> NetworkState.STRONG
            else -> NetworkState.NOT_AVAILABLE
        }
    }

    override fun getNetworkStateForSharePanel(): SharePanelNetworkState? {
        // Null when the UI service is missing or reports no state. Otherwise each UI state maps to
        // the share-panel state of the same kind, the inverse of showNetworkToast's table.
        val uiState = (pluggableSpi(INetworkStandardUIService::class.java)?.getNetworkStateForSharePanel()) ?: return null
        return when (uiState) {
            UiStrong -> ShareNetworkStrong
            UiWeak -> ShareNetworkWeak
            UiNone -> ShareNetworkNone
            UiWifi -> ShareNetworkWifi
            UiMobile -> ShareNetworkMobile
            UiUnknown -> ShareNetworkUnknown
        }
    }

    override fun isNetworkAvailable(): Boolean =
        AppContextProvider.getInstance().getApplicationContext().let {
            // Any exception from the checker is reported as unavailable instead of being thrown.
            try { NetworkChecker.instance.checkNetworkAvailable() } catch (e: Exception) { false }
        }

    override fun buildRetrofit(config: ApiCreator): Retrofit =
        ServerTimeService.instance.buildRetrofit(config)

    override fun <T : Any> createApi(clazz: Class<T>): T =
        (((pluggableSpi(IRetrofitFactory::class.java)?.createBuilder(resolveApiHost()))?.build())
            ?.retrofit?.create(clazz)
            ?: throw IllegalArgumentException("Failed to create Retrofit API service for ${clazz.name}"))

    override fun removeNetworkListener(listener: NetworkListener) {
        // Unknown listeners return early, so removing a listener twice, or one never added, does
        // nothing.
        val wrapper = networkListeners.remove(listener) ?: return
        pluggableSpi(INetworkStateService::class.java)?.removeNetworkChangeObserver(wrapper)
    }

    override fun addNetworkListener(listener: NetworkListener) {
        // A wrapper is built on every call, but putIfAbsent keeps the first. Adding the same
        // listener again therefore neither replaces nor double-registers it.
        val wrapper = NetworkStateAdapter(listener, this)
        if (networkListeners.putIfAbsent(listener, wrapper) == null) {
            pluggableSpi(INetworkStateService::class.java)?.observerNetworkChange(wrapper)
        }
    }

    override fun getApiProxy(clazz: Class<*>, path: String): Any? {
        // Exactly one slash joins host and path. Host h with path "/p" gives "h/" + "p" = "h/p",
        // and host "h/" with "p" gives the same.
        val apiPath = if (path.startsWith("/", false)) path.substring(1) else path
        val urlPrefix = resolveApiHost().let {
            (if (it.endsWith("/", false)) it else (it + "/"))
        }
        val fullUrl = urlPrefix + apiPath
        return pluggableSpi(IRetrofitFactory::class.java)?.createBuilder(fullUrl)?.build()?.retrofit?.create(clazz)
            ?: throw IllegalArgumentException("Failed to create Retrofit API service for ${clazz.name} with path $path")
    }

    override fun createRetrofit(path: String, secure: Boolean): ApiCreator? {
        // Unlike getApiProxy, the path is appended as given after the slash-terminated host. A
        // missing factory yields null instead of an exception.
        val urlPrefix = resolveApiHost().let {
            (if (it.endsWith("/", false)) it else (it + "/"))
        }
        val fullUrl = urlPrefix + path
        val builder = pluggableSpi(IRetrofitFactory::class.java)?.createBuilder(fullUrl) ?: return null
        // This only turns secure on. With false, the builder keeps whatever default it has.
        if (secure) builder.secure = true
        return builder.build()
    }

    override fun showNetworkToast(activity: Activity, state: SharePanelNetworkState, message: String) {
        // No toast is shown when the UI service is missing.
        val ui = pluggableSpi(INetworkStandardUIService::class.java) ?: return
        val uiState = when (state) {
            ShareNetworkStrong -> UiStrong
            ShareNetworkWeak -> UiWeak
            ShareNetworkNone -> UiNone
            ShareNetworkWifi -> UiWifi
            ShareNetworkMobile -> UiMobile
            ShareNetworkUnknown -> UiUnknown
        }
        ui.showNetworkToast(activity, uiState, message)
    }
}
