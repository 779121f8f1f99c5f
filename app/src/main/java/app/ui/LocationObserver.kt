package app.ui

/** Told whenever the client delivers a location. */
fun interface LocationObserver {
    fun onLocationUpdate()
}
