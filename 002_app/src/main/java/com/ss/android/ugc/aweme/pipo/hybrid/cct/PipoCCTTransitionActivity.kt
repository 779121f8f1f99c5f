/*
 * Runs as an invisible 1x1 activity that opens a launch url in a Custom Tab, stays behind it, and
 * reacts when control comes back. A normal start reads url, trace and schema extras in onCreate,
 * builds a CctTracker from them and launches the tab; every later stage goes to that tracker
 * through reportTransition. When a pipo transition intent arrives in onCreate or onNewIntent,
 * handleIntentUrl checks and routes either a "url" callback or the stored success schema through
 * SmartRouter. Coming back without such an intent goes through onRestart and is reported as
 * user_cancel. The eventReported and intentHandled flags keep the outcome report and the routing
 * to one each per instance.
 */
package com.ss.android.ugc.aweme.pipo.hybrid.cct

import app.ActivityFinishHelper
import app.AttrResolver
import app.CallbackUrlCheck
import app.CallbackUrlChecks
import app.CallbackUrlResult
import app.CallbackUrlUtils
import app.CctLaunchBuilder
import app.CctLaunchResult
import app.CctTracker
import app.PipoCctSettings
import app.StringBuilderUtils
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ThemeVersion

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet

import online.lihon.tiktok.R

class PipoCCTTransitionActivity : BaseActivity() {
    /**
     * Launch parameters read from the starting intent's extras in onCreate; they stay null when
     * the instance is created directly by a transition intent, because that path skips reading
     * extras.
     */
    @JvmField var launchUrl: String? = null
    @JvmField var traceId: String? = null
    @JvmField var sourceUrl: String? = null
    @JvmField var containerId: String? = null
    /**
     * Route opened when a transition intent brings no url callback; it only opens if it is an
     * aweme webview or webview_popup route whose url parameter passes the prefix list.
     */
    @JvmField var successOpenSchema: String? = null
    /**
     * Taken from the "start_time" extra, 0 when absent; createTime is stamped in onCreate just
     * before super.onCreate.
     */
    @JvmField var startTime: Long = 0L
    @JvmField var createTime: Long = 0L
    /**
     * Shared by handleIntentUrl and onRestart, so only whichever runs first reports its outcome,
     * schema_complete or user_cancel.
     */
    @JvmField var eventReported = false
    /**
     * Keeps routing to at most once per instance, even if both onCreate and onNewIntent deliver a
     * transition intent.
     */
    @JvmField var intentHandled = false
    /**
     * Null until createTracker runs; reports made before then are dropped by the safe call in
     * reportTransition.
     */
    @JvmField var tracker: CctTracker? = null

    /**
     * Forwards one stage event to the tracker, passing the url argument as the tracker's
     * launchUrl.
     */
    fun reportTransition(
        stage: String,
        success: Boolean = true,
        result: String? = null,
        url: String? = null,
        openedUrl: String? = null,
        errorCode: String? = null,
        errorMessage: String? = null,
    ) {
        tracker?.track(
            stage = stage,
            success = success,
            result = result,
            launchUrl = url,
            openedUrl = openedUrl,
            errorCode = errorCode,
            errorMessage = errorMessage,
        )
    }

