package app.ui

/** The signals a location can be built from. */
enum class LocationType { GPS, WIFI, CELL, SENSOR }
