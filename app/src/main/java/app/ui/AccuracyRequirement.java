package app.ui;

/** What a location must carry: coordinates only, or also the server's geocode down to a level. */
public enum AccuracyRequirement {
    None, OnlyLatLng, Province, District, Grid, LatLngAndGeocode;

    public boolean needServerGeocode() {
        return compareTo(Province) >= 0;
    }
}
