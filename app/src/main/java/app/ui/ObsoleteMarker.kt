package app.ui

/** Marks a call kept for old callers. */
@Retention(AnnotationRetention.SOURCE)
annotation class ObsoleteMarker
