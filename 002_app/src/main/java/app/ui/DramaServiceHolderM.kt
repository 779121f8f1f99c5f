/*
 * Holds a lazy that gets the mine tab service from DramaServiceUtil on first access and reuses it.
 */
package app.ui

object DramaServiceHolderM {
    val service = lazy { DramaServiceUtil.getDramaMineTabService() }
}
