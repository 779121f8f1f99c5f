/*
 * Copies a stored user address into a CheckoutDestinationInput argument by argument. The phone
 * comes from getFormattedPhoneNumber, and the last argument is always null.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutDestinationInput;

import kotlin.text.StringsKt;

/**
 * Checkout Destination Mapper。
 * <p>
 * 将 CheckoutStoredUserAddress 转换为不含 email 的 CheckoutDestinationInput。
 */
public final class CheckoutDestinationMapper {

    public static CheckoutDestinationInput toDestinationInput(CheckoutStoredUserAddress inputAddress) {
        // Only extendedAddress is normalised: null, empty or whitespace-only becomes null, so "  "
        // is sent as null. Every other field passes through as it is, blank or not.
        return new CheckoutDestinationInput(
                inputAddress.firstName,
                inputAddress.lastName,
                inputAddress.getFormattedPhoneNumber(),
                inputAddress.streetAddress,
                (inputAddress.extendedAddress == null || StringsKt.isBlank((CharSequence) inputAddress.extendedAddress)) ? null : inputAddress.extendedAddress,
                inputAddress.city,
                inputAddress.state,
                inputAddress.zipCode,
                inputAddress.countryCode,
                null
        );
    }
}
