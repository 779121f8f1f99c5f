package app.ui

/** The address sheet's automatic pick: how many picks were made and when the last was, in ms. */
class AutoPickSheetScope(val count: Int, val lastPickMs: Long)
