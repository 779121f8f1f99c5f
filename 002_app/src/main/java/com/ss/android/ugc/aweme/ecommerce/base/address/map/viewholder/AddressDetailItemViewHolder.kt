/*
 * Binds one editable address-detail row of the map address page from an InputItemState. The view
 * model is shared with the hosting fragment. On every bind, the FormFieldView is reset and given
 * zero margins. It is then filled with the item's title, hint and current value, and tapping the
 * row clears focus. Items without an autofill result ask the view model for one. A non-blank
 * result is shown on the row, can disable the fragment's next button and logs a toast event. A
 * page show event is sent once, guarded by a flag on the view model.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.map.viewholder

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.AddressTracker
import app.ui.AutoFillStatus
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FormFieldView
import app.ui.InputItemState
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.RtlUtils
import app.ui.ViewInflater4
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import java.util.HashMap
import java.util.LinkedHashMap
import online.lihon.tiktok.R

class AddressDetailItemViewHolder(parent: ViewGroup, val fragment: AddressMapDetailFragment) :
    ECJediViewHolder(
        ViewInflater4.inflate(parent.context, R.layout.ajk, parent)
    ) {
    // View model shared with the hosting fragment, created on first access
    val viewModelLazy: LazyValue = LazyFactory.create {
        // Scoping the provider to the fragment returns the same view model instance the fragment
        // and sibling holders get, so flags such as editTracked survive rebinds.
        ViewModelProvider(fragment).get(AddressMapDetailViewModel::class.java)
    }

    val viewModel: AddressMapDetailViewModel
        get() = viewModelLazy.value as AddressMapDetailViewModel

    override fun onBind(item: Any) {
        // Any other item type throws ClassCastException here, before the view is touched.
        item as InputItemState
        (itemView as? FormFieldView)?.apply {
            // Reset runs first, so text or autofill state from an earlier bind of this view can't
            // leak into the new item.
            clear(null, null, null, null, true)
            applyEc()
            // All four margins are 0 dp, so they round to 0 px on every screen density.
            RtlUtils.setMargins(
                this,
                DimenUtils.round(DpConverter.dpToPx(0)),
                DimenUtils.round(DpConverter.dpToPx(0)),
                DimenUtils.round(DpConverter.dpToPx(0)),
                DimenUtils.round(DpConverter.dpToPx(0)),
                16
            )
            setDeleteText(item.dto.title, false)
            findViewById<TextView>(R.id.yrs)?.apply {
                hint = item.dto.hint
                // A null value becomes setText(null), which leaves the field empty and lets the
                // hint show.
                setText(item.value?.toString())
            }
            ViewUtils.setClickListener({ clearFocus() }, this)
            // This request runs on every bind while the item's result is still null. Once a result
            // is stored on the item, rebinding stops asking.
            if (item.autoFillResult == null) {
                viewModel.requestAutoFill(item)
            }
            // A result with a null or blank name shows nothing, leaves the next button alone and
            // sends no event.
            item.autoFillResult?.let { result ->
                if (result.name?.isNotBlank() == true) {
                    showManualFill(result)
                    toggleAutoFillResult()
                    if (result.status == AutoFillStatus.ERROR) {
                        fragment.nextButton?.isEnabled = false
                    }
                    val previousPage = viewModel.aiLivePhotoApi?.previousPage
                    val toastName = result.name ?: ""
                    // A LinkedHashMap keeps previous_page before toast_name in insertion order. A
                    // missing previous page is sent as an empty string.
                    val params: HashMap<String, String> = LinkedHashMap()
                    params["previous_page"] = previousPage ?: ""
                    params["toast_name"] = toastName
                    AddressTracker.sendEvent("tiktokec_toast_show", params)
                }
            }
            // Reported only once per page
            if (!viewModel.editTracked) {
                AddressTracker.onCreateShow(
                    pageName = viewModel.aiLivePhotoApi?.previousPage,
                    createType = "edit_address"
                )
                // Because the flag lives on the shared view model, later binds or other rows of
                // this type won't resend the event.
                viewModel.editTracked = true
            }
        }
    }

    /**
     * Only delegates to the base class and adds no behaviour.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
