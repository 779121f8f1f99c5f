/*
 * Holds a lazy that gets the guide optimize service from DramaServiceUtil on first access and
 * reuses it.
 */
package app.ui

object DramaServiceHolderG {
    val service = lazy { DramaServiceUtil.getDramaGuideOptimizeService() }
}
