// Stand-in for the maker's checkout API models: the query for the districts under a place.
package com.bytedance.pipo.checkout.api.network.model.request

data class DistrictRequest(val language: String?, val geonameId: String?, val countryCode: String?)
