// Stand-in for the maker's checkout API models: the query for a card number's BIN details.
package com.bytedance.pipo.checkout.api.network.model.request

data class GetUnifiedBinDetailRequest(val cardNumber: String)
