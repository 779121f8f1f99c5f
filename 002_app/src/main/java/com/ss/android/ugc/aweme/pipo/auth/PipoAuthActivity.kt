/*
 * Hosts the pipo auth flow and turns its route arguments and intent data into the state that the
 * auth screen uses. onCreate picks fullscreen or dialog presentation from the intent's
 * loading_mode query before setting the layout. It then starts optional services: BNPL-gated
 * initialization, one-time gecko registration with per-scene channels, and BNPL module
 * registration. Each of these runs inside runCatching, so a failure there does not stop startup.
 * Last, it merges the decoded extra JSON with app and device fields and binds a PipoAuthState
 * built from all of this to the activity's lifecycle. setTheme and onStop add theme overlays and a
 * forced pre-draw dispatch around the normal lifecycle.
 */
package com.ss.android.ugc.aweme.pipo.auth

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.ui.AppContextHolder9
import app.ui.AttrResolver
import app.ui.BnplGate
import app.ui.GeckoHolder
import app.ui.JsonParser2
import app.ui.LifecycleBinder
import app.ui.LoadingMode
import app.ui.MapTypeToken
import app.ui.ModuleRegistry
import app.ui.PipoAuthState
import app.ui.PipoFeature
import app.ui.PipoGeckoChannels
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.bnpl.IBNPLService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.IPipoService
import com.ss.android.ugc.aweme.pipo.constants.gecko.PIPOGeckoRegister
import com.ss.android.ugc.aweme.pipo.veritas.IPIPOVeritasService
import java.lang.reflect.Type
import online.lihon.tiktok.R
import unnamed.StickerItem3

class PipoAuthActivity : BaseActivity() {
    /**
     * Each route argument below is read lazily through a delegate and is null when the route does
     * not supply it.
     */
    private val host: String? by RouteArgExtension.optionalArg(this, { null }, "host", String::class.java)
    private val path: String? by RouteArgExtension.optionalArg(this, { null }, "path", String::class.java)
    private val merchantId: String? by RouteArgExtension.optionalArg(this, { null }, "merchant_id", String::class.java)
    private val authType: String? by RouteArgExtension.optionalArg(this, { null }, "auth_type", String::class.java)
    private val loginScene: String? by RouteArgExtension.optionalArg(this, { null }, "login_scene", String::class.java)
    private val country: String? by RouteArgExtension.optionalArg(this, { null }, "country", String::class.java)
    private val extra: String? by RouteArgExtension.optionalArg(this, { null }, "extra", String::class.java)
    private val sourceBtmToken: String? by RouteArgExtension.optionalArg(this, { null }, "source_btm_token", String::class.java)
    private val loadingMode: String? by RouteArgExtension.optionalArg(this, { null }, "loading_mode", String::class.java)
    /**
     * Copied as-is into PipoAuthState; the auth assem later appends it to URLs as the
     * pipo_auth_pass_through_params query parameter.
     */
    private val passThroughParams: String? by RouteArgExtension.optionalArg(
        this,
        { null },
        "pipo_auth_pass_through_params",
        String::class.java
    )

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Runs after super so the base context is attached; any Throwable is swallowed so
        // attaching never fails because of the resource refresh.
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (_: Throwable) {
            // Ignore
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.auth.PipoAuthActivity", "onCreate", true)
        // This mode comes from the intent URI's query, not from the loadingMode route argument,
        // and it is computed before setContentView and super.onCreate so the fullscreen flag is
        // set before the layout is inflated.
        val mode = LoadingMode.parse(
            intent?.data?.let {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    it,
                    "loading_mode"
                )
            }
        )
        val isFullscreen = mode == LoadingMode.FULLSCREEN
        activityConfiguration {
            fullscreen = isFullscreen
        }
        setContentView(R.layout.e13)
        super.onCreate(savedInstanceState)

        runCatching {
            // The veritas service is initialized only when the pipo service exists and reports
            // BNPL enabled; any exception is captured and dropped.
            val service = pluggableSpi(IPipoService::class.java)
            if (service != null && service.isEnabled(PipoFeature.BNPL)) {
                pluggableSpi(IPIPOVeritasService::class.java)?.init()
            }
        }.exceptionOrNull()

