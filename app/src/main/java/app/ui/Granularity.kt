package app.ui

/** How fine a result a caller receives, coarsest first. */
enum class Granularity {
    None, Country, Province, District, Grid, LatLng;

    /** Only the finest level hands out the coordinates. */
    fun needDecrypt(): Boolean = this == LatLng
}
