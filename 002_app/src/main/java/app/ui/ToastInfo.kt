package app.ui

/**
 * Plain value holder. The frequencyCap and intervalSeconds values are stored unchecked.
 */
data class ToastInfo(
    val text: String,
    val redirectUrl: String,
    val disclosureText: String,
    val frequencyCap: Int,
    val intervalSeconds: Int,
    val token: String
)
