package common

/** A press of a volume key: up, or else down. */
class VolumeKeyEvent(val up: Boolean)
