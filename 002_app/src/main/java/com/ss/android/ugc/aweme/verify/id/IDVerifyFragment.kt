/*
 * Hosts the ID verification page: it registers IDVerifyAssem, supplies the layout and page name,
 * and in onViewCreated gives the view model the verify context, tracker page and a new
 * VerifyTracker before calling super. Back click, back press and dialog cancel all report CANCEL
 * to the router under "bnpl_idc_verify", and lifecycle steps log return, user cancel, close and
 * unmount actions.
 */
package com.ss.android.ugc.aweme.verify.id

import X.AssemVMArguments
import X.AssemVMLazyFactory
import X.BackNavHelper
import X.BackPressHandler
import X.LazyTrackerConfig
import X.VerifyPageMarker
import X.VerifyTracker
import X.VerifyUtils

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.verify.BaseVerifyFragment

import online.lihon.tiktok.R

@VerifyPageMarker
class IDVerifyFragment : BaseVerifyFragment() {
    /**
     * Matches the page name passed to notifyResult in onBackClick and onCancel.
     */
    override fun getVerifyPageName(): String = "bnpl_idc_verify"

    override fun getLayoutId(): Int = R.layout.ih3

    var _tracker: VerifyTracker? = null
    val flag: Int = LazyTrackerConfig.mode
    val viewModel: IDVerifyVM by AssemVMLazy(
        AssemVMLazyFactory.resolveViewModelClass(this, IDVerifyVM::class),
        { IDVerifyVM::class.java.name },
        AssemVMArguments(),
        AssemVMLazyFactory.hostOwnerProducer(this),
        AssemVMLazyFactory.hostStoreProducer(this),
        { this },
        { it }
    )
    /**
     * Created only when flag is negative; it reads viewModel.tracker once on first access and
     * keeps that value.
     */
    val fallbackVm: Lazy<VerifyTracker?>? = if (flag < 0) lazy { viewModel.tracker } else null

    /**
     * Same strategy as the assem's getTracker: a lazy value for a negative flag, otherwise a cache
     * refilled while it is null.
     */
    fun getTracker(): VerifyTracker? {
        return if (flag < 0) {
            fallbackVm?.value
        } else {
            _tracker = _tracker ?: viewModel.tracker
            _tracker
        }
    }

    /**
     * Tracks the action and sends CANCEL when a router exists, then navigates back whether or not
     * a router was found.
     */
    override fun onBackClick() {
        getTracker()?.trackAction("return")
        getVerifyContext()?.router?.let {
            VerifyUtils.notifyResult(
                it,
                this,
                "CANCEL",
                "bnpl_idc_verify",
                null,
                null,
                48
            )
        }
        BackNavHelper.navigateBack(this)
    }

    /**
     * Unlike onBackClick, cancelling only tracks and notifies; it does not navigate back.
     */
    override fun onCancel(dialog: DialogInterface) {
        getTracker()?.trackAction("user_cancel")
        getVerifyContext()?.router?.let {
            VerifyUtils.notifyResult(
                it,
                this, "CANCEL", "bnpl_idc_verify", null, null, 48
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The assem factory is registered before super.onCreate, and each call builds a new
        // IDVerifyAssem.
        registerAssems({ IDVerifyAssem() })
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        getTracker()?.trackAction("unmount")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Context, tracker page and a new tracker are set on the view model before
        // super.onViewCreated runs.
        viewModel.let {
            val verifyContext = getVerifyContext()
            val trackerPage = getTrackerPage()
            it.verifyContext = verifyContext
            it.trackerPage = trackerPage
            it.tracker = VerifyTracker(verifyContext, "id_c_page")
        }
        // With a non-negative flag this first call caches the tracker created just above.
        getTracker()?.startTime = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
        activity?.also {
            // Switches the activity to adjust-resize soft input mode so the keyboard resizes the
            // window.
            KeyboardUtils.updateSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, it, 240)
        }
        // The system back press is routed to onBackClick, so it reports the same CANCEL result.
        BackPressHandler.register(this, false, null, {
            onBackClick()
        }, 3)
    }

    override fun onCloseSheet() {
        // The close action is tracked before the base class closes the sheet.
        getTracker()?.trackAction("close")
        super.onCloseSheet()
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjHELIOSMpOyY1MWslLWEaDBMpOyY1MQM+KCg+LSs4"
    }
}
