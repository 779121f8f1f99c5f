/*
 * Holds a lazy that gets the drama callback service from DramaServiceUtil on first access and
 * reuses it.
 */
package app.ui

object DramaServiceHolderC {
    val service = lazy { DramaServiceUtil.getDramaCallbackService() }
}
