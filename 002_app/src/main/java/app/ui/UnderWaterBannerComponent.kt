/*
 * Bottom banner that shows a tip chosen by the video's under-water status. The model parsed in
 * init maps status strings to tip texts, and updateTips looks up the current status to show, hide
 * or link the tip. bindView inflates the layout and calls updateTips with null. onAppear logs a
 * show event and reports traffic; onDisappear reports a failed show. Once a tip with a jump schema
 * is shown, the component subscribes to EventBus, takes UnderWaterEvent updates for its own item,
 * and unsubscribes in onDestroy.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.lambda.ClickListenerLambda
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.underwaterbottombanner.AnoleUnderWaterModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class UnderWaterBannerComponent(
    model: AnoleComponentModel,
    componentData: AdComponentData,
    host: ComponentHost2,
    context: Context
) : AnoleComponent2(model, componentData, host, context) {

    var underWaterModel: AnoleUnderWaterModel? = null

    var tipsView: TuxTextView? = null

    var lastTips: String? = null

    /**
     * A parse failure leaves underWaterModel null, which makes updateTips hide the tip.
     */
    init {
        val result: Result<AnoleUnderWaterModel> = runCatching {
            val data = model.data
            val modelJson: String? = JsonUtils.toJson(data)
            JsonUtils.fromJson(modelJson, AnoleUnderWaterModel::class.java)
        }
        if (result.isSuccess) {
            underWaterModel = result.getOrNull()
        }
        if (result.exceptionOrNull() != null) {
            underWaterModel = null
        }
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens only in updateTips when a schema exists, so instances that never
        // showed a linked tip skip the unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Throws(JSONException::class)
    override fun onAppear(model: AnoleComponentAppearModel) {
        super.onAppear(model)
        // Failures while building or logging the show event are swallowed, so reportTraffic still
        // runs.
        try {
            val params = JSONObject().apply {
                put("under_water_status", getUnderWaterText())
                put("item_id", getItemId())
            }
            EventLogger2.logEvent("under_water_bottom_banner_show", params)
        } catch (t: Throwable) {
        }
        reportTraffic(true)
    }

    override fun onDisappear(trackEvent: String) {
        super.onDisappear(trackEvent)
        reportTraffic(false)
    }

    /**
     * Null when the host's item is not an Aweme.
     */
    fun getItemId(): String? {
        val aweme = activityDelegate.aweme
        if (aweme !is Aweme) {
            return null
        }
        return aweme.getAid()
    }

    fun getUnderWaterText(): String? {
        val aweme = activityDelegate.aweme
        if (aweme !is Aweme) {
            return null
        }
        // Null if any link in this chain is missing.
        val info: AwemeCommerceStruct? = aweme.getCommerceVideoAuthInfo()
        val underWaterInfo = info?.getUnderWaterInfo()
        return underWaterInfo?.getUnderWater()
    }

    @EventSubscriber
    fun onEvent(event: UnderWaterEvent) {
        // Events for other items are ignored, and a status equal to the one last handled causes no
        // work.
        if (event.itemId != getItemId()) {
            return
        }
        val text = event.underWater
        if (text == lastTips) {
            return
        }
        val aweme = activityDelegate.aweme
        if (aweme is Aweme) {
            // Writes the new status back into the item so later getUnderWaterText calls return it.
            aweme.getCommerceVideoAuthInfo()?.getUnderWaterInfo()?.setUnderWater(text)
        }
        updateTips(text)
    }

    fun updateTips(text: String?) {
        // Before bindView sets tipsView this returns without effect.
        val tipsView = this.tipsView ?: return
        val tipsMap = underWaterModel?.underWaterStatus
        // An empty or missing map hides only the tip view, while the status checks below hide the
        // whole banner.
        if (tipsMap == null || tipsMap.isEmpty()) {
            ViewUtils.setViewVisible(tipsView, View.GONE)
            return
        }
        // A null argument falls back to the item's stored status, as in the call from bindView.
        val underWater = text ?: getUnderWaterText()
        // Recorded even when the status leads to hiding, so onEvent skips a repeat of it.
        lastTips = underWater
        // True for both a null and an empty status.
        if (underWater?.isEmpty() != false) {
            addYoursAbility?.let { ViewUtils.setVisibility(View.GONE, it) }
            return
        }
        // For example, with the map {"1": "Tip A"} status "1" shows "Tip A", while status "2" has
        // no entry and hides the banner.
        val tips = tipsMap[underWater]
        if (tips == null || tips.isEmpty()) {
            addYoursAbility?.let { ViewUtils.setVisibility(View.GONE, it) }
            return
        }
        addYoursAbility?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        tipsView.setText(tips)
        ViewUtils.setViewVisible(tipsView, View.VISIBLE)
        val schema = underWaterModel?.jumpData?.getSchema()
        if (schema != null && schema.isNotEmpty()) {
            // The EventBus subscription starts only here, so status updates arrive only after a
            // tip with a schema has been shown.
            this.tipsView?.let { ViewUtils.setTouchListener(it, ClickListenerLambda(schema, this, 1)) }
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } else {
            // Without a schema the tip loses any listener set earlier.
            this.tipsView?.let { ViewUtils.setTouchListener(it, null) }
        }
    }

    /**
     * Both branches fill extra through TrafficReporter and differ only in the logged event name;
     * runCatching swallows any failure.
     */
    fun reportTraffic(isShow: Boolean) {
        val extra = JSONObject()
        val aweme = activityDelegate.aweme
        val commerce: AwemeCommerceStruct? = if (aweme is Aweme) aweme.getCommerceVideoAuthInfo() else null
        if (isShow) {
            kotlin.runCatching {
                TrafficReporter.report(commerce, animTextStickerView, extra)
                EventLogger2.logEvent("user_traffic_other_show", extra)
            }
        } else {
            kotlin.runCatching {
                TrafficReporter.report(commerce, animTextStickerView, extra)
                EventLogger2.logEvent("user_traffic_other_show_fail", extra)
            }
        }
    }

    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, "")
    }

    override fun bindView(parent: ViewGroup, callback: ComponentCallback) {
        super.bindView(parent, callback)
        addYoursAbility = ViewUtils.inflate(ViewUtils.layoutInflater(coroutineLabel), R.layout.qk, parent, false)
        tipsView = addYoursAbility?.findViewById<TuxTextView>(R.id.under_water_tips)
        updateTips(null)
    }
}
