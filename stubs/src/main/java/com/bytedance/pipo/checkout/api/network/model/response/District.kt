// Stand-in for the maker's checkout API models: one district of an address.
package com.bytedance.pipo.checkout.api.network.model.response

data class District(val geonameId: Long?, val name: String?)
