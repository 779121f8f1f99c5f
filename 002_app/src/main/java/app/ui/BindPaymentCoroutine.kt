/*
 * Binds a payment method at order submission, where the pre-bind verification result decides
 * whether the bind call is made. Both calls read the consultation id, page source, risk
 * parameters, payment methods and sale region from the payment cell's view model. Dialog events
 * from the bind go to a UsPaymentBindDialogListener on the same cell.
 */
package app.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

// Runs the pre-bind verification and, when it passes, starts binding the payment method.
suspend fun bindPaymentCoroutine(
    holder: VH,
    ecPaymentMethod: PaymentMethod,
    usPaymentInfoCell: USPaymentInfoCell,
    param: String,
    builder: Uri.Builder,
    commuteType: CommuteType,
) {
    // The method's own flag says whether verification is needed, and every field from bill data
    // passes as null while billInfoData is not loaded.
    val verifyRes = PaymentBindHelper.verifyPrebind(
        holder.context,
        ecPaymentMethod.id,
        ecPaymentMethod.bindInfo.isNeedPrebindVerify,
        usPaymentInfoCell.viewModel().billInfoData?.paymentMethods?.consultationId,
        usPaymentInfoCell.viewModel().pageSource,
        "order_submit",
        usPaymentInfoCell.viewModel().billInfoData?.preRiskParam,
        null,
        "order_submit",
        false,
        null,
        null,
    )
    if (verifyRes) {
        // The bind runs in the view model's scope rather than this call's, and the Uri builder is
        // passed as its built string.
        PaymentBindHelper.bindPaymentMethod(
            holder.context,
            ecPaymentMethod?.bindCode,
            param,
            builder.toString(),
            commuteType,
            "ordersubmit",
            ecPaymentMethod.id,
            usPaymentInfoCell.viewModel().billInfoData?.paymentMethods?.saleRegion,
            ecPaymentMethod,
            usPaymentInfoCell.viewModel().viewModelScope,
            usPaymentInfoCell.viewModel().billInfoData?.paymentMethods,
            listener = UsPaymentBindDialogListener(usPaymentInfoCell),
            displayName = ecPaymentMethod.displayName,
        )
    }
}
