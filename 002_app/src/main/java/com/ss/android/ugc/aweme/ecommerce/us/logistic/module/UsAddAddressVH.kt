/*
 * Binds the "add address" row of the US address list. On the first bind it reports a module show
 * event for the row's view event. On every bind it makes a tap call clickAddAddress on the
 * activity-scoped AddressSelectViewModel.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.ModuleEventReporter
import app.ui.ViewUtils
import app.ui.getViewEvent
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

class UsAddAddressVH(view: View): ECJediViewHolder(view) {

    /**
     * Set on the first bind so that a recycled or rebound holder does not report the show event
     * again.
     */
    var tracked = false

    val addressViewModelLazy: Lazy<AddressSelectViewModel> =
        AddressSelectViewModel::class.let { viewModelClass ->
            lazy {
                // Shared across the hosting activity by class-name key. The context must be a
                // FragmentActivity, or the cast throws on first tap.
                ViewModelProvider(itemView.context as FragmentActivity)
                    .get(viewModelClass.java.name, viewModelClass.java)
            }
        }

    override fun onBind(data: Any?) {
        // report the module show event only once
        if (!tracked) {
            tracked = true
            this.itemView.getViewEvent()?.let {
                ModuleEventReporter().report(it) { }
            }
        }
        ViewUtils.bindClickListener({ addressViewModelLazy.value.clickAddAddress() }, itemView)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
