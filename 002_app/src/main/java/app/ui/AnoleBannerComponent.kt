/*
 * Runs an Anole-hosted banner inside an ad landing page. onLoadFinish reads the ad context and
 * then does one of three things: it shows a half- or full-screen helper after a delay, it mounts
 * the bottom navigation bar component directly, or it does neither. After that it starts a service
 * preload and a gecko channel preload of preloadTarget. The mounted flag, the container and the
 * helper fields are shared state: showIfReady does nothing once mountAnole has set mounted, and
 * the close and efficiency events act on whichever helper showIfReady last stored. Most other
 * AnoleComponent callbacks return fixed defaults.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.text.b0
import org.json.JSONException
import org.json.JSONObject

/**
 * When aweme is null, getLaunchParams returns null and the service preload in onLoadFinish is
 * skipped, though the gecko preload does not depend on it.
 */
class AnoleBannerComponent(val aweme: Aweme? = null) : AnoleComponent {
    var anoleService: IAnoleService? = null
    var anoleManager: IAnoleManager? = null
    var container: ViewGroup? = null
    var context: Context? = null
    /**
     * Assigned only in showIfReady from sparkContext, so a close event that arrives before a show
     * finds this null and does nothing.
     */
    var halfScreenHelper: HalfScreenHelper? = null
    var fullScreenHelper: FullScreenHelper? = null
    /**
     * Source for both preloads in onLoadFinish; when it is null, both are skipped.
     */
    var preloadTarget: AdComponentData? = null
    /**
     * Set by onLoadFinish: true when the full-screen mode flag is null, or when it is true but the
     * sheet is not expanded; false otherwise.
     */
    var sheetCollapsed: Boolean = false
    var sparkContext: SparkContext? = null
    /**
     * Stops mountAnole from running a second time and makes showIfReady return early once it is
     * set.
     */
    var mounted: Boolean = false
    val FFO = FeatureFlagHelper.FFO
    /**
     * Built only for a negative FFO. resolveAnoleService tests the same stable value, so its !!
     * never meets null.
     */
    val lazyAnoleService =
        if (FFO < 0) lazy { ServiceManager.get().getService(IAnoleService::class.java) } else null

    /**
     * With a negative FFO the lazy instance is used; otherwise the field is fetched from
     * ServiceManager once and cached, so a value already set in anoleService is used as is.
     */
    fun resolveAnoleService(): IAnoleService = if (FFO < 0) lazyAnoleService!!.value else anoleService ?: ServiceManager.get()
        .getService(IAnoleService::class.java).also { anoleService = it }

    override fun getExtraParams(): HashMap<String, Any>? = null

    override fun postTask(key: String, runnable: Runnable, delay: Int) = true

    override fun registerListener(scene: String, listener: AnoleListener) {
    }

    override fun getRootContainer(): ViewGroup? = null

    override fun getLaunchParams(): AnoleLaunchParams? {
        // If either value is missing, the host gets null rather than a partial set of params.
        if (context == null || aweme == null) {
            return null
        }
        return ServiceManager.get().getService(IFeedAdService::class.java)
            .buildAnoleLaunchParams(context!!, aweme, SceneNames.placeCode("iab_efficiency"))
    }

    override fun isReady() = true

    override fun shouldIntercept() = false

    override fun onStateChanged(enable: Int) {
    }

    override fun onComponentAppear(key: String, sink: AnoleEventSink?, component: AnoleComponentAppearModel?) = true

    override fun getPriority(): Int? = null

    override fun callMethod(flag: Long, event: String, method: String, callback: AnoleCallback) {
    }

    override fun onDestroy() {
    }

    override fun getOffset() = 0

    override fun addLayoutChangeListener(key: String, listener: View.OnLayoutChangeListener) {
    }

    override fun getChannel(key: String): IAnoleChannel? = null

    override fun onResume() {
    }

    override fun getPlayPosition() = 0L

    override fun onPause() {

    }

    override fun pauseVideo() {

    }

    override fun onRelease() {

    }

