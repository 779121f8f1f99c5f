package app.ui

import com.bytedance.pipo.checkout.api.network.model.request.DistrictRequest
import com.bytedance.pipo.checkout.api.network.model.response.District

/** A district query's answer. */
class DistrictResult(val status: ResultState8, val data: List<District>?)

/** Where the address sheet gets the districts under a place; its host hands it in. */
fun interface DistrictRepository {
    suspend fun getDistricts(request: DistrictRequest): DistrictResult
}
