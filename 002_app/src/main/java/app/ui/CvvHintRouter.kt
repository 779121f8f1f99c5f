/*
 * Routes a CVV hint link. A null or blank URL does nothing. The local CVV URL shows a
 * non-cancelable dialog built from the payment data's CVV hint info, and any other URL goes to
 * CashierRouter with the data's router extras.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import online.lihon.tiktok.R

internal object CvvHintRouter {
    @JvmStatic
    fun openUrl(
        context: Context,
        url: String?,
        cvvPaymentData: PaymentData3,
        clickable: () -> Unit
    ) {
        if (!url.isNullOrBlank()) {
            if (url == "aweme://pipo/cashier/cvv_local") {
                val rawTextAndIcon = cvvPaymentData.getRawTextAndIcon()
                if (rawTextAndIcon != null) {
                    val infoVO = rawTextAndIcon.cvvHintInfo
                    // If either the raw text-and-icon data or its hint info is null, no dialog
                    // appears and nothing is routed.
                    if (infoVO != null) {
                        val iconBuilder = IconDrawableBuilder()
                        iconBuilder.resId = R.drawable.vr
                        val pipoDialog = PipoDialog(context)
                        pipoDialog.setTitle(infoVO.title)
                        pipoDialog.setMessage(infoVO.content)
                        val drawable = LayerDrawable(arrayOf<Drawable>(iconBuilder.build(context)))
                        // The single-layer LayerDrawable gives the header icon a top inset of
                        // DimenHelper.getDimension(20).
                        drawable.setLayerInsetTop(0, DimenHelper.getDimension(20))
                        DialogImageHelper.setHeaderImage(pipoDialog, drawable)
                        pipoDialog.cancelable = false
                        // The dialog's action invokes the caller's clickable callback.
                        DialogActions.setActions(pipoDialog) { clickable() }
                        DialogPresenter(pipoDialog).show()
                    }
                }
            } else {
                CashierRouter.open(context, url, extras = cvvPaymentData.routerExtras)
            }
        }
    }
}
