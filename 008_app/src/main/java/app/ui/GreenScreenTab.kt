/*
 * Runs the green screen tab. onShow sets the tip dot from a per-user preference key, starts the
 * effect info service on the tab's lifecycle scope and sets the tracked page. Events then drive
 * the work. TabShowEvent selects the tab and launches TabCoroutineBody, keeping the job that
 * onHide cancels. TabPreviewEvent centres the tab inside its horizontal scroll strip, and
 * PreloadEvent2 prefetches tutorial resources. The suspend helpers fetchGreenScreenEffect and
 * prepareEffectTracking fetch an effect with a tracking config and make sure it is downloaded.
 */
package app.ui

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.lifecycle.coroutineScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.tiktok.forestx.RequestParamsX

class GreenScreenTab : BaseTab() {

    private val TAG = "AMEGreenScreenTab"

    /**
     * Holds the coroutine started by the latest tab click. It is replaced on each click and
     * cleared on hide.
     */
    var job: CoroutineJob? = null

    override fun getClickListener(): (View) -> Unit {
        return GreenScreenTipClick(this)
    }

    override fun onShow() {
        // The key is built per user, so the tip stays visible for a user until some value is
        // stored under that key.
        val key = String.format("cke_has_click_greenscreen_tip_%s", CurrentUserIdProvider.getCurrentUserId())
        setTipVisible(!PrefsStore.contains(key))
        // Each init runs only when the tab holder has a lifecycle. Work launched in a lifecycle
        // coroutine scope is cancelled when that lifecycle is destroyed.
        tabHolder?.lifecycle?.coroutineScope?.let { scope ->
            EffectInfoServiceProvider.getEffectInfoService()?.initFor("green_screen", scope)
        }
        (pluggableSpi(IEffectCreatorService::class.java) as? IEffectCreatorService)?.getPageTracker()?.setPage(
            EditPage.TOOLS_EDIT
        )
        // The calls run in this order: the "green_screen" init, then the general init, then the
        // "canvas_screen" init.
        tabHolder?.lifecycle?.coroutineScope?.let { scope ->
            EffectInfoServiceProvider.getEffectInfoService()?.init(scope)
        }
        tabHolder?.lifecycle?.coroutineScope?.let { scope ->
            EffectInfoServiceProvider.getEffectInfoService()?.initFor("canvas_screen", scope)
        }
    }

    override fun onHide() {
        // Cancelling stops any in-flight click coroutine; nulling the job makes a later hide a
        // no-op.
        job?.cancel()
        job = null
    }

    fun handleTabClick() {
        setLoading(false)
        setSelected(true)

        // Falls back to the foreground tracking type when the app config gives none.
        val defaultTrackingType = AppConfigHolder3.get().defaultTrackingType
            ?: TrackingType.TRACKING_TYPE_FOREGROUND.typeName
        Logger41.info(TAG, "handleTabClick defaultTrackingType: $defaultTrackingType")

        // The coroutine runs on a fresh Default-dispatcher scope rather than the lifecycle scope,
        // so only onHide's cancel stops it.
        job = CoroutineLauncher.launch(
            scope = CoroutineScopeFactory.create(CoroutineDispatchers.Default),
            block = TabCoroutineBody(this@GreenScreenTab, defaultTrackingType)
        )
    }

