/*
 * Checks a stored user address field by field and returns the keys of every field that is null or
 * blank, joined with commas, in a fixed order. Address parts use the same snake_case keys as the
 * BillingAddress JSON, so city is reported as address_locality, state as address_region, zipCode
 * as postal_code and countryCode as address_country.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress;

import kotlin.text.StringsKt;

/**
 * Checkout Address Validator.
 * <p>
 * 收集 CheckoutStoredUserAddress 中为 null 或空白的字段，
 * 以逗号分隔的字段 key 列表返回。
 */
public final class CheckoutAddressValidator {

    public static final int VERSION = 0;

    /**
     * inputAddress must not be null, because its fields are read without a check. Kotlin's isBlank
     * is true for empty and whitespace-only text, so " " counts as missing.
     */
    public static String validateAddress(CheckoutStoredUserAddress inputAddress) {
        MutableEffectList invalidFields = ListFactory.newList();
        if (inputAddress.firstName == null || StringsKt.isBlank((CharSequence) inputAddress.firstName)) {
            invalidFields.add("first_name");
        }
        if (inputAddress.lastName == null || StringsKt.isBlank((CharSequence) inputAddress.lastName)) {
            invalidFields.add("last_name");
        }
        // The phone check uses whatever getFormattedPhoneNumber returns, not a stored field.
        String formattedPhoneNumber = inputAddress.getFormattedPhoneNumber();
        if (formattedPhoneNumber == null || StringsKt.isBlank((CharSequence) formattedPhoneNumber)) {
            invalidFields.add("phone_number");
        }
        if (inputAddress.streetAddress == null || StringsKt.isBlank((CharSequence) inputAddress.streetAddress)) {
            invalidFields.add("street_address");
        }
        // A blank extendedAddress is reported here, even though BillingAddress lets it be null.
        if (inputAddress.extendedAddress == null || StringsKt.isBlank((CharSequence) inputAddress.extendedAddress)) {
            invalidFields.add("extended_address");
        }
        if (inputAddress.city == null || StringsKt.isBlank((CharSequence) inputAddress.city)) {
            invalidFields.add("address_locality");
        }
        if (inputAddress.state == null || StringsKt.isBlank((CharSequence) inputAddress.state)) {
            invalidFields.add("address_region");
        }
        if (inputAddress.zipCode == null || StringsKt.isBlank((CharSequence) inputAddress.zipCode)) {
            invalidFields.add("postal_code");
        }
        if (inputAddress.countryCode == null || StringsKt.isBlank((CharSequence) inputAddress.countryCode)) {
            invalidFields.add("address_country");
        }
        if (inputAddress.email == null || StringsKt.isBlank((CharSequence) inputAddress.email)) {
            invalidFields.add("buyer_email");
        }
        // Example: a blank firstName and a null email give first_name and buyer_email, joined with
        // ",".
        return ListUtils3.joinToString(ListFactory.toList(invalidFields), ",", null, null, 0, null, null, 62);
    }
}
