package com.ss.android.ugc.aweme.account.otl

import android.app.Activity
import app.ui.AppContextHolder2
import app.CoroutineLauncher
import app.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.EventParams4
import app.ui.EventTracker2
import app.FeatureFlags9
import app.Function3
import app.FallbackLoginCoroutine
import app.ui.IntentLauncher2
import app.LazyFactory
import app.LazyValue
import app.ui.LoginSource
import app.ui.OpenCustomTabCoroutine
import app.TokenRequestCoroutine
import app.ui.WarmUpWebLoginCoroutine
import app.ui.WebAuthService
import com.ss.android.IWebAuthSyncLoginServer
import java.util.UUID
import kotlin.Unit
import kotlin.jvm.internal.AFwS140S0000000_19_I1

class WebAuthSyncLoginServer : IWebAuthSyncLoginServer {
    val flagValue: Int = FeatureFlags9.value

    // Shared helper, only created when the flag value is negative
    val lazyCustomTab: LazyValue<WebAuthService>? = if (flagValue < 0) {
        LazyFactory.create(AFwS140S0000000_19_I1.`get$arr$`(49))
    } else {
        null
    }

    var customTabHelper: WebAuthService? = null
    override fun warmUpCustomTab(): Boolean {
        val customTabHelper = getHelper()
        if (customTabHelper.isSupported()) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.main),
                null,
                null,
                WarmUpWebLoginCoroutine(this, null),
                3
            )
            return true
        }
        return false
    }

    fun getHelper(): WebAuthService {
        if (flagValue < 0) {
            return lazyCustomTab!!.value
        }
        var yk = customTabHelper
        if (yk == null) {
            val context = AppContextHolder2.getContext()
            yk = WebAuthService(context)
            customTabHelper = yk
        }
        return yk
    }

    override fun openWithFallback(
        initialUrl: String,
        targetUrl: String,
        redirectUrl: String,
        activity: Activity?,
        useCustomTab: Boolean,
        callback: Function3<in Boolean, in String?, in LoginSource, Unit>
    ) {
        if (useCustomTab) {
            val helper = getHelper()
            if (!helper.isSupported()) {
                val params = EventParams4()
                params.putString("error_msg", "browser not supported")
                EventTracker2.onEvent("web_otl_custom_tab_check_failed", params.values)
            } else if (activity != null) {
                val uuid = UUID.randomUUID().toString()
                startRequest(
                    initialUrl,
                    targetUrl,
                    "844ecf00-f83f-472c-9900-c42cb51601e0",
                    uuid,
                    redirectUrl,
                    OpenCustomTabCoroutine(
                        callback,
                        this,
                        activity,
                        initialUrl,
                        targetUrl,
                        uuid,
                        redirectUrl,
                        null
                    )
                )
                return
            } else {
                val params2 = EventParams4()
                params2.putString("error_msg", "activity is required but null")
                EventTracker2.onEvent("web_otl_custom_tab_check_failed", params2.values)
            }
        }
        fallback(initialUrl, targetUrl, redirectUrl, callback)
    }

    companion object {
        @JvmStatic
        fun fallback(
            initialUrl: String,
            targetUrl: String,
            redirectUrl: String,
            callback: Function3<in Boolean, in String?, in LoginSource, Unit>
        ) {
            // When the sync login service is active, hand over to it directly
            if (!LiveWalletPreventNonceReuseSetting.isEnabled() && LoginSyncService.isRunning) {
                val ctx = AppContextHolder2.getContext()
                IntentLauncher2.launch(ctx)
                callback.invoke(true, null, LoginSource.BROWSER)
            } else {
                val uuid = UUID.randomUUID().toString()
                startRequest(
                    initialUrl,
                    targetUrl,
                    "48f247a7-1a36-4e87-8532-c7e6972562c2",
                    uuid,
                    redirectUrl,
                    FallbackLoginCoroutine(callback, initialUrl, targetUrl, uuid, null)
                )
            }
        }

        @JvmStatic
        fun startRequest(
            initialUrl: String,
            targetUrl: String,
            passwordlessFlowId: String,
            reqId: String,
            redirectUrl: String,
            callback: Function2<*, *, *>
        ) {
            val params = EventParams4()
            params.putString("start_url", initialUrl)
            params.putString("target_url", targetUrl)
            EventTracker2.onEvent("web_otl_token_request", params.values)
            val coroutineScope = CoroutineScopeFactory.create(Dispatchers2.io)
            CoroutineLauncher.launch(
                coroutineScope,
                null,
                null,
                TokenRequestCoroutine(
                    reqId,
                    redirectUrl,
                    passwordlessFlowId,
                    initialUrl,
                    targetUrl,
                    callback,
                    null
                ),
                3
            )
        }
    }
}
