/*
 * A picker view that inflates its layout, registers DistrictCell with the view pager and turns off
 * user swiping, then walks through region levels one at a time. loadRegions starts a root or child
 * fetch on an IO coroutine and gives the regions, or null on any failure, to a load callback.
 * selectRegion records each pick in selectedRegions. It then either hands the chain to back or
 * loads the next level. countryCode and defaultGeonameId go into the event params of every load.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.pipo.cashier.common.address.DistrictCell
import com.ss.android.ugc.aweme.pipo.cashier.common.address.Region
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import unnamed.GeoSelectDefaults

class DistrictPickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val tabBar by lazy {
        findViewById<TabBarView>(R.id.tabBar)
    }
    val viewPager by lazy {
        findViewById<FragmentTabLayout>(R.id.viewPager)
    }
    val statusView by lazy {
        findViewById<StatusView>(R.id.status)
    }

    /**
     * These lists are shared with the load callbacks, which receive this view. selectedRegions
     * keeps one entry per level, in pick order.
     */
    val regionNames = mutableListOf<String>()
    val selectedRegions = mutableListOf<Region>()
    val districtItems = mutableListOf<DistrictItem>()
    var countryCode = ""
    var defaultGeonameId = ""
    var lastSelectedIndex = 0

    init {
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.e1k, this, true)
        viewPager.viewItemOperator.register(DistrictCell::class.java)
        viewPager.setUserInputEnabled(false)
    }

    fun loadRegions(
        parent: Region?,
        withoutNextLevel: Boolean,
        append: (String) -> Unit,
        back: (List<Region>) -> Unit,
    ) {
        val eventParams = mapOf(
            "without_next_level" to (if (withoutNextLevel) "1" else "0"),
            "father_geoname_id" to (parent?.geoNameId ?: ""),
            "country_code" to countryCode,
            "default_geoname_id" to defaultGeonameId,
        )
        // The root branch runs when there is no parent or its geoNameId is null or empty. The else
        // branch's !! relies on this check having ruled out null.
        if (parent?.geoNameId.isNullOrEmpty()) {
            val onLoaded = RootRegionLoadCallback(this, parent, eventParams, append, back, withoutNextLevel)
            // Failures are reported through the same callback as the loaded regions
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> onLoaded(null) })
                .launch { onLoaded(RegionRepository.fetchRootRegions()) }
        } else {
            val geoNameId = parent!!.geoNameId!!
            val onLoaded = RegionLoadCallback(this, parent, eventParams, back, append, withoutNextLevel)
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> onLoaded(null) })
                .launch { onLoaded(RegionRepository.fetchChildRegions(geoNameId)) }
        }
        // launch returns at once, so the status view is shown while the fetch is still running.
        ViewUtils.applyVisibility(statusView, View.VISIBLE)
        statusView.show()
    }

    fun selectRegion(
        parent: Region?,
        it: Region,
        withoutNextLevel: Boolean,
        append: (String) -> Unit,
        back: (List<Region>) -> Unit,
    ) {
        // Only the last entry is compared, so a new pick at that same level replaces it. For
        // example, [province A, city B] plus city C gives [province A, city C].
        val lastRegion = selectedRegions.lastOrNull()
        if (lastRegion?.level == it.level) {
            selectedRegions.removeLast()
        }
        selectedRegions.add(it)
        if (withoutNextLevel) {
            back(selectedRegions)
            return
        }
        // The level count comes from settings, with GeoSelectDefaults.LEVEL_COUNT when the setting
        // is null. Keys are matched to parent?.code without regard to case, and a later match
        // overwrites an earlier one. If nothing matches, or parent is null, selectsCount stays 0
        // and the chain is returned at once. With {"US": 2} and code "us", the second pick reaches
        // size 2 and calls back.
        val defaultLevelCounts = GeoSelectDefaults.LEVEL_COUNT
        val levelCountMap = SettingsManager.LIZLLL().LJIIIIZZ(
            "pipo_cashier_geo_select_level_count",
            Map::class.java,
            defaultLevelCounts,
        )
        var selectsCount = 0
        for ((key, value) in levelCountMap ?: defaultLevelCounts) {
            val count = (value as Number).toDouble()
            if ((key as String).equals(parent?.code, ignoreCase = true)) {
                selectsCount = count.toInt()
            }
        }
        if (selectedRegions.size >= selectsCount) {
            back(selectedRegions)
            return
        }
        // The next load gets a new parent that carries the picked geoNameId and the current
        // parent's code forward.
        loadRegions(Region(null, it.geoNameId, parent?.code, null, null, null, null), withoutNextLevel, append, back)
    }

}
