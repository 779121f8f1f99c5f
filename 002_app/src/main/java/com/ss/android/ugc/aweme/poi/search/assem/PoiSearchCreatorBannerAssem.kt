/*
 * Sets up a dismissible banner on the POI search page and shows its container once a web-side
 * alliance event reports an active creator session. Setup in onViewCreated runs only when
 * FeatureGate13 is on and both the creator flag and the holder config's banner switch are off.
 * Setup subscribes this listener to the "reportPoiSearchAllianceStatus" bus event, binds and
 * styles the views, and sends banner and close taps to PoiSearchCreatorVM. onReceiveJsEvent acts
 * on that event, and onDestroy removes the subscription. Exceptions in either path are reported
 * under the POI creator feature category instead of being thrown.
 */
package com.ss.android.ugc.aweme.poi.search.assem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AssemConfig
import app.ui.AssemArgsProvider
import app.ui.AssemContextProvider
import app.ui.AssemViewModelFactory
import app.ui.BackgroundBuilder
import app.ui.BattleStateListener
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.ErrorCategory3
import app.ui.ErrorReporter7
import app.ui.FeatureGate13
import app.ui.JsEvent
import app.ui.PoiBannerStatus
import app.ui.PoiCreatorFlags
import app.ui.PoiCreatorConfig
import app.ui.PoiSearchTextHelper
import app.ui.ServiceLocator22
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.ViewModelLazy2
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import app.ui.EventBus5
import app.ui.AllianceService
import app.ui.AssemEventBinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.creator.vm.PoiSearchCreatorVM
import online.lihon.tiktok.R

class PoiSearchCreatorBannerAssem : UISlotAssem(), BattleStateListener {

    private var bannerLayout: ConstraintLayout? = null
    private var container: ViewGroup? = null
    private var imageView: ImageView? = null
    private var iconView: TuxIconView? = null
    private var textView: TuxTextView? = null

    private val viewModel by ViewModelLazy2(
        PoiSearchCreatorVM::class,
        { defaultKey -> defaultKey },
        AssemViewModelFactory(),
        AssemArgsProvider.from(this),
        AssemContextProvider.from(this),
        { initialState -> initialState },
        { this },
        AssemConfig(this, true, true),
        AssemEventBinder(this)
    )

    override fun ur(): Int = R.layout.eeh

    override fun onViewCreated(view: View) {
        // With the gate off, nothing is subscribed or bound, so every view field stays null.
        if (!FeatureGate13.isEnabled()) return

        if (PoiCreatorFlags.isCreatorEnabled() || PoiCreatorConfig.getHolderConfig().isBannerEnabled()) {
            return
        }

        try {
            // Subscribing comes before the view lookups, so the event handler can run even if a
            // lookup below throws; its container?.let then does nothing while container is still
            // null.
            EventBus5.subscribe("reportPoiSearchAllianceStatus", this)

            iconView = view.findViewById(R.id.sa1)
            bannerLayout = view.findViewById(R.id.sa2)
            container = view.findViewById(R.id.sa6)
            imageView = view.findViewById(R.id.sa3)
            textView = view.findViewById(R.id.g43)

            context?.let { textView?.text = PoiSearchTextHelper.getBannerText(it) }

            bannerLayout?.let { layout ->
                layout.background = BackgroundBuilder().apply {
                    color = R.attr.a0q
                    // The corner radius is 8dp converted to pixels and rounded to a whole pixel
                    // before it becomes the Float the builder takes.
                    cornerRadius = DimenUtils.round(DpConverter.dpToPx(8)).toFloat()
                }.build(layout.context)

                ViewUtils.setOnClick({ viewModel.onBannerClick() }, layout)
            }

            imageView?.let { iv ->
                iv.setImageDrawable(DrawableBuilder().apply {
                    resId = R.drawable.z5
                }.build(iv.context))
            }

            iconView?.let { ViewUtils.setOnClick({ viewModel.onCloseClick() }, it) }

            // Copies each showBanner value that the view model emits into bannerShown.
            SubscribeHelper.selectSubscribe(this, viewModel, PoiBannerStatus.showBanner, null, { visible: Boolean ->
                bannerShown = visible
            }, 6)
        } catch (e: Exception) {
            // Views bound before a failure keep their setup, and the rest stay null.
            ErrorReporter7.report(
                ErrorCategory3.POI_CREATOR_STRENGTH_FEAT,
                "check_and_show_creator_banner",
                null,
                e
            )
        }
    }

    override fun onReceiveJsEvent(jsEvent: JsEvent) {
        try {
            if (jsEvent.name == "reportPoiSearchAllianceStatus") {
                // Only an integer of exactly 1 counts as active: missing params give null == 1,
                // which is false, and values such as 0 or 2 are also false.
                val sessionStatus = jsEvent.params?.getInt("alliance_creator_session_status") == 1
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("onReceiveJsEvent reportPoiSearchAllianceStatus sessionStatus:")
                        .append(sessionStatus)
                )
                // An active session sets the shared creator flag that onViewCreated also checks,
                // asks the alliance service to refresh, and reveals the container; an inactive
                // status changes nothing, so this handler never hides the container.
                if (sessionStatus) {
                    PoiCreatorFlags.sessionActive = true
                    (ServiceLocator22.get(this, AllianceService::class, null) as AllianceService).refreshStatus()
                    container?.let { ViewVisibility2.show(it) }
                }
            }
        } catch (e: Exception) {
            ErrorReporter7.report(
                ErrorCategory3.POI_CREATOR_STRENGTH_FEAT,
                "js_event_report_poi_search_alliance_status",
                null,
                e
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this listener from the bus so that no later event reaches the destroyed assem.
        EventBus5.unsubscribe("reportPoiSearchAllianceStatus", this)
    }

    private var bannerShown: Boolean = false
}
