package com.bytedance.i18n.location.api;

/** One area of an address (country, subdivision, city, ...). */
public class AreaModel {
    public String name;
    public String code;
    public Long geoNameId;

    public AreaModel(String name, String code, Long geoNameId) {
        this.name = name;
        this.code = code;
        this.geoNameId = geoNameId;
    }
}
