/*
 * Holds one reverse-geocoding result as strings from country down to district, plus the country
 * and postal codes; every field is final and set once by the constructor without checks, so any of
 * them may be null.
 */
package com.bytedance.i18n.location.api;

/** The device geocoder's address for a location. */
public class ReversedGeo {
    public final String countryName;
    public final String adminArea;
    public final String subAdminArea;
    public final String cityName;
    public final String districtName;
    public final String countryCode;
    public final String postalCode;

    public ReversedGeo(String countryName, String adminArea, String subAdminArea, String cityName,
            String districtName, String countryCode, String postalCode) {
        this.countryName = countryName;
        this.adminArea = adminArea;
        this.subAdminArea = subAdminArea;
        this.cityName = cityName;
        this.districtName = districtName;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
    }
}
