/*
 * Routes Spark container lifecycle callbacks to handling chosen by kind. Each override switches on
 * kind, casts target to the type that kind expects, and sends any other kind to the base listener.
 * Kind 0 traces milestones across container creation, template load, view creation and view
 * readiness. Kind 4 keeps a wish-list fragment's failure flag and start time in step across
 * onViewCreated, onPageError and onViewReady. Callbacks share state only through target, so target
 * must have the type its kind expects, or the first handled event throws ClassCastException.
 */
package app.ui

import Y.ARunnableS123S0100000_27_I1
import android.webkit.WebView
import navigation.BackHandler2
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.hybrid.spark.raven.component.builtin.spark.SparkRavenUIAssem
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.lynx.tasm.LynxView
import com.ss.android.ugc.aweme.ecommerce.base.wishlist.WishListFragment
import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabStoreFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.hybridkit.spark.TranslucentActivity
import com.ss.android.ugc.aweme.i18n.xbridge.compliance.bridge.route.PnsWebApIInterface
import com.ss.android.ugc.aweme.specact.touchpoints.popup.DynamicPopupTask
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS101S0110000_27_I1
import org.json.JSONException

/**
 * Spark event listener whose behaviour is selected by [kind].
 *
 * [target] is the object the handling code works on; its type depends on [kind].
 * Events a kind does not handle go to the base implementation.
 */
open class SparkEventHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : OnSparkEventListener() {

    final override fun onViewReady(kitView: KitView) {
        when (kind) {
            // Kind 0 traces load_template_end, the counterpart of load_template_start from
            // onTemplateLoad.
            0 -> SparkTracer.trace((target as SparkContainerInfo).uri, (target as SparkContainerInfo).pageKey, "load_template_end", false, null, false)
            // Kind 1 stops the store tab's loading indicator and then hides it. Each step looks
            // the view up again and is skipped when none is found.
            1 -> {
                (target as TabStoreFragment).findLoadingView()?.stopLoading()
                (target as TabStoreFragment).findLoadingView()?.let { ViewUtils.setVisibility(8, it) }
            }
            4 -> {
                // Only a load that onPageError has not flagged as failed sends favoritePageShow
                // and logs the tab load. onViewCreated clears the flag for each new view.
                if (!(target as WishListFragment).loadFailed) {
                    kitView.sendEvent("favoritePageShow", EmptyEventParams)
                    val fragment = target as WishListFragment
                    val view = kitView.getRealView()
                    // The ad flag is read only when the real view has a context. Any exception
                    // from the config read counts as disabled, so the tracking call always gets a
                    // boolean.
                    val adEnabled = if (view != null && view.context != null) {
                        try {
                            AdFeatureConfig.isEnabled()
                        } catch (e: Exception) {
                            false
                        }
                    } else {
                        false
                    }
                    // Uses the same event name as the failure branch in onPageError, which passes
                    // false where this passes adEnabled.
                    EventTracker4.track("ads_wishlist_tab_load", AwS101S0110000_27_I1(fragment, adEnabled, 2))
                }
            }
            5 -> {
                // Kind 5 attaches the client hook only to WebKit-backed views; other kit types get
                // none.
                if (kitView is WebKitView) {
                    WebViewBinder.bind(kitView as WebView, WebViewClientHook())
                }
            }
            8 -> {
                // Kind 8 tells the back handler whether the web view has history, and a non-WebKit
                // view always reports false. If the weak reference is cleared, nothing is updated.
                if (kitView is WebKitView && kitView.canGoBack()) {
                    ((target as BackNavState).handlerRef?.get() as BackHandler2?)?.setCanGoBack(true)
                } else {
                    ((target as BackNavState).handlerRef?.get() as BackHandler2?)?.setCanGoBack(false)
                }
            }
            12 -> {
                // Loaded is set before the page is notified, so onLoadFinished already sees it as
                // true.
                val page = target as AdSparkPage
                page.loaded = true
                page.onLoadFinished()
            }
            // Kind 13 stores the ready view on the assembly and replaces any earlier one.
            13 -> (target as SparkRavenUIAssem).kitView = kitView
            else -> super.onViewReady(kitView)
        }
    }

    final override fun onPageStart(kitView: KitView, url: String) {
        when (kind) {
            // Kind 13 consumes page starts without calling the base listener. onPageError also
            // routes kind 13 here.
            13 -> {
            }
            else -> super.onPageStart(kitView, url)
        }
    }

    final override fun onPageError(kitView: KitView, url: String, reason: String) {
        when (kind) {
            // Kind 4 marks the fragment as failed, so a later onViewReady skips its show event. It
            // also logs the load with the ad flag false.
            4 -> {
                val fragment = target as WishListFragment
                fragment.loadFailed = true
                EventTracker4.track("ads_wishlist_tab_load", AwS101S0110000_27_I1(fragment, false, 2))
            }
            // Kind 11 reports TASK_FAILED to the preview task listener and does not pass on the
            // url or reason.
            11 -> (target as PreViewOperation).taskListener.onStatusChanged(ReleaseStrategy.TASK_FAILED)
            // For kind 13 an error becomes a page start, which does nothing, so errors are
            // swallowed too.
            13 -> onPageStart(kitView, url)
            else -> super.onPageError(kitView, url, reason)
        }
    }

