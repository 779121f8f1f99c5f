/*
 * Keeps named sets of JS bridge API names that group the same methods by suite, by what their
 * handlers depend on and by context, plus a builder for a fixed failure JSON envelope; register
 * itself reads none of these sets. register creates one handler per API name and passes each to
 * registerMethod with that name. All of them share one BridgeConfig, built from a context tagged
 * "background" or "foreground" when the exception-monitoring settings ask for it. A binding is
 * kept only when its route comes from a PROVIDER, and only then do a callback and an image source
 * reach the handlers; otherwise deps is cleared, so every later deps lookup and flag reads as
 * absent. Which names get registered depends on the fragment and page references passed in, the
 * schema stage and several remote settings.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment
import com.ss.android.ugc.aweme.minis.settings.MinisPerfConfigSettings
import com.ss.android.ugc.aweme.minis.settings.MinisPerfExceptionConfigSettings
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.jvm.internal.AwS584S0100000_19_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1
import org.json.JSONObject

object MinisJsbRegistry {

    /**
     * Lists 44 names: every name in HEAVY_COMMON_APIS plus minis.publishEvent, minis.console,
     * minis.sendDevWsMsg and minis.reportScene. It holds none of the getters kept in
     * HERMETIC_COMMON_APIS, such as minis.getStorageItem. Together, the two sets cover each name
     * register passes to registerMethod except minis.getABParams.
     */
    val ALL_JSB_APIS: Set<String> = ArrayUtils.setOf("minis.getMenuButtonBoundingClientRect", "minis.publishEvent", "minis.console", "minis.sendDevWsMsg", "minis.startEntranceMission", "preDownloadSubpackage", "minis.reportScene", "minis.exitMiniProgram", "minis.restartMiniProgramSync", "minis.applyUpdate", "jumpOpenAuthPage", "minis.shareAppMessage", "minis.shareToUser", "preDownloadSubpackageSync", "minis.clearStorage", "minis.removeStorageItem", "minis.setStorageItem", "minis.userStorageAPI", "minis.getEntranceMissionReward", "minis.getShortcutMissionReward", "minis.getRevisitMissionReward", "minis.reportMissionRewardGranted", "minis.addShortcut", "minis.updateNotificationSubscriptionState", "minis.pay", "minis.recharge", "minis.checkBalance", "minis.openBalance", "minis.createRewardedVideoAd", "minis.rewardedVideoAdShow", "minis.loadRewardedVideoAd", "minis.createInterstitialAd", "minis.interstitialAdShow", "minis.loadInterstitialAd", "minis.showModal", "minis.showToast", "minis.hideToast", "minis.showLoading", "minis.hideLoading", "minis.showActionSheet", "showKeyboard", "hideKeyboard", "updateKeyboard", "minis.shareCurrentContentToTikTokStory")

    /**
     * Seven names, none of which appear in ALL_JSB_APIS. register registers six of them on every
     * call, while minis.reportAPIEvent is registered only when enableReportApiPerf is on.
     */
    val HERMETIC_COMMON_APIS: Set<String> = ArrayUtils.setOf("minis.getLaunchOptionsSync", "minis.getEnterOptionsSync", "minis.getABSettings", "minis.getProperty", "minis.getStorageItem", "minis.reportAPIEvent", "minis.sendLog")

    /** Entrance / app lifecycle APIs. */
    val ENTRANCE_SUITE_APIS: Set<String> = ArrayUtils.setOf("minis.startEntranceMission", "minis.exitMiniProgram", "minis.restartMiniProgramSync", "minis.applyUpdate")

    /** Ad-related APIs. */
    val AD_SUITE_APIS: Set<String> = ArrayUtils.setOf("minis.createRewardedVideoAd", "minis.rewardedVideoAdShow", "minis.loadRewardedVideoAd", "minis.createInterstitialAd", "minis.interstitialAdShow", "minis.loadInterstitialAd")

    /** Payment APIs. */
    val PAYMENT_SUITE_APIS: Set<String> = ArrayUtils.setOf("minis.pay", "minis.recharge", "minis.checkBalance", "minis.openBalance")

    /** Developer console APIs. */
    val DEV_ONLY_APIS: Set<String> = ArrayUtils.setOf("minis.console", "minis.sendDevWsMsg")

    /**
     * Four names from ALL_JSB_APIS. In register, minis.getMenuButtonBoundingClientRect and
     * minis.publishEvent take their delegates from deps, minis.reportScene takes sceneProvider and
     * preDownloadSubpackage takes pageScopeContainer.
     */
    val COMPAT_APIS: Set<String> = ArrayUtils.setOf("minis.getMenuButtonBoundingClientRect", "minis.publishEvent", "preDownloadSubpackage", "minis.reportScene")

    /**
     * Storage item, API-event and log APIs together with the ad and payment APIs.
     */
    val NON_DEVTOOLS_ONLY_APIS: Set<String> = SetUtils2.plus(SetUtils2.plus(ArrayUtils.setOf("minis.getStorageItem", "minis.reportAPIEvent", "minis.sendLog"), AD_SUITE_APIS), PAYMENT_SUITE_APIS)

    /**
     * ALL_JSB_APIS without minis.publishEvent, minis.console, minis.sendDevWsMsg and
     * minis.reportScene, which leaves 40 names. Nothing derives one set from the other, so a new
     * name must be added to each set it belongs to by hand.
     */
    val HEAVY_COMMON_APIS: Set<String> = ArrayUtils.setOf("minis.getMenuButtonBoundingClientRect", "minis.startEntranceMission", "preDownloadSubpackage", "minis.exitMiniProgram", "minis.restartMiniProgramSync", "minis.applyUpdate", "jumpOpenAuthPage", "minis.shareAppMessage", "minis.shareToUser", "preDownloadSubpackageSync", "minis.clearStorage", "minis.removeStorageItem", "minis.setStorageItem", "minis.userStorageAPI", "minis.getEntranceMissionReward", "minis.getShortcutMissionReward", "minis.getRevisitMissionReward", "minis.reportMissionRewardGranted", "minis.addShortcut", "minis.updateNotificationSubscriptionState", "minis.pay", "minis.recharge", "minis.checkBalance", "minis.openBalance", "minis.createRewardedVideoAd", "minis.rewardedVideoAdShow", "minis.loadRewardedVideoAd", "minis.createInterstitialAd", "minis.interstitialAdShow", "minis.loadInterstitialAd", "minis.showModal", "minis.showToast", "minis.hideToast", "minis.showLoading", "minis.hideLoading", "minis.showActionSheet", "showKeyboard", "hideKeyboard", "updateKeyboard", "minis.shareCurrentContentToTikTokStory")

    /**
     * Nine names whose handlers in register each take either the page reference (the three
     * keyboard methods plus exit, restart and applyUpdate) or a delegate from deps (menu button,
     * dev websocket and entrance mission).
     */
    val PAGE_HOST_APIS: Set<String> = ArrayUtils.setOf("minis.getMenuButtonBoundingClientRect", "minis.sendDevWsMsg", "minis.startEntranceMission", "minis.exitMiniProgram", "minis.restartMiniProgramSync", "minis.applyUpdate", "showKeyboard", "hideKeyboard", "updateKeyboard")

    /**
     * Nineteen names, each registered in register with a handler that receives callback, which
     * stays null unless the binding route comes from a PROVIDER.
     */
    val BRIDGE_CALLBACK_APIS: Set<String> = ArrayUtils.setOf("jumpOpenAuthPage", "minis.shareAppMessage", "minis.shareToUser", "preDownloadSubpackageSync", "minis.clearStorage", "minis.getStorageItem", "minis.removeStorageItem", "minis.setStorageItem", "minis.userStorageAPI", "minis.pay", "minis.recharge", "minis.checkBalance", "minis.openBalance", "minis.createRewardedVideoAd", "minis.rewardedVideoAdShow", "minis.loadRewardedVideoAd", "minis.createInterstitialAd", "minis.interstitialAdShow", "minis.loadInterstitialAd")

    /**
     * Holds the same six names as AD_SUITE_APIS; in register, these six handlers are exactly the
     * ones that receive imageSource.
     */
    val MINI_PROGRAM_API_NEEDS_AD_SERVICE: Set<String> = ArrayUtils.setOf("minis.createRewardedVideoAd", "minis.rewardedVideoAdShow", "minis.loadRewardedVideoAd", "minis.createInterstitialAd", "minis.interstitialAdShow", "minis.loadInterstitialAd")

    /**
     * Each of these eight names is registered with a handler that receives
     * schemaParserDataProvider; minis.shareCurrentContentToTikTokStory is among them and is
     * registered only when fragmentRef is non-null.
     */
    val MINI_PROGRAM_API_NEEDS_MINI_MISSION: Set<String> = ArrayUtils.setOf("preDownloadSubpackage", "preDownloadSubpackageSync", "minis.getEntranceMissionReward", "minis.getShortcutMissionReward", "minis.getRevisitMissionReward", "minis.reportMissionRewardGranted", "minis.updateNotificationSubscriptionState", "minis.shareCurrentContentToTikTokStory")

    /**
     * HEAVY_COMMON_APIS without minis.getMenuButtonBoundingClientRect, preDownloadSubpackageSync
     * and minis.getRevisitMissionReward, which leaves 37 names.
     */
    val MINI_NATIVE_ALLOWED_APIS: Set<String> = ArrayUtils.setOf("preDownloadSubpackage", "minis.startEntranceMission", "minis.exitMiniProgram", "minis.restartMiniProgramSync", "minis.applyUpdate", "jumpOpenAuthPage", "minis.shareAppMessage", "minis.shareToUser", "minis.clearStorage", "minis.removeStorageItem", "minis.setStorageItem", "minis.userStorageAPI", "minis.getEntranceMissionReward", "minis.getShortcutMissionReward", "minis.reportMissionRewardGranted", "minis.addShortcut", "minis.updateNotificationSubscriptionState", "minis.pay", "minis.recharge", "minis.checkBalance", "minis.openBalance", "minis.createRewardedVideoAd", "minis.rewardedVideoAdShow", "minis.loadRewardedVideoAd", "minis.createInterstitialAd", "minis.interstitialAdShow", "minis.loadInterstitialAd", "minis.showModal", "minis.showToast", "minis.hideToast", "minis.showLoading", "minis.hideLoading", "minis.showActionSheet", "showKeyboard", "hideKeyboard", "updateKeyboard", "minis.shareCurrentContentToTikTokStory")

    /**
     * Collections.singleton returns an immutable one-element set, so any attempt to add to it
     * throws UnsupportedOperationException.
     */
    val MINI_PRE_DOWNLOAD_ONLY_APIS: Set<String> = Collections.singleton("preDownloadSubpackage")

    /**
     * Builds a fixed-shape failure envelope in which the caller's errorCode goes only into the
     * nested errorInfo. For example, buildErrorResult(1001, "timeout") gives
     * {"code":-1,"result":{"isSuccess":false,"data":{},"errorInfo":{"errorCode":1001,"errorMsg":"timeout","subErrorCode":""}}}.
     */
    fun buildErrorResult(errorCode: Int, errorMsg: String): JSONObject {
        val response = JSONObject()
        // The top-level code is -1 for every errorCode, so a reader that checks only code cannot
        // tell one error kind from another.
        response.put("code", -1)
        val result = JSONObject()
        result.put("isSuccess", false)
        // data is always present as an empty object, never omitted, so readers of result always
        // find the key.
        result.put("data", JSONObject())
        val errorInfo = JSONObject()
        errorInfo.put("errorCode", errorCode)
        errorInfo.put("errorMsg", errorMsg)
        errorInfo.put("subErrorCode", "")
        result.put("errorInfo", errorInfo)
        response.put("result", result)
        return response
    }

    /**
     * Builds and registers the handler for each bridge API of one page. Each optional argument
     * left null drops or empties some registrations. Without fragmentRef, the auth and share
     * methods are skipped. Without page, exit, restart and applyUpdate are skipped and pageHost is
     * null. Without schemaParserDataProvider, stage is null, so minis.sendDevWsMsg is not
     * registered.
     */
    fun register(bridgeContextRef: WeakReference<Any?>?, bridgeContext: BridgeContext3, fragmentRef: WeakReference<Any?>? = null, pageScopeContainer: PackageDownloader? = null, sceneProvider: (() -> Any?)? = null, pageRestored: Boolean = false, schemaParserDataProvider: (() -> Any?)? = null, preDownloadMaxRetryProvider: (() -> Any?)? = null, page: WeakReference<Any?>? = null, binding: BridgeDeps? = null) {
        // Copied into a var because the provider check below may set it to null; after that, every
        // deps?. lookup yields null and each binding flag is false.
        var deps = binding
        // The decision to wrap the context is fixed at this call; ctx is not rebuilt if these
        // settings change later.
        val exceptionConfig: MonitorSettings = MinisPerfExceptionConfigSettings.getValue()
        // Tag the context with "background"/"foreground" only when all three flags are on.
        val ctx: BridgeContext3 = if (exceptionConfig.enabled && exceptionConfig.jsbMonitorEnabled && exceptionConfig.stageTagEnabled) NativeContext(bridgeContext, if (pageRestored) "background" else "foreground") else bridgeContext
        // One config shared by every handler below. It is built from binding before the provider
        // check, so it still holds a binding whose route is not from a PROVIDER even after deps is
        // cleared in the else branch.
        val bridgeConfig = BridgeConfig(ctx, bridgeContextRef, page, schemaParserDataProvider, pageScopeContainer, sceneProvider, deps)
        // Both stay null unless the PROVIDER branch sets them. The callback goes to the
        // pre-download, auth, share, payment and storage handlers, and imageSource goes to the six
        // ad handlers.
        var callback: BridgeCallback? = null
        var imageSource: ImageSource2? = null
        // Only a binding whose route comes from a PROVIDER is kept; it supplies the callback and image source.
        if (deps != null && deps.route?.source == RouteSource.PROVIDER) {
            val route = deps.route
            if (route != null && route.source == RouteSource.PROVIDER) callback = route.callback
            // callback comes straight from the route, while imageSource also needs a non-null
            // imageConfig. A PROVIDER route without imageConfig therefore yields a callback but no
            // imageSource.
            val imageConfig = if (route != null && route.source == RouteSource.PROVIDER) route.imageConfig else null
            if (imageConfig != null) imageSource = imageConfig.imageSource
        } else {
            // Clearing deps here makes a binding whose route is not from a PROVIDER count as
            // absent for every later check.
            deps = null
        }
        // hasProvider, hasBindingA, hasBindingB and hasBindingC all read deps after this point,
        // and deps is not reassigned again, so they always hold the same value.
        val hasProvider = deps != null
        // The three keyboard handlers are registered on every call, each taking bridgeContextRef,
        // page, pageRestored and hasProvider.
        val showKeyboardMethod = CameraPreviewTarget(bridgeContextRef, bridgeConfig, pageRestored, page, hasProvider)
        showKeyboardMethod.registerMethod("showKeyboard", AwS594S0100000_29_I1(showKeyboardMethod, 83), showKeyboardMethod)
        val updateKeyboardMethod = CameraRenderer(bridgeContextRef, bridgeConfig, pageRestored, page, hasProvider)
        updateKeyboardMethod.registerMethod("updateKeyboard", AwS594S0100000_29_I1(updateKeyboardMethod, 81), updateKeyboardMethod)
        val hideKeyboardMethod = CameraController(bridgeContextRef, bridgeConfig, pageRestored, page, hasProvider)
        hideKeyboardMethod.registerMethod("hideKeyboard", AwS594S0100000_29_I1(hideKeyboardMethod, 82), hideKeyboardMethod)
        // The sync and async pre-download handlers share callback and both providers; only the
        // sync one takes bridgeContextRef, and only the async one takes pageScopeContainer.
        val preDownloadSyncMethod = CameraBinder2(bridgeContextRef, bridgeConfig, callback, schemaParserDataProvider, preDownloadMaxRetryProvider)
        preDownloadSyncMethod.registerMethod("preDownloadSubpackageSync", AwS594S0100000_29_I1(preDownloadSyncMethod, 96), null)
        val preDownloadMethod = CameraTarget(bridgeConfig, pageScopeContainer, callback, schemaParserDataProvider, preDownloadMaxRetryProvider)
        preDownloadMethod.registerMethod("preDownloadSubpackage", AwS594S0100000_29_I1(preDownloadMethod, 95), null)
        // Delegates read through deps?. are null whenever deps was cleared, so these handlers are
        // still registered but receive no delegate.
        val publishEventMethod = FeedBubbleTarget(bridgeConfig, deps?.eventPublisher)
        publishEventMethod.registerMethod("minis.publishEvent", AwS594S0100000_29_I1(publishEventMethod, 87), null)
        val menuButtonMethod = AlbumBinder(bridgeConfig, deps?.menuButtonDelegate)
        menuButtonMethod.registerMethod("minis.getMenuButtonBoundingClientRect", AwS594S0100000_29_I1(menuButtonMethod, 88), null)
        val launchOptionsMethod = FeedBubbleController(bridgeConfig, schemaParserDataProvider)
        launchOptionsMethod.registerMethod("minis.getLaunchOptionsSync", AwS594S0100000_29_I1(launchOptionsMethod, 93), null)
        val enterOptionsMethod = FeedBubbleRenderer(bridgeConfig, schemaParserDataProvider)
        enterOptionsMethod.registerMethod("minis.getEnterOptionsSync", AwS594S0100000_29_I1(enterOptionsMethod, 92), null)
        val consoleMethod = FeedBubbleBinder(bridgeConfig, deps?.consoleDelegate)
        consoleMethod.registerMethod("minis.console", AwS594S0100000_29_I1(consoleMethod, 89), null)
        // Invokes the provider once, at registration time. The cast throws ClassCastException if
        // the provider returns something other than SchemaParserData, and a null provider or a
        // null result gives a null stage.
        val stage = (schemaParserDataProvider?.invoke() as SchemaParserData?)?.minisStage
        // minis.sendDevWsMsg is registered only for the native debug stage; any other stage, or a
        // null one, leaves it out.
        if (stage == MinisStage2.MINIS_STAGE_NATIVE_DEBUG) {
            val devWsMethod = AlbumTarget(bridgeConfig, deps?.devWsDelegate)
            devWsMethod.registerMethod("minis.sendDevWsMsg", AwS594S0100000_29_I1(devWsMethod, 94), null)
        }
        // The perf settings are read here and again for the native UI block, each time through its
        // own getValue call.
        if (MinisPerfConfigSettings.getValue().enableReportApiPerf) {
            val reportApiEventMethod = ApiPerfReportHandler(bridgeConfig)
            reportApiEventMethod.registerMethod("minis.reportAPIEvent", AwS584S0100000_19_I1(reportApiEventMethod, 3), null)
        }
        val getPropertyMethod = GetPropertyHandler(bridgeConfig)
        getPropertyMethod.registerMethod("minis.getProperty", AwS584S0100000_19_I1(getPropertyMethod, 4), null)
        // Without a fragment reference, jumpOpenAuthPage and the three share methods are not
        // registered at all, rather than registered with a null fragment.
        if (fragmentRef != null) {
            val openAuthMethod = AiBridgeHandlerE(bridgeContextRef, bridgeConfig, fragmentRef, pageRestored, callback)
            openAuthMethod.registerMethod("jumpOpenAuthPage", AwS594S0100000_29_I1(openAuthMethod, 115), openAuthMethod)
            val hasBindingA = deps != null
            val shareAppMessageMethod = LiveReactionRenderer(bridgeContextRef, bridgeConfig, fragmentRef, pageRestored, callback, hasBindingA)
            shareAppMessageMethod.registerMethod("minis.shareAppMessage", AwS594S0100000_29_I1(shareAppMessageMethod, 63), shareAppMessageMethod)
            val shareToUserMethod = LiveReactionBinder(bridgeContextRef, bridgeConfig, fragmentRef, pageRestored, callback, hasBindingA)
            shareToUserMethod.registerMethod("minis.shareToUser", AwS594S0100000_29_I1(shareToUserMethod, 59), shareToUserMethod)
            val shareToStoryMethod = LiveReactionTarget(bridgeContextRef, bridgeConfig, pageRestored, schemaParserDataProvider, hasBindingA)
            shareToStoryMethod.registerMethod("minis.shareCurrentContentToTikTokStory", AwS594S0100000_29_I1(shareToStoryMethod, 105), shareToStoryMethod)
        }
        // The payment handlers are registered on every call and get callback, which is null when
        // the binding was not from a PROVIDER; minis.checkBalance is the only one of them that
        // does not take pageRestored.
        val payMethod = PayHandler(bridgeContextRef, bridgeConfig, pageRestored, callback)
        payMethod.registerMethod("minis.pay", AwS590S0100000_25_I1(payMethod, 279), payMethod)
        val rechargeMethod = RechargeHandler(bridgeContextRef, bridgeConfig, pageRestored, callback)
        rechargeMethod.registerMethod("minis.recharge", AwS590S0100000_25_I1(rechargeMethod, 278), rechargeMethod)
        val checkBalanceMethod = CheckBalanceHandler(bridgeContextRef, bridgeConfig, callback)
        checkBalanceMethod.registerMethod("minis.checkBalance", AwS590S0100000_25_I1(checkBalanceMethod, 282), checkBalanceMethod)
        val openBalanceMethod = ActivityBridgeMethod(bridgeContextRef, bridgeConfig, pageRestored, callback)
        openBalanceMethod.registerMethod("minis.openBalance", AwS590S0100000_25_I1(openBalanceMethod, 276), openBalanceMethod)
        // page?.get() is null when page is null or its referent has been collected, which gives a
        // null pageHost; a referent that is not a MinisFragment makes the cast throw
        // ClassCastException.
        val pageHost: MinisPageHost? = (page?.get() as MinisFragment?)?.pageHost
        val createRewardedAdMethod = CreateRewardAdBridge(bridgeContextRef, bridgeConfig, pageRestored, callback, imageSource)
        createRewardedAdMethod.registerMethod("minis.createRewardedVideoAd", AwS594S0100000_29_I1(createRewardedAdMethod, 78), createRewardedAdMethod)
        // Of the six ad handlers, only the rewarded and interstitial show handlers receive
        // pageHost.
        val showRewardedAdMethod = RewardedVideoAdShowHandler(bridgeContextRef, bridgeConfig, pageRestored, pageHost, callback, imageSource)
        showRewardedAdMethod.registerMethod("minis.rewardedVideoAdShow", AwS594S0100000_29_I1(showRewardedAdMethod, 77), showRewardedAdMethod)
        val loadRewardedAdMethod = LoadRewardedVideoAdHandler(bridgeContextRef, bridgeConfig, pageRestored, callback, imageSource)
        loadRewardedAdMethod.registerMethod("minis.loadRewardedVideoAd", AwS594S0100000_29_I1(loadRewardedAdMethod, 75), loadRewardedAdMethod)
        val createInterstitialAdMethod = CreateInterstitialAdBridge(bridgeContextRef, bridgeConfig, pageRestored, callback, imageSource)
        var logLevel = LogConfig.level
        createInterstitialAdMethod.registerMethod("minis.createInterstitialAd", AwS594S0100000_29_I1(createInterstitialAdMethod, 76), createInterstitialAdMethod)
        val showInterstitialAdMethod = InterstitialAdShowHandler(bridgeContextRef, bridgeConfig, pageRestored, pageHost, callback, imageSource)
        logLevel = LogConfig.level
        showInterstitialAdMethod.registerMethod("minis.interstitialAdShow", AwS594S0100000_29_I1(showInterstitialAdMethod, 79), showInterstitialAdMethod)
        val loadInterstitialAdMethod = InterstitialAdBridge(bridgeContextRef, bridgeConfig, pageRestored, callback, imageSource)
        loadInterstitialAdMethod.registerMethod("minis.loadInterstitialAd", AwS594S0100000_29_I1(loadInterstitialAdMethod, 74), loadInterstitialAdMethod)
        // The storage handlers share the same three inputs and, like the payment handlers, are
        // registered on every call.
        val clearStorageMethod = AiBridgeHandlerA(bridgeContextRef, bridgeConfig, callback)
        clearStorageMethod.registerMethod("minis.clearStorage", AwS594S0100000_29_I1(clearStorageMethod, 110), clearStorageMethod)
        val getStorageItemMethod = AiBridgeHandlerB(bridgeContextRef, bridgeConfig, callback)
        getStorageItemMethod.registerMethod("minis.getStorageItem", AwS594S0100000_29_I1(getStorageItemMethod, 111), getStorageItemMethod)
        val removeStorageItemMethod = AiBridgeHandlerC(bridgeContextRef, bridgeConfig, callback)
        removeStorageItemMethod.registerMethod("minis.removeStorageItem", AwS594S0100000_29_I1(removeStorageItemMethod, 112), removeStorageItemMethod)
        val setStorageItemMethod = AiBridgeHandlerD(bridgeContextRef, bridgeConfig, callback)
        setStorageItemMethod.registerMethod("minis.setStorageItem", AwS594S0100000_29_I1(setStorageItemMethod, 113), setStorageItemMethod)
        val userStorageMethod = UserStorageHandler(bridgeContextRef, bridgeConfig, callback)
        userStorageMethod.registerMethod("minis.userStorageAPI", AwS590S0100000_25_I1(userStorageMethod, 204), userStorageMethod)
        // The four mission-reward handlers take schemaParserDataProvider. Among these reward
        // handlers and addShortcut, only the revisit handler, the granted handler and addShortcut
        // also take pageRestored.
        val hasBindingB = deps != null
        val entranceRewardMethod = EntranceRewardHandler(bridgeContextRef, bridgeConfig, schemaParserDataProvider, hasBindingB)
        entranceRewardMethod.registerMethod("minis.getEntranceMissionReward", AwS594S0100000_29_I1(entranceRewardMethod, 60), entranceRewardMethod)
        val shortcutRewardMethod = ShortcutRewardHandler(bridgeContextRef, bridgeConfig, schemaParserDataProvider, hasBindingB)
        shortcutRewardMethod.registerMethod("minis.getShortcutMissionReward", AwS594S0100000_29_I1(shortcutRewardMethod, 64), shortcutRewardMethod)
        val revisitRewardMethod = RevisitRewardHandler(bridgeContextRef, bridgeConfig, pageRestored, schemaParserDataProvider, hasBindingB)
        revisitRewardMethod.registerMethod("minis.getRevisitMissionReward", AwS594S0100000_29_I1(revisitRewardMethod, 62), revisitRewardMethod)
        val rewardGrantedMethod = SchemaOpenMethod(bridgeContextRef, bridgeConfig, pageRestored, schemaParserDataProvider, hasBindingB)
        rewardGrantedMethod.registerMethod("minis.reportMissionRewardGranted", AwS590S0100000_25_I1(rewardGrantedMethod, 205), rewardGrantedMethod)
        val addShortcutMethod = ReplyTarget(bridgeContextRef, bridgeConfig, pageRestored, hasBindingB)
        addShortcutMethod.registerMethod("minis.addShortcut", AwS594S0100000_29_I1(addShortcutMethod, 65), addShortcutMethod)
        // minis.startEntranceMission gets its delegate from deps, so it receives null when the
        // binding was cleared.
        val startEntranceMethod = LiveReactionController(bridgeContextRef, bridgeConfig, pageRestored, deps?.entranceMissionDelegate)
        startEntranceMethod.registerMethod("minis.startEntranceMission", AwS594S0100000_29_I1(startEntranceMethod, 61), startEntranceMethod)
        val hasBindingC = deps != null
        val sendLogMethod = SendLogHandler(bridgeContextRef, bridgeConfig)
        sendLogMethod.registerMethod("minis.sendLog", AwS590S0100000_25_I1(sendLogMethod, 202), sendLogMethod)
        val abParamsMethod = ExposureBridge(bridgeConfig)
        // minis.getABParams is registered on every call, through a handler that receives only
        // bridgeConfig.
        abParamsMethod.registerMethod("minis.getABParams", AwS594S0100000_29_I1(abParamsMethod, 90), null)
        val abSettingsMethod = AbConfigJsbHandler(bridgeConfig)
        abSettingsMethod.registerMethod("minis.getABSettings", AwS594S0100000_29_I1(abSettingsMethod, 91), null)
        val notificationMethod = JsbEventSender(bridgeContextRef, bridgeConfig, schemaParserDataProvider, hasBindingC)
        notificationMethod.registerMethod("minis.updateNotificationSubscriptionState", AwS594S0100000_29_I1(notificationMethod, 98), notificationMethod)
        // minis.reportScene receives the sceneProvider function itself rather than a value read
        // now.
        val reportSceneMethod = AlbumController2(bridgeConfig, sceneProvider)
        reportSceneMethod.registerMethod("minis.reportScene", AwS594S0100000_29_I1(reportSceneMethod, 67), reportSceneMethod)
        // With enableNativeUIJsb off, none of the six UI methods is registered, and neither are
        // minis.exitMiniProgram, minis.restartMiniProgramSync or minis.applyUpdate, because the
        // page block is nested inside this one.
        if (MinisPerfConfigSettings.getValue().enableNativeUIJsb) {
            val showModalMethod = DialogBridgeMethod(bridgeContextRef, bridgeConfig, pageRestored)
            showModalMethod.registerMethod("minis.showModal", AwS590S0100000_25_I1(showModalMethod, 304), showModalMethod)
            val showToastMethod = ToastBridgeMethod(bridgeContextRef, bridgeConfig, pageRestored)
            showToastMethod.registerMethod("minis.showToast", AwS590S0100000_25_I1(showToastMethod, 305), showToastMethod)
            val hideToastMethod = UiThreadBridgeMethodB(bridgeContextRef, bridgeConfig, pageRestored)
            hideToastMethod.registerMethod("minis.hideToast", AwS590S0100000_25_I1(hideToastMethod, 301), hideToastMethod)
            val showLoadingMethod = LoadingBridgeMethod(bridgeContextRef, bridgeConfig, pageRestored)
            showLoadingMethod.registerMethod("minis.showLoading", AwS590S0100000_25_I1(showLoadingMethod, 303), showLoadingMethod)
            val hideLoadingMethod = UiThreadBridgeMethod(bridgeContextRef, bridgeConfig, pageRestored)
            hideLoadingMethod.registerMethod("minis.hideLoading", AwS590S0100000_25_I1(hideLoadingMethod, 300), hideLoadingMethod)
            val actionSheetMethod = ActionSheetMethod(bridgeContextRef, bridgeConfig, pageRestored)
            actionSheetMethod.registerMethod("minis.showActionSheet", AwS590S0100000_25_I1(actionSheetMethod, 302), actionSheetMethod)
            // Exit and restart need both the setting above and a non-null page; they receive the
            // WeakReference itself, not its current referent.
            if (page != null) {
                val exitMethod = GameExitBridgeMethod(page, bridgeConfig)
                exitMethod.registerMethod("minis.exitMiniProgram", AwS590S0100000_25_I1(exitMethod, 234), exitMethod)
                val restartMethod = GameFragmentBridgeMethod(page, bridgeConfig)
                restartMethod.registerMethod("minis.restartMiniProgramSync", AwS590S0100000_25_I1(restartMethod, 236), restartMethod)
                // minis.applyUpdate needs a third condition, ApplyUpdateGate.isEnabled(), which is
                // checked once, at registration.
                if (ApplyUpdateGate.isEnabled()) {
                    val applyUpdateMethod = GameUpdateBridgeMethod(page, bridgeConfig, pageRestored)
                    applyUpdateMethod.registerMethod("minis.applyUpdate", AwS590S0100000_25_I1(applyUpdateMethod, 235), applyUpdateMethod)
                }
            }
        }
    }
}
