/*
 * Successful refresh state for the drama top tab; its data may be null.
 */
package app.ui

data class Success(
    val data: DramaTopTabData?
) : DramaTopTabRefreshState()
