/*
 * Holds a lazy that gets the home entrance service from DramaServiceUtil on first access and
 * reuses it.
 */
package app.ui

object DramaServiceHolderH {
    val service = lazy { DramaServiceUtil.getDramaHomeEntranceService() }
}
