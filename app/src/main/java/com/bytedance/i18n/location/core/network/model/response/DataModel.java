/*
 * Carries the reply as final fields: the resolved Address, three encrypted grid values, a cache
 * lifetime in seconds and the Wi-Fi rule as unparsed text; nothing here checks or converts them.
 */
package com.bytedance.i18n.location.core.network.model.response;

import com.bytedance.i18n.location.api.Address;

/** The location server's answer to an upload. */
public class DataModel {
    public final Address address;
    public final String encryptedGeoHash;
    public final String encryptedH3;
    public final String encryptedS2;
    /** Seconds. */
    public final long cacheTTL;
    public final String wifiRule;

    public DataModel(Address address, String encryptedGeoHash, String encryptedH3, String encryptedS2, long cacheTTL,
            String wifiRule) {
        this.address = address;
        this.encryptedGeoHash = encryptedGeoHash;
        this.encryptedH3 = encryptedH3;
        this.encryptedS2 = encryptedS2;
        this.cacheTTL = cacheTTL;
        this.wifiRule = wifiRule;
    }
}
