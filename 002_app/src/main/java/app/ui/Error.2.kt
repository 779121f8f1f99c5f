/*
 * Failed refresh state for the drama top tab; its throwable may be null.
 */
package app.ui

data class Error(
    val throwable: Throwable? = null
) : DramaTopTabRefreshState()
