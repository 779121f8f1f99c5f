/*
 * Holds the state of a multi-level district picker in which each level is a page fragment stacked
 * in a FragmentManager. districts and fragmentManager.fragments are indexed by the same level
 * number. showPage returns to a level: it sets the title, restores the selected row in that page's
 * list, starts the page's enter transition and reports the level to router. addDistrictPage
 * deactivates the top page and pushes a new DistrictPage in a back-stack transaction. It then
 * suspends until the stored continuation on the previous level's district is resumed. tracker and
 * router must be assigned before these methods use them.
 */
package com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment

import app.ui.DistrictAdapter
import app.ui.helpers.DistrictPickerTracker
import app.ui.helpers.DistrictRouter
import app.ui.helpers.LiveDataFactory
import app.ui.helpers.PageTransitions

import android.os.SystemClock

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District

import kotlinx.coroutines.suspendCancellableCoroutine

import online.lihon.tiktok.R

class DistrictVm : ViewModel() {
    var value: ArrayList<OrderSKUDTO>? = null
    var usedCallback: List<String>? = null
    /**
     * Reading router or tracker before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var router: DistrictRouter
    lateinit var tracker: DistrictPickerTracker
    var codeFileName: String? = null
    var isPendingNavigation = false
    var isLightMode = false
    var isNewAddress = false
    var isInitialized = false
    var addressType: Int? = null
    var pageSource: Int? = null
    var countryCode: String? = null
    var maxLevel: Int? = null
    var isDemoMode = false
    var isSearching = false
    var selectedLevel: Int? = null
    var hasPendingSelection = false
    var isReportingEnabled = false
    var maxDepth = Int.MAX_VALUE
    val districts: MutableList<District> = ArrayList()
    /**
     * showPage resets this to -1 each time it passes its index guard.
     */
    var lastOption = -1
    val pageTitle: MutableLiveData<String> = LiveDataFactory.mutableLiveDataOf("")
    val isAppInBackground: MutableLiveData<String> = MutableLiveData("")
    var addressScene = "shipping_address"
    var infoScene = "shipping_info"
    /**
     * Holds a cached selection per level, indexed like districts; showPage clears it when it finds
     * no entry for the requested level.
     */
    val childDistricts: MutableList<District> = ArrayList()
    val maxCount = 500
    var requestId = -1L
    var n = 1


    /**
     * An index past the end is ignored. Logging happens only when that district's response has a
     * non-blank titleEn, and it sends the districtKey of the response's first child district, or
     * null if there is none.
     */
    fun reportSelection(i: Int, str: String?) {
        if (i < districts.size) {
            val response = ListProtector.get(districts, i).response
            if (response != null && !response.titleEn.isNullOrBlank()) {
                tracker.logSelection(
                    ListProtector.get(districts, i).response?.districts?.getOrNull(0)?.districtKey, str, true
                )
            }
        }
    }


    fun showPage(fragmentManager: FragmentManager, toIndex: Int) {
        // Out-of-range levels do nothing, including the router call.
        if (toIndex < 0 || toIndex >= districts.size) return
        lastOption = -1
        val currentDistrict = ListProtector.get(districts, toIndex).response
        if (currentDistrict != null) {
            if (!currentDistrict.titleEn.isNullOrBlank()) {
                tracker.startTime = SystemClock.elapsedRealtime()
            }
            pageTitle.setValue(currentDistrict.title)

            // Runs only when a deeper level exists. For example, with 3 districts and toIndex 1,
            // page 1 restores the row matching districts[2].
            if (districts.size > toIndex + 1) {
                //update child selection
                if (toIndex < 0 || toIndex >= fragmentManager.fragments.size) return
                val f = (ListProtector.get(fragmentManager.fragments, toIndex).view
                    ?.findViewById<RecyclerView>(R.id.u28))!!.adapter as DistrictAdapter
                // The adapter's own selection takes priority; a negative value means none, so the
                // next level's geoNameId is looked up instead, which gives -1 when no child
                // matches.
                var selectedDistrict = f.selectedPosition
                if (selectedDistrict < 0) {
                    //update adapter
                    val geoNameId = ListProtector.get(districts, toIndex + 1).geoNameId
                    selectedDistrict = currentDistrict.districts!!.indexOfFirst { it.geoNameId == geoNameId }
                }
                f.selectPosition(selectedDistrict)
            }

            val detailPage: Fragment =
                ListProtector.get(fragmentManager.fragments, toIndex)

            if (childDistricts.lastIndex >= toIndex && childDistricts.size > 0) {
                // use cached data for detail
                val recyclerView = detailPage.view?.findViewById<RecyclerView>(R.id.u28)
                val f = recyclerView!!.adapter as DistrictAdapter
                // Falls back to the adapter's position only when currentDistrict.districts is
                // null; a missing match gives -1.
                val index = currentDistrict.districts?.indexOfFirst {
                    it.geoNameId == ListProtector.get(childDistricts, toIndex).geoNameId
                } ?: f.selectedPosition
                if (detailPage is DistrictPage) {
                    detailPage.setSelectedIndex(index)
                }
                recyclerView.scrollToPosition(index)
                // runs once the list has laid out the restored position
                HandlerHook.viewPost(recyclerView, Runnable {
                    PageTransitions.enterPage(maxCount, detailPage)
                })
            } else {
                // no cached selection for this page
                childDistricts.clear()
                PageTransitions.enterPage(maxCount, detailPage)
            }
        }
        // Also reached when currentDistrict is null, so router is still told the level in that
        // case.
        if (districts.size >= 1 && districts.size >= toIndex + 1) {
            router.selectLevel(toIndex)
        }
    }

    suspend fun addDistrictPage(fragmentManager: FragmentManager) {
        // The page count before the push is used both as the back-stack entry name and to find the
        // previous level. For example, with 2 pages the entry is named "2" and the wait uses
        // districts[1].
        val foo = fragmentManager.fragments.size
        if (foo > 0) {
            val f: Any? = ListProtector.get(fragmentManager.fragments, foo - 1)
            if (f is DistrictPage) {
                f.setPageActive(false)
            }
        }

        val newFragment = DistrictPage(isDemoMode)

        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.bc, R.anim.bd, R.anim.bc, R.anim.bd
        )

        fragmentTransaction.LIZIZ(R.id.izx, newFragment)
        fragmentTransaction.addToBackStack(foo.toString())
        fragmentTransaction.LJIIJJI()

        // suspends until the district of the new page resumes its continuation
        val district = districts.getOrNull(foo - 1)
        // With no district at foo - 1, such as when the first page is pushed, this returns without
        // suspending.
        if (district != null) {
            // The wait ends only when some code resumes the continuation stored on the district;
            // cancelling the calling coroutine also ends it.
            suspendCancellableCoroutine<Unit> { continuation ->
                district.continuation = continuation
            }
        }
    }

}
