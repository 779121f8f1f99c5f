package app.ui

/** 3DS挑战页参数。container_params值全为字符串。 */
data class Auction3DSChallengeParams(
    val url: String,
    val method: String?,
    val body: String?,
    val passkeyInfo: String?,
    val merchantUserId: String?,
    val combineTradeOrderId: String?,
    val mainOrderId: String?,
    val sellerId: String?,
    val totalPayment: String?,
    val paymentMethod: String?,
    val trackParams: Map<String, Any>,
    val containerParams: Map<String, @JvmSuppressWildcards String>,
)
