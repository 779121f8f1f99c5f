/*
 * An immutable bundle of recharge page launch parameters. Required strings cover session,
 * merchant, product, currency and UI mode. The nullable fields and recommendAmount carry optional
 * text, links, amount bounds and raw suggested amounts; the renderer reads title, currency and
 * uiType.
 */
package app.ui

data class RechargeArg(
    val host: String,
    val sessionId: String,
    val traceId: String,
    val enterFrom: String,
    val previousPageId: String,
    val unifiedPdCode: String,
    val merchantId: String,
    val merchantUserId: String,
    val pcProductCode: String,
    val productCode: String,
    val uiType: String,
    val tradeType: String,
    val mode: String,
    val currency: String,
    val sceneCode: String,
    val fundType: String,
    val countryCode: String,
    val unifiedPdCodeSubmit: String,
    val scene: String?,
    val title: String?,
    val resultLink: String?,
    val idc: String?,
    val qrCodeType: String?,
    val customerServiceLink: String?,
    val recommendAmount: List<String>,
    val maxAmount: String?,
    val minAmount: String?
) : AddYoursDetailParams