    final override fun onLoadFailed(kitView: KitView, url: String, error: PopupLoadError) {
        when (kind) {
            // Kind 3 logs dynamic_popup_load_fail with the touch point's id, name and launch plan
            // id, the scene and the error message. A missing touch point passes null for its three
            // fields.
            3 -> {
                val params = ParamBuilder()
                params.putValue((target as DynamicPopupTask).touchPoint?.id, "touch_point_id")
                params.putString("touch_point_name", (target as DynamicPopupTask).touchPoint?.name)
                params.putValue((target as DynamicPopupTask).touchPoint?.launchPlanId, "launch_plan_id")
                params.putString("scene", (target as DynamicPopupTask).scene)
                params.putString("reason", error.errorMessage)
                EventLogger2.logEvent("dynamic_popup_load_fail", params.params)
            }
            12 -> {
                // A null code becomes -1 and a null message an empty string. For example, a null
                // message yields "spark fail: " with nothing after it.
                val code = error.errorCode ?: -1
                val str = error.errorMessage ?: ""
                val page = target as AdSparkPage
                // Queues work for the page on the shared executor, so it may run after the report
                // below.
                TaskExecutor.getInstance().execute(ARunnableS123S0100000_27_I1(page, 124))
                // Duration runs from the page's loadStartTime to now. For example, a start at 1000
                // ms and a failure at 1450 ms report 450.
                SparkAdMonitor.reportLoadFailed(
                    code,
                    (target as AdSparkPage).loadUrl,
                    System.currentTimeMillis() - (target as AdSparkPage).loadStartTime,
                    StringBuilderCache.release(StringBuilderCache.obtain().append("spark fail: ").append(str))
                )
            }
            else -> super.onLoadFailed(kitView, url, error)
        }
    }

    final override fun onContainerCreateStart() {
        when (kind) {
            // Kind 0 traces the first container milestone; container_create_end follows in
            // onContainerCreated.
            0 -> SparkTracer.trace((target as SparkContainerInfo).uri, (target as SparkContainerInfo).pageKey, "container_create_start", false, null, false)
            else -> super.onContainerCreateStart()
        }
    }

    final override fun onContainerCreated(kitView: KitView) {
        when (kind) {
            0 -> {
                // After tracing container_create_end, kind 0 reports metrics for the created view.
                SparkTracer.trace((target as SparkContainerInfo).uri, (target as SparkContainerInfo).pageKey, "container_create_end", false, null, false)
                (target as SparkContainerInfo).reportMetrics(kitView)
            }
            else -> super.onContainerCreated(kitView)
        }
    }

    final override fun onTemplateLoad(url: String, template: ByteArray) {
        when (kind) {
            // Kind 0 traces load_template_start and ignores the template bytes.
            0 -> SparkTracer.trace((target as SparkContainerInfo).uri, (target as SparkContainerInfo).pageKey, "load_template_start", false, null, false)
            else -> super.onTemplateLoad(url, template)
        }
    }

    final override fun onViewCreated(kitView: KitView, url: String) {
        when (kind) {
            0 -> SparkTracer.trace((target as SparkContainerInfo).uri, (target as SparkContainerInfo).pageKey, "spark_fragment_view_created_start", false, null, false)
            4 -> {
                val fragment = target as WishListFragment
                // Kind 4 clears any earlier failure and restarts the load clock, so each new view
                // is judged afresh.
                fragment.loadFailed = false
                fragment.loadStartTime = System.currentTimeMillis()
            }
            5 -> {
                // Kind 5 refreshes the container registered under containerId and skips the
                // refresh when the lookup or its container is null.
                SparkThirdCompanion.findContext((target as SparkThirdContext).containerId)?.container?.refresh()
                if (kitView is WebKitView) {
                    // Only WebKit views get JavaScript enabled and the interface bound under the
                    // name pns_webapi_channel, which page scripts use to reach it.
                    val webView = kitView as WebKitSettingsView
                    webView.settings.setJavaScriptEnabled(true)
                    webView.addJavascriptInterface(PnsWebApIInterface(webView.context), "pns_webapi_channel")
                }
            }
            // Kind 12 consumes view creation without calling the base listener.
            12 -> {
            }
            else -> super.onViewCreated(kitView, url)
        }
    }

