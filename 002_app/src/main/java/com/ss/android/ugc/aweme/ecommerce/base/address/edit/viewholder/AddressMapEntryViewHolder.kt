/*
 * Binds the map-pin entry row of the address edit page. It sets the row's bottom margin from the
 * address correction level and shows the tip text and icon carried by an AddressLocation value. A
 * tap opens the address map. The map_pin page event is reported at most once per holder, and
 * location is requested at most once when the auth state needs it, both guarded by per-holder
 * flags.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressLocation
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import online.lihon.tiktok.R
import app.ui.AddressAuthState
import ui.ImageLoader
import app.ui.InputItemState
import ui.click
import ui.dpToPx
import ui.inflateView
import ui.roundToPx
import ui.setBottomMargin
import ui.submitRequest

/**
 * 地址地图入口 VH
 */
class AddressMapEntryViewHolder(parent: ViewGroup, val fragment: AddressEditFragment) :
    BaseViewHolder(inflateView(parent.context, R.layout.ajp, parent)) {
    /**
     * Scoped to the fragment, not the activity used by the base class.
     */
    val editViewModelLazy: Lazy<AddressEditViewModel> = run {
        val viewModelClass = AddressEditViewModel::class
        lazy {
            ViewModelProvider(fragment).get(viewModelClass.java.name, viewModelClass.java)
        }
    }
    val viewModel: AddressEditViewModel get() = editViewModelLazy.value
    /**
     * Per-holder guards, so rebinding the same holder does not repeat the event or the location
     * request.
     */
    var reported = false
    var autoRequested = false

    override fun onBind(data: InputItemState) {
        super.onBind(data)
        val mapEntry = itemView.findViewById<View>(R.id.aj9)
        val ivTipIcon = itemView.findViewById<ImageView>(R.id.aj_)
        val tvTipText = itemView.findViewById<TextView>(R.id.ajb)
        val addressLevel = withState(viewModel) { it.data?.addressVo()?.addressCorrectionLevel }
        // Level 20 removes the margin; any other level, or null, gives 12dp.
        val bottomMargin = if (addressLevel == 20) 0 else roundToPx(dpToPx(12))
        setBottomMargin(bottomMargin, mapEntry)

        if (!reported) {
            reported = true
            viewModel.tracker.reportPageEvent(
                mapOf("address_authorization_type" to AddressAuthState.authType()),
                viewModel.pageParams,
                "map_pin",
            )
        }
        if (!autoRequested && AddressAuthState.needsLocation()) {
            autoRequested = true
            AddressEditViewModel.requestLocation(viewModel)
        }
        // 文案
        val location = data.value as? AddressLocation
        // Any value that is not an AddressLocation leaves the tip text empty.
        tvTipText?.text = location?.tipText ?: ""
        // icon
        location?.tipIcon?.requireImage(itemView.context)?.toThumbFirstImageUrlModel()?.apply {
            val request = ImageLoader.load(this)
            request.into(ivTipIcon)
            submitRequest(request)
        }
        // 点击事件
        if (mapEntry != null) {
            click({
                viewModel.openAddressMap(fragment)
            }, mapEntry)
        }
    }
}
