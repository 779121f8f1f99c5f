// Stand-in for the maker's checkout API models: a card number's BIN details (brand, type, prepaid,
// issuer country, payment method, the brand's number and CVV lengths) and whether it was validated.
package com.bytedance.pipo.checkout.api.network.model.response

data class GetUnifiedBinDetailResponse(
    val resultCode: String?,
    val validateSucc: Boolean?,
    val cardBrand: String?,
    val cardType: String?,
    val isPrepaid: Boolean?,
    val issuerCountryCode: String?,
    val paymentMethod: String?,
    val cardBrandLength: List<Int>?,
    val cvvLength: List<Int>?,
)