    override fun handleEvent(event: AnoleEvent?, sink: AnoleEventSink?) {
        val message = "handleEvent $event"
        when (event) {
            is AnoleJsbEvent -> {
                val payload = event.data
                if (payload is AnoleJsbPayload) {
                    // A close goes to the helper that matches the current ShrinkExperiment state,
                    // which is the same test showIfReady used when it stored that helper.
                    when (payload.method) {
                        "close" -> {
                            if (ShrinkExperiment.isEnabled()) {
                                fullScreenHelper?.close()
                            } else {
                                halfScreenHelper?.close()
                            }
                        }
                        else -> {
                            val unhandledMessage = "unHandle Anole common JSB payload=$payload"
                        }
                    }
                }
            }
            is EfficiencyEvent -> {
                try {
                    val adContext = sparkContext?.getService(AdContext4::class.java)
                    val componentType = adContext?.efficiencyComponents?.componentType
                    // Only componentType 1 under the shrink experiment starts the view walk; the
                    // walk's boolean result is ignored here, so only its collapse notice and
                    // report matter.
                    if (componentType != null && componentType == 1 && ShrinkExperiment.isEnabled()){
                        if(SettingsManager.getInstance().getBooleanValue("ai_banner_show_check_setting", true)){
                            isZeroHeightAdVisible(container)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the service lookup or from the JSON put in the walk goes
                    // to sendException instead of leaving handleEvent.
                    e.sendException()
                }
            }
        }
    }

    // Returns true once a KitHost is found in the view tree; a zero-height host is reported.
    @Throws(JSONException::class)
    fun isZeroHeightAdVisible(viewGroup: View?): Boolean {
        if (viewGroup == null) return false

        // A KitHost ends the search whatever its height, and its own children are not searched.
        if (viewGroup is KitHost) {
            // Only an explicit height of 0 counts; MATCH_PARENT (-1) and WRAP_CONTENT (-2) do not
            // trigger the report.
            if (viewGroup.layoutParams.height == 0) {
                // This is null unless showIfReady stored a full-screen helper, in which case the
                // collapse notice is skipped but the report still goes out.
                fullScreenHelper?.onContainerCollapsed()
                val exceptionData = JSONObject().also {
                    it.put("cid", aweme?.awemeRawAd?.creativeIdStr)
                }
                // The report runs on the background dispatcher in the app scope, so it is not tied
                // to this component and does not block the view walk.
                CoroutineLauncher.launch(
                    CoroutineScopes.appScope,
                    AppDispatchers.background,
                    null,
                    ZeroHeightReportTask(exceptionData, null),
                    2
                )
            }
            return true
        }
        if (viewGroup is ViewGroup) {
            // The search is depth-first in child order. For children [A, KitHost], all of A's
            // subtree is searched first, and the first KitHost found stops the search.
            for (i in 0 until viewGroup.childCount) {
                if (isZeroHeightAdVisible(viewGroup.getChildAt(i))) {
                    return true
                }
            }
        }
        return false
    }

    override fun getAnchorLayout(): AnoleLayout? = null

    override fun getTrackParams(): Map<String, Any>? {
        val product = sparkContext?.getService(AdContext4::class.java)
        // A product_id entry is returned only when both the AdContext4 service and its productId
        // exist; for example, productId "42" gives {product_id=42}.
        if (product != null) {
            val productId = product.productId
            if (productId != null) {
                return mapOf("product_id" to productId)
            }
        }
        return null
    }

    override fun getExtraJson() = null

    override fun getComponentSize(uuid: String) = EmptyRect.obtain()

    override fun getContainerLayout(): AnoleLayout? {
        return if (container != null) {
            // The centre is computed in integers before toFloat: 1080x200 gives (540.0, 100.0),
            // and a width of 1081 still gives 540.0.
            AnoleLayout(
                LayoutParamsHolder(container!!.width, container!!.height),
                PointF((container!!.width / 2).toFloat(), (container!!.height / 2).toFloat())
            )
        } else null
    }

    override fun getStartDelay() = 0L

    fun mountAnole() {
        val message = "show enter: hadMount=" + this.mounted +
                " hasManager=" + (anoleManager != null) +
                " containerAttached=" + container?.isAttachedToWindow +
                " containerVisibility=" + container?.visibility
        if (!mounted) {
            // The order is mount into the container, then start, then show, all under the same
            // component key.
            anoleManager?.mount(
                container,
                "tt_iab_bottom_navigation_bar",
                null
            )
            anoleManager?.start()
            anoleManager?.showComponent("tt_iab_bottom_navigation_bar")
            // This is set even when anoleManager is null, so only the first call can mount.
            mounted = true
        }
    }

    fun onLoadFinish(adContext: AdContext4?) {
        val sheetVariantFullScreenMode = adContext?.sheetVariantFullScreenMode()
        val sheetExpanded = adContext?.sheetExpanded()
        val enterMessage = "onLoadFinish enter: sheetFullScreen=" + sheetVariantFullScreenMode +
                " sheetExpanded=" + sheetExpanded +
                " hadMount=" + this@AnoleBannerComponent.mounted +
                " rawComponentType=" + adContext?.rawAd?.landingPageConfig?.efficiencyComponents?.componentType
        // A null mode flag counts as collapsed. With mode=true and expanded=false the sheet is
        // collapsed and nothing is shown; mode=false, or mode=true with expanded=true, reaches the
        // show or mount branch.
        if (sheetVariantFullScreenMode != false && (sheetVariantFullScreenMode != true || sheetExpanded != true)) {
            sheetCollapsed = true
        } else {
            this@AnoleBannerComponent.sheetCollapsed = false
            val landingPageConfig = adContext?.rawAd?.landingPageConfig
            val componentType = landingPageConfig?.efficiencyComponents?.componentType
            if (landingPageConfig != null && componentType != null && componentType == 1) {
                val oneStopEfficiencyComponent = landingPageConfig.efficiencyComponents
                if (oneStopEfficiencyComponent != null) {
                    val componentType = oneStopEfficiencyComponent.componentType
                    if (componentType != null && componentType == 1) {
                        val aiComponents = landingPageConfig.aiComponents
                        // With non-empty aiComponents the helper show is scheduled; with empty or
                        // null aiComponents nothing is shown, but the preloads below still run.
                        if (aiComponents != null && aiComponents.isNotEmpty()) {
                            scheduleShow()

                            // When preloading is disabled this returns, which skips both preloads,
                            // but only on the path where a show was scheduled.
                            if (!SettingsManager.getInstance().getBooleanValue("ai_banner_preload_enable_setting", true)) {
                                return
                            }
                        }
                    }
                }
            } else {
                // Any componentType other than 1, or a missing config, mounts the Anole component
                // instead of showing a helper.
                mountAnole()
            }
        }
        val preloadMessage = "preload aweme = ${aweme?.aid}"

        // Both the raw ad and the aid are needed before the service preload can start.
        if ((aweme?.awemeRawAd != null) && (aweme?.aid != null)) {
            val adTarget = preloadTarget

            if (adTarget != null) {
                resolveAnoleService().preload(
                    adTarget,
                    PreloadConfig(
                        "now_load",
                        SceneNames.placeCode("iab_efficiency"),
                        true,
                        false, null,
                    )
                )
            }
        }
        //gecko 预热
        if (SettingsManager2.getInstance()
                .getBooleanValue(31744, "iab_onestop_fe_agent_gecko_preload_enable", true, true)
        ) {
            val adTarget = preloadTarget
            if (adTarget != null) {
                val mAw = adTarget.rawAd
                // Takes the first component whose type equals the ONESTOP_IAB_FE_AGENT type.
                val v =
                    mAw.anoleModel?.components?.values?.firstOrNull { it.type == ComponentType3.ONESTOP_IAB_FE_AGENT.getType() }
                val geckoChannels =
                    v?.geckoChannels?.firstOrNull { b0.LJJJJIZL(it).not() }
                // With no usable channel the method returns here, which ends onLoadFinish.
                val channel = geckoChannels ?: return
                val placeCode = SceneNames.placeCode("iab_efficiency")
                if (b0.LJJJJIZL(placeCode) || placeCode == null) return
                // The card preload runs on a background executor, so onLoadFinish returns without
                // waiting for it.
                BackgroundExecutors.getExecutor().execute(
                    CardPreloadTask(
                        mAw,
                        placeCode,
                        channel,
                        adTarget
                    )
                )
            }
        }
    }

    fun scheduleShow() {
        // By default showIfReady is posted to the main looper after the configured delay, 500 ms
        // if the setting is unset; with posting disabled it runs at once on the caller's thread.
        if (SettingsManager.getInstance().getBooleanValue("ai_banner_post_show_enable_setting", true)) {
            MonitorUtils.postDelayed(
                SettingsManager.getInstance().getLongValue("ai_banner_post_show_time_setting", 500L),
                BPEAHandler(Looper.getMainLooper()), {
                    showIfReady()
                }
            )
        } else {
            showIfReady()
        }
    }

    fun showIfReady() {
        // A disabled show setting or an earlier mount ends the call, so a helper is never shown
        // after mountAnole.
        if (!SettingsManager.getInstance().getBooleanValue("ai_banner_show_enable_setting", true) || mounted) {
            return
        }
        val currentContainer = container
        // The container is checked again because it may have been detached during the delay before
        // this call.
        if (currentContainer == null || !currentContainer.isAttachedToWindow) {
            return
        }
        // The chosen helper is stored in its field so that a later close event reaches the same
        // instance.
        if (ShrinkExperiment.isEnabled()) {
            fullScreenHelper = sparkContext?.getService(FullScreenHelper::class.java)
            fullScreenHelper?.show()
        } else {
            halfScreenHelper = sparkContext?.getService(HalfScreenHelper::class.java)
            halfScreenHelper?.show()
        }
    }
}
