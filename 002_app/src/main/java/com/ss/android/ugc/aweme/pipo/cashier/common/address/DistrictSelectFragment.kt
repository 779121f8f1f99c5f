/*
 * Shows a bottom-sheet district picker, logs its lifecycle to the CASHIER event tracker and hands
 * the outcome to the parent fragment manager under the TTP_CASHIER_GEO_SELECT key. Caller
 * arguments are copied into the three fields in onViewCreated, and getCommonParams builds every
 * event's shared parameters from those fields. The picker's tabs and pager are wired before
 * loadRegions starts. Its two callbacks post either the chosen region or an empty bundle, then
 * dismiss the sheet.
 */
package com.ss.android.ugc.aweme.pipo.cashier.common.address

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import app.ui.ActivityBinder
import app.ActivityHost
import app.ui.CountryCodeProvider
import app.ui.DistrictPickerView
import app.EventTrackers
import app.ui.ListItemBinder
import app.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.TabPagerMediator
import app.ui.TabSelectionHandler

import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment

import java.util.Locale

import online.lihon.tiktok.R

internal class DistrictSelectFragment : PipoCashierBaseFragment() {

    /**
     * Filled from arguments in onViewCreated; before that, getCommonParams sends empty strings and
     * "0".
     */
    var geoNameId: String? = null

    var withoutNextLevel: Boolean = false

    var countryCode: String? = null

    /**
     * Resolved on first access, which must come after onCreateView has produced a view; a lazy
     * read while view is null caches null permanently.
     */
    val regionViewModel: Lazy<DistrictPickerView?> = lazy {
        view?.findViewById<DistrictPickerView>(R.id.district_picker)
    }

    val navBar: Lazy<TuxNavBar?> = lazy {
        view?.findViewById<TuxNavBar>(R.id.tuxNavBar)
    }

    override fun getNavActions(): NavActionsBuilder? {
        return null
    }

    /**
     * A fresh map on each call, so callers can add keys without touching other events; a null
     * country code or geo id becomes an empty string.
     */
    fun getCommonParams(): MutableMap<String, String> {
        return mutableMapOf(
            "country_code" to (countryCode ?: ""),
            "without_next_level" to (if (withoutNextLevel) "1" else "0"),
            "default_geoname_id" to (geoNameId ?: ""),
        )
    }

    /**
     * Cancelling logs a leave event with status "0"; no fragment result is posted on this path.
     */
    override fun onCancel(dialog: DialogInterface) {
        val tracker = EventTrackers.get("CASHIER")
        val commonParams = getCommonParams()
        commonParams["status"] = "0"
        tracker.track("rd_pipo_district_select_leave", commonParams)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The safe cast lets a null root pass straight through to the caller.
        val root = inflater.inflate(R.layout.e1j, container, false) as? View
        // Registering lifecycle, view model store and saved-state owners on the root lets views
        // inside the layout find them through the view tree.
        try {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (t: Throwable) {
            // Failures while binding the view tree owners are ignored
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav bar gets one close icon that dismisses with state loss allowed, so it still
        // works after state has been saved.
        NavActionsBuilder().apply {
            actions = arrayOf<NavAction>(
                NavIconAction().apply {
                    applyDefaults()
                    icon = R.raw.icon_x_mark
                    visible = true
                    onClick {
                        dismissAllowingStateLoss()
                    }
                },
            )
        }.also { builder -> navBar.value?.setNavActions(builder) }
        // A missing or null geoname_id becomes an empty string, while absent arguments leave the
        // field null.
        geoNameId = arguments?.getString("geoname_id", "")
        // An empty country code is replaced by the default one lowercased with Locale.ROOT, so
        // "US" would become "us"; a missing code stays null.
        countryCode = arguments?.getString("country_code")?.let {
            if (it.isEmpty()) CountryCodeProvider.defaultCountryCode().lowercase(Locale.ROOT) else it
        }
        withoutNextLevel = arguments?.getBoolean("without_next_level", false) == true
        EventTrackers.get("CASHIER").track("rd_pipo_district_select_show", getCommonParams())
        val picker = regionViewModel.value
        if (picker != null) {
            // The starting region carries only the geo id and country code; the picker's
            // selections take those values, with null mapped to an empty string.
            val region = Region(null, geoNameId, countryCode, null, null, null, null)
            picker.selectedCountryCode = region.code ?: ""
            picker.selectedGeoNameId = region.geoNameId ?: ""
            TabPagerMediator(picker.tabBar, picker.viewPager, false, ListItemBinder(picker)).attach()
            picker.tabBar.addTabSelectionListener(TabSelectionHandler(picker))
            val tabBar = picker.tabBar
            // The new tab goes at the end and is selected only when the bar had no tabs, so on a
            // fresh picker it becomes the selected first tab.
            tabBar.addTab(picker.tabBar.newTab(), tabBar.tabs.size, tabBar.tabs.isEmpty())
            // The first callback handles a confirmed region, the second a turndown; both post a
            // fragment result and then dismiss.
            picker.loadRegions(
                region,
                withoutNextLevel,
                { selected ->
                    EventTrackers.get("CASHIER").track(
                        "rd_pipo_district_select_confirm",
                        getCommonParams().apply {
                            // The confirm event extends the common parameters with the picked
                            // region's id and name, using empty strings for nulls.
                            put("next_geoname_id", selected.geoNameId ?: "")
                            put("name", selected.name ?: "")
                            put("status", "0")
                            put("type", "add_district")
                        },
                    )
                    // The picked region travels in the result bundle under "geo".
                    parentFragmentManager.setFragmentResult(
                        "TTP_CASHIER_GEO_SELECT",
                        bundleOf(
                            "geo" to selected,
                        ),
                    )
                    dismissAllowingStateLoss()
                },
                {
                    EventTrackers.get("CASHIER").track("rd_pipo_district_select_turndown", getCommonParams())
                    // A turndown posts an empty bundle, so a result listener can tell it from a
                    // confirm by the missing "geo" entry.
                    parentFragmentManager.setFragmentResult(
                        "TTP_CASHIER_GEO_SELECT",
                        Bundle(),
                    )
                    dismissAllowingStateLoss()
                },
            )
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9KyQ/ISY2OmHELIOSsvJiI+JytiKCs3OiA/OmEXITY4OyYwPBYpJSowPAM+KCg+LSs4"
    }
}
