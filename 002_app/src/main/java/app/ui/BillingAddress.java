/*
 * Holds one billing address as eight final String fields fixed in the constructor and turns it
 * into a JSONObject with snake_case keys. toJson only reads the fields and builds a new object on
 * each call, so an instance never changes after construction.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ECP Billing Address — immutable data object, 8 String fields（extendedAddress 可为 null）。
 * JSON 字段: first_name, last_name, street_address,
 * extended_address, address_locality, address_region, postal_code, address_country.
 */
public final class BillingAddress {

    public static final int VERSION = 0;

    public final String firstName;
    public final String lastName;
    public final String streetAddress;
    public final String extendedAddress;
    public final String addressLocality;
    public final String addressRegion;
    public final String postalCode;
    public final String addressCountry;

    public BillingAddress(String firstName, String lastName, String streetAddress,
                          String extendedAddress, String addressLocality,
                          String addressRegion, String postalCode, String addressCountry) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.streetAddress = streetAddress;
        this.extendedAddress = extendedAddress;
        this.addressLocality = addressLocality;
        this.addressRegion = addressRegion;
        this.postalCode = postalCode;
        this.addressCountry = addressCountry;
    }

    /**
     * Keys go in a fixed order from first_name to address_country. org.json's put removes a key
     * when the value is null, so any null field leaves its key out, not only extendedAddress. With
     * extendedAddress null the object has seven keys.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("first_name", firstName);
        obj.put("last_name", lastName);
        obj.put("street_address", streetAddress);
        // extendedAddress 为 null 时跳过键
        if (extendedAddress != null) {
            obj.put("extended_address", extendedAddress);
        }
        obj.put("address_locality", addressLocality);
        obj.put("address_region", addressRegion);
        obj.put("postal_code", postalCode);
        obj.put("address_country", addressCountry);
        return obj;
    }
}
