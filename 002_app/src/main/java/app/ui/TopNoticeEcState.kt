/*
 * Wraps a TopNoticeEcData as a notice state for a Fragment, and its getters read their values from
 * that data. A show event is sent when the notice animates in, and a click type is forwarded when
 * it is dismissed. Both go through consumeEcClick to a lazily resolved commerce action.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.watch.ecommerce.LiveCenterEcAction
import kotlin.jvm.internal.AwS531S0100000_28_I1

class TopNoticeEcState(
    val data: TopNoticeEcData,
    val fragment: Fragment
) : NoticeState2(0) {

    override fun getEventName(): String = data.cardName

    override fun getReportSource(): String = "ec_live_copilot"

    override fun getReportType(): String = data.msgId


    /**
     * Reportable only when ctaName is non-empty, so the default empty name disables reporting.
     */
    override fun isReportable(): Boolean = data.ctaName.isNotEmpty()

    override fun getLegacyType(): Int = 37

    override fun getSizeTier(): Int = 1

    override fun getDisplayOrder(): Int = 72

    /**
     * The notice's delay is the data's durationMs, 10000 ms unless set.
     */
    override fun getDelayMillis(): Long = data.durationMs

    override fun getBizTypeName(): String = data.suggestionTemplateId

    override fun getSuggestionId(): String = data.suggestionId

    override fun getReportParams(): Map<String, String> =
        mapOf("suggestion_type" to data.suggestType)

    override fun bind(bindContext: BindContext) {
    }

    override fun animateIn() {
        // The base animation runs before the show event is consumed.
        super.animateIn()
        consumeEcClick("show")
    }

    override fun onDismissed(context: Context, subType: EcClickData?) {
        // If subType or its type is null, nothing is consumed.
        subType?.type?.let { consumeEcClick(it) }
    }

    fun consumeEcClick(type: String) {
        Logger.log(
            "LiveCenterTopNoticeECState",
            "consumeEcClick, type: $type, buttonClickActionType: ${data.buttonClickActionType}"
        )
        (ecAction.getValue() as LiveCenterEcAction?)?.consume(type, data.viewData)
    }

    /**
     * Created on the first getValue call, which is the first consumeEcClick.
     */
    val ecAction: LazyValue<*> = LazyFactory2.lazy(AwS531S0100000_28_I1(this, 1278))
}
