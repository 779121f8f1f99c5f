/*
 * A checkout component contract that reports whether a bill's shipping address may be edited and
 * whether one is required.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

public interface ShippingAddressChecker extends CheckoutComponent {
    boolean isAddressEditable(BillInfoData bill);
    boolean isAddressRequired(BillInfoData bill);
}
