/*
 * Bundles four untyped values (l0 to l3) and an action selector into one Runnable. run() sends
 * control to one of ten static run$N helpers chosen by `$t`. Each helper opens a TraceLogger
 * section, casts l0 to l3 to the types that action expects, and does the work, either inline or in
 * an instance method of this class. The caller must build the object with values whose runtime
 * types match the chosen selector, because a mismatch fails only when the cast runs inside the
 * action. Exceptions that ExceptionFilter.shouldSuppress accepts are dropped; any other exception
 * propagates out of run().
 */
package Y

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.BridgeCallback
import app.ui.BridgeContextImpl
import app.ui.BridgeMethodImpl
import app.ui.BridgeRequest
import app.ui.CatalogProduct
import app.ui.CoverParams
import app.ui.DimenConverter
import app.ui.ExceptionFilter
import app.ui.HostActivity
import app.ui.LandingImageView
import app.ui.ListUtils
import app.ui.LocationFetcher
import app.ui.MissionRewardMethod
import app.ui.NavigationBarColorMethod
import app.ui.PermissionCover
import app.ui.PermissionRequest
import app.ui.PermissionRequester
import app.ui.PhotoModeRouter
import app.ui.PoiQuizMonitor
import app.ui.PoiReviewTabType
import app.ui.PoiVideoListView
import app.ui.PovPreGenerationBar
import app.ui.RewardParams
import app.ui.ScrollContainer
import app.ui.SearchPhotoTextPageHelper
import app.ui.StringBuilderUtils
import app.ui.SuccessResult
import app.ui.TabPagerUtils
import app.ui.TabViewPager
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.VideoAutoPlayPlugin
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.i18n.location.api.LocationData
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelFragment
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContainerAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.ImageLandingItemBaseAssem
import kotlin.jvm.internal.AwS27S1110000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * The unchecked casts of l1 and l3 to Kotlin function types and lists rely on this suppression.
 * The meaning of each slot depends entirely on `$t`.
 */
@Suppress("UNCHECKED_CAST")
open class ARunnableS21S0400000_25_I1(o: Any?, o1: Any?, o2: Any?, o3: Any?, i: Int) : Runnable {
    /**
     * Picks the action. Values 0 to 9 run an action; any other value makes run() return without
     * tracing or doing anything.
     */
    @JvmField
    val `$t`: Int = i

    /**
     * The slots are vars and are read only when an action runs, so any reassignment before run()
     * changes what that action works on.
     */
    @JvmField
    var l0: Any? = o

    @JvmField
    var l1: Any? = o1

    @JvmField
    var l2: Any? = o2

    @JvmField
    var l3: Any? = o3

