/*
 * Builds the why-this-post adjust menu. It inflates the layout, decides per row whether the
 * hide-filter, manage-topics and refresh rows are shown, logs a show event for each row it shows,
 * and attaches click listeners. The refresh row's prompt text follows InitialStatusConfig, which
 * AlgoRefreshStatusCollector keeps in step with the refresh status flow. A JS broadcast handler
 * closes the hosted Spark kit view, drops its event-bus registration and closes the container when
 * the algo reset finishes or is cancelled.
 */
package app.ui

import listeners.ActionListener
import listeners.ClickListener

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.pns.feedsafety.api.whythisvideo.IWhyThisVideoService
import com.ss.android.ugc.tiktok.pns.feedsafety.whythispost.ui.ContainerFragment

import kotlin.Pair
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.text.startsWith

import online.lihon.tiktok.R

import org.greenrobot.eventbus.ThreadMode

import X._03zp

class WhyThisPostMenuView(
    context: Context,
    fragment: ContainerFragment,
    val aweme: Aweme,
    val sharePackage: BaseSharePackage?
) : LinearLayout(context) {

    /**
     * Null until something assigns it; the broadcast handler closes its kit view and then clears
     * it.
     */
    var sparkContext: SparkContext? = null
    /**
     * Guards the unregister call so that it runs at most once per registration; it is reset to
     * false straight after.
     */
    var eventBusRegistered = false
    val fragment: PopupContainer = fragment

    init {
        ViewUtils.inflate(ViewUtils.from(context), R.layout.im0, this, true)

        val keywordFilterToggle = findViewById<TuxIconView>(R.id.bs3)
        val keywordFilterEntry = findViewById<AccessoryHolder>(R.id.q3l)
        val showInFyfEntry = findViewById<AccessoryHolder>(R.id.u_l)
        val hideFilterEntry = findViewById<AccessoryHolder>(R.id.id9)
        val manageTopicsEntry = findViewById<AccessoryHolder>(R.id.oog)
        val refreshFypEntry = findViewById<AccessoryHolder>(R.id.azf)

        ViewUtils.setClickListener(keywordFilterToggle, ActionListener(this, 471))

        // The setting is negated, so the hide-filter row is shown only when keyword_filter_reverse
        // reads false.
        val showKeywordFilter = !SettingsManager2.instance().booleanValue(
            31744, "keyword_filter_reverse", true, false
        )
        ViewUtils.setVisibility(hideFilterEntry, if (showKeywordFilter) {
            // The show event is logged inside the visibility choice, so it fires only for a row
            // that ends up visible.
            trackPopupEvent("show_kw_filtering_entrypoint", null)
            View.VISIBLE
        } else {
            View.GONE
        })

        val newsService = NewsServiceHolder.lazyService.value
        // The row needs the news service, a non-null topic entry and NewsEntryService enabled; if
        // any one is missing, the row is hidden and nothing is logged.
        val shouldShowManageTopics =
            if (newsService != null && newsService.topicEntry() != null && NewsEntryService.isEnabled()) {
                trackPopupEvent("manage_topics_button_show", "why_this_video")
                View.VISIBLE
            } else {
                View.GONE
            }
        ViewUtils.setVisibility(manageTopicsEntry, shouldShowManageTopics)

        val refreshService = pluggableSpi(IWhyThisVideoService::class.java)
        val shouldShowRefreshFyp = if (refreshService != null && refreshService.shouldShowRefresh()) {
            trackPopupEvent("refresh_fyf_button_show", null)
            View.VISIBLE
        } else {
            View.GONE
        }
        ViewUtils.setVisibility(refreshFypEntry, shouldShowRefreshFyp)

        (refreshFypEntry.accessory as? PromptCellAccessory)?.apply {
            updateText(
                if (InitialStatusConfig.isEnabled()) {
                    this@WhyThisPostMenuView.context.getString(R.string.h4a)
                } else {
                    ""
                }
            )
        }

        keywordFilterEntry.setOnClickListener(AwS558S0100000_24_I1(this, 864))
        (showInFyfEntry.accessory as? PromptCellAccessory)?.apply {
            attachClickListener(ClickListener(this@WhyThisPostMenuView, 197))
        }
        (hideFilterEntry.accessory as? PromptCellAccessory)?.apply {
            attachClickListener(ClickListener(this@WhyThisPostMenuView, 198))
        }
        (manageTopicsEntry.accessory as? PromptCellAccessory)?.apply {
            attachClickListener(ActionListener(this@WhyThisPostMenuView, 472))
        }
        (refreshFypEntry.accessory as? PromptCellAccessory)?.apply {
            attachClickListener(ActionListener(this@WhyThisPostMenuView, 473))
        }

        EventLogger2.logEvent(
            "why_this_post_popup_show",
            MapUtils2.of(
                Pair(
                    "popup_id",
                    "why_this_post_adjust_menu"
                ),
                Pair("enter_from", sharePackage?.extras?.getString("panel_source").orEmpty())
            )
        )

        addOnAttachStateChangeListener(AttachStateListener(this))
    }

    /**
     * Posts PopupToggleEvent(true) and passes the same show flag to the container, so bus
     * listeners and the container receive one value.
     */
    fun dismiss() {
        val event = PopupToggleEvent(true)
        EventBus.post(event)
        fragment.onPopupToggle(event.show)
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onAlgoRefreshJsBroadCastEvent(event: JsBroadcastEvent) {
        // Only the reset and reset-cancelled names trigger teardown; any other name, or missing
        // data, is ignored. The teardown closes the kit view, drops the reference, unregisters
        // once and then closes the fragment.
        val eventName = event.data?.optString("eventName")
        if (eventName == "bc_algo_reset" || eventName == "bc_algo_reset_cancelled") {
            sparkContext?.kitView()?.close()
            sparkContext = null
            if (eventBusRegistered) {
                EventBusRegistry.unregister(this)
                eventBusRegistered = false
            }
            fragment.close()
        }
    }

    /**
     * An explicit enterFrom wins. Otherwise a panel_source starting with "share" maps to
     * "why_this_post", and any other source, or none, maps to "why_this_post_long_press". For
     * example "share_panel" gives "why_this_post", and "long_press" gives
     * "why_this_post_long_press".
     */
    fun trackPopupEvent(pageName: String, enterFrom: String?) {
        val eventName = pageName
        val resolvedEnterFrom = enterFrom ?: sharePackage?.extras?.getString("panel_source")?.let { source ->
            if (source.startsWith("share")) {
                "why_this_post"
            } else {
                "why_this_post_long_press"
            }
        } ?: "why_this_post_long_press"

        EventLogger2.logEvent(
            eventName,
            MapUtils2.of(
                Pair(
                    "popup_id",
                    "why_this_post_adjust_menu"
                ),
                Pair("enter_from", resolvedEnterFrom)
            )
        )
    }

    /**
     * Logs a click with the given action. Unlike trackPopupEvent, it passes panel_source through
     * unmapped and falls back to empty text.
     */
    inline fun trackPopupAction(parameters: String) {
        EventLogger2.logEvent(
            "why_this_post_popup_click",
            MapUtils2.of(
                Pair(
                    "popup_id",
                    "why_this_post_adjust_menu"
                ),
                Pair("enter_from", sharePackage?.extras?.getString("panel_source").orEmpty()),
                Pair("action", parameters)
            )
        )
    }
}
