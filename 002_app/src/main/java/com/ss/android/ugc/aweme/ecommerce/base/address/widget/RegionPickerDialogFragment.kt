/*
 * A bottom-sheet dialog that hosts one region-picking page in its child container and forwards
 * that page's results to the caller's callbacks. Callers set the public fields and callbacks
 * before the view is created. onViewCreated reads them together with the fragment arguments and,
 * based on implement_type, builds either a RegionPickerWrapper or a page from
 * DistrictFragmentFactory. A confirm from the page calls onConfirmCallback and then dismisses, a
 * close just dismisses, and cancelling the dialog calls onDismissCallback.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHelper2
import app.ui.ActivityHost
import app.ui.DialogKeyListener
import app.ui.DistrictFragmentFactory
import app.ui.ImmersionBarHelper
import app.ui.LaneParamsReader
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.common.ECAnimDowngradeFragment
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.RegionPickerWrapper
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.AddressBase
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import online.lihon.tiktok.R

class RegionPickerDialogFragment: CommerceBottomSheetDialogFragment(0) {
    /**
     * Used only on the DistrictFragmentFactory path, as are showBackIcon and the selected,
     * isEditable, orderSource, selectedSkus and excludedIds fields. The wrapper path ignores all
     * of them.
     */
    var allowMultiSelect: Boolean? = null
    var immersiveStatusBar: Boolean? = null
    var showBackIcon: Boolean = false
    /**
     * Used only on the RegionPickerWrapper path, where it becomes the page's defaultRegion
     * argument. The factory path is given selectedRegionName as its defaultRegionName instead.
     */
    var defaultRegionName: String? = null

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZyHELIOS43LDcpOjx9PywoLionZhcpLiY8JhUlKiQ2OgElKCM8LwM+KCg+LSs4"
    }
    var selectedRegionName: String? = null
    var selectedRegionCode: String? = null
    var selectedPostcode: String? = null
    var selectedLevelId: Int? = null
    var isEditable: Boolean = false
    var districtList: List<District>? = null
    var defaultDistrictName: String? = null
    var orderSourceType: Int? = null
    var orderSourceId: Int? = null
    var selectedSkus: ArrayList<OrderSKUDTO>? = null
    var excludedIds: List<String>? = null

    /**
     * Holds whichever page onViewCreated installed, wrapper or district.
     */
    var currentFragment: ECAnimDowngradeFragment? = null

    /**
     * All three callbacks default to no-ops, so any of them can be left unset.
     */
    var onConfirmCallback: (List<Region>, AddressBase) -> Unit = { _, _ -> }
    var onRegionSelected: (List<Region>) -> Unit = {}
    var onDismissCallback: () -> Unit = {}

    /**
     * Runs only when the dialog is cancelled, so the dismiss after a confirm or close does not
     * reach onDismissCallback.
     */
    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        onDismissCallback()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keeps the window from resizing or panning when the soft keyboard opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.setOnKeyListener(
            DialogKeyListener(
                this
            )
        )
        // Lets anything holding the decor view retrieve this fragment through the
        // tux_business_dialog_fragment tag.
        dialog.window?.decorView?.setTag(R.id.tux_business_dialog_fragment, this)
        ActivityHelper2.setupDialog(dialog)
        return dialog
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only an explicit true applies the immersion bar. Null behaves like false here and in the
        // factory call.
        if (immersiveStatusBar == true) {
            val bar = ImmersionBarHelper.obtain(
                this,
                false
            )
            bar.LIZIZ.LJIILIIL(true)
            bar.LJFF(-16777216)
            bar.LIZIZ.LJIIIIZZ(false)
            bar.LIZLLL()
        }
        // Throws if the fragment was shown without arguments.
        val args = arguments!!
        val implementType = args.getInt("implement_type")
        val geonameId = args.getString("geo_name_id")
        // A missing level_count becomes Int.MAX_VALUE, so the wrapper page gets Int.MAX_VALUE - 1
        // remaining levels without overflowing. A level_count of 3 gives 2.
        val levelCount = args.getInt("level_count", Int.MAX_VALUE)
        val pageInfo = args.getString("page_info")
        val sourceBtmToken = args.getString("source_btm_token")

        // Shared by both page kinds: a confirmation reaches onConfirmCallback before the dialog is
        // dismissed.
        val pathDispatcher: (List<Region>, AddressBase) -> Unit = { regions, addressBase ->
            onConfirmCallback(regions, addressBase)
            dismiss()
        }
        // Closing a page dismisses the dialog without calling onConfirmCallback.
        val firstPageProvider: () -> Unit = { dismiss() }
        // A missing implement_type reads as 0 and so takes the factory path further down.
        if (implementType != 0 && implementType != 2) {
            // These fields are copied into locals because inside the apply block below the same
            // names resolve to the wrapper's own properties, not this dialog's.
            val defaultRegion = defaultRegionName
            val districts = districtList
            val defaultDistrict = defaultDistrictName
            val currentPageRegion = RegionPickerWrapper()
            val pageArgs = Bundle()
            // Without geo_name_id the page receives no geoname_ids entry.
            if (geonameId != null) {
                pageArgs.putStringArray("geoname_ids", arrayOf(geonameId))
            }
            pageArgs.putInt("number_of_remaining_level", levelCount - 1)
            // The back icon is always requested on this path, while onBack is left as a no-op.
            pageArgs.putBoolean("show_back_icon", true)
            ViewUtils.putString("page_info", pageInfo, pageArgs)
            if (defaultRegion != null) {
                ViewUtils.putString("defaultRegion", defaultRegion, pageArgs)
            }
            currentPageRegion.apply {
                districtList = districts
                defaultDistrictName = defaultDistrict
                arguments = pageArgs
                onBack = {}
                onClose = firstPageProvider
                onConfirm = pathDispatcher
                this.onRegionSelected = this@RegionPickerDialogFragment.onRegionSelected
            }
            // Returning after the transaction keeps the factory path below from also adding a
            // page.
            currentFragment = currentPageRegion
            childFragmentManager.LJIIJ().apply {
                LIZIZ(R.id.izx, currentPageRegion)
                LJIIJJI()
            }
            return
        }
        // Only this path reads current_selected_region_list, which may be null.
        val currentSelectedRegionList: ArrayList<Region>? = args.getParcelableArrayList("current_selected_region_list")
        // The factory also receives the lane context read from this view, and immersiveStatusBar
        // with null treated as false.
        val currentPageDistrict = DistrictFragmentFactory.create(
            geonameId,
            currentSelectedRegionList,
            levelCount,
            pageInfo,
            allowMultiSelect,
            laneContext = LaneParamsReader.read(view),
            showBackIcon = showBackIcon,
            defaultRegionName = selectedRegionName,
            selectedRegionCode = selectedRegionCode,
            selectedPostcode = selectedPostcode,
            selectedLevelId = selectedLevelId,
            isEditable = isEditable,
            immersiveStatusBar = immersiveStatusBar ?: false,
            orderSourceType = orderSourceType,
            orderSourceId = orderSourceId,
            sourceBtmToken = sourceBtmToken,
            selectedSkus = selectedSkus,
            excludedIds = excludedIds
        ).apply {
            onConfirm = pathDispatcher
            onClose = firstPageProvider
            this.onRegionSelected = this@RegionPickerDialogFragment.onRegionSelected
        }
        currentFragment = currentPageDistrict
        childFragmentManager.LJIIJ().apply {
            LIZIZ(R.id.izx, currentPageDistrict)
            LJIIJJI()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.anl, container, false)
        // Failures while attaching the view tree owners are ignored
        runCatching {
            if (view != null) {
                // Registering the view lifecycle owner, this fragment as ViewModel store owner,
                // and the saved-state tag lets views inside the layout find these owners through
                // the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }
}
