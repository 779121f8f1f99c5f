/*
 * Holds the whole view state of a card-adding screen as one immutable value that implements
 * ViewState. Every property has a default of null, false or an empty list, so a new instance with
 * no arguments stands for the screen before any data arrives. A changed state is a new instance,
 * for example one made with the data class copy.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.AppealEntranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CardBindPromotionPopUpInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

/**
 * Being a data class, equals and hashCode cover every constructor property. The nullable Booleans,
 * such as sameAsShippingAddressSwitch, bottomButtonEnableState and keyboardShow, keep null apart
 * from false, so a reader can tell an unset value from an explicit false.
 */
data class AddCardState(
    val ccdcPaymentMethod: PaymentMethod? = null,
    val powerItemList: List<ListItem2> = arrayListOf(),
    val systemError: String? = null,
    val paymentInfo: PaymentInfo? = null,
    val needSave: Boolean = false,
    val dismissCCDCPageAction: Any? = null,
    val dismissAll: Any? = null,
    val dismissCCI: Any? = null,
    val showLearnMore: ValueHolder9<Pair<String, String>>? = null,
    val toast: ValueHolder9<String>? = null,
    val sameAsShippingAddressSwitch: Boolean? = null,
    val bottomButtonEnableState: Boolean? = null,
    val showLoading: Boolean = false,
    val cciNextStepData: ValueHolder9<PaymentInfo>? = null,
    val showRetention: Any? = null,
    val changeBindCardStatus: BindCardStatus? = null,
    val errorMessage : String? = null,
    val errorAction: ValueHolder9<String>? = null,
    val pmInfoForSummary: PaymentInfo? = null,
    val showCardBindPromoRetention: CardBindPromotionPopUpInfo? = null,
    val keyboardShow: Boolean? = null,
    val appealDialogPayload: ValueHolder9<AppealEntranceInfo>? = null,
    ) : ViewState {

    /**
     * Replaces the generated toString but lists the same properties in declaration order, under
     * the CCDCAddCardState label. Any property added to the constructor must also be added here,
     * or it will be missing from this output.
     */
    override fun toString(): String {
        return "CCDCAddCardState(ccdcPaymentMethod=$ccdcPaymentMethod, powerItemList=$powerItemList, " +
            "systemError=$systemError, paymentInfo=$paymentInfo, needSave=$needSave, " +
            "dismissCCDCPageAction=$dismissCCDCPageAction, dismissAll=$dismissAll, dismissCCI=$dismissCCI, " +
            "showLearnMore=$showLearnMore, toast=$toast, sameAsShippingAddressSwitch=$sameAsShippingAddressSwitch, " +
            "bottomButtonEnableState=$bottomButtonEnableState, showLoading=$showLoading, " +
            "cciNextStepData=$cciNextStepData, showRetention=$showRetention, " +
            "changeBindCardStatus=$changeBindCardStatus, errorMessage=$errorMessage, errorAction=$errorAction, " +
            "pmInfoForSummary=$pmInfoForSummary, showCardBindPromoRetention=$showCardBindPromoRetention, " +
            "keyboardShow=$keyboardShow, appealDialogPayload=$appealDialogPayload)"
    }

}
