/*
 * Supplies the loading and error views for a third-party page. attachContext must run first,
 * because it creates the lateinit statusView that every other path returns or styles. createView
 * first tries to lay a hybrid loading page with a close button over the activity's content and
 * hand it to the timeout helper for a timed fade. It falls back to the native status view only
 * when the config flag is on and the page host matches the config list. createErrorView chooses
 * between a not-found state, which is reported with the view model's error details, and a
 * no-network state.
 */
package app.ui

import app.callbacks.ContainerClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.thirdparty.exp.PoiThirdPartyLoadingViewOpt
import com.ss.android.ugc.aweme.poi.thirdparty.provider.viewmodel.PoiThirdPartyViewModel
import com.ss.android.ugc.aweme.poi.thirdparty.repo.model.LynxInfo
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import online.lihon.tiktok.R

class PoiLoadingView(
    provider: ContextProvider,
    @JvmField val pageUrl: String,
    @JvmField val mobExtra: String?,
    @JvmField val lynxInfo: LynxInfo?,
    @JvmField val timeoutHelper: LoadingTimeoutHelper?
) : LoadingViewBase() {

    lateinit var statusView: StatusView
    @JvmField var hostContext: Context? = null
    @JvmField var viewModel: PoiThirdPartyViewModel? = null
    @JvmField var lynxShown: Boolean = false
    @JvmField val provider: SparkContextSource = provider

    override fun createView(): View? {
        // The lynxShown latch means that once the overlay is added, later calls skip straight to
        // the LOADING state and return null.
        if (!lynxShown) {
            // Puts the Lynx loading page with a close button over the activity content
            val lynxAdded = run lynx@{
                val url = lynxInfo?.url
                if (url == null || url.length == 0) return@lynx false
                // The mob_extra value is added as a query parameter to the hybrid page URL.
                val scheme = UriProtector.parse(url).buildUpon().appendQueryParameter("mob_extra", mobExtra).toString()
                // Any missing piece makes the labelled block yield false, which sends control to
                // the native fallback below.
                val sparkContext = provider.getSparkContext() ?: return@lynx false
                val activity = SparkActivityLocator.findActivity(sparkContext) ?: return@lynx false
                val group = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@lynx false
                val pageContext = SparkContext()
                pageContext.setScheme(scheme)
                pageContext.lifecycleOwner = activity
                pageContext.setViewCallback(PoiViewCallback(this))
                pageContext.setLoadCallback(PoiLoadCallback(this))
                // Any exception from creating or loading the hybrid view is swallowed and also
                // leads to the fallback.
                val contentView = runCatching {
                    val view = HybridViewFactory(activity, pageContext).create(false)
                    view.load()
                    view
                }.getOrNull() as View? ?: return@lynx false

                val container = FrameLayout(activity)

                val themeContext = container.context

                if (themeContext != null) {
                    val attr = AttrResolver.resolveColor(R.attr.a04, themeContext)
                    if (attr != null) {
                        container.setBackgroundColor(attr)
                    }
                }
                container.addView(contentView, FrameLayout.LayoutParams(-1, -1))
                val closeIcon = TuxIconView(activity)
                closeIcon.setTuxIcon(
                    TuxIconParams().also {
                        it.iconRes = R.raw.icon_x_mark
                        it.tintColorAttr = R.attr.a2a
                    })
                // The close button is a 40 dp square with 8 dp padding. Its top margin is the
                // status bar height plus 4 dp, so it sits just below the status bar.
                val mDistance = DimenUtils.roundToPx(DpConverter.dp(40))
                val padding = DimenUtils.roundToPx(DpConverter.dp(8))

                closeIcon.setPadding(padding, padding, padding, padding)

                val params = FrameLayout.LayoutParams(mDistance, mDistance)
                params.gravity = 8388659
                params.marginStart = DimenUtils.roundToPx(DpConverter.dp(4))
                params.topMargin = StatusBarUtils.getStatusBarHeight(activity) + DimenUtils.roundToPx(DpConverter.dp(4))
                UiHelpers.setLayoutParams(closeIcon, params)
                UiHelpers.setOnClickListener(closeIcon, ContainerClickListener(this, activity, 35))
                container.addView(closeIcon)

                group.addView(container, ViewGroup.LayoutParams(-1, -1))
                lynxShown = true
                // The helper gets the new overlay, and dismissed is reset so it can fade again.
                // Any earlier hide is cancelled before a fresh 5000 ms timer is posted, so only
                // one is ever pending.
                val helper = timeoutHelper
                if (helper != null) {
                    helper.overlayView = container
                    helper.contentView = contentView
                    helper.dismissed = false
                    helper.handler.removeCallbacks(helper.hideRunnable)
                    UiHelpers.postDelayed(5000L, helper.handler, helper.hideRunnable)
                }
                true
            }
            // With the overlay missing and the config disabled, no loading view is shown at all.
            if (!lynxAdded) {
                val config = PoiThirdPartyLoadingViewOpt.CONFIG
                if (!(config.value as PoiThirdPartyLoadingViewOpt.Config).enable) {
                    return null
                }
                // The native loading view is only shown for hosts on the configured list
                runCatching {
                    // A return null inside this inline block exits createView itself. A URL parse
                    // error is caught, and the native view is then shown. A null host becomes an
                    // empty string, which only matches an empty list entry. Matching is
                    // case-sensitive: with the list ["shop"], the host m.shop.net passes but
                    // SHOP.net does not.
                    val host = UriProtector.parse(pageUrl).host ?: ""
                    val list = (config.value as PoiThirdPartyLoadingViewOpt.Config).list ?: return null
                    if (list.none { host.contains(it, false) }) {
                        return null
                    }
                }
                viewModel?.setLoadState(LoadingState.LOADING)
                statusView.showLoading()
                UiHelpers.setVisibility(statusView, 0)
                return statusView
            }
        }
        // The overlay path ends here, whether it was added now or earlier. Only the LOADING state
        // is set, and no native view is returned.
        viewModel?.setLoadState(LoadingState.LOADING)
        return null
    }

    override fun release() {
        // Once the context is cleared, error strings resolve to empty text.
        hostContext = null
    }

    override fun bindSparkContext(context: SparkContext) {
        val activity = SparkActivityLocator.findActivity(context)
        // The view model is shared per host activity and is left null for other activity types. In
        // that case every state update and error detail below is skipped.
        viewModel = if (activity is HostActivity) ViewModelProviders.of(activity).get(PoiThirdPartyViewModel::class.java) else null
    }

    override fun attachContext(context: Context) {
        hostContext = context
        val view = StatusView(context)
        view.setLayoutVariant(0)
        statusView = view
    }

    override fun createErrorView(target: RetryTarget): View? {
        var networkAvailable = false
        // An exception from the network check is treated as no network.
        try {
            networkAvailable = NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
        }
        // With the network up, the failure is taken to be the page itself. The retry action is
        // bound to this view, and the event records the codes through toString, so a missing view
        // model logs "null".
        if (networkAvailable) {
            viewModel?.setLoadState(LoadingState.ERROR)
            val view = statusView
            val status = StatusConfig()
            val retry = AwS538S0100000_35_I1(this, 1290)
            status.title = hostContext?.getString(2131821945) ?: ""
            status.message = hostContext?.getString(2131821944) ?: ""
            val icon = TuxIconParams()
            icon.iconRes = R.raw.icon_large_error_robot
            icon.tintColorAttr = R.attr.a2i
            status.iconStyle = 0
            status.icon = icon
            status.buttonAction = AwS569S0100000_35_I1(retry, 583)
            view.setStatus(status)
            val map = LinkedHashMap<String, String>()
            map["error_code"] = (viewModel?.errorCode).toString()
            map["error_reason"] = viewModel?.errorReason ?: ""
            map["origin_code"] = (viewModel?.originCode).toString()
            map["origin_reason"] = viewModel?.originReason ?: ""
            map["url"] = provider.getSparkContext()?.getUrl() ?: ""
            EventReporter.report("poi_third_party_page_not_found", map, null)
        } else {
            // With no network, the retry action is bound to the caller's RetryTarget, and no event
            // is reported.
            viewModel?.setLoadState(LoadingState.NOT_NET)
            val view = statusView
            val status = StatusConfig()
            val retry = AwS538S0100000_35_I1(target, 1291)
            status.title = hostContext?.getString(2131821943) ?: ""
            status.message = hostContext?.getString(2131821942) ?: ""
            val icon = TuxIconParams()
            icon.iconRes = R.raw.icon_large_wifi_slash
            icon.tintColorAttr = R.attr.a2i
            status.iconStyle = 0
            status.icon = icon
            status.buttonAction = AwS564S0100000_30_I1(retry, 701)
            view.setStatus(status)
        }
        val context = hostContext
        if (context != null) {
            // Both error states share the themed background, which is applied only when the
            // attribute resolves.
            val color = AttrResolver.resolveColor(R.attr.bx, context)
            if (color != null) {
                statusView.setBackgroundColor(color)
            }
        }
        UiHelpers.setVisibility(statusView, 0)
        return statusView
    }
}
