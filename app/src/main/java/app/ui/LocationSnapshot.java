/*
 * Holds one resolved location in public final fields fixed at construction: coordinates with
 * altitude and accuracy, address parts, cache, fuzz and GPS status codes, the provider, the
 * geocode source and a timestamp.
 */
package app.ui;

/**
 * Immutable holder of a resolved location result.
 */
public final class LocationSnapshot {

    public final double latitude;

    public final String country;

    public final String province;

    public final String city;

    public final String street;

    public final String address;

    public final int accuracy;

    public final int cacheType;

    public final int fuzzType;

    public final String geocodeSource;

    public final String provider;

    public final double longitude;

    public final double altitude;

    public final int gpsStatus;

    public final long timestamp;

    /**
     * Parameters follow the field order, so latitude comes first and longitude only after
     * provider; longitude and altitude are adjacent doubles, so passing them in swapped order
     * still compiles without error.
     */
    public LocationSnapshot(
            double latitude,
            String country,
            String province,
            String city,
            String street,
            String address,
            int accuracy,
            int cacheType,
            int fuzzType,
            String geocodeSource,
            String provider,
            double longitude,
            double altitude,
            int gpsStatus,
            long timestamp
    ) {
        this.latitude = latitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.street = street;
        this.address = address;
        this.accuracy = accuracy;
        this.cacheType = cacheType;
        this.fuzzType = fuzzType;
        this.geocodeSource = geocodeSource;
        this.provider = provider;
        this.longitude = longitude;
        this.altitude = altitude;
        this.gpsStatus = gpsStatus;
        this.timestamp = timestamp;
    }
}