    /**
     * Sizes the panel view l0 and the scroll container l2 against 70% of the screen height. It has
     * three outcomes: a compact panel when no product is enabled, a content-fitted container on
     * early passes, or the full panel height once the catalog is marked laid out.
     */
    fun applyAdaptiveCatalogHeight() {
        // If the view is detached, the method returns before measuring or changing any layout
        // params.
        if ((l0 as View).parent == null) {
            return
        }
        // For example, a screen 2400 px high gives a budget of 1680 px.
        var panelHeight = ((l1 as MinisOnePanelFragment).requireContext().resources.displayMetrics.heightPixels * 0.7f).toInt()
        // If the scroll container has no first child, nothing is resized.
        val childAt = (l2 as ScrollContainer).getChildAt(0) ?: return
        // Measures the child at l0's exact width with an unbounded height, so measuredHeight
        // reflects the child's full content height rather than its current bounds.
        childAt.measure(
            View.MeasureSpec.makeMeasureSpec((l0 as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // A view that is missing counts as 0 height, so the sums below still work.
        val catalogHeight = (l3 as View).findViewById<View>(R.id.qd0)?.height ?: 0
        val payshipHeight = (l3 as View).findViewById<View>(R.id.cio)?.height ?: 0
        // For example, 1680 - 200 - 300 = 1180. The floor of 0 keeps the value from going negative
        // when the fixed views exceed the budget.
        var availableHeight = (panelHeight - catalogHeight - payshipHeight).coerceAtLeast(0)
        val contentHeight = catalogHeight + payshipHeight + childAt.measuredHeight
        val catalog = (l1 as MinisOnePanelFragment).catalogData
        val products: List<CatalogProduct> = catalog?.products ?: emptyList()
        val planItems = catalog?.planItems
        // Without plan items and with no enabled product the panel shrinks to fit its content
        if ((planItems == null || planItems.isEmpty()) && products.any { !it.isEnabled() } && !products.any { it.isEnabled() }) {
            // The any { !isEnabled } check means an empty product list does not take this branch.
            // It needs at least one product, and every product must be disabled.
            val fragment = l1 as MinisOnePanelFragment
            val fragmentsRoot = l3 as View
            val footerView = fragmentsRoot.findViewById<View>(R.id.tyq)
            val noticeView = fragmentsRoot.findViewById<View>(R.id.qvo)
            // Adds the measured heights of the views with ids tyq and qvo to the content height.
            val compactHeight = contentHeight + MinisOnePanelFragment.measureHeight(footerView) + MinisOnePanelFragment.measureHeight(noticeView)
            // For example, content 900 + 100 + 50 = 1050 fits under 1680, so the panel shrinks to
            // 1050. A total of 1900 would leave the panel at 1680.
            if (compactHeight <= panelHeight) {
                panelHeight = compactHeight
            }
            val layoutParams = (l0 as View).layoutParams
            // Layout params are written back only when the height actually differs.
            if (layoutParams.height != panelHeight) {
                layoutParams.height = panelHeight
                ViewUtils.setLayoutParams(l0 as View, layoutParams)
            }
            val containerParams = (l2 as ScrollContainer).layoutParams
            // This branch, like the final branch, resets the container height to 0.
            if (containerParams.height != 0) {
                containerParams.height = 0
                ViewUtils.setContainerLayoutParams(l2 as ScrollContainer, containerParams)
            }
            return
        }
        val fragment = l1 as MinisOnePanelFragment
        // This runs only before catalogLaidOut is set, and only while the total content is shorter
        // than the budget. Here the panel view l0 is left as it is, and only the container is
        // sized.
        if (!fragment.catalogLaidOut && contentHeight < panelHeight) {
            val measuredHeight = childAt.measuredHeight
            // The container gets min(child height, available). For example, a 600 px child with
            // 1180 available gives 600, while a 1500 px child gives 1180.
            if (measuredHeight <= availableHeight) {
                availableHeight = measuredHeight
            }
            val containerParams = (l2 as ScrollContainer).layoutParams
            if (containerParams.height != availableHeight) {
                containerParams.height = availableHeight
                ViewUtils.setContainerLayoutParams(l2 as ScrollContainer, containerParams)
            }
            return
        }
        // Once this is set, later runs on the same fragment skip the branch above for as long as
        // the flag stays true.
        fragment.catalogLaidOut = true
        val layoutParams = (l0 as View).layoutParams
        if (layoutParams.height != panelHeight) {
            layoutParams.height = panelHeight
            ViewUtils.setLayoutParams(l0 as View, layoutParams)
        }
        val containerParams = (l2 as ScrollContainer).layoutParams
        if (containerParams.height != 0) {
            containerParams.height = 0
            ViewUtils.setContainerLayoutParams(l2 as ScrollContainer, containerParams)
        }
    }

    /**
     * A response with landingTab 0 or 1 selects the first pager tab. A null response or any other
     * value selects the second tab and sets showThirdPartyTab.
     */
    fun selectLandingTab() {
        val assem = l0 as PoiReviewsContainerAssem
        val response = (l1 as SuccessResult).data as PoiReviewsApi.PoiReviewListResponse?
        val tabIndex: Int
        if (response != null && (response.landingTab == 0 || response.landingTab == 1)) {
            tabIndex = 0
        } else {
            tabIndex = 1
            // The flag is only ever set here, never cleared, so it may already be true from an
            // earlier run even when tabIndex is 0.
            assem.showThirdPartyTab = true
        }
        (l2 as TabViewPager).setCurrentItem(tabIndex, false)
        // A null model falls through to the default source string below.
        val model = ListUtils.getOrNull(tabIndex, l3 as List<*>) as PoiReviewsApi.PoiReviewsTabInfoModel?
        val reviewTab: Int? = model?.reviewTab
        // A reviewTab equal to one of the two PoiReviewTabType values picks that provider's
        // string. Anything else, including null, gives the default string.
        val source = if (reviewTab != null && reviewTab == PoiReviewTabType.POI_REVIEW_TRIPADVISOR_TAB.value) {
            "tripadvisor"
        } else if (reviewTab != null && reviewTab == PoiReviewTabType.POI_REVIEW_TABELOG_TAB.value) {
            "tabelog"
        } else {
            "tiktok"
        }
        val container = l0 as PoiReviewsContainerAssem
        // When the flag is set, the derived source is reported. Otherwise the default source is
        // reported even if the model named a provider.
        if (container.showThirdPartyTab) {
            // The tab name comes from the pager's current tab, so setCurrentItem must have run
            // first.
            container.reviewsReporter().reportTabSelected(TabPagerUtils.tabNameOf(l2 as TabViewPager, null), source, "default")
            return
        }
        container.reviewsReporter().reportTabSelected(TabPagerUtils.tabNameOf(l2 as TabViewPager, null), "tiktok", "default")
    }

    /**
     * If shouldHandle rejects call id l1, the method returns without a toast and without calling
     * resolve.
     */
    fun showRewardToast() {
        if (!(l0 as MissionRewardMethod).shouldHandle(l1 as Number, "mission_reward_toast_dispatch")) {
            return
        }
        val params = l2 as RewardParams
        if (params.showToast) {
            val activity = l3 as Activity
            val rawName = params.rewardName
            var rewardName = rawName?.trim()
            // A null, empty or whitespace-only reward name is replaced by a fallback string
            // resource.
            if (rewardName == null || rewardName.isEmpty()) {
                rewardName = activity.getString(2131822448)
            }
            // The reward name is inserted into a format string resource to build the toast text.
            val text = activity.getString(2131822461, rewardName)
            val builder = ToastBuilder(activity)
            builder.setStyle(R.style.y1)
            val toastParams = builder.params
            toastParams.gravityMode = 0
            toastParams.lineCount = 3
            // Converts a 39.3 dp offset to pixels through DimenConverter, using the activity's
            // context.
            builder.setVerticalOffset(DimenConverter.dpToPx(39.3, ViewUtils.contextOf(activity)))
            builder.setText(text)
            builder.show()
        }
        (l0 as MissionRewardMethod).resolve(l1 as Number, JSONObject())
    }

    /**
     * A fix of exactly (0.0, 0.0) is treated as a failure. That case reports false, calls the l1
     * callback, and leaves the cached location untouched.
     */
    fun handleLocation() {
        val location = l0 as LocationData
        // A genuine location at exactly latitude 0 and longitude 0 is also treated as a failure.
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            val reporter = PoiQuizMonitor.reporter
            reporter.report(
                "poi_quiz_fetch_location_result",
                AwS27S1110000_25_I1(false, "location and longitude is 0", null, 1)
            )
            (l1 as () -> Any?).invoke()
            return
        }
        val reporter = PoiQuizMonitor.reporter
        reporter.report("poi_quiz_fetch_location_result", AwS27S1110000_25_I1(true, null, null, 1))
        // On success, the location is cached in the fetcher before the l3 callback receives it, so
        // the callback can already read lastLocation.
        val data = l0 as LocationData
        (l2 as LocationFetcher).lastLocation = data
        (l3 as (Any?) -> Any?).invoke(data)
    }

    /**
     * Wraps the JSON params in l1 as a request and routes it through a bridge method. The result
     * goes to a callback bound to l0 and call id l3.
     */
    fun setNavigationBarColor() {
        val request = BridgeRequest(l1 as JSONObject)
        val bridgeMethod = BridgeMethodImpl()
        // The bridge context is set from the activity before handle is called.
        bridgeMethod.setBridgeContext(BridgeContextImpl(l2 as Activity))
        bridgeMethod.handle(request, BridgeCallback(l0 as NavigationBarColorMethod, l3 as Number))
    }

    final override fun run() {
        when (`$t`) {
            0 -> `run$0`(this)
            1 -> `run$1`(this)
            2 -> `run$2`(this)
            3 -> `run$3`(this)
            4 -> `run$4`(this)
            5 -> `run$5`(this)
            6 -> `run$6`(this)
            7 -> `run$7`(this)
            8 -> `run$8`(this)
            9 -> `run$9`(this)
            else -> return
        }
    }

    /**
     * For example, selector 3 yields "3_" followed by the default class@hash string.
     */
    override fun toString(): String {
        return "${`$t`}_" + super.toString()
    }

    // Each action runs inside a trace section; exceptions accepted by the filter are swallowed
    companion object {
        @JvmStatic
        fun `run$0`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("MinisOnePanelFragment@811e.applyAdaptiveCatalogHeight\$1")
            try {
                runnable.applyAdaptiveCatalogHeight()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            // Reached on success or after a suppressed exception. A rethrown exception leaves this
            // trace section open; the same holds for every helper below.
            TraceLogger.end("MinisOnePanelFragment@811e.applyAdaptiveCatalogHeight\$1")
        }

        @JvmStatic
        fun `run$1`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("PoiReviewsContainerAssem@a78a.onViewCreated\$4\$5\$1")
            try {
                runnable.selectLandingTab()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.end("PoiReviewsContainerAssem@a78a.onViewCreated\$4\$5\$1")
        }

        /**
         * Passes l0 to l3 to PovPreGenerationBar.refreshItems in that order, with no work of its
         * own.
         */
        @JvmStatic
        fun `run$2`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("TextEditPovPreGenerationBar@6ad.<init>\$5")
            try {
                PovPreGenerationBar.refreshItems(
                    runnable.l0 as List<*>,
                    runnable.l1 as PovPreGenerationBar,
                    runnable.l2 as (Any?) -> Any?,
                    runnable.l3 as List<*>
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.end("TextEditPovPreGenerationBar@6ad.<init>\$5")
        }

        @JvmStatic
        fun `run$3`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("MinisReportMissionRewardGrantedMethodNative@4077.handle\$1")
            try {
                runnable.showRewardToast()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.end("MinisReportMissionRewardGrantedMethodNative@4077.handle\$1")
        }

        @JvmStatic
        fun `run$4`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("PoiQuizPermissionStateContext@f8b3.fetchGPS\$1\$onLocationChanged\$1")
            try {
                runnable.handleLocation()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.end("PoiQuizPermissionStateContext@f8b3.fetchGPS\$1\$onLocationChanged\$1")
        }

        @JvmStatic
        fun `run$5`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("SearchPhotoTextPageHelper@d11d.enterPhotoModeFullPage\$1\$1")
            try {
                // The tag is "SearchPhotoTextTab_" followed by the helper instance's hash code,
                // for example "SearchPhotoTextTab_12345". The other optional arguments are passed
                // as null.
                PhotoModeRouter.instance.openPhotoModeDetail(
                    runnable.l0 as HostActivity,
                    runnable.l1 as VideoItemParams,
                    runnable.l2 as PostModeDetailParams,
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("SearchPhotoTextTab_")
                            .append(SearchPhotoTextPageHelper.instance.hashCode())
                    ),
                    null,
                    null,
                    runnable.l3 as Fragment,
                    null
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.end("SearchPhotoTextPageHelper@d11d.enterPhotoModeFullPage\$1\$1")
        }

        @JvmStatic
        fun `run$6`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("MinisSetNavigationBarColorMethodNative@73c1.handle\$1")
            try {
                runnable.setNavigationBarColor()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.end("MinisSetNavigationBarColorMethodNative@73c1.handle\$1")
        }

        @JvmStatic
        fun `run$7`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("SystemPermissionRequester@2266.showRationaleDialog\$showCover\$1")
            try {
                // Clears pendingDialog and stores the cover on the requester before show is
                // called, so the requester already holds the cover during the call.
                val requester = runnable.l0 as PermissionRequester
                requester.pendingDialog = null
                val cover = runnable.l1 as PermissionCover
                requester.cover = cover
                val request = runnable.l2 as PermissionRequest
                // Title and message come from the request. Style and anchor come from the
                // requester.
                cover.show(
                    request.title,
                    request.message,
                    runnable.l3 as CoverParams,
                    null,
                    null,
                    requester.config.coverStyle,
                    requester.coverAnchor,
                    AwS528S0100000_25_I1(requester, 2178)
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.end("SystemPermissionRequester@2266.showRationaleDialog\$showCover\$1")
        }

        @JvmStatic
        fun `run$8`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("ImageLandingItemBaseAssem@b9d1.displayImage\$1\$1")
            try {
                val assem = runnable.l0 as ImageLandingItemBaseAssem
                val imageView = runnable.l1 as LandingImageView
                val source = runnable.l2 as Bitmap
                // The fitted bitmap, not the source bitmap l2, is both displayed and passed to
                // onImageDisplayed.
                val bitmap = ImageLandingItemBaseAssem.fitBitmapToView(source, imageView)
                val targetView = runnable.l1 as LandingImageView
                val resources = runnable.l3 as Resources
                targetView.setImageDrawable(BitmapDrawable(resources, bitmap))
                assem.onImageDisplayed(bitmap, runnable.l1 as LandingImageView)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.end("ImageLandingItemBaseAssem@b9d1.displayImage\$1\$1")
        }

        /**
         * l0 is not read by this action.
         */
        @JvmStatic
        fun `run$9`(runnable: ARunnableS21S0400000_25_I1) {
            TraceLogger.begin("PoiVideoAutoPlayPlugin@898.checkVideoListAlready\$\$inlined\$doOnPreDraw\$1")
            try {
                val listView = runnable.l1 as PoiVideoListView
                // Does no work itself. It builds another runnable, with selector 31, from the
                // plugin, the list view and the l3 callback, and hands it to HandlerHook.viewPost
                // on the list view.
                HandlerHook.viewPost(
                    listView,
                    ARunnableS42S0300000_25_I1(runnable.l2 as VideoAutoPlayPlugin, listView, runnable.l3 as () -> Any?, 31)
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.end("PoiVideoAutoPlayPlugin@898.checkVideoListAlready\$\$inlined\$doOnPreDraw\$1")
        }
    }
}
