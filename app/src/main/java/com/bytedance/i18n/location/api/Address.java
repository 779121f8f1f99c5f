/*
 * Holds a geocoded address as a plain mutable record: each level is an AreaModel, subdivisions
 * come as a list, and the detail as text fields. The constructor sets only the area and detail
 * fields; the three encrypted grid fields stay null until assigned.
 */
package com.bytedance.i18n.location.api;

import java.util.List;

/** A geocoded address, from the country down to the detail. */
public class Address {
    public AreaModel continent;
    public AreaModel country;
    public AreaModel adminArea;
    public List<AreaModel> subdivisions;
    public AreaModel city;
    public AreaModel district;
    public String detail;
    public String detailName;
    public String detailCode;
    public String encryptedGeoHash;
    public String encryptedH3;
    public String encryptedS2;

    public Address(AreaModel continent, AreaModel country, AreaModel adminArea, List<AreaModel> subdivisions,
            AreaModel city, AreaModel district, String detail, String detailName, String detailCode) {
        this.continent = continent;
        this.country = country;
        this.adminArea = adminArea;
        this.subdivisions = subdivisions;
        this.city = city;
        this.district = district;
        this.detail = detail;
        this.detailName = detailName;
        this.detailCode = detailCode;
    }
}