        runCatching {
            // compareAndSet on the shared flag lets only the first caller register the gecko
            // channels, even across several instances of this activity.
            if (PipoGeckoChannels.registered.compareAndSet(false, true)) {
                GeckoHolder.register(PIPOGeckoRegister())
            }
            // The setting maps a login scene to its channel names, and the default map is used
            // when the setting is absent or null.
            val settings = SettingsManager.LIZLLL().LJIIIIZZ(
                "pipo_auth_login_gecko_channel_map",
                Map::class.java,
                StickerItem3.defaultChannelMap
            ) as Map<String, ArrayList<String>>? ?: StickerItem3.defaultChannelMap
            val channels = settings[loginScene]
            // When the scene has no entry, no channel is added; the list is copied so the channel
            // registry does not share the settings list.
            if (channels != null) {
                PipoGeckoChannels.addChannel(loginScene.orEmpty(), "h5", ArrayList(channels))
            }
        }

        runCatching {
            // Every service class from the BNPL service is registered, but only while the BNPL
            // gate is on; errors are ignored.
            if (BnplGate.isEnabled()) {
                for (clazz in ServiceManager.get().getService(IBNPLService::class.java).serviceClasses) {
                    ModuleRegistry.register(clazz)
                }
            }
        }

        var extraMap: Map<String, Any?>? = null
        try {
            val type: Type = MapTypeToken().type
            // extra arrives URL-encoded, so it is decoded before being parsed as a JSON object
            // into a map.
            extraMap = JsonParser2.fromJson(Uri.decode(extra), type)
        } catch (_: Throwable) {
            // A missing or malformed extra falls back to an empty map.
        }
        val baseParams: Map<String, Any?> = extraMap ?: emptyMap()
        // Keys on the right overwrite the same keys from extra, so extra {"app_id":"x","k":1}
        // becomes app_id = this app's id with k = 1 kept; a missing device id or store region
        // becomes an empty string.
        val commonParams = baseParams + mapOf(
            "app_id" to AppContextHolder9.get().appId.toString(),
            "device_platform" to "android",
            "device_id" to AppContextHolder9.get().deviceId.orEmpty(),
            "app_version" to AppContextHolder9.get().versionInfo.versionName,
            "store_region" to (AppContextHolder9.regionInfo().storeRegionUpperCase ?: "")
        )
        // Parsed again from the route argument; this value goes into the state, while the
        // intent-query value only chose the window mode.
        val loadMode = LoadingMode.parse(loadingMode)
        // The factory builds the state from every route argument except extra, which is replaced
        // by the merged common parameters.
        LifecycleBinder.bind(this) {
            PipoAuthState(
                host = host,
                path = path,
                merchantId = merchantId,
                authType = authType,
                loginScene = loginScene,
                country = country,
                sourceBtmToken = sourceBtmToken,
                passThroughParams = passThroughParams,
                loadingMode = loadMode,
                extra = commonParams
            )
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.auth.PipoAuthActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.auth.PipoAuthActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.auth.PipoAuthActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.auth.PipoAuthActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.auth.PipoAuthActivity", "onStart", false)
    }

    override fun onStop() {
        // The pre-draw dispatch runs twice when the transition optimizer has a context and once
        // otherwise; failures in either attempt are swallowed.
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {
                // Retry below.
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (_: Throwable) {
            // Ignore
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.auth.PipoAuthActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun setTheme(resId: Int) {
        // The base theme is applied first, so every applyStyle below, with force set to true,
        // overrides its values.
        super.setTheme(resId)
        val currentThemeType = ThemeConfig.themeType()
        if (currentThemeType != 0) {
            val resultStyle = resId
            // The overlay and background styles are added only when the theme type is non-zero and
            // resId is not one of these four styles.
            if (!listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(resultStyle)) {
                val overlayBackground = AttrResolver.resolve(R.attr.g5f, this)
                // For example, g5f resolving to -1 and g5g resolving to 0 gives a_1 then a9z; an
                // unresolved g5f counts as not overlay, and an unresolved g5g counts as new
                // background.
                val isOverlay = overlayBackground?.let { it == -1 } ?: false
                val overlaySubTitle = AttrResolver.resolve(R.attr.g5g, this)
                val isNewBg = overlaySubTitle?.let { it != 0 } ?: true

                if (isOverlay) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (isNewBg) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }

        // The version style is applied last, whatever the theme type, so it wins over the overlay
        // and background styles for any attribute they share.
        when (ThemeManager.currentVersion()) {
            ThemeVersion.V1 -> {
                theme.applyStyle(R.style.a_4, true)
            }
            ThemeVersion.V2 -> {
                theme.applyStyle(R.style.a_5, true)
            }
            else -> Unit
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjHELIOSUlOSB9KTA4IWEDITUjCDonIAQvPSYlITE1"
    }
}