    final override fun onRuntimeInfo(eventType: RuntimeInfoEvent) {
        when (kind) {
            // Kind 10 rebuilds queryItems from the context and pushes it as a global prop. It
            // ignores eventType and returns early when no kit view is registered for the
            // container.
            10 -> {
                val sparkContext = target as SparkContext
                val kitView = ContainerRegistry.findKitView(sparkContext.containerId) ?: return
                val queryItems = sparkContext.runtimeInfo["queryItems"] as? Map<*, *>
                val newQueryItems = LinkedHashMap<Any?, Any?>()
                if (queryItems != null) {
                    for ((key, value) in queryItems) {
                        // Only String keys with non-null values are kept, in source order. For
                        // example, {a=1, 2=x, b=null} becomes {a=1}.
                        if (key is String && value != null) {
                            newQueryItems[key] = value
                        }
                    }
                }
                // Extra runtime info takes precedence for initialData. If the value is missing or
                // not a map, nothing is pushed, not even the filtered queryItems.
                val initialData = sparkContext.extraRuntimeInfo["initialData"] ?: sparkContext.runtimeInfo["initialData"]
                if (initialData is Map<*, *>) {
                    // initialData from the runtime info overrides the one nested in queryItems
                    val queryInitialData = queryItems?.get("initialData") as? Map<*, *>
                    val mergedInitialData = LinkedHashMap<Any?, Any?>()
                    if (queryInitialData != null) {
                        for ((key, value) in queryInitialData) {
                            if (key is String && value != null) {
                                mergedInitialData[key] = value
                            }
                        }
                    }
                    // These writes overwrite keys copied from queryItems. For example, nested
                    // {x=1, y=2} with runtime {y=3} gives {x=1, y=3}.
                    for ((key, value) in initialData) {
                        if (key is String && value != null) {
                            mergedInitialData[key] = value
                        }
                    }
                    // Replaces queryItems' own initialData entry before the whole map is sent.
                    newQueryItems["initialData"] = mergedInitialData
                    kitView.updateGlobalProps(MapUtils.singletonMapOf(Pair("queryItems", newQueryItems)))
                }
            }
            else -> super.onRuntimeInfo(eventType)
        }
    }

    final override fun onContextReady(context: SparkContext?) {
        when (kind) {
            2 -> {
                // With the flag on, kind 2 finishes the activity only when it hosts no SparkPopup
                // fragment. With the flag off it always finishes.
                if (FeatureFlag9.enabled.value as Boolean) {
                    val fragments = (target as TranslucentActivity).supportFragmentManager.fragments
                    val list = ArrayList<Any>()
                    for (fragment in fragments) {
                        if (fragment is SparkPopup) {
                            list.add(fragment)
                        }
                    }
                    if (list.isEmpty()) {
                        (target as TranslucentActivity).finish()
                    }
                } else {
                    (target as TranslucentActivity).finish()
                }
            }
            10 -> {
                // Kind 10 reports the dislike close path. A null context gives a null aweme and an
                // empty path, which matches no case, so no close is reported.
                val aweme = context?.getTypedData(Aweme::class.java)
                val reporter = DislikeReporter(aweme)
                // Maps each known path to the name the reporter logs. For example, slide becomes
                // slide_down and back becomes android_system_back.
                when (context?.runtimeInfo?.get("ad_dislike_close_path") as? String ?: "") {
                    "back" -> reporter.reportClose("android_system_back")
                    "blank" -> reporter.reportClose("blank")
                    "close_button" -> reporter.reportClose("close_button")
                    "slide" -> reporter.reportClose("slide_down")
                }
                val toastText = context?.runtimeInfo?.get("ad_dislike_toast_text") as? String ?: ""
                // A toast needs both a top activity and non-empty text. Without either, nothing is
                // shown, but the dislike event is still posted.
                val toastHost = ActivityMonitor.getInstance()?.getTopActivity()?.let { ToastHostFactory.create(it) }
                if (toastText.length > 0 && toastHost != null) {
                    val toast = ToastBuilder(toastHost)
                    toast.setText(toastText)
                    toast.show()
                }
                EventBusWrapper.post(AdDislikeEvent("homepage_hot", "FUNCTION_FROM_DEFAULT", "not_interested", aweme))
            }
            else -> super.onContextReady(context)
        }
    }

    /**
     * Declares JSONException, which none of the handled kinds catch.
     */
    @Throws(JSONException::class)
    final override fun onLoadResult(context: SparkContext, result: LoadResult3) {
        when (kind) {
            6 -> {
                // Kind 6 starts the Lynx runtime only for status 2 while the preload task is in
                // SPARK_PRELOAD_PENDING_RUNTIME, and only if the view is a Lynx view.
                if (result.status == 2 && (target as SparkPreloadTask).state == LoadState4.SPARK_PRELOAD_PENDING_RUNTIME) {
                    val kitView = result.holder?.kitView
                    if (kitView is LynxKitView) {
                        (kitView as LynxView).startLynxRuntime()
                    }
                }
            }
            // Kinds 7 and 9 keep a weak reference to the loaded web view. A missing or non-WebKit
            // view stores a reference to null, which drops the earlier view.
            7 -> (target as WebContainerHost).webKitViewRef = WeakReference(result.holder?.kitView as? WebKitView)
            9 -> (target as WebPanelHost).webKitViewRef = WeakReference(result.holder?.kitView as? WebKitView)
            else -> super.onLoadResult(context, result)
        }
    }
}
