/*
 * Sets up a CVV text input by configuring its edit text's input type and IME action. When the
 * element carries a valid info URL, it attaches an info icon whose tap opens the page through
 * CcdcRequestUtil, and it reports that icon once at bind time.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption

internal object CvvFieldBinder {
    @JvmStatic
    fun bindCvvField(
        element: Element,
        view: ElementTextInputView,
        imeAction: Int,
        source: String,
        paymentData: PaymentData3,
        useTitleIcon: Boolean,
        pageType: String?,
        scene: String,
        cardType: String,
        paymentOption: PaymentOption
    ) {
        val editText = view.editText
        editText.inputType = 2
        DimenHelper.setImeAction(editText, imeAction)
        val infoUrl = element.infoUrl
        // A null or invalid infoUrl clears the title icon instead of adding one.
        if (infoUrl != null && TextUtils.isValidUrl(infoUrl)) {
            if (useTitleIcon) {
                val cvvIconObserver = CvvIconObserver(source, cardType, paymentOption, 2)
                view.setTitleIcon {
                    CcdcRequestUtil.openWebPage(element, cvvIconObserver, paymentData, scene, editText)
                }
                cvvIconObserver.reportIcon("info", "cvv")
            } else {
                // The end-icon variant builds its observer with pageType, and uses an empty string
                // when pageType is null.
                val cvvIconObserver = CvvIconObserver(paymentOption, source, pageType ?: "", cardType)
                view.setEndInfoIcon {
                    CcdcRequestUtil.openWebPage(element, cvvIconObserver, paymentData, scene, editText)
                }
                cvvIconObserver.reportIcon("info", "cvv")
            }
        } else {
            view.setTitleIcon(null)
        }
    }
}
