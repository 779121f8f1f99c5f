/*
 * Hosts the bank or installment sheet. Callers fill the public fields, and these feed the
 * page-show log and the BankInstallmentArgs lambda passed to AssemLoader.loadAssems. onCreateView
 * inflates the layout and attaches lifecycle, view model store and saved-state owners to the root
 * view so that views in the tree can find them. onViewCreated logs the page show, starts the stay
 * timer, sets up the continue button's text and style, and loads the assems. The stay time is
 * tracked under pageKey: it starts at view creation, starts on resume only if no timer exists for
 * the key, and is stopped and logged in onStop.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci

import X.ActivityHost
import X.ActivityHostBinder
import X.AssemLoader
import X.BankInstallmentArgs
import X.BulletinRecyclerView
import X.ButtonView
import X.CardInputTracker
import X.CashierDisplayType
import X.CompletionCallback2
import X.EntrySourceNames
import X.OpenTypeNames
import X.PageTraceRecorder
import X.PageTraceSwitch
import X.PaymentAction2
import X.TokoButtonStyle
import X.ViewHooks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

class BankInstallmentFragment : ECBaseFragment() {

    @JvmField
    var continueButton: ButtonView? = null

    @JvmField
    var recyclerView: BulletinRecyclerView? = null

    @JvmField
    var selectedMethod: PaymentMethod? = null

    @JvmField
    var enterParams: EnterParams? = null

    @JvmField
    var displayMode: CashierDisplayType? = null

    @JvmField
    var sourceInfo: PaymentAction2? = null

    @JvmField
    var callback: (() -> Unit)? = null

    @JvmField
    var checkoutState: CompletionCallback2? = null

    /**
     * Passed to the assem as selectedKey.
     */
    @JvmField
    var lastKey: String? = null

    @JvmField
    var paymentInfo: PaymentInfo? = null

    @JvmField
    var buttonStyle: ButtonStyle? = null

    @JvmField
    var fallbackMode: CashierDisplayType? = null

    @JvmField
    var selectedPlan: InstallmentPlan? = null

    /**
     * Passed to the assem as recommendedTenure.
     */
    @JvmField
    var label: String? = null

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZyAgHELIOSOGs8KDY+LSs4ZywwLCZiKiw6ZgctJyQaJjY4KCM/JSAiPQkhKSIhLCEn"
    }

    fun getContinueButton(): ButtonView? {
        if (continueButton == null) {
            continueButton = view?.findViewById(R.id.csa)
        }
        return continueButton
    }

    /**
     * Class name plus hash code, for example "BankInstallmentFragment" and 12345 give
     * "BankInstallmentFragment12345". This key names the stay timer for this instance.
     */
    fun pageKey(): String {
        return "${BankInstallmentFragment::class.simpleName}${hashCode()}"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = ViewHooks.inflate(inflater, R.layout.ao5, container, false) as? View
        // Any exception during owner setup is swallowed, and the inflated root is returned either
        // way.
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return rootView
    }

    /**
     * Clears the cached views so that the next view tree is looked up again instead of reusing
     * stale references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        continueButton = null
        recyclerView = null
    }

    override fun onResume() {
        if (PageTraceSwitch.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            PageTraceRecorder.record(BankInstallmentFragment::class.java.name)
        }
        super.onResume()

        val key = pageKey()
        // Skips starting a timer when one already exists for this key, so the timer started in
        // onViewCreated survives the first resume.
        if (CardInputTracker.stayTimers.containsKey(key).not()) {
            CardInputTracker.startStayTimer(key)
        }
    }

    override fun onStop() {
        super.onStop()

        // Logs the value returned by stopping this page's timer.
        CardInputTracker.logStayTime(CardInputTracker.stopStayTimer(pageKey()), null, null, null, "", false, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CardInputTracker.logPageShow(
            enterParams,
            OpenTypeNames.of(displayMode),
            EntrySourceNames.of(sourceInfo),
            selectedMethod?.id,
            null,
            null
        )

        CardInputTracker.startStayTimer(pageKey())

        CardInputTracker.setEnterFrom(null)

        // Disclaimer methods get a different label. The non-null assertion throws if the layout
        // has no continue button.
        getContinueButton()!!.text =
            if (selectedMethod?.showsInstallmentDisclaimer() == true) getString(R.string.z38) else getString(R.string.yu8)

        // Default styling from the field; the paymentData style below can restyle the button
        // again.
        if (buttonStyle == ButtonStyle.TOKO_STYLE) {
            getContinueButton()!!.applyStyle { TokoButtonStyle.applyDefault(it) }
        }

        if (recyclerView == null) {
            recyclerView = getView()?.findViewById(R.id.hbj)
        }
        (recyclerView as RecyclerView).isNestedScrollingEnabled = false

        AssemLoader.loadAssems(this) {
            BankInstallmentArgs(
                paymentMethod = selectedMethod,
                enterParams = enterParams,
                checkoutState = checkoutState,
                callback = callback,
                displayType = displayMode,
                selectedKey = lastKey,
                selectedPlan = selectedPlan,
                recommendedTenure = label
            )
        }

        val params = enterParams
        if (params != null) {
            val paymentData = params.paymentData
            if (paymentData != null) {
                // The style depends on whether this is a buy button. PRIMARY, SECONDARY and GHOST
                // map to button variants, TOKO_STYLE needs a context for themed styling, and any
                // other style leaves the button unchanged.
                when (paymentData.getButtonStyle(params.isBuyButton)) {
                    ButtonStyle.PRIMARY -> {
                        getContinueButton()!!.setButtonVariant(0)
                    }

                    ButtonStyle.SECONDARY -> {
                        getContinueButton()!!.setButtonVariant(1)
                    }

                    ButtonStyle.GHOST -> {
                        getContinueButton()!!.setButtonVariant(4)
                    }

                    ButtonStyle.TOKO_STYLE -> {
                        val context = context
                        if (context != null) {
                            getContinueButton()!!.applyStyle { TokoButtonStyle.applyThemed(context, it) }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
