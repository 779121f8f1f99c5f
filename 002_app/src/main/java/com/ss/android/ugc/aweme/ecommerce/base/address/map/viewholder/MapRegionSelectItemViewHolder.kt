/*
 * Binds the region row of the map address page from an InputItemState, reusing the view model that
 * the hosting fragment holds. Each bind resets the FormFieldView, zeroes its margins and shows the
 * item's title, value and hint. A tap hands control to the fragment to open region selection
 * instead of editing in place. Missing autofill results are requested from the view model. A
 * non-blank result is displayed, can disable the next button on error and is logged as a toast
 * event. A separate once-per-page flag reports the region selection show event.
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

class MapRegionSelectItemViewHolder(parent: ViewGroup, val fragment: AddressMapDetailFragment) :
    ECJediViewHolder(ViewInflater4.inflate(parent.context, R.layout.ajo, parent)) {
    // View model shared with the hosting fragment, created on first access
    val viewModelLazy: LazyValue = LazyFactory.create {
        // The fragment-scoped provider yields the instance the fragment uses, so regionTracked
        // persists across rows and rebinds.
        ViewModelProvider(fragment).get(AddressMapDetailViewModel::class.java)
    }

    val viewModel: AddressMapDetailViewModel
        get() = viewModelLazy.value as AddressMapDetailViewModel

    override fun onBind(item: Any) {
        // Binding any item that is not an InputItemState fails here with ClassCastException.
        item as InputItemState
        (itemView as? FormFieldView)?.apply {
            // Clearing first drops text and autofill display left from the view's previous item.
            clear(null, null, null, null, true)
            applyEc()
            // Zero dp converts to 0 px regardless of density, so only the final flag argument
            // varies the call.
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
                // A null value yields setText(null), an empty field, and the hint is then visible.
                setText(item.value?.toString())
                hint = item.dto.hint
            }
            // The row is a selector rather than a text input, so the tap is routed to the
            // fragment.
            ViewUtils.setClickListener({ fragment.openRegionSelect() }, this)
            // While autofillResult stays null, every rebind requests it again.
            if (item.autoFillResult == null) {
                viewModel.requestAutoFill(item)
            }
            // Null or blank names skip the display, the button change and the tracking event
            // entirely.
            item.autoFillResult?.let { result ->
                if (result.name?.isNotBlank() == true) {
                    showManualFill(result)
                    toggleAutoFillResult()
                    if (result.status == AutoFillStatus.ERROR) {
                        // Only the ERROR status disables the button here; other statuses leave it
                        // as it was.
                        fragment.nextButton?.isEnabled = false
                    }
                    val previousPage = viewModel.aiLivePhotoApi?.previousPage
                    val toastName = result.name ?: ""
                    // Insertion order is kept, and an absent previous page is sent as "".
                    val params: HashMap<String, String> = LinkedHashMap()
                    params["previous_page"] = previousPage ?: ""
                    params["toast_name"] = toastName
                    AddressTracker.sendEvent("tiktokec_toast_show", params)
                }
            }
            // Reported only once per page
            if (!viewModel.regionTracked) {
                AddressTracker.onCreateShow(
                    pageName = viewModel.aiLivePhotoApi?.previousPage,
                    createType = "select_region"
                )
                viewModel.regionTracked = true
            }
        }
    }

    /**
     * Adds nothing beyond the base class handling.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
