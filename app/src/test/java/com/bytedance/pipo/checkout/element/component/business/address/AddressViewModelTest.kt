/*
 * Checks how AddressViewModel loads the first district level for a country on its own. A failed
 * fetch is retried, later asks for the same level come from a cache, and selecting a district
 * fetches its children by geoname id.
 */
package com.bytedance.pipo.checkout.element.component.business.address

import app.ui.AddressField
import app.ui.AddressMode
import app.ui.DistrictRepository
import app.ui.DistrictResult
import app.ui.ResultState8
import com.bytedance.pipo.checkout.api.network.model.request.DistrictRequest
import com.bytedance.pipo.checkout.api.network.model.response.District
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AddressViewModelTest {
    @Test
    fun theFirstLevelIsFetchedAgainAfterAFailureThenServedFromTheCache() {
        val asked = ArrayList<DistrictRequest>()
        val states = listOf(District(2, "Bavaria"), District(1, "Berlin"))
        val repository = DistrictRepository { request ->
            asked.add(request)
            // The first call fails with an IOException and each later one succeeds, returning
            // Mitte for parent id 1 and the two states otherwise.
            if (asked.size == 1) throw IOException("timeout")
            DistrictResult(ResultState8.Success, if (request.geonameId == "1") listOf(District(10, "Mitte")) else states)
        }
        val vm = AddressViewModel(repository, AddressMode.CountryOnly, "DE", null,
            listOf(AddressField.STATE, AddressField.CITY), AddressField.STATE, emptyMap())
        val deadline = System.currentTimeMillis() + 5000
        // The view model loads on another thread, so the test polls for up to five seconds before
        // checking.
        while (vm.currentDistricts.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(states, vm.currentDistricts)
        // Two identical top-level requests: the failed one and its retry.
        assertEquals(listOf(DistrictRequest(null, "", "DE"), DistrictRequest(null, "", "DE")), asked)

        runBlocking {
            assertEquals(states, vm.fetchDistricts("", "DE", null))
            // Asking for the same level again is served from the cache without a third request.
            assertEquals(2, asked.size)
            vm.selectDistrict(District(1, "Berlin"))
        }
        // Berlin's id 1 becomes the geonameId of the next request.
        assertEquals(DistrictRequest(null, "1", "DE"), asked.last())
    }
}