    /**
     * The outcome report happens before the intentHandled guard, so a second transition intent
     * still skips routing.
     */
    fun handleIntentUrl(intent: Intent) {
        if (!eventReported) {
            eventReported = true
            reportTransition("transition_on_new_intent", result = "schema_complete")
        }
        if (intentHandled) {
            return
        }
        intentHandled = true
        // Reading extras can throw, so any exception is treated as having no extras.
        val extras = try {
            intent.extras
        } catch (e: Exception) {
            null
        }
        // A "url" extra takes priority over the data query, and the key counts even when its value
        // is null; for example extras {url: null} yields success with a null url, which is blocked
        // below as invalid_callback_url.
        val redirectUrl = if (extras != null && extras.containsKey("url")) {
            CallbackUrlResult(true, runCatching { extras.getString("url") }.getOrNull())
        } else {
            val data = intent.data
            // Only take the "url" query parameter when the raw query really has that key.
            val hasUrlParam = data?.encodedQuery
                ?.split('&')
                ?.any { it.substringBefore('=') == "url" } == true
            // Example: a query "?url=abc" passes the value of url on, while "?urlx=1" does not
            // match the key and falls through.
            if (data != null && hasUrlParam) {
                CallbackUrlResult(
                    true,
                    runCatching {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            data,
                            "url",
                        )
                    }.getOrNull(),
                )
            } else {
                CallbackUrlResult.EMPTY
            }
        }
        if (redirectUrl.success) {
            // A null or blank url skips all checks and reaches the invalid_callback_url block in
            // the trailing elvis.
            val check = redirectUrl.url
                ?.takeIf { it.isNotBlank() }
                ?.let { url ->
                    val uri = CallbackUrlUtils.parseUri(url)
                    val scheme = uri?.scheme
                    // A url with no scheme, such as "example.com/path", is blocked before any
                    // settings are read.
                    if (uri == null || scheme.isNullOrBlank()) {
                        return@let CallbackUrlChecks.blocked(
                            url,
                            "invalid_callback_url",
                            "callback url is invalid",
                        )
                    }
                    val settings = PipoCctSettings.get()
                    // Local uris are judged by checkWithWhitelist against the settings whitelist,
                    // with the given reason codes passed through for the blocked case.
                    if (CallbackUrlUtils.isLocalUri(uri)) {
                        CallbackUrlUtils.checkWithWhitelist(
                            url,
                            "invalid_callback_url",
                            "callback url is invalid",
                            "callback_url_not_allowed",
                            true,
                            settings.whitelist,
                            "callback url is not allowed",
                        )
                    } else {
                        // Any other scheme must equal an entry of schemaProtocolList, ignoring
                        // case and surrounding spaces, and a match is opened as-is; for example
                        // scheme "MyApp" matches the entry " myapp ". A null list blocks every
                        // such url.
                        settings.schemaProtocolList
                            .orEmpty()
                            .any { scheme.equals(it.trim(), ignoreCase = true) }
                            .takeIf { it }
                            ?.let {
                                CallbackUrlCheck(
                                    valid = true,
                                    url = url,
                                    useRaw = true,
                                )
                            }
                            ?: CallbackUrlChecks.blocked(
                                url,
                                "callback_url_not_allowed",
                                "callback url is not allowed",
                            )
                    }
                }
                ?: CallbackUrlChecks.blocked(null, "invalid_callback_url", "callback url is invalid")
            // A blocked callback is reported as a failed callback_url_open and nothing is opened.
            if (!check.valid) {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("block callback url: ").append(check.reason))
                reportTransition(
                    stage = "callback_url_open",
                    success = false,
                    openedUrl = check.url,
                    errorCode = check.reason ?: "invalid_callback_url",
                    errorMessage = check.message ?: "callback url is blocked",
                )
                return
            }
            // A valid check without a url ends here with no report.
            val safeUrl = check.url ?: return
            runCatching {
                val route = if (check.useRaw) {
                    safeUrl
                } else {
                    Uri.Builder()
                        .scheme("aweme")
                        .authority("webview")
                        .appendQueryParameter("url", safeUrl)
                        .build()
                        .toString()
                }
                // runCatching turns a router failure into a failed callback_url_open report
                // instead of a crash.
                SmartRouter.buildRoute(this, route).open()
            }.also { result ->
                if (result.isSuccess) {
                    reportTransition(
                        stage = "callback_url_open",
                        openedUrl = safeUrl,
                    )
                }
                result.exceptionOrNull()?.let { err ->
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("open callback url failed: ").append(err.message))
                    reportTransition(
                        stage = "callback_url_open",
                        success = false,
                        openedUrl = safeUrl,
                        errorCode = "open_callback_url_failed",
                        errorMessage = err.message ?: "open callback url failed",
                    )
                    return
                }
            }
        } else {
            // Without a callback url, the schema saved from the launch extras is used; null or
            // blank means there is nothing to open.
            val schema = successOpenSchema ?: return
            if (schema.isBlank()) {
                return
            }
            val uri = runCatching { UriProtector.parse(schema) }.getOrNull()
            val check = when {
                uri == null -> CallbackUrlChecks.blocked(
                    null,
                    "invalid_success_schema",
                    "success open schema is invalid",
                )
                uri.scheme != "aweme" -> CallbackUrlChecks.blocked(
                    null,
                    "unsupported_success_schema_route",
                    "success open schema route is not supported",
                )
                uri.authority in listOf("webview", "webview_popup") -> {
                    CallbackUrlUtils.checkWithWhitelist(
                        runCatching {
                            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                uri,
                                "url",
                            )
                        }.getOrNull(),
                        "invalid_success_schema",
                        "success open schema url is invalid",
                        "success_schema_url_not_allowed",
                        false,
                        PipoCctSettings.get().successOpenUrlPrefixList,
                        "success open schema url is not allowed",
                    )
                }
                else -> CallbackUrlChecks.blocked(
                    null,
                    "unsupported_success_schema_route",
                    "success open schema route is not supported",
                )
            }
            // Blocked cases built above carry a null url, so the failure report has no url unless
            // checkWithWhitelist supplied one.
            if (!check.valid) {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("block success schema: ").append(check.reason))
                reportTransition(
                    stage = "success_schema_open",
                    success = false,
                    url = check.url,
                    errorCode = check.reason ?: "invalid_success_schema",
                    errorMessage = check.message ?: "success open schema is blocked",
                )
                return
            }
            runCatching {
                // The whole schema is opened, not only the checked url, so its other query
                // parameters reach the router unchanged.
                SmartRouter.buildRoute(this, schema).open()
            }.also { result ->
                if (result.isSuccess) {
                    reportTransition(
                        stage = "success_schema_open",
                        url = check.url,
                    )
                }
                result.exceptionOrNull()?.let { err ->
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("open success schema failed: ").append(err.message))
                    reportTransition(
                        stage = "success_schema_open",
                        success = false,
                        url = check.url,
                        errorCode = "open_success_schema_failed",
                        errorMessage = err.message ?: "open success schema failed",
                    )
                    return
                }
            }
        }
    }

    /**
     * Snapshots the current field values into a new tracker, so it must run after the extras are
     * read; later reassignments of the fields do not reach the tracker.
     */
    fun createTracker() {
        val currentContainerId = containerId
        val currentTraceId = traceId
        val currentLaunchUrl = launchUrl
        val currentSourceUrl = sourceUrl
        tracker = CctTracker(
            startTime,
            createTime,
            currentContainerId,
            currentTraceId,
            currentLaunchUrl,
            currentSourceUrl,
        )
    }

    /**
     * The isFinishing guard makes transition_finish reported once even though onCreate,
     * onNewIntent and onRestart may all call this; closeTask errors are ignored and
     * overridePendingTransition(0, 0) removes the exit animation.
     */
    fun finishTransition() {
        if (isFinishing) {
            return
        }
        reportTransition("transition_finish")
        finish()
        try {
            ActivityFinishHelper.closeTask(this)
        } catch (e: Throwable) {
        }
        overridePendingTransition(0, 0)
    }

    /**
     * Any failure while refreshing resources is swallowed so it cannot stop the activity from
     * attaching.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity", "onCreate", true)
        // 1x1 transparent window that neither takes focus nor blocks touches outside it.
        window.attributes?.apply {
            gravity = Gravity.START or Gravity.TOP
            width = 1
            height = 1
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            alpha = 0f
            // Assigning the attributes back is what applies the changed values to the window.
            window.attributes = this
        }
        createTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)

        // A transition intent as the first intent means a fresh instance whose fields are unset,
        // so the tracker holds nulls and only a url callback can be routed, since
        // successOpenSchema is null.
        if (isCctTransitionIntent(intent)) {
            createTracker()
            reportTransition("transition_on_create")
            handleIntentUrl(intent)
            finishTransition()
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity", "onCreate", false)
            return
        }

        val extras = try {
            intent?.extras
        } catch (e: Exception) {
            null
        }
        // These reads must come before createTracker, which copies the values.
        launchUrl = extras?.getString("url")
        traceId = extras?.getString("trace_id")
        sourceUrl = extras?.getString("source_url")
        containerId = extras?.getString("container_id")
        successOpenSchema = extras?.getString("success_open_schema")
        startTime = extras?.getLong("start_time", 0L) ?: 0L
        createTracker()
        reportTransition("transition_on_create")
        val url = launchUrl
        // A missing or empty url is reported as empty_url and the activity finishes at once.
        if (url.isNullOrEmpty()) {
            reportTransition("cct_launch", success = false,
                errorCode = "empty_url", errorMessage = "url is empty")
            finishTransition()
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity", "onCreate", false)
            return
        }
        // Availability supplies the Custom Tabs package; without one, the launch fails with its
        // reason or a default message.
        val availability = CallbackUrlUtils.availability(this)
        val packageName = availability.packageName
        val launchResult = if (packageName == null) {
            CctLaunchResult(
                availability.unavailableReason ?: "cct is not available",
                availability.error,
                false,
            )
        } else {
            try {
                val customTabsIntent = CctLaunchBuilder().build()
                // setPackage restricts the tab intent to the chosen package.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launch(this, UriProtector.parse(url))
                CctLaunchResult(null, null, true)
            } catch (e: Exception) {
                CctLaunchResult(e.message ?: "launch url failed", e, false)
            }
        }

        // On success the activity is not finished; it waits behind the tab for onNewIntent or
        // onRestart to finish it.
        if (launchResult.success) {
            reportTransition("cct_launch")
        } else {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("open cct failed: ").append(launchResult.message))
            reportTransition("cct_launch",
                success = false,
                errorCode = "launch_url_fail",
                errorMessage = launchResult.message ?: "launch url failed")
            finishTransition()
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity", "onCreate", false)
    }

    override fun onDestroy() {
        reportTransition("transition_destroy")
        super.onDestroy()
    }

    /**
     * setIntent keeps getIntent in step with the newest intent; every new intent finishes the
     * activity, but only transition intents are routed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent != null && isCctTransitionIntent(intent)) {
            handleIntentUrl(intent)
        }
        finishTransition()
    }

    /**
     * Returning here without a transition intent, for example after the tab is closed, counts as
     * user_cancel unless handleIntentUrl already reported.
     */
    override fun onRestart() {
        super.onRestart()
        if (!eventReported) {
            eventReported = true
            reportTransition("transition_on_restart", result = "user_cancel")
        }
        finishTransition()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity", "onStart", false)
    }

    /**
     * Each pre-draw dispatch swallows any exception, so stopping never fails here.
     */
    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.pipo.hybrid.cct.PipoCCTTransitionActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * When the ThemeConfig flag is non-zero and resId is not one of the four overlay styles,
     * overlays come from the theme's own attributes: layout dark when layout_theme_mode resolves
     * to -1, font dark unless font_theme_mode resolves to exactly 0, with a null result counting
     * as dark. Example: layout -1 and font 0 give a dark layout with light fonts.
     */
    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeConfig.getFlag() != 0) {
            val liushuiThemeIds = listOf(
                R.style.layout_theme_light,
                R.style.layout_theme_dark,
                R.style.font_theme_dark,
                R.style.font_theme_light,
            )
            if (!liushuiThemeIds.contains(resId)) {
                val isLayoutDark = AttrResolver.resolve(R.attr.layout_theme_mode, this) == -1
                val fontMode = AttrResolver.resolve(R.attr.font_theme_mode, this)
                val isFontDark = fontMode == null || fontMode != 0
                if (isLayoutDark) {
                    theme.applyStyle(R.style.layout_theme_dark, true)
                } else {
                    theme.applyStyle(R.style.layout_theme_light, true)
                }
                if (isFontDark) {
                    theme.applyStyle(R.style.font_theme_dark, true)
                } else {
                    theme.applyStyle(R.style.font_theme_light, true)
                }
            }
        }

        // The version overlay is applied on every setTheme call, whatever the flag, and nothing is
        // applied for other versions.
        when (ThemeManager.current()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.theme_version_v1, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.theme_version_v2, true)
            else -> {}
        }
    }

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9IDwuHELIOSOyY3ZiYvPWEDITUjCgwHHDctJzw6PCwjJw4wPCw6IDsq"

        @JvmStatic
        fun isCctTransitionIntent(intent: Intent?): Boolean {
            val data = intent?.data ?: return false
            if (data.authority != "pipo") {
                return false
            }
            return data.path?.trimEnd('/') == "/container/cct_transition_page"
        }
    }
}
