/*
 * Receives a chosen stored user address, and address events given as an event type plus an address
 * ID.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress;

public interface AddressListener {

    void onAddressSelected(CheckoutStoredUserAddress address);

    void onAddressEvent(int eventType, String addressId);
}
