/*
 * Builds the payment methods section of the checkout list: one PaymentInfoListVO wrapping a
 * FooterItem, followed by a divider span. The payment state, selected payment info and flag come
 * from the bound PaymentMethodHost. The method lists, photos, text, Google Pay method, fold
 * setting and backup payment info come from the wrapper's PaymentMethodsData. With no host bound,
 * every host-derived value is null and the section still renders; a bound host can suppress the
 * whole section through shouldSkipSection.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BillingAddressData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.MethodPhotoWithId;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Photos;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import online.lihon.tiktok.R;

public final class PaymentMethodsSection extends ProviderBinding {
    public PaymentMethodsSection(String type, String flag) {
        super(PaymentMethodHost.class, type, flag);
    }

    @Override
    public final List build(OspVoCreationContext model, BusinessObject data) {
        PaymentSelectionState2 psState = null;
        // Here the data is cast to BillInfoWrapper, which carries both the bill and its payment
        // methods data.
        BillInfoWrapper wrapper = (BillInfoWrapper) data;
        PaymentMethodHost pmHost = (PaymentMethodHost) this.provider;
        if (pmHost != null) {
            // A skip returns an empty list, so neither the payment cell nor its divider appears.
            if (pmHost.shouldSkipSection(wrapper.billInfoData)) {
                return Collections.EMPTY_LIST;
            }
            psState = pmHost.getPaymentState();
        }
        GooglePayProcess pmProcess = GooglePayProcess.INSTANCE;
        // Without a host or a payment state, null is passed to toMethodList.
        CopyOnWriteArrayList pmList2 = psState != null ? psState.selectedMethods : null;
        List finalPmList = CollectionUtils5.safeList(pmProcess.toMethodList(pmList2));
        // This guard ensures the copy below always receives a list.
        if (finalPmList == null) {
            finalPmList = Collections.EMPTY_LIST;
        }
        PaymentInfo pmInfo = pmHost != null ? pmHost.getSelectedPaymentInfo() : null;
        Boolean fb = pmHost != null ? pmHost.getFlagB() : null;
        // The footer gets its own CopyOnWriteArrayList copy of the method list.
        CopyOnWriteArrayList pmCowList = new CopyOnWriteArrayList<>(finalPmList);
        PaymentMethodsData pmData = wrapper.paymentMethodsData;
        List<PaymentMethod> pmList = pmData != null ? pmData.paymentMethods : null;
        List<PaymentMethod> storedPm = pmData != null ? pmData.storedMethods : null;
        Photos pmPhotos = pmData != null ? pmData.methodsPhotos : null;
        List<String> lightPhotos = pmPhotos != null ? pmPhotos.lightPhotos : null;
        // Each value from pmData is null when the wrapper has no payment methods data.
        List<MethodPhotoWithId> photoIds = pmData == null ? null : pmData.methodPhotosWithPmId;
        String pmText = pmData == null ? null : pmData.paymentMethodsText;
        PaymentMethodInfo pmInfoInner = pmInfo != null ? pmInfo.paymentMethodInfo : null;
        List<PaymentElement> billElements = pmInfoInner != null ? pmInfoInner.paymentElements : null;
        // The billing address is mapped from the selected payment info's elements, which are null
        // when no payment info is selected.
        BillingAddressData billAddress = BillingAddressMapper.map(billElements);
        PaymentMethodsData pmData2 = wrapper.paymentMethodsData;
        Integer showCount = pmData2 != null ? pmData2.recommendMethodShowCount : null;
        PaymentMethod googlePayMethod = pmData2 != null ? pmData2.getGooglePayMethod() : null;
        PaymentMethodsData pmData3 = wrapper.paymentMethodsData;
        // FooterItem takes its arguments by position. The flag is first, the fold setting
        // fifteenth, the backup payment info eighteenth and 240640 last, so inserting or
        // reordering a value shifts the meaning of every later argument.
        FooterItem footerItem = new FooterItem(fb, pmInfo, pmCowList, pmList, storedPm, lightPhotos, photoIds, pmText, billAddress, showCount, null, null, googlePayMethod, null, pmData3 != null ? pmData3.isFoldRecommendPaymentMethods : null, null, false, pmData3 != null ? pmData3.backupPaymentInfo : null, 240640);
        PaymentInfoListVO paymentInfoListVO = new PaymentInfoListVO(footerItem, false);
        // The divider is tagged payment_methods and payment_methods_bottom_span and takes the
        // R.attr.nn theme attribute. It always follows the payment cell.
        return ListUtils.listOf(paymentInfoListVO, new BillDividerSpan(0.0f, R.attr.nn, 4, "payment_methods", "payment_methods_bottom_span", true));
    }
}
