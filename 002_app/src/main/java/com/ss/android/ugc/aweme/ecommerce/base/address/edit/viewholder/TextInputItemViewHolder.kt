/*
 * Binds a plain text address field through a TextInputHelper that is created on the first bind and
 * reused afterwards. When the bound item's text passes isCpf, a state subscription on the view
 * model re-binds the helper with the current item on each AddressStateProperty change. The
 * subscription from a previous bind is disposed first, so at most one is live per holder.
 * onDestroy dismisses the helper's candidate popup and removes pending message 1 from its handler.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import address.TextInputHelper
import app.ui.AddressStateProperty
import app.ui.EditItemHolder
import app.ui.EventCenterSubscriber
import app.ui.FormFieldView
import app.ui.InputItemState
import app.ui.JediSubscribeHelper
import app.ui.StateSubscription
import app.ui.ViewInflater
import app.ui.isCpf
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import online.lihon.tiktok.R

class TextInputItemViewHolder(
    parent: ViewGroup,
    val fragment: AddressEditFragment
) :
    BaseViewHolder(ViewInflater.inflate(parent.context, R.layout.ak0, parent)), EditItemHolder {

    private val viewModel: AddressEditViewModel by lazy { findViewModel(AddressEditViewModel::class) }

    var helper: TextInputHelper? = null

    var subscription: StateSubscription? = null

    /**
     * Before the first bind there is no helper, and the field reports non-empty.
     */
    override fun isInputEmpty(): Boolean {
        return helper?.isValueEmpty() ?: false
    }

    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        helper?.let {
            val candHelper = it.candHelper
            candHelper.popupWindow.dismiss()
            candHelper.handler.removeMessages(1)
        }
    }

    override val searchView: View?
        get() = helper?.getInputField()

    override fun onBind(newState: InputItemState) {
        super.onBind(newState)
        // The helper is built once per holder, so rebinding to another item reuses it.
        if (helper == null) {
            helper = TextInputHelper(itemView as FormFieldView, fragment, viewModel, false)
        }
        // Disposing before any new subscription means a recycled holder keeps no subscription from
        // its previous item.
        subscription?.dispose()
        subscription = null
        if (newState.text().isCpf()) {
            subscription = JediSubscribeHelper.subscribeState(this, viewModel, AddressStateProperty) {
                // Binds item, the holder's current state, rather than the newState captured when
                // subscribing.
                helper?.bind(item)
            }
        }
        helper?.bind(newState)
        updateVisibility()

        // Only unselected rows whose key is address or address_detail report a page event,
        // together with the view model's address source.
        if (!newState.selected && (newState.config.key == "address" || newState.config.key == "address_detail")) {
            val reporter = viewModel.reporter
            val key = newState.config.key
            reporter.reportPageEvent(null, viewModel.addressSource, key ?: "")
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
