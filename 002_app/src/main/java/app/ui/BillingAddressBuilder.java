/*
 * Callers set billing address parts directly on public mutable fields and then call build to get a
 * BillingAddress. extendedAddress is the only part that may stay null. normalizeOrNull is a
 * separate static helper that build does not call.
 */
package app.ui;

/**
 * BillingAddress Builder — mutable accumulator for 8 fields.
 */
public final class BillingAddressBuilder {

    public String firstName;
    public String lastName;
    public String streetAddress;
    public String extendedAddress;
    public String addressLocality;
    public String addressRegion;
    public String postalCode;
    public String addressCountry;

    /**
     * Returns null instead of throwing when any of the seven required fields is null, and logs
     * before returning. Only null counts as missing, so an empty or blank string passes.
     */
    public BillingAddress build() {
        // firstName, lastName, streetAddress, addressLocality,
        // addressRegion, postalCode, addressCountry 任一为 null → 返回 null
        if (firstName == null || lastName == null || streetAddress == null ||
                addressLocality == null || addressRegion == null
                || postalCode == null || addressCountry == null) {
            logIncomplete();
            return null;
        }
        return new BillingAddress(firstName, lastName, streetAddress, extendedAddress,
                addressLocality, addressRegion, postalCode, addressCountry);
    }

    /**
     * Logs a true or false presence flag for each required field and never the values, e.g.
     * hasPostalCode=false.
     */
    public void logIncomplete() {
        StringBuilderUtils.log(StringBuilderUtils.obtain()
                .append("buildOrNull: incomplete billing address, hasFirstName=").append(firstName != null)
                .append(", hasLastName=").append(lastName != null)
                .append(", hasStreetAddress=").append(streetAddress != null)
                .append(", hasAddressLocality=").append(addressLocality != null)
                .append(", hasAddressRegion=").append(addressRegion != null)
                .append(", hasPostalCode=").append(postalCode != null)
                .append(", hasAddressCountry=").append(addressCountry != null));
    }

    /**
     * Kotlin's trim strips leading and trailing whitespace, and a zero-length result becomes null.
     * So "  " gives null and " 10001 " gives "10001".
     */
    public static String normalizeOrNull(String value) {
        if (value == null) return null;
        String normalized = StringsKt.trim((CharSequence) value).toString();
        return normalized.length() == 0 ? null : normalized;
    }
}
