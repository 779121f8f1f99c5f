package com.ss.android.ugc.aweme.web.business.jump

import common.ActivityResolver
import common.AdContext
import common.AdEventKeys
import common.AdEventNames
import common.AdJumpSwitch
import app.ui.AdPreloadHelper
import common.AdSourceType
import app.ui.AdWebHolder
import app.ui.AdWebLogManager
import app.ui.AdWebPresenter
import common.ApiCallToken
import common.AppContextProvider
import app.ui.AutoJumpPopup
import app.ui.AutoJumpPopupHelper
import app.ui.ChannelConfigHolder
import common.CheckoutUrlResolver
import common.DataFlowTracker
import app.ui.DiscountBannerConfig
import common.EnterSceneChecker
import common.ExceptionEvent
import common.ExceptionReporter
import common.FallbackUrlSwitch
import app.ui.FeedCacheState
import common.GooglePlayRequest
import common.InterceptFlags
import common.IntentChecker
import common.IntentResolver
import app.ui.JsonHelper
import common.JumpLogger
import common.JumpTracker
import common.ListUtils2
import app.ui.LogicRegistry
import common.MarketOpener
import app.ui.PrivacyPolicyHelper
import common.ProcessUtils2
import app.ui.ReportBuilder
import common.RitConfigHelper
import common.SensitiveApiProxy
import common.SettingsManager2
import common.SourceTypeHolder
import common.StringUtils3
import common.TargetQueriesHelper
import common.ToastBuilder
import common.UrlChecker
import common.UrlRewriter
import common.ViewUtils
import app.ui.WebViewBinder
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.ICrossPlatformLegacyService
import com.ss.android.ugc.aweme.ad.gp.service.ICommerceGooglePlayService
import com.ss.android.ugc.aweme.ad.model.AdLandingPageConfig
import com.ss.android.ugc.aweme.ad.service.ILandingPageInterceptService
import com.ss.android.ugc.aweme.ad.settings.IntentSchemeInterceptConfigSettings
import com.ss.android.ugc.aweme.ad.settings.TypeEnum
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.spark.IThirdPartyUtilService
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import java.net.URISyntaxException
import java.util.Locale
import org.json.JSONObject
import kotlin.text.Regex

/**
 * Stateless holder of jump helpers; all members are functions, so calls from different WebViews
 * share nothing except global config and settings.
 */
object AdWebJumpUtils {
    @JvmStatic
    fun startActivityLancet(context: Context, intent: Intent) {
        // The intent check runs before the proxied start, so it sees the intent exactly as it will
        // be launched; exceptions from the start are not caught here and reach the caller.
        IntentChecker.check(intent, context)
        SensitiveApiProxy.startActivity(
            context,
            intent,
            ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHMySFxIagbfKO5DnilnEWI11ZdgCe8xQQq4zlXC67nAkkvvgS94R1eCEMdnMMqeLw7kNJ5JGvFAcyjEEZPgu3IE4TiSEQgf2RFBlMqz4Ni9JOCpTi6ODqaTbja97dcgbCiXYkV9XLL35MCSwBInZzk2juHV7+7nuK2JwGHe1UWv/YjFkwEuEuwTiDLrLelm/gtx0qhq2NUQG9Wld4UCjT175dnNodWmp5qOk2NVsfE8+zeu4WokHNxaBTdmyVg5whu1hyDVEil0bBzKszmNcWHyMA05IKEBEmwQA==", null)
        )
    }

    @JvmStatic
    fun startActivityWithPageMonitor(context: Context, intent: Intent) {
        // The router monitor is notified before the launch, so it records the attempt even when
        // startActivityLancet then throws.
        RouterPageMonitor.dispatcher.dispatchActivityOpReached(
            context,
            intent,
            "Context_startActivity_1"
        )
        startActivityLancet(context, intent)
    }

