/*
 * Holds the affiliate product entry's name, read-only flag and visibility.
 */
package app.ui

data class AffiliateRecProductState(
    val productName: String? = null,
    val isReadOnly: Boolean = false,
    val entryVisible: Boolean = false
) : ViewState
