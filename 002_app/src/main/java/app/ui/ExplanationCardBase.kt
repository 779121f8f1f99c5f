/*
 * Defines the base class for an explanation card shown by an ExplanationCardHost. Subclasses must
 * implement the lifecycle and data hooks: init, show, hide, dismiss, release, refresh, product
 * loaded, label change and card-id change. onEvent and onMessage do nothing unless overridden.
 * buildTrackParams builds the tracking map from the host's card view model.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlin.jvm.internal.AwS399S0200000_34_I1

abstract class ExplanationCardBase(
    val widget: ExplanationCardHost,
    var helper: CardStateHolder,
    val reporter: PinCardReporter
) {
    abstract fun onInit(initData: OecInitData)

    abstract fun onCardIdChanged(cardId: String)

    abstract fun onShow()

    open fun onEvent(event: String, pinCardEntryType: String) {}

    abstract fun onRelease()

    abstract fun onDismiss()

    abstract fun onRefresh()

    open fun onMessage(message: ECommerceMessage, callback: AwS399S0200000_34_I1) {}

    abstract fun onProductLoaded(productResp: PopProductResp, initialLoaded: Boolean, setVoucher: Boolean, isIntroduce: Boolean)

    abstract fun onHide()

    abstract fun onLabelChanged(label: String)

    /**
     * All sources write into one map, so a later source overwrites an earlier one on the same key.
     * The order is trackParams 7, 1, 2 and 21, then commonTrackParams through TrackParamMerger,
     * then the current card's track fields. Example: if groups 7 and 21 both hold "x", the value
     * from 21 is kept.
     */
    fun buildTrackParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        val headParams = (widget.cardViewModel() as ExplanationCardViewModel).trackParams(7)
        if (headParams != null) {
            params.putAll(headParams)
        }
        val shopParams = (widget.cardViewModel() as ExplanationCardViewModel).trackParams(1)
        if (shopParams != null) {
            // The shop group is copied before "label_type" is removed, so the view model's map is
            // left as it is. A label_type from group 7 therefore survives unless a later source
            // sets it.
            val tempParams = LinkedHashMap(shopParams)
            tempParams.remove("label_type")
            params.putAll(tempParams)
        }
        val orderParams = (widget.cardViewModel() as ExplanationCardViewModel).trackParams(2)
        if (orderParams != null) {
            params.putAll(orderParams)
        }
        val pinParams = (widget.cardViewModel() as ExplanationCardViewModel).trackParams(21)
        if (pinParams != null) {
            params.putAll(pinParams)
        }

        val routeParams = (widget.cardViewModel() as ExplanationCardViewModel).commonTrackParams()
        TrackParamMerger.merge(params, routeParams)

        widget.cardViewModel().currentCard?.bcmStandardTrack?.let {
            val trackParams = it.trackParam
            if (trackParams != null) {
                params.putAll(trackParams)
            }
        }

        widget.cardViewModel().currentCard?.coverComponentDaInfo?.let {
            // Keys and values are stored through toString, so entries that are not strings end up
            // as their string form.
            for (entry in it.entries) {
                params[entry.key.toString()] = entry.value.toString()
            }
        }
        widget.cardViewModel().currentCard?.commonDaInfo?.let {
            if (it.transDaInfo != null) {
                params.putAll(it.transDaInfo)
            }
        }
        return params
    }
}
