/*
 * Hosts a BaseVerifyFragment inside a sheet and decides what a back press does while verification
 * is open. When back press is disabled, or there is no context, the press cancels at once and
 * closes the sheet. Otherwise the first press shows a retention dialog, starts
 * RetentionDismissWork on the child fragment's lifecycleScope and sets the shared companion flags.
 * A second press while pendingSheetDismiss is still set cancels the child fragment. The flags live
 * in the companion object, so every instance reads and writes the same two values.
 */
package com.ss.android.ugc.aweme.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.verify.ab.PipoVerificationRetentionPopupSettings

import app.ui.AbilityScoped
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ApiHooks
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.DialogBuilder3
import app.ui.DialogHelper6
import app.ui.DialogShower
import app.ui.FragmentNavigator
import app.ui.NavigationTarget
import app.ui.RetentionDismissWork

import online.lihon.tiktok.R

class BaseVerifyTuxSheet : BaseFragment(), AbilityScoped {

    /**
     * When set, this runs instead of fragment.onCancel on the immediate-cancel path of
     * onBackPress.
     */
    @JvmField
    var cancelCallback: (() -> Unit)? = null
    /**
     * When false, every back press skips the retention dialog and goes straight to cancel and
     * dismiss.
     */
    @JvmField
    var backPressEnabled = true

    /**
     * The child embedded in onViewCreated and told about cancellations; while it is null, those
     * steps are skipped silently.
     */
    @JvmField
    var fragment: BaseVerifyFragment? = null

    fun dismissSheet() {
        // The shared flag is cleared before closing so that a later sheet does not treat its first
        // back press as a second one.
        pendingSheetDismiss = false
        val pageId = TuxSheet._pnsPageId
        FragmentNavigator.close(this, NavigationTarget.DEFAULT)
    }

    override fun onSheetSlide(sheet: TuxSheet, i: Float) {}
    override fun onSheetStateChanged(sheet: TuxSheet, i: Int) {}

    override fun onBackPress(): Boolean {
        val context = context
        // The keyboard is hidden before any branch runs; with a null context the lookup gives null
        // and nothing is hidden.
        val imm = context?.let { ApiHooks.getSystemService(it, "input_method") } as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)

        // Example: with a context present and backPressEnabled false, the cancel callback (or
        // fragment.onCancel) runs, then the sheet closes and false is returned.
        if (context == null || !backPressEnabled) {
            val callback = cancelCallback
            if (callback != null) {
                callback.invoke()
            } else {
                fragment?.onCancel(null)
            }
            pendingSheetDismiss = false
            dismissSheet()
            return false
        }

        // A second back press while the retention popup is pending cancels the verification.
        if (pendingSheetDismiss) {
            pendingSheetDismiss = false
            fragment?.onCancel(null)
            return false
        }

        // Confirming the dialog clears retentionShown and cancels the child fragment; the dialog's
        // popupStyle comes from the retention popup settings value.
        DialogShower(DialogBuilder3(context).apply {
            setTitleRes(R.string.mhc)
            setMessageRes(R.string.mhb)
            DialogHelper6.setConfirmAction(this) { _, _ ->
                retentionShown = false
                fragment?.onCancel(null)
            }
            popupStyle = PipoVerificationRetentionPopupSettings
                .instance()
                .value()
        }).show()

        fragment?.let {
            CoroutineLauncher.launch(
                it.lifecycleScope,
                Dispatchers2.WORKER,
                null,
                RetentionDismissWork(it, null),
                2
            )
        }
        // The flags are set after the dialog is shown, so the next back press takes the cancel
        // branch above; only this path returns true.
        retentionShown = true
        pendingSheetDismiss = true
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = ApiHooks.inflate(inflater, R.layout.ihc, container, false) as? View
        // Failures while registering the view-tree owners are swallowed, so the inflated view
        // (possibly null after the cast) is still returned.
        kotlin.runCatching {
            view?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                // The sheet is registered as ViewModelStore and saved-state owner so that lookups
                // from views inside this tree resolve to the sheet.
                ViewTreeViewModelStoreOwner.set(this, this@BaseVerifyTuxSheet)
                setTag(R.id.view_tree_saved_state_registry_owner, this@BaseVerifyTuxSheet)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is attached to verify_sheet_container only when fragment was assigned before
        // the view was created.
        fragment?.let {
            childFragmentManager.LJIIJ().apply {
                LIZIZ(R.id.verify_sheet_container, it)
                LJIIJJI()
            }
        }
    }

    companion object {
        @JvmField
        var retentionShown = false
        @JvmField
        var pendingSheetDismiss = false
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjHELIOSMpOyY1MWsOKDw2HiA+ICkqHDA0Gic2LTE="
    }
}