    override fun onEvent(event: Event8) {
        Logger41.debug(TAG, "onEvent($event)")
        when (event) {
            is TabShowEvent -> handleTabClick()
            is TabPreviewEvent -> {
                // Each check returns quietly unless the tab view sits in a LinearLayout that sits
                // in a HorizontalScrollView.
                val itemView = tabView ?: return
                val parent = itemView.parent
                if (parent !is LinearLayout) return
                val scrollView = parent.parent
                if (scrollView !is HorizontalScrollView) return
                // Posting to the scroll view runs the centring after pending layout passes, so
                // sizes and positions are measured.
                HandlerHook.viewPost(scrollView, CenterScrollRunnable(itemView, scrollView))
            }

            is PreloadEvent2 -> {
                AnalyticsTracker8.track("ame_greenscreen", this.panel.toParams())

                val scope = CoroutineScopeFactory.create(CoroutineDispatchers.Default)
                val sb =
                    StringBuilder("preloadGreenScreenTutorialResources, ")
                val config =
                    EffectConfigProvider.getTutorialSource()?.getConfig()
                // Prefetching happens only for an enabled tutorial config; otherwise "config
                // unable" is logged.
                if (config != null && config.enabled) {
                    // The flag picks the loader. When forestEnabled is false, each URL gets its
                    // own coroutine against the helper's forest; otherwise each URL is loaded
                    // through ForestLoader with the shared prefetch service. Both paths skip empty
                    // URLs, and the counter still advances for them, e.g. three entries with an
                    // empty second one log [1/3] and [3/3].
                    if (!FeatureFlags4.forestEnabled) {
                        ForestHelper.cachedArray
                        val resourceService = ForestHelper.getResourceService(null, false)
                        // A missing resource service and a missing forest both log the same
                        // "forest null" text and stop the preload.
                        if (resourceService == null) {
                            Logger41.info("ReEditUtils", sb.append("forest null, return. ").toString())
                            return
                        }
                        val forest = resourceService.getForest()
                        if (forest == null) {
                            Logger41.info("ReEditUtils", sb.append("forest null, return. ").toString())
                            return
                        }
                        var i = 0
                        for (prefetchData in config.prefetchDataList) {
                            i++
                            val prefetchUrl = prefetchData.url
                            if (prefetchUrl.length != 0) {
                                CoroutineLauncher.launch(
                                    scope, CoroutineDispatchers.Default,
                                    block = PreloadCoroutine2(forest, prefetchUrl)
                                )
                                sb.append("\n preload [" + i + '/' + config.prefetchDataList.size + "], url = " + prefetchUrl + ", ")
                            }
                        }
                    } else {
                        val prefetchService = ForestHolder2.prefetchService
                        val requestParams = RequestParamsX()
                        requestParams.source = "ReEditUtils"
                        var i2 = 0
                        for (prefetchData2 in config.prefetchDataList) {
                            i2++
                            val prefetchUrl2 = prefetchData2.url
                            if (prefetchUrl2.length != 0) {
                                ForestLoader.load(prefetchService, prefetchUrl2, requestParams)
                                sb.append("\n preload [" + i2 + '/' + config.prefetchDataList.size + "], url = " + prefetchUrl2 + ", ")
                            }
                        }
                    }
                    Logger41.info("ReEditUtils", sb.toString())
                    return
                }
                Logger41.info("ReEditUtils", sb.append("config unable, return. ").toString())
                return
            }
        }
    }

    suspend fun prepareEffectTracking(pair: Pair<TrackingHolder, Effect>?) {
        // A null result, from a missing manager or a null pair, counts as not downloaded and falls
        // through to the apply block.
        val isDownloaded = EffectManagerProvider2.getEffectManager()?.isDownloaded(pair?.second)
        if (isDownloaded == true) return
        // Runs ApplyEffectBlock on the IO dispatcher and suspends until it completes.
        CoroutineLauncher.withContext(IoDispatcher.IO, ApplyEffectBlock(pair, this@GreenScreenTab))
    }

    suspend fun fetchGreenScreenEffect(effectId: String): Pair<TrackingHolder, Effect>? {
        // Returns null when there is no info service or the fetch itself yields null.
        val effectInfoService = EffectInfoServiceProvider.getEffectInfoService() ?: return null
        val trackingEvent = TrackingEventFactory.create()
        trackingEvent.reset()
        trackingEvent.params.sourceTag = "ame_greenscreen"

        // The measured duration covers only the fetchEffect call.
        val startTime = System.currentTimeMillis()
        val result = (effectInfoService.fetchEffect(effectId)) ?: return null
        val duration = System.currentTimeMillis() - startTime

        TrackingEventFactory.create().apply {
            setEffectId(result.effectId)
            // resultFlag is 1 when an effect came back and 0 when it did not.
            params.resultFlag = if (result.effect == null) 0 else 1
            setDuration(duration)
        }
        // The tracking type falls back to foreground when the effect is null or carries no type.
        val trackingType = result.effect?.let {
            EffectExtras.getTrackingType(it) ?: TrackingType.TRACKING_TYPE_FOREGROUND.typeName
        } ?: TrackingType.TRACKING_TYPE_FOREGROUND.typeName


        var localTrackingConfig: ElementTrackingConfig? = null
        // Background and unrecognised types derive the config from the effect. Foreground uses a
        // fixed config with constant anchor and start values.
        localTrackingConfig = when (trackingType) {
            TrackingType.TRACKING_TYPE_BACKGROUND.typeName -> {
                ElementTrackingFactory.createTrackingConfig(result.effect)
            }
            TrackingType.TRACKING_TYPE_FOREGROUND.typeName -> {
                val transparent = ElementTrackingConfig(
                    anchor = Pair(0.5, 0.41), startId = Pair(0.68, 0.66), endId = 0f
                )
                transparent
            }
            else -> ElementTrackingFactory.createTrackingConfig(result.effect)
        }
        // A missing effect sends an empty-result event with error code 0 and returns null,
        // dropping the config built above.
        val effect = result.effect ?: run {
            TrackingEventFactory.create().apply {
                markEmpty()
                params.errorCode = 0
                send()
            }
            return null
        }

        effect.let {
            effect.name
            effect.effectId
            effect.unzipPath
            // The fetched effect is stored in EffectCache4 before the pair is returned.
            EffectCache4.put(effect)
            effect.resourceId
        }

        val trackingHolder = TrackingHolder(localTrackingConfig)
        // result.effect is non-null at this point, so the returned pair is never null here.
        val pair = result.effect?.let {
            trackingHolder to it
        }
        return pair

    }
}
