/*
 * Plans which layouts are inflated ahead of time for the order page, as BillPageState lists of a
 * layout plus a count. They are handed to one lazily created ModuleDispatcher. The lists join
 * fixed defaults, chosen by order template and scene, with entries from the current
 * OspPreloadConfigs looked up by a scene key. diffPreloadCounts subtracts what already exists at
 * runtime from a configured list, so only the shortfall remains. countVisibleItems and
 * resolveStyle give an item count and a theme for the same page.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import java.util.Collections
import online.lihon.tiktok.R

object PreloadHelper {
    /**
     * Created on the first .value access and then shared by inflatePreload and preloadActivity.
     */
    val dispatcher = LazyFactory.create { ModuleDispatcher() }

    /**
     * The count starts at 3 when the deposit method is present and reports itself available, and
     * at 0 otherwise. It then adds one for each entry that ListUtils3.limit returns from the
     * enabled tags.
     */
    fun countVisibleItems(data: BillInfoData, tags: List<String>?): Int {
        val paymentMethods = data.paymentMethods
        val depositMethod = paymentMethods?.getDepositMethod()
        var count = if (paymentMethods != null &&
            depositMethod != null &&
            depositMethod.availability?.isAvailable == true
        ) {
            3
        } else {
            0
        }

        // Recommended payment methods shown before folding
        val enabledTags = CollectionUtils5.filterEnabled(tags) ?: emptyList()
        // The limit is 1 when recommended methods are folded, otherwise the server's show count,
        // and 4 when that count or the payment methods are missing.
        val maxCoupons = if (paymentMethods?.isFoldRecommendPaymentMethods == true) {
            1
        } else {
            paymentMethods?.recommendMethodShowCount ?: 4
        }

        // The loop variable is not used; the loop only counts entries.
        for (item in ListUtils3.limit(enabledTags, maxCoupons)) {
            count++
        }

        return count
    }

    fun resolveStyle(): Int {
        val context = ActivityProvider.currentActivity()
        // With no current activity the check is null, so the light style xy is returned.
        return if (context?.let { DarkModeChecker.isDarkMode(it) } == true) {
            R.style.y1
        } else {
            R.style.xy
        }
    }

    fun inflatePreload(context: Context, layoutRes: Int, parent: ViewGroup?, attachToRoot: Boolean): View {
        return dispatcher.value.inflate(context, layoutRes, parent, attachToRoot)
    }

    fun preloadActivity(activity: Activity?, s: String?, order: Int?) {
        SystemClock.elapsedRealtime()
        val dispatcher = this.dispatcher.value
        // The US_OSP_V1 template gets no fixed entry; every other value, including null, gets one
        // b51 layout with count 2.
        val prePageStates = if (order == AddressEditType.US_OSP_V1.template) {
            emptyList()
        } else {
            Collections.singletonList(
                BillPageStateFactory.createPageState(R.layout.b51, 2)
            )
        }

        // Order 3 with s "scene_full_page" gives the key "3_scene_full_page"; with a null order
        // the key is s alone.
        val scene = if (order != null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(order).append('_').append(s))
        } else {
            s
        }

        // This reads preloadActivityXmlList, while buildPreloadItems reads preloadXmlAppList for
        // the same key. A missing scene gives an empty map.
        val preXmlApp = OspPreloadConfigs.current().preloadScene?.get(scene)?.preloadActivityXmlList
            ?: MapUtils2.emptyMap()
        val prePageStatesWithXml = ArrayList<BillPageState>()
        for ((key, value) in preXmlApp) {
            // Entries with a count of zero or less, or a name that StringUtils4 rejects, are
            // dropped.
            if (value > 0 && StringUtils4.isValid(key)) {
                prePageStatesWithXml.add(BillPageState(resLayoutName = key, count = value))
            }
        }

        val allPageState = ListUtils3.mergeLists(prePageStates, prePageStatesWithXml)
        dispatcher.present(activity, allPageState, null)
    }

    fun buildPreloadItems(order: Int?, s: String): List<BillPageState> {
        // Every template other than US_OSP_V1 gets the same twelve layouts whatever s is. Only
        // US_OSP_V1 picks a list by scene, and it falls back to the single b4o layout for an
        // unknown scene.
        val default = if (order != AddressEditType.US_OSP_V1.template) {
            ListUtils.listOf(
                BillPageStateFactory.createPageState(R.layout.b4o, 1),
                BillPageStateFactory.createPageState(R.layout.b50, 1),
                BillPageStateFactory.createPageState(R.layout.awo, 1),
                BillPageStateFactory.createPageState(R.layout.b4z, 1),
                BillPageStateFactory.createPageState(R.layout.aja, 1),
                BillPageStateFactory.createPageState(R.layout.apc, 1),
                BillPageStateFactory.createPageState(R.layout.b5_, 1),
                BillPageStateFactory.createPageState(R.layout.b52, 1),
                BillPageStateFactory.createPageState(R.layout.b57, 1),
                BillPageStateFactory.createPageState(R.layout.av8, 1),
                BillPageStateFactory.createPageState(R.layout.apr, 1),
                BillPageStateFactory.createPageState(R.layout.b5d, 1)
            )
        } else if (s == "scene_full_page") {
            ListUtils.listOf(
                BillPageStateFactory.createPageState(R.layout.b4o, 1),
                BillPageStateFactory.createPageState(R.layout.b50, 1),
                BillPageStateFactory.createPageState(R.layout.b3_, 1),
                BillPageStateFactory.createPageState(R.layout.b2s, 1),
                BillPageStateFactory.createPageState(R.layout.b3o, 1),
                BillPageStateFactory.createPageState(R.layout.b32, 1),
                BillPageStateFactory.createPageState(R.layout.b37, 1),
                BillPageStateFactory.createPageState(R.layout.b2v, 1),
                BillPageStateFactory.createPageState(R.layout.b2t, 1),
                BillPageStateFactory.createPageState(R.layout.apc, 1),
                BillPageStateFactory.createPageState(R.layout.b2y, 1),
                BillPageStateFactory.createPageState(R.layout.aqd, 1),
                BillPageStateFactory.createPageState(R.layout.b3i, 1),
                BillPageStateFactory.createPageState(R.layout.b3p, 3)
            )
        } else if (s == "scene_combine_sku_page") {
            ListUtils.listOf(
                BillPageStateFactory.createPageState(R.layout.b4o, 1),
                BillPageStateFactory.createPageState(R.layout.b4q, 1),
                BillPageStateFactory.createPageState(R.layout.avc, 1),
                BillPageStateFactory.createPageState(R.layout.b1p, 1),
                BillPageStateFactory.createPageState(R.layout.b3b, 1),
                BillPageStateFactory.createPageState(R.layout.b3w, 1),
                BillPageStateFactory.createPageState(R.layout.b3x, 1),
                BillPageStateFactory.createPageState(R.layout.b22, 1),
                BillPageStateFactory.createPageState(R.layout.b1w, 1),
                BillPageStateFactory.createPageState(R.layout.b1x, 1),
                BillPageStateFactory.createPageState(R.layout.b25, 1),
                BillPageStateFactory.createPageState(R.layout.b1z, 1),
                BillPageStateFactory.createPageState(R.layout.b27, 1),
                BillPageStateFactory.createPageState(R.layout.b4s, 1),
                BillPageStateFactory.createPageState(R.layout.anr, 1),
                BillPageStateFactory.createPageState(R.layout.b1r, 1),
                BillPageStateFactory.createPageState(R.layout.b4p, 1)
            )
        } else {
            Collections.singletonList(
                BillPageStateFactory.createPageState(R.layout.b4o, 1)
            )
        }

        val scene = if (order != null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(order).append('_').append(s))
        } else {
            s
        }

        // Configured extras are taken by name and count and joined after the same filter as in
        // preloadActivity.
        val preXmlApp = OspPreloadConfigs.current().preloadScene?.get(scene)?.preloadXmlAppList
            ?: MapUtils2.emptyMap()
        val dynamicPreload = ArrayList<BillPageState>()
        for ((key, value) in preXmlApp) {
            if (value > 0 && StringUtils4.isValid(key)) {
                dynamicPreload.add(BillPageState(resLayoutName = key, count = value))
            }
        }

        return ListUtils3.mergeLists(default, dynamicPreload)
    }

    /**
     * Runtime code 7 with count 1 against configured code 7 with count 3 gives code 7 with count
     * 2. A configured code absent at runtime keeps its full count, and codes found only at runtime
     * are ignored. The output carries only code and count.
     */
    fun diffPreloadCounts(configItems: List<BillPageState>, runtimeItems: List<BillPageState>): List<BillPageState> {
        // Build map of runtime counts
        val runtimeMap = LinkedHashMap<Int?, Int>(
            MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(runtimeItems, 10)).let { if (it < 16) 16 else it }
        )

        for (runtimeItem in runtimeItems) {
            // If a code appears twice at runtime, the later count overwrites the earlier one.
            runtimeMap[runtimeItem.code] = runtimeItem.count
        }

        // Calculate diff
        val diffItems = ArrayList<BillPageState>()

        for (configItem in configItems) {
            val runtimeCount = runtimeMap[configItem.code] ?: 0
            val diff = configItem.count - runtimeCount

            // Entries already met or exceeded at runtime are left out rather than given a zero or
            // negative count.
            if (diff > 0) {
                diffItems.add(
                    BillPageState(
                        code = configItem.code,
                        count = diff
                    )
                )
            }
        }

        return diffItems
    }
}
