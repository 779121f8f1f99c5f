package app.ui

/**
 * Carries frozen-coin description, optional countdown text, seconds left and expiry as asset data.
 */
data class UIFrozenCoinData(
    val descText: CharSequence,
    val countdownText: CharSequence?,
    val leftSeconds: Long,
    val expired: Boolean
) : AssetData
