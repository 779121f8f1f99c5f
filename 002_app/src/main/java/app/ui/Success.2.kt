/*
 * Load state that carries the PDP page data after a successful load.
 */
package app.ui

data class Success(
    val pageData: PdpPageData,
) : PdpLoadState()
