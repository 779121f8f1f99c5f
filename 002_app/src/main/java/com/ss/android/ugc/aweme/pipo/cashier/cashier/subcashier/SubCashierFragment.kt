/*
 * Hosts the sub cashier screen as a cashier bottom sheet page. The caller assigns enterParams,
 * from which the fragment derives its title and tracked page name and reports page enter and exit
 * with an enter_from value. It inflates the layout and attaches its lifecycle, view model store
 * and saved state owners to the root view so the content inside can resolve them. Once the view
 * exists, it emits ShowSubCashierEvent for the current pay request.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.CashierTracker
import app.ui.FragmentLifecycleHelper
import app.ui.NavTitle
import app.ui.PayRequestFormatter
import app.ui.StringChecks
import app.ui.ViewHelpers
import app.ui.assemViewModel
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment
import online.lihon.tiktok.R

class SubCashierFragment : PipoCashierBaseFragment() {

    /**
     * Should be assigned before the title or tracking is read; while it is null the title falls
     * back to the default string and the page name is empty.
     */
    var enterParams: SubCashierEnterParams? = null
    var isRefine : ((String) -> Unit)? = null

    private val viewModel: SubCashierViewModel by assemViewModel()

    /**
     * The parent option's display name is used only when it has text; otherwise the generic switch
     * title resource is used.
     */
    override fun createNavTitle(): NavTitle = NavTitle().apply {
        title = enterParams?.parentPaymentOption?.displayInfo?.name?.takeIf {
            StringChecks.hasText(it)
        } ?: getString(R.string.pipoX_payment_switch_title)
    }

    /**
     * Returns an empty string when the option name is missing or has no text, so tracking never
     * receives null.
     */
    fun getPageName() = enterParams?.parentPaymentOption?.trackInfo?.optionName?.takeIf {
        StringChecks.hasText(it)
    } ?: ""

    override fun trackPageEnter() {
        with(CashierTracker.trackParent(enterParams?.payRequestId)) {
            onSubCashierPageEnter(
                parentOptionName = getPageName(),
                extraParams = linkedMapOf(
                    "enter_from" to enterParams?.enterFrom?.let { PayRequestFormatter.getOriginValue(it) }.orEmpty()
                )
            )
        }
    }

    override fun trackPageExit(duration: Long, exitType: String) {
        with(CashierTracker.trackParent(enterParams?.payRequestId)) {
            onSubCashierPageExit(
                duration,
                getPageName(),
                exitType,
                linkedMapOf(
                    "enter_from" to enterParams?.enterFrom?.let { PayRequestFormatter.getOriginValue(it) }.orEmpty()
                ),
                true
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If the inflated result is not a View, the safe cast yields null and null is returned.
        val view = ViewHelpers.inflate(inflater, R.layout.e1t, container, false) as? View

        // Any failure while attaching the owners is swallowed, and the inflated view is still
        // returned.
        runCatching {

            view?.apply {
                // Registering the owners on the root lets views inside look up the fragment's
                // lifecycle, view model store and saved state registry.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@SubCashierFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@SubCashierFragment)

                ActivityBinder.collect(activity as? ActivityHost)
            }

        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event is keyed by payRequestId, which is null when enterParams has not been set.
        FragmentLifecycleHelper.launch(this, block = {
            PushCollector.Event.emit(enterParams?.payRequestId, ShowSubCashierEvent)
        })
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9KyQ/ISY2OmHELIOSsvKDw7ISA+ZzwmKiYtOic6LTdiGjoxCyQ/ISY2OgM+KCg+LSs4"
    }
}