    @JvmStatic
    fun getStringExtraSafe(intent: Intent, name: String?): String? {
        // Any exception raised while reading the extra yields null, so callers treat a failed read
        // the same as a missing extra.
        return try {
            intent.getStringExtra(name)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 是否匹配允许列表
     */
    private fun allowList(currentUrl: String?, scheme: String?, pattern: String?): Boolean {
        if (currentUrl == null || scheme == null || pattern == null) {
            // 参数不能有空的！
            return false
        }
        return if (!pattern.contains(":")) {
            // 只配了域名，只需要比较 scheme
            TextUtils.equals(scheme, pattern)
        } else {
            // 配了“全” url，需要比较 currentUrl
            currentUrl.startsWith(pattern)
        }
    }

    /** 是否拦截跳转  */
    private fun blockJump(
        isShowApkPopup: Boolean,
        autoJumpOpen: Boolean,
        enableNativeCheckout: Boolean,
        config: AdLandingPageConfig?
    ): Boolean {
        // The result is true only when autoJumpOpen is true, isShowApkPopup and
        // enableNativeCheckout are both false and, if a config exists, its jump control is
        // enabled. For example, with (false, true, false, null) the result is true; the same flags
        // with a config whose isJumpControlEnabled is false give false.
        val autoJumpAllowList: Boolean
        if (config != null) {
            autoJumpAllowList =
                autoJumpOpen && config.isJumpControlEnabled && !isShowApkPopup && !enableNativeCheckout
        } else {
            autoJumpAllowList = autoJumpOpen && !isShowApkPopup && !enableNativeCheckout
        }
        return autoJumpAllowList
    }

    /**
     * 获取对应的自动跳转允许列表
     */
    private fun getAutoJumpAllowList(isSplashAd: Boolean): List<String>? {
        // The config is read again on every call; a null config yields null, which
        // isCurrentUriAllowed treats as "no match".
        val adLandingPage = AdPreloadHelper.currentConfig()
        return if (isSplashAd) {
            adLandingPage?.splashAdAutoJumpAllowList
        } else {
            adLandingPage?.autoJumpAllowList
        }
    }

    /**
     * Query and fragment are dropped, so a URL with authority "h" and path "/p?x=1" yields "h/p".
     * A parse failure, or a missing authority or path, yields null, and isDomainPathInConfigList
     * then reports no match.
     */
    private fun getDomainWithPath(url: String): String? {
        try {
            val uri = UriProtector.parse(url)
            // url的authority
            val authority: String? = uri.authority
            // authority为null或者path为null，则跳过
            if (authority == null) {
                return null
            }
            // url的path，如/download等
            val path: String? = uri.path
            if (path == null) {
                return null
            }
            // 拼接authority+path
            return StringBuilder(256).apply {
                append(authority)
                append(path)
            }.toString()
        } catch (e: java.lang.Exception) {
            return null
        }
    }

    private fun handleIntentUrl(
        url: Uri?,
        intentPackage: String?,
        isShowApkPopup: Boolean,
        tempView: WebView,
        config: AdLandingPageConfig?,
        autoJump: Boolean,
        isIntentFallback: Boolean,
        adContext: AdContext?,
        ejr: AdWebLogManager?
    ): Boolean {
        // With the global jump switch disabled nothing is handled here, and the caller falls
        // through to its next step.
        if (AdJumpSwitch.isDisabled()) return false
        if (url == null) {
            return false
        }
        val originUrlStr = url.toString()
        if (adContext == null) return false
        val context = tempView.context
        val scheme = (url.scheme)?.lowercase(Locale.getDefault())
        val inAllowList = inAllowList(
            adContext,
            originUrlStr,
            scheme,
            intentPackage,
            config,
            adContext.awemeRawAd
        )
        // The launch path runs only when blockJump returns false for these arguments and
        // UrlChecker does not mark the URL special. Otherwise only the fallback-load case further
        // down can apply.
        if (!blockJump(
                inAllowList,
                autoJump,
                isShowApkPopup,
                config
            ) && !UrlChecker.isSpecial(originUrlStr)
        ) {
            // The mini-card check runs first, so both the popup callbacks and the direct path
            // below know whether Play interception has already taken over the jump.
            val showPackageNamePopup =
                interceptToOpenGooglePlayMiniCard(context, ejr, adContext.awemeRawAd, url, isSplashAd = isShowApkPopup)
            val canHandleJumpIntent = IntentResolver.canHandle(context, UriProtector.parse(originUrlStr))
            // When the popup is shown, the launch moves into its second lambda, which starts the
            // app only if no mini-card interception happened. The first lambda tracks the jump
            // with its fifth argument set to true, and the third records a cancel. True is
            // returned at once, before the user responds.
            if (!isShowApkPopup && canHandleJumpIntent && InterceptFlags.isEnabled()) {
                AutoJumpPopupHelper.showAutoJumpPopup(
                    context,
                    {
                        JumpTracker.trackJump(
                            ejr,
                            originUrlStr,
                            isShowApkPopup,
                            JumpTracker.resolveFlag(true, resolved = canHandleJumpIntent),
                            true,
                            showPackageNamePopup
                        )
                    },
                    {
                        if (!showPackageNamePopup) {
                            startAdsAppActivity(context, originUrlStr, intentPackage)
                        }
                    },
                    { JumpTracker.trackPopupCancel(ejr, originUrlStr) },
                )
                return true
            }
            // Tracking runs before the interception check, so an intercepted jump is still
            // recorded with its interception flag.
            JumpTracker.trackJump(
                ejr,
                originUrlStr,
                isShowApkPopup,
                JumpTracker.resolveFlag(true, resolved = canHandleJumpIntent),
                false,
                showPackageNamePopup
            )
            // 已被拦截则不再继续跳转
            if (showPackageNamePopup) {
                return true
            }
            // Market URLs go to MarketOpener. Other URLs launch only if some activity can handle
            // them; otherwise false is returned so handleOneJumpWithIntent can try the
            // browser_fallback_url.
            if ("market" == scheme) {
                MarketOpener.open(url, tempView)
            } else if (IntentResolver.canHandle(context, UriProtector.parse(originUrlStr))) {
                // 拉起app
                startAdsAppActivity(context, originUrlStr, intentPackage)
            } else {
                return false
            }
            return true
        }
        // This branch applies only to a fallback URL (isIntentFallback is true) that UrlChecker
        // marks special. Such a URL is loaded inside this WebView instead of being launched.
        if (isIntentFallback && UrlChecker.isSpecial(originUrlStr) && !TextUtils.isEmpty(originUrlStr)) {
            // 如果是intent回退链接，并且是特殊前缀的话，加载回退链接
            ViewUtils.loadUrl(tempView, originUrlStr)
            return true
        }
        return false
    }

    private fun handleOneJumpWithIntent(
        ejr: AdWebLogManager?,
        scheme: String?,
        isShowApkPopup: Boolean,
        landSchemeUrl: String?,
        tempView: WebView,
        config: AdLandingPageConfig?,
        autoJump: Boolean,
        adContext: AdContext?
    ): Boolean {
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(landSchemeUrl)) {
            return false
        }
        if ("intent" != scheme) {
            return false
        }
        if (isShowApkPopup) {
            return false
        }
        // A malformed intent URI gives a null intent. handleIntentUrl then receives a null URL and
        // returns false, and the fallback step is skipped, so the whole call returns false.
        val parsedIntent = try {
            Intent.parseUri(landSchemeUrl, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            null
        }
        if (handleIntentUrl(
                parsedIntent?.data,
                parsedIntent?.`package`,
                false,
                tempView,
                config,
                autoJump,
                false,
                adContext,
                ejr
            )
        ) return true
        // 尝试使用 intent 中的回退链接
        if (parsedIntent != null) {
            val fallbackUrl = getStringExtraSafe(parsedIntent, "browser_fallback_url")
            if (!fallbackUrl.isNullOrEmpty()) {
                return handleIntentUrl(
                    UriProtector.parse(fallbackUrl),
                    null,
                    false,
                    tempView,
                    config,
                    autoJump,
                    true,
                    adContext,
                    ejr
                )
            }
        }
        return false
    }

    /**
     * 处理跳转openUrl
     */
    private fun handleOpenUrl(ctx: Context, openUrl: String): Boolean {
        // Up to three launch attempts are made, in order: the app's own deep-link activity for
        // self schemes, a plain ACTION_VIEW if it resolves, and finally an SDK action for snssdk
        // schemes. Each failed start is swallowed, the next attempt follows, and false is returned
        // only after all three fail.
        val uri = UriProtector.parse(openUrl)
        val scheme = uri.scheme
        if (isSelfScheme(scheme)) {
            val jump = Intent()
            // Self-scheme links are sent explicitly to the deep-link activity that
            // IDeepLinkService names, so they open inside this app rather than through a chooser;
            // is_from_self marks that origin.
            jump.setClassName(
                ctx,
                ServiceManager.get().getService(IDeepLinkService::class.java)
                    .getDeepLinkActivityName("AdWebJumpUtils#handleOpenUrl")
            )
            val deepLinkData = uri
            jump.data = deepLinkData
            jump.putExtra("is_from_self", true)
            // Each launched intent is tagged with a data-flow id before it starts, the same way
            // the other launch paths here do it.
            DataFlowTracker.get()
                .appendDataFlowId(jump, 1207964161)
            try {
                startActivityWithPageMonitor(ctx, jump)
                return true
            } catch (e: Exception) {
                // no handle
            }
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        // The ACTION_VIEW attempt runs only if some activity resolves it. The list of resolving
        // activities is logged with the URL before the start.
        if (ProcessUtils2.canResolve(ctx, intent)) {
            intent.putExtra("open_url", openUrl)
            val jsonObject = JSONObject()
            JsonHelper.putJsonField("openUrl", openUrl, jsonObject)
            val context = ActivityResolver.resolve(ctx)
            // resolves stays null when no activity context or package manager can be found, and
            // the JSON then receives a null list for intentActivities.
            var resolves: List<ResolveInfo>? = null
            if (context != null) {
                val ps = context.packageManager
                if (ps != null) {
                    resolves = SensitiveApiProxy.queryIntentActivities(
                        ps,
                        intent,
                        0,
                        ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHMySFxIagbfKO5DnilnEWI11ZdgCe8xQQq4zlXC4/IOmIIngMejTpujLnoDWqzS2pKQACWD8JcpTJ8KFb59c2pxyMglGA/8aTvRkInk0xrdaCfdxPBGcKRxg==", null)
                    )
                }
            }
            JsonHelper.putJsonList(jsonObject, "intentActivities", resolves)
            val builder = ReportBuilder("jump_other_app_through_olg_logic")
            builder.monitorTrace = "sparkTrace"
            builder.params = jsonObject
            val event = builder.build()
            JumpLogger.log(event)
            DataFlowTracker.get()
                .appendDataFlowId(intent, 1207964161)
            try {
                startActivityWithPageMonitor(ctx, intent)
                return true
            } catch (e: Exception) {
                // no handle
            }
        }
        // The action is built from the raw scheme; for example, scheme "snssdk1" gives
        // "com.ss.android.sdk.snssdk1". It is used only when the scheme is non-null, starts with
        // "snssdk" and the action resolves.
        val sdkIntent = Intent("com.ss.android.sdk.$scheme")
        if (scheme != null && scheme.startsWith("snssdk") && ProcessUtils2.canResolve(ctx, sdkIntent)) {
            sdkIntent.putExtra("open_url", openUrl)
            DataFlowTracker.get()
                .appendDataFlowId(sdkIntent, 1207964161)
            try {
                startActivityWithPageMonitor(ctx, sdkIntent)
                return true
            } catch (e: Exception) {
                // no handle
            }
        }
        return false
    }

    private fun handlePassBackPageInfo(landSchemeUrl: String?): Boolean {
        // True only for scheme "bytedance" with host "adPageHtmlContent", compared
        // case-sensitively; filterUrl then consumes such a URL without loading it.
        if (landSchemeUrl == null) {
            return false
        }
        val uri = UriProtector.parse(landSchemeUrl)
        return TextUtils.equals(uri.scheme, "bytedance") &&
            TextUtils.equals(uri.host, "adPageHtmlContent")
    }

    /**
     * 处理market与intent的跳转
     * @param scheme
     * @param isShowApkPopup
     * @param landSchemeUrl
     * @param tempView
     * @return
     */
    private fun handleTwoJumpWithIntentOrMarket(
        ejr: AdWebLogManager?,
        ad: AwemeRawAd?,
        url: Uri?,
        scheme: String?,
        isShowApkPopup: Boolean,
        landSchemeUrl: String?,
        tempView: WebView
    ): Boolean {
        // Only two cases are handled here: any market URL, and an intent URL when isShowApkPopup
        // is true. Every other combination returns false so filterUrl can continue.
        if (AdJumpSwitch.isDisabled()) return false
        if (url == null || TextUtils.isEmpty(scheme) || TextUtils.isEmpty(landSchemeUrl)) {
            return false
        }
        val context = tempView.context
        // A market URL always ends in true: either mini-card interception takes it over, or
        // MarketOpener opens it after the jump is tracked.
        if ("market" == scheme) {
            val showPackageNamePopup = interceptToOpenGooglePlayMiniCard(context, ejr, ad, url, isSplashAd = isShowApkPopup)
            JumpTracker.trackJump(
                ejr,
                landSchemeUrl.orEmpty(),
                isShowApkPopup,
                JumpTracker.resolveFlag(true, resolved = IntentResolver.canHandle(context, url)),
                false,
                showPackageNamePopup
            )
            if (showPackageNamePopup) {
                return true
            }
            // 打开应用市场
            MarketOpener.open(url, tempView)
            return true
        } else if ("intent" == scheme && isShowApkPopup) {
            // 解析intent协议
            val parsedIntent = try {
                Intent.parseUri(landSchemeUrl, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                null
            }

            val showPackageNamePopup = interceptToOpenGooglePlayMiniCard(context, ejr, ad, landSchemeUrl, isSplashAd = isShowApkPopup)
            // The value is true when at least one activity matches with MATCH_DEFAULT_ONLY;
            // mapping to package names does not change whether the list is empty. It is false for
            // a malformed intent or a null context.
            val canHandleJumpIntent = if (context != null && parsedIntent != null) {
                SensitiveApiProxy.queryIntentActivities(
                    context.packageManager,
                    parsedIntent,
                    PackageManager.MATCH_DEFAULT_ONLY,
                    ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHMySFxIagbfKO5DnilnEWc8HtaxjveSEFg4b3fMTA+Gv9lMp1KZJmInV6Y7aQgYIBMR4T7FjQUup0Pv0UfyrnEijdAnMkWGMK/t7WSG+6puaP9nrcMawm+2xL4wbDf", null)
                ).map { it.activityInfo.packageName }.isNotEmpty()
            } else {
                false
            }
            JumpTracker.trackJump(
                ejr,
                landSchemeUrl.orEmpty(),
                isShowApkPopup,
                JumpTracker.resolveFlag(true, resolved = canHandleJumpIntent),
                false,
                showPackageNamePopup
            )
            // 如果已被拦截，则不走下面的逻辑
            if (showPackageNamePopup) {
                return true
            }

            val packageName = tempView.context.packageName
            // A null component gives a null package, which never equals this app's package, so
            // only an explicit component inside this app returns false here.
            val intentPackageName = parsedIntent?.component?.let {
                SensitiveApiProxy.getPackageName(
                    it,
                    ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHMySFxIagbfKO5DnilnEWI11ZdgCe8xQQq4zlXC4/IOmIInhgZhx5Ok6WcTFK6bGBMSgeVPeM6K26lGoH57EvnBhrXI3WRQ+DCqpYYKBBnZIH9gmPfEGBEL7EFBcuSxndm0185Ucr0kZHCWM26JIk2oH4WRlHO4/KECvEAehZFQOqO8QgEioi2RRHarNIvetHqEprPrcJ/k80y1xiwW2YvSaT5gHzS5P90fmbJN/unkPFzWtYNQUgir81jd9zT4LpUUVWjo6nFCCWb4kOXrkomG84PJO9x2LOxjYCeBO53NVu2DO+pSTUTLx60nl4=", null)
                )
            }
            if (packageName == intentPackageName) {
                return false
            }
            val tObj = parsedIntent
            // 启动解析后的Intent
            if (startActivityExternal(tObj, tempView.context)) {
                return true
            }

            val fallbackUrl = tObj?.let { getStringExtraSafe(it, "browser_fallback_url") }
            // With FallbackUrlSwitch on, the rest of this method after the switch block is never
            // reached. A fallback that is not special is handled like a jump target (interception,
            // tracking, then market or app launch, or false). A special fallback is loaded in the
            // WebView, and a missing fallback gives false.
            if (FallbackUrlSwitch.lazyValue.value) {
                if (StringUtils3.isNotEmpty(fallbackUrl) && !UrlChecker.isSpecial(fallbackUrl)) {
                    val urlBundle = UriProtector.parse(fallbackUrl)
                    val showFallbackPopup = interceptToOpenGooglePlayMiniCard(context, ejr, ad, urlBundle, isSplashAd = isShowApkPopup)
                    val canHandleJumpFallbackIntent = IntentResolver.canHandle(
                        context,
                        UriProtector.parse(fallbackUrl)
                    )
                    JumpTracker.trackJump(
                        ejr,
                        fallbackUrl ?: "",
                        isShowApkPopup,
                        JumpTracker.resolveFlag(true, resolved = canHandleJumpFallbackIntent),
                        false,
                        showFallbackPopup
                    )
                    if (showFallbackPopup) {
                        return true
                    }
                    val fallBackScheme = urlBundle.scheme
                    if ("market" == fallBackScheme?.lowercase(Locale.getDefault())) {
                        MarketOpener.open(urlBundle, tempView)
                    } else if (IntentResolver.canHandle(context, urlBundle)) {
                        startAdsAppActivity(context, fallbackUrl, null)
                    } else {
                        return false
                    }
                    return true
                }
                if (StringUtils3.isNotEmpty(fallbackUrl)) {
                    ViewUtils.loadUrl(tempView, fallbackUrl.toString())
                    return true
                }
                return false
            }
            val pm = tempView.context?.let {
                ActivityResolver.resolve(it)?.packageManager
            }
            val fallbackIntent = Intent(Intent.ACTION_VIEW)
            val cService = ServiceManager.get()
                .getService(ICrossPlatformLegacyService::class.java)
            if (tObj != null && cService.isLegacyEnabled(tempView.context)) {
                val url1 = StringBuilder(256).apply {
                    append("market://details?id=")
                    append(tObj.`package`)
                }.toString()
                fallbackIntent.data = UriProtector.parse(url1)
                if (pm != null && fallbackIntent.resolveActivity(pm) != null) {
                    tObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // 若intent中携带了package，则优先打开应用市场
                    DataFlowTracker.get().appendDataFlowId(
                        fallbackIntent,
                        1207965953
                    )
                    try {
                        val startContext = tempView.context
                        RouterPageMonitor.dispatcher
                            .dispatchActivityOpReached(startContext, fallbackIntent, "Context_startActivity_1")
                        IntentChecker.check(fallbackIntent, startContext)
                        SensitiveApiProxy.startActivity(
                            startContext,
                            fallbackIntent,
                            ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHMySFxIagbfKO5DnilnEWI11ZdgCe8xRYOwjBIWILbd08qrY/0AtwEoBYYh97/gOs2Umn7JTXc6gniIIgBQQ4FELQOGW5isdeaL9FmBFn7qecYpa3bLTkpZIuVUndcJZAtmQBWjEPu3wnICIVKdFjADD6clRztGhYhj/T4MFHwpVCdyfK/UD5ShUBgwtJBeB2CGekXY/6Pv0xDycet0XDInQGENpXu9fEEdC4nvxhMz8qz7uU6O8caS0UA1PmbSmuiSB/FiXDFgRMGEilfZhWa21U4edqh7Xx6i5I0SMC+Vg==", null)
                        )
                    } catch (e: Exception) {
                        // ignore
                    }
                    return true
                }
            }
            // A special fallback URL is loaded inside the WebView instead of being launched.
            if (fallbackUrl != null && UrlChecker.isSpecial(fallbackUrl)) {
                ViewUtils.loadUrl(tempView, fallbackUrl)
                return true
            }
            // 尝试解析 intent 里的 package 跳转
            return if (!cService.isLegacyEnabled(tempView.context)) {
                cService.shouldOpenPackage(tempView.context, tObj?.`package`)
            } else {
                false
            }
        }
        return false
    }

    private fun inAllowList(
        adContext: AdContext,
        originUrlStr: String?,
        scheme: String?,
        intentPackage: String?,
        config: AdLandingPageConfig?,
        ad: AwemeRawAd?
    ): Boolean {
        // The lookup stops at the first source that matches. When FeedCacheState reports a feed
        // ad, the splash auto-jump list is read and the settings-wide flag is skipped.
        val isFeedAd = FeedCacheState.isFeed(adContext.awemeRawAd)

        // 依次匹配：落地页点击跳转白名单、自动跳转白名单、
        // settings 中的 ad_web_auto_jump_all_schema 配置、广告自带的 IAB 自动跳转白名单
        return isCurrentUriAllowed(
            originUrlStr,
            scheme,
            intentPackage,
            config?.clickJumpAllowList
        )
            ||
            isCurrentUriAllowed(
                originUrlStr,
                scheme,
                intentPackage,
                getAutoJumpAllowList(isFeedAd)
            )
            ||
            !isFeedAd && SettingsManager2.get().getBool(
                31744,
                "ad_web_auto_jump_all_schema",
                true,
                false
            )
            ||
            isCurrentUriAllowed(
                originUrlStr,
                scheme,
                intentPackage,
                ad?.iabAutoJumpAllowList
            )
    }

    /**
     * 判断intent链接打开 GooglePlay 下载
     *
     * true：表示拦截，没有跳转，如果不能跳转到 GP 则 false
     */
    private fun interceptToOpenGooglePlayMiniCard(
        context: Context?,
        ejr: AdWebLogManager?,
        ad: AwemeRawAd?,
        url: Uri?,
        isSplashAd: Boolean
    ): Boolean {
        // An auto-jump popup that is already shown, or a missing log manager, disables
        // interception. Then a Play service decision, which can be null when no service is plugged
        // in, is passed to ILandingPageInterceptService, which gives the final answer. With no
        // intercept service the result is false.
        if (AutoJumpPopup.shown) return false
        if (ejr == null) return false
        val intercept = pluggableSpi(ICommerceGooglePlayService::class.java)?.let { service ->
            val adSource = AdSourceType.LANDING_AD
            SourceTypeHolder(adSource)
            // Only an AdWebPresenter carries an adContext for the Play request; any other log
            // manager sends null.
            val adContext = if (ejr is AdWebPresenter) ejr.adContext else null
            val request = GooglePlayRequest(adSource, adContext, isSplashAd)
            service.intercept(request)
        }

        return pluggableSpi(ILandingPageInterceptService::class.java)?.let {
            it.shouldIntercept(context, ad, url, isSplashAd, intercept)
        } ?: false
    }

    /**
     * 判断intent链接打开 GooglePlay 下载
     *
     * true：表示拦截，没有跳转，如果不能跳转到 GP 则 false
     */
    private fun interceptToOpenGooglePlayMiniCard(
        context: Context?,
        ejr: AdWebLogManager?,
        ad: AwemeRawAd?,
        url: String?,
        isSplashAd: Boolean
    ): Boolean = runCatching {
        // runCatching makes parse errors and any exception from either service count as "not
        // intercepted".
        interceptToOpenGooglePlayMiniCard(context, ejr, ad, UriProtector.parse(url), isSplashAd)
    }.getOrDefault(false)

    private fun isCurrentUriAllowed(
        currentUrl: String?,
        currentScheme: String?,
        currentPackage: String?,
        allowList: List<String>?
    ): Boolean {
        if (TextUtils.isEmpty(currentUrl)) {
            return false
        }
        if (allowList == null || allowList.isEmpty()) {
            return false
        }
        // A passed scheme wins over the parsed one. Callers pass it lowercased, while the parsed
        // scheme keeps its original case.
        val scheme = currentScheme ?: UriProtector.parse(currentUrl).scheme
        if (TextUtils.equals(scheme, "sslocal")) {
            return true
        }
        if (!TextUtils.isEmpty(currentPackage)) {
            for (pattern in allowList) {
                if (currentPackage == pattern) {
                    return true
                }
            }
        }
        for (pattern in allowList) {
            if (allowList(currentUrl, scheme, pattern)) {
                return true
            }
        }
        return false
    }

    /**
     * 判断url的domain+path是否在配置列表中
     */
    private fun isDomainPathInConfigList(url: String?, configList: List<String>): Boolean {
        // An entry matches anywhere inside authority+path, not only as a prefix: entry
        // ".onelink.me/" matches authority "x.onelink.me" with path "/p", because "x.onelink.me/p"
        // contains it.
        if (configList.isEmpty()) {
            return false
        }
        url ?: return false
        // 获取url的domain+path
        val domainWithPath = getDomainWithPath(url) ?: return false

        // settings中的配置需要非空
        if (configList.isNotEmpty()) {
            // settings中为空白的项跳过
            // 只要domainWithPath中包含了settings中的一项，则返回true
            for (config in configList) {
                if (config.isBlank()) {
                    continue
                }
                if (domainWithPath.contains(config)) {
                    return true
                }
            }
        }

        // 默认false
        return false
    }

    private fun isSelfScheme(scheme: String?): Boolean {
        // The comparison is exact and case-sensitive, against "sslocal" or "snssdk" followed by
        // the app's scheme suffix; a null or empty scheme is never a self scheme.
        if (scheme.isNullOrEmpty()) {
            return false
        }
        if ("sslocal" == scheme) {
            return true
        }
        val str = StringBuilder(64).apply {
            append("snssdk")
            append(AppContextProvider.schemeSuffix)
        }.toString()
        return !EnterSceneChecker.isEmpty(str) && str == scheme
    }

    /**
     * 落地页中的 deeplink 能打开第三方 app 时，上报一次
     */
    private fun reportHDT(
        deeplink: String?,
        url: Uri?,
        isLive: Boolean,
        isUlinkUrl: Boolean,
        dontControl: Boolean,
        context: Context,
        scheme: String?,
        ejr: AdWebLogManager?
    ) {
        // Nothing is reported for an empty deeplink, a null URL, when isLive or isUlinkUrl is
        // true, for special URLs, or when no activity resolves the deeplink. So an event is
        // reported only for links that could open another app.
        if (deeplink.isNullOrEmpty()) return
        if (url == null) return
        if (isLive) return
        if (isUlinkUrl) return
        if (UrlChecker.isSpecial(deeplink)) return

        val canOpenDeeplink = ProcessUtils2.canResolve(
            context, Intent(Intent.ACTION_VIEW, UriProtector.parse(deeplink))
        )
        if (!canOpenDeeplink) {
            return
        }
        val allowList = getAutoJumpAllowList(dontControl)
        val autoSchemeAllowList = allowList?.toString()
        val clickAllowList = AdPreloadHelper.currentConfig()?.clickJumpAllowList?.toString()
        val reportMsg = StringBuilder(256).apply {
            append("The landing page in feed jumps to the third-party app ")
            append("which is controlled by allowlist. \n ")
            append("Jump schema: $deeplink \n ")
            append("Allowlist: $autoSchemeAllowList $clickAllowList")
        }.toString()
        // The error code depends only on dontControl, which selects 20002 when true and 20001
        // otherwise; the deeplink goes into the reported event.
        val errorCode = if (dontControl) {
            20002
        } else {
            20001
        }
        ExceptionReporter.report(ExceptionEvent(errorCode, deeplink))
    }

    private fun shouldInterceptByShopifyCheckout(view: WebView, holder: AdWebHolder, studioCheckoutUrl: String?): Boolean {
        // The holder's own checkout-URL match wins. Otherwise the privacy helper decides, but only
        // when removeNonCheckoutUa is exactly true; a null flag counts as false.
        if (holder.isCheckoutUrl(studioCheckoutUrl)) return true
        if (DiscountBannerConfig.get().removeNonCheckoutUa == true) {
            return PrivacyPolicyHelper.shouldIntercept(view, holder.checkoutState)
        }
        return false
    }

    /**
     * 启动外部应用，以下情况不启动：
     * 1、未导出的 Activity
     * 2、拍照、分享等系统 action
     *
     * @param intent
     * @return
     */
    private fun startActivityExternal(intent: Intent?, context: Context): Boolean {
        // The launch is refused for a null intent, when no activity context or package manager is
        // found, for a component inside this app, for an activity that does not resolve or is not
        // exported, and for chooser, send and capture actions. Exceptions from the start itself
        // are not caught here.
        if (intent == null) {
            return false
        }
        val pm = context.let {
            val act = ActivityResolver.resolve(it) ?: return false
            act.packageManager ?: return false
        }
        if (context.packageName == intent.component?.let {
                SensitiveApiProxy.getPackageName(
                    it,
                    ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHMySFxIagbfKO5DnilnEWI11ZdgCe8xQQq4zlXC5TdNXQQuhaGHOVHNm0edvzG6zbNzIv0KEtxNMjs/j/XTtKjID8IZbINeaD8LsHbe+EDGcwdRPPMOYTBAQ3rOPb0UTL4yUSe3VyW", null)
                )
            }
        ) {
            return false
        }
        val activityInfo = intent.resolveActivityInfo(pm, PackageManager.MATCH_DEFAULT_ONLY)
        if (activityInfo == null || !activityInfo.exported) {
            return false
        }
        val blackActionList = HashSet<String>()
        blackActionList.add("android.intent.action.CHOOSER")
        blackActionList.add("android.intent.action.SEND")
        blackActionList.add("android.intent.action.SEND_MULTIPLE")
        blackActionList.add("android.media.action.IMAGE_CAPTURE")
        blackActionList.add("android.media.action.IMAGE_CAPTURE_SECURE")
        blackActionList.add("android.media.action.VIDEO_CAPTURE")
        if (ListUtils2.contains(intent.action, blackActionList)) {
            return false
        }
        DataFlowTracker.get()
            .appendDataFlowId(intent, 1207964161)
        startActivityWithPageMonitor(context, intent)
        return true
    }

    /**
     * 屏蔽链接跳转
     */
    private fun topViewJumpHttp(adContext: AdContext, isAutoFlow: Boolean): Boolean {
        // The result is false only for a feed ad when isAutoFlow is false; non-feed ads and auto
        // flows both give true.
        if (!FeedCacheState.isFeed(adContext.awemeRawAd)) {
            return true
        }
        // 自动跳转允许跳转
        if (isAutoFlow) return true
        return false
    }

    private fun tryConvertScheme(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return url
        }
        var targetUrl = url
        try {
            val scheme = UriProtector.parse(url).scheme
            val cScheme = StringBuilder(64).apply {
                append("snssdk")
                append(AppContextProvider.schemeSuffix)
            }.toString()
            if ("sslocal" == scheme || "localsdk" == scheme) {
                targetUrl = url.replace(scheme!!, cScheme)
            }
        } catch (e: Exception) {
            // ignore
        }
        return targetUrl
    }

    fun commerceUrlFilter(landSchemeUrl: String?): String? {
        // Null or empty input is returned unchanged. Each "__back_url__" placeholder becomes
        // "snssdk<suffix>://adx" with ':' and '/' encoded, so it can sit inside a query value.
        if (TextUtils.isEmpty(landSchemeUrl)) return landSchemeUrl
        if (landSchemeUrl?.contains("__back_url__") == true) {
            // 将 __back_url__ 替换为编码后的回退 scheme
            val replace = StringBuilder(256).apply {
                append("snssdk")
                append(AppContextProvider.schemeSuffix)
                append("://adx")
            }.toString()
            return landSchemeUrl.replace("__back_url__", Uri.encode(replace))
        }
        return landSchemeUrl
    }

    fun filterUrl(
        tempView: WebView,
        deepLink: String?,
        webTopViewHolder: AdWebHolder?,
        isLive: Boolean,
        studioCheckoutUrl: String?,
        callback: (Boolean, String?, Boolean) -> Unit
    ): Boolean {
        // Without a holder or its adContext, false is returned, and the WebView loads the URL
        // itself.
        webTopViewHolder ?: return false

        val adContext = webTopViewHolder.adContext ?: return false
        val ejr = webTopViewHolder.presenter
        val sparkContext = webTopViewHolder.sparkContext

        var landSchemeUrl: String? = deepLink
        // 一些验证的逻辑
        if (UrlChecker.isNativeAd(adContext) && handleApkFile(tempView.context, landSchemeUrl)) {
            return true
        }
        if (UrlChecker.isNativeAd(adContext) && handlePassBackPageInfo(landSchemeUrl)) {
            return true
        }
        val uri = UriProtector.parse(landSchemeUrl)
        val scheme = uri.scheme
        val lowCaseScheme = scheme?.lowercase(Locale.getDefault())
        // A URL with no scheme is left to the WebView.
        if (TextUtils.isEmpty(lowCaseScheme)) {
            return false
        }

        // 如果是about协议，那么就返回false.
        if ("about" == lowCaseScheme) {
            return false
        }
        val context = tempView.context
        val config: AdLandingPageConfig? = AdPreloadHelper.currentConfig()
        // autoJump is true for any WebView that is not a WebKitView and for Lynx pages; for a
        // WebKitView it comes from that view.
        var autoJump: Boolean = if (tempView is WebKitView) tempView.LJLLJ() else true
        if (adContext.isFromLynxPage) {
            autoJump = true
        }
        val dontControl = adContext.forbidJump
        // isAllowUrl is passed as the isUlinkUrl argument of reportHDT, so allow-listed links are
        // not reported.
        val isAllowUrl = inAllowList(adContext, deepLink, lowCaseScheme, null, config, adContext.awemeRawAd)
        // 落地页配置处理
        val jumpInterceptable = if (config != null) {
            // 配了落地页
            dontControl && config.isJumpControlEnabled && !isAllowUrl && !autoJump
        } else {
            // 没配落地页
            dontControl && !isAllowUrl && !autoJump
        }
        // A URL counts as ulink if its domain+path matches the applink settings list and
        // topViewJumpHttp allows it. Otherwise the ad's own ulink domain list is checked.
        val isUlinkUrl: Boolean =
            if (isDomainPathInConfigList(deepLink, getApplinkJumpAllowList()) && topViewJumpHttp(adContext, autoJump)) {
                true
            } else {
                isCurrentUriAllowed(
                    deepLink,
                    lowCaseScheme,
                    null,
                    adContext.awemeRawAd?.landingPageConfig?.ulinkAllowedDomainList
                )
            }
        val rit = adContext.awemeRawAd?.rit
        // The per-rit model's ulink setting is used when the model exists and has a value;
        // otherwise the global setting is used.
        val ulinkEnable: Boolean = if (RitConfigHelper.hasModel(rit)) {
            RitConfigHelper.getModel(rit)?.ulinkEnableConfig
                ?: SettingsManager2.get().getBool(31744, "commerce_iab_ulink_enable_config", true, false)
        } else {
            SettingsManager2.get().getBool(31744, "commerce_iab_ulink_enable_config", true, false)
        }
        var isUlinkFlag: Boolean = ulinkEnable && isUlinkUrl
        // A non-zero rit flag replaces the ulink decision with topViewJumpHttp alone, ignoring
        // ulinkEnable and isUlinkUrl.
        if (RitConfigHelper.getRitFlag(adContext.awemeRawAd?.rit) != 0) {
            isUlinkFlag = topViewJumpHttp(adContext, autoJump)
        }
        val awemeService = ServiceManager.get().getService(IAwemeService::class.java)
        // The aweme found by creative id is used for the target-queries checks and as the ad for
        // the mini-card check further down.
        val aweme = awemeService.getAwemeByCreativeId(adContext.awemeRawAd?.creativeIdStr)
        reportHDT(deepLink, uri, autoJump, isAllowUrl, FeedCacheState.isFeed(adContext.awemeRawAd), tempView.context, lowCaseScheme, ejr)

        val targetQueriesLeKey =
            ChannelConfigHolder.channelConfig() != null && TargetQueriesHelper.targetQueriesLLKey(aweme)
        val targetQueriesPrefix =
            ChannelConfigHolder.channelConfig() != null && TargetQueriesHelper.targetQueriesPrefix(aweme)
        // Channel binding gets a chance even for interceptable jumps when a target-queries check
        // or the ulink flag applies. A true result from bindUri consumes the URL.
        if ((!jumpInterceptable || targetQueriesLeKey || targetQueriesPrefix || isUlinkFlag) && lowCaseScheme != null) {
            val channelConfig = ChannelConfigHolder.channelConfig()
            if (channelConfig != null && channelConfig.bindUri(
                    uri, lowCaseScheme, context, landSchemeUrl, aweme, isAllowUrl, autoJump, ejr, isUlinkFlag, isUlinkUrl
                )
            ) {
                return true
            }
        }
        // http and https URLs always return from this branch: the callback receives whether to
        // forward, the URL to use and whether to handle it as native checkout.
        if ("http" == lowCaseScheme || "https" == lowCaseScheme) {
            val updatedUrl = CheckoutUrlResolver.resolve(studioCheckoutUrl, adContext, isLive, autoJump, ejr)
            // An example: the resolver and rewriter both return the studio URL "A", so nothing
            // changed and the forward flag is false. If the rewriter returns "B", targetUrlChanged
            // is true, "B" is final and the URL is forwarded.
            var isTreatIABCheckoutByBrowser = !TextUtils.equals(studioCheckoutUrl, updatedUrl)
            val navigateUrl = updatedUrl ?: studioCheckoutUrl ?: ""
            val targetUrl = UrlRewriter.rewrite(navigateUrl, adContext, "iab", isAd = isLive, isAutoJump = autoJump)
            val targetUrlChanged = !TextUtils.equals(updatedUrl ?: studioCheckoutUrl, targetUrl)
            val finalTargetUrl = if (targetUrlChanged) targetUrl else updatedUrl

            // 当前页面与目标链接所属的三方不一致时，不再交给浏览器处理
            val interceptChannelJumpInIAB = sparkContext != null &&
                ServiceManager.get().getService(IThirdPartyUtilService::class.java).resolveKey(sparkContext, tempView.url) !=
                ServiceManager.get().getService(IThirdPartyUtilService::class.java).resolveKey(sparkContext, studioCheckoutUrl)
            if (interceptChannelJumpInIAB) {
                isTreatIABCheckoutByBrowser = false
            }

            // 是否拦截 IAB CheckoutUrl 到 native checkout 上
            val nativeCheckoutContext = webTopViewHolder.adContext
            var shouldTreatCheckoutOuterLink = nativeCheckoutContext != null &&
                nativeCheckoutContext.enableNativeCheckoutInIAB() &&
                finalTargetUrl != null &&
                shouldInterceptByShopifyCheckout(tempView, webTopViewHolder, finalTargetUrl) &&
                !interceptChannelJumpInIAB
            val stateHolder = webTopViewHolder.stateHolder
            // With the state holder enabled, native checkout is turned off and only a rewrite
            // counts as a reason to forward. Otherwise a resolver change also counts.
            val shouldForwardToChannel = if (stateHolder != null && stateHolder.isEnabled()) {
                shouldTreatCheckoutOuterLink = false
                targetUrlChanged
            } else {
                isTreatIABCheckoutByBrowser || targetUrlChanged
            }
            callback(shouldForwardToChannel, finalTargetUrl, shouldTreatCheckoutOuterLink)
            // The URL is consumed when it is forwarded or handled as native checkout; otherwise
            // the WebView loads it.
            return shouldForwardToChannel || shouldTreatCheckoutOuterLink
        }
        // 命中 intent scheme 拦截配置时不处理
        val interceptUrl = landSchemeUrl
        if (interceptUrl != null) {
            // The first matching exclusion returns false and leaves the URL to the WebView.
            // Entries with an unknown type are skipped, and the regex types compile their pattern
            // on every check.
            for (interceptConfig in IntentSchemeInterceptConfigSettings.get()) {
                val matched = when (interceptConfig.type) {
                    TypeEnum.START_WITH.type -> interceptUrl.startsWith(interceptConfig.pattern)
                    TypeEnum.CONTAINS.type -> interceptUrl.contains(interceptConfig.pattern)
                    TypeEnum.REGEX_MATCHES.type -> Regex(interceptConfig.pattern).matches(interceptUrl)
                    TypeEnum.REGEX_CONTAINS_MATCH_IN.type -> Regex(interceptConfig.pattern).containsMatchIn(interceptUrl)
                    TypeEnum.EQUAL.type -> interceptConfig.pattern == interceptUrl
                    else -> continue
                }
                if (matched) {
                    return false
                }
            }
        }
        // Intent判定流程
        if (handleOneJumpWithIntent(
                ejr, lowCaseScheme, autoJump,
                landSchemeUrl, tempView, config, dontControl, adContext
            )
        ) {
            return true
        }
        // A blocked jump opens nothing. The interception is logged through whichever logger the
        // presenter's flags enable, with onJumpIntercepted as its callback, and the block is
        // reported when a channel config exists.
        if (jumpInterceptable) {
            if (ejr != null) {
                val cachedUrlFinal = landSchemeUrl
                if (AdWebPresenter.isAdLogEnabled(ejr.adContext)) {
                    val logger = AdWebEventLogger(ejr.adContext)
                    logger.logAd(
                        AdEventKeys.adEvent,
                        ejr.adContext.realCreativeIdStr,
                        ejr.adContext.realLogExtra,
                        null,
                        { ejr.onJumpIntercepted(cachedUrlFinal) }
                    )
                } else if (AdWebPresenter.isEventLogEnabled(ejr.adContext)) {
                    val sink = LogicRegistry(ejr.adContext)
                    sink.log(
                        AdEventNames.logEventName,
                        { ejr.onJumpIntercepted(cachedUrlFinal) }
                    )
                }
            }
            val channelConfig = ChannelConfigHolder.channelConfig()
            if (channelConfig != null) {
                WebViewBinder.reportHDAppBlocked(deepLink, autoJump, false)
            }
            return true
        }
        // An .apk link under click control, or with no config, is consumed without opening
        // anything when autoJump is false.
        if ((config == null || config.isClickControlEnabled) && !autoJump && landSchemeUrl != null && landSchemeUrl.endsWith(".apk")) {
            val channelConfig = ChannelConfigHolder.channelConfig()
            if (channelConfig != null) {
                WebViewBinder.reportHDAppgo(deepLink, autoJump, false)
            }
            return true
        }

        val channelConfig = ChannelConfigHolder.channelConfig()
        if (channelConfig != null) {
            WebViewBinder.reportHDGpShow(deepLink, autoJump, false)
        }
        // 协议转换。
        if ("sslocal" == lowCaseScheme || "localsdk" == lowCaseScheme) {
            landSchemeUrl = tryConvertScheme(landSchemeUrl)
        }

        // Here autoJump fills isShowApkPopup, so the intent branch there runs only when autoJump
        // is true, the opposite case from handleOneJumpWithIntent above.
        if (handleTwoJumpWithIntentOrMarket(ejr, adContext.awemeRawAd, uri, lowCaseScheme, autoJump, landSchemeUrl, tempView)) {
            return true
        }
        val showPackageNamePopup = interceptToOpenGooglePlayMiniCard(context, ejr, aweme?.awemeRawAd, landSchemeUrl, isSplashAd = autoJump)
        // An intent URL that reached this point was not handled, and it is left to the WebView.
        if ("intent" == lowCaseScheme) {
            return false
        }

        val canHandleJumpDefaultIntent = IntentResolver.canHandle(context, uri)
        // Without auto-jump, a resolvable target waits for the popup, and its second lambda
        // launches the app unless Play interception took over; true is returned at once.
        if (!autoJump && canHandleJumpDefaultIntent && InterceptFlags.isEnabled()) {
            AutoJumpPopupHelper.showAutoJumpPopup(
                context,
                {
                    JumpTracker.trackJump(
                        ejr,
                        landSchemeUrl.orEmpty(),
                        autoJump,
                        JumpTracker.resolveFlag(true, resolved = canHandleJumpDefaultIntent),
                        true,
                        showPackageNamePopup
                    )
                },
                {
                    if (!showPackageNamePopup) {
                        startAdsAppActivity(context, landSchemeUrl, null)
                    }
                },
                { JumpTracker.trackPopupCancel(ejr, deepLink) },
            )
            return true
        }
        // The direct path tracks the jump, lets Play interception consume it, and otherwise
        // launches. It returns true even if startAdsAppActivity fails to start anything.
        JumpTracker.trackJump(
            ejr,
            landSchemeUrl.orEmpty(),
            autoJump,
            JumpTracker.resolveFlag(true, resolved = canHandleJumpDefaultIntent),
            false,
            showPackageNamePopup
        )
        if (showPackageNamePopup) {
            return true
        }
        // 执行启动APP
        startAdsAppActivity(context, landSchemeUrl, null)
        return true
    }

    /**
     * 读取 applink 路径配置，按逗号拆分
     */
    fun getApplinkJumpAllowList(): List<String> {
        SettingsManager.LIZLLL()
        // The value is read under commerce_iab_ulink_path_config with ".onelink.me/" as the
        // default.
        val df = SettingsManager.LJI("commerce_iab_ulink_path_config", ".onelink.me/")
        // An empty value gives an empty list. The split keeps spaces and empty pieces: "a/, b/"
        // gives "a/" and " b/", and isDomainPathInConfigList skips blank entries.
        if (df == "") return emptyList() // 空的话直接返回
        return df.split(",")
    }

    fun handleApkFile(ctx: Context?, url: String?): Boolean {
        if (ctx == null) {
            return false
        }
        if (TextUtils.isEmpty(url)) {
            return false
        }
        // Only the path is checked, so a URL whose path ends in "/f.apk" matches even when it has
        // a query string.
        val path: String? = UriProtector.parse(url).path
        if (path.isNullOrEmpty()) {
            return false
        }
        // True is returned even when no activity context is found and no toast appears, so the URL
        // is still consumed.
        if (path.endsWith(".apk")) {
            val tip = ctx.getString(R.string.ssa)
            val context = ActivityResolver.resolve(ctx)
            if (context != null) {
                val builder = ToastBuilder(context)
                builder.setMessage(tip)
                builder.show()
            }
            return true
        }
        return false
    }

    /**
     * 从 applink或者包名 启动广告落地页应用。
     */
    fun startAdsAppActivity(context: Context?, url: String?, appPackage: String?): Boolean {
        if (context == null) {
            return false
        }
        // 先尝试直接scheme。
        if (!EnterSceneChecker.isEmpty(url)) {
            return handleOpenUrl(context, url!!)
        }
        // 再尝试包名
        if (!EnterSceneChecker.isEmpty(appPackage) && ProcessUtils2.hasPackage(context, appPackage)) {
            val intent = ProcessUtils2.getLaunchIntent(context, appPackage)
            DataFlowTracker.get().appendDataFlowId(
                intent,
                1207964161
            )
            try {
                startActivityWithPageMonitor(context, intent)
                return true
            } catch (e: Exception) {
                // no handle
            }
        }
        return false
    }
}
