/*
 * Native end layer for rewarded ads: bindView inflates a layout with a call-to-action button, a
 * secondary close button and a background area. It fills their texts from a lazily built data
 * model, tints the button from the video's colors and routes all three clicks to onClick. onAppear
 * sends a show event. onClick tells the views apart by id and turns each click into a report or
 * close event dispatched through beforeEdit.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import online.lihon.tiktok.R
import org.json.JSONException

class RewardEndLayerComponent(model: AnoleComponentModel, componentData: AdComponentData, host: ComponentHost2, context: Context) : AnoleComponent2(model, componentData, host, context), View.OnClickListener {

    /**
     * Created on first access through getMaskStyleService2; the cast throws ClassCastException if
     * the factory returns another type.
     */
    private val maskStyleService: IMaskStyleService by lazy {
        AiMojiSyncFactory.create() as IMaskStyleService
    }

    fun getMaskStyleService2(): MaskStyleServiceApi {
        return maskStyleService
    }

    @Throws(JSONException::class)
    override fun onAppear(model: AnoleComponentAppearModel) {
        super.onAppear(model)
        // Each put takes the value first and the key second; with the data model's defaults the
        // refer sent is "endcard_show".
        val event = EventBuilderFactory.create(dataModel.tag, "othershow", activityDelegate.componentModel)
        event.putString(dataModel.showRefer, "refer")
        event.putValue(0, "is_lynx")
        event.putValue(animTextStickerView.getID(), "component_id")
        event.putValue("reward_native_end_layer", "component_type")
        event.putValue(activityDelegate.componentModel.anoleModel?.templateID, "template_id")
        event.send()
    }

    var ctaView: View? = null
    var secondaryView: View? = null
    override fun isAutoDismiss() = false

    /**
     * Built on first access from the component's tag and flags as they are at that moment; texts
     * and refer strings come from the data class defaults.
     */
    val dataModelLazy = lazy {
        RewardNativeEndLayerDataModel(
            tag = this.tag, isOneToN = this.isOneToNStyle, hideSecondBtn = this.hideSecondBtn, fullscreenClickEnabled = this.fullscreenClickEnabled, needForceCountdown = this.needForceCountdown
        )
    }

    val dataModel: RewardNativeEndLayerDataModel
        get() = dataModelLazy.value

    override fun bindView(parent: ViewGroup, callback: ComponentCallback) {
        super.bindView(parent, callback)
        // Re-inflated on every bind, so ctaView and secondaryView are looked up again in the new
        // layout.
        addYoursAbility = ViewUtils.inflate(ViewUtils.layoutInflater(coroutineLabel), R.layout.pu, availableWidth, false)
        ctaView = addYoursAbility?.findViewById(R.id.b8z)
        secondaryView = addYoursAbility?.findViewById(R.id.b8x)
        // Text is set only when the found view is a TuxTextView; any other view keeps its layout
        // text.
        if (ctaView is TuxTextView) {
            (ctaView as TuxTextView).text = dataModel.ctaText
        }
        if (secondaryView is TuxTextView) {
            (secondaryView as TuxTextView).text = dataModel.closeText
        }
        (activityDelegate.aweme as? Aweme)?.let { aweme ->
            ctaView?.let { cta ->
                cta.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    getMaskStyleService2()
                    val color = ColorHelper.backgroundColor(coroutineLabel, aweme)
                    setColor(color)
                    cornerRadius = 6.dpToPx().toFloat()
                }
            }
            if (ctaView is TuxTextView) {
                getMaskStyleService2()
                // A null color leaves the layout's text color in place.
                val textColor: Int? = ColorHelper.textColor(coroutineLabel, aweme)
                textColor?.let { (ctaView as TuxTextView).setTextColor(it) }
            }
        }
        secondaryView?.let {
            // When hideSecondBtn is set the secondary button is GONE, so it takes no space.
            ViewUtils.setVisibility(if (dataModel.hideSecondBtn) View.GONE else View.VISIBLE, it)
        }

        // One listener serves the background, CTA and secondary views; onClick tells them apart by
        // id.
        addYoursAbility?.findViewById<View>(R.id.b8y)?.let {
            ViewUtils.bindClickListener(this, it)
        }
        ctaView?.let { ViewUtils.bindClickListener(this, it) }
        secondaryView?.let { ViewUtils.bindClickListener(this, it) }
    }

    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }

    override fun onClick(v: View?) {
        // Rapid repeat clicks are dropped before any event is dispatched.
        if (FastClickGuard.isFastClick(v)) return

        when (v?.id) {
            R.id.b8y -> {
                // Background clicks report only when the layer is not one-to-N and fullscreen
                // clicks are enabled; otherwise the tap does nothing.
                if (!dataModel.isOneToN && dataModel.fullscreenClickEnabled) {
                    beforeEdit.dispatchEvent(ReportEvent(mutableMapOf(
                        ReportKey2.ENTER_FROM.rName to
                            99,
                        ReportKey2.REPORT_CLICK.rName to
                            false,
                        ReportKey2.REFER.rName to
                            dataModel.backgroundClickRefer,
                        ReportKey2.TAG.rName to
                            dataModel.tag,
                        ReportKey2.AD_EXTRA_DATA.rName to
                            mutableMapOf(
                                "is_lynx" to 0,
                                "component_type" to "reward_native_end_layer"
                            )
                    )), this@RewardEndLayerComponent)
                }
            }

            // The CTA reports the same refer and tag under both the plain and the fixed keys, with
            // a refer of "button" by default.
            R.id.b8z -> {
                beforeEdit.dispatchEvent(ReportEvent(mutableMapOf(
                    ReportKey2.ENTER_FROM.rName to
                        70,
                    ReportKey2.REPORT_CLICK.rName to
                        false,
                    ReportKey2.REFER.rName to
                        dataModel.refer,
                    ReportKey2.TAG.rName to
                        dataModel.tag,
                    ReportKey2.FIXED_REFER.rName to
                        dataModel.refer,
                    ReportKey2.FIXED_TAG.rName to
                        dataModel.tag,
                    ReportKey2.COMPONENT_TYPE.rName to
                        "reward_native_end_layer"
                )
                ), this@RewardEndLayerComponent
                )
            }

            // The secondary button dispatches a close event carrying this component's type.
            R.id.b8x -> {
                beforeEdit.dispatchEvent(
                    CloseEvent4(animTextStickerView.type), this@RewardEndLayerComponent
                )
            }
        }
    }
}
