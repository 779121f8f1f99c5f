/*
 * Abstract bottom-sheet fragment that tracks its sheet's state, styles the system bars and the
 * dialog window animation, and forwards sheet events to abstract hooks. In half-screen mode it
 * finds an enclosing BaseNoticeView, passes it to bindSheetContainer, wires a close view to
 * dismiss, and installs a back-key listener. onSheetStateChanged stores the new state in
 * sheetState and reports each settled transition. On hide with dismissOnHide set, it calls
 * onSheetHidden and dismisses. collapseSheet and expandSheet write sheetState before moving the
 * sheet, and pausedFlag, set in onPause and cleared in onResume, selects the resume animation.
 */
package com.ss.android.ugc.aweme.ecommerce.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.BackKeyListener
import app.ui.BaseNoticeView
import app.ui.CoordinatorBehavior
import app.ui.DebugFlags3
import app.ui.FeatureFlags52
import app.ui.FeatureGate8
import app.ui.FragmentNavigator
import app.ui.ImmersionBarHelper
import app.ui.KeyboardUtils2
import app.ui.LazyFactory
import app.ui.LogConfig
import app.ui.Logger5
import app.ui.NavigationTarget
import app.ui.SheetCallback
import ecommerce.clicklisteners.ViewClickDispatcher
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.system.TuxImmersionBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

abstract class ECBaseSheetFragment :
    ECBaseFragment(),
    SheetCallback,
    DialogInterface.OnDismissListener {

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only half-screen sheets bind a container, a close view and the back key; full-screen
        // sheets skip all of it.
        if (isHalfScreen) {
            val container = findSheetContainer()
            // The container is passed even when it is null, so bindSheetContainer must accept
            // null.
            bindSheetContainer(container)
            if (container != null) {
                val closeView = container.findViewById<View>(R.id.zo7)
                ViewClickDispatcher.bindClickListener({ dismiss() }, closeView)
            }
            (parentFragment as? DialogFragment)?.dialog?.setOnKeyListener(BackKeyListener(this))
        }
    }

    override fun onResume() {
        // The page is logged only with the debug flag on and when the activity is not the main
        // page.
        if (DebugFlags3.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java)
                .isMainPage(activity)
        ) {
            LogConfig.recordPage(javaClass.name)
        }
        super.onResume()
        try {
            dialog?.window?.setWindowAnimations(
                if (pausedFlag) {
                    if (!isSeaPdpImmersive) R.style.aat else R.style.aau
                } else {
                    if (!isSeaPdpImmersive) R.style.aan else R.style.aau
                }
            )
            // onSheetCreated runs 100 ms after every resume, not only the first; with no view it
            // does not run.
            view?.let { HandlerHook.viewPostDelay(it, Runnable { onSheetCreated() }, 100L) }
        } finally {
            // Cleared in finally so the flag resets even if the window call throws.
            pausedFlag = false
        }

        val halfScreen = isHalfScreen
        val immersionBarHelper: TuxImmersionBar? = if (halfScreen) {
            // Half-screen sheets style the bars through the parent fragment; with no parent the
            // helper is null and all styling below is skipped.
            parentFragment?.let { ImmersionBarHelper.of(it) }
        } else {
            ImmersionBarHelper.of(this)
        }

        // Null when there is no context. The checks below compare against false, so a null value
        // is not treated as a hidden keyboard.
        val isKeyboardVisible = context?.let { KeyboardUtils2.isKeyboardShown(it, null) }
        val isLightIcon: Boolean = if (halfScreen) {
            // Half-screen: light unless collapsed. Full-screen: light only when the keyboard is
            // known to be hidden.
            sheetState != BottomSheetBehavior.STATE_COLLAPSED
        } else {
            isKeyboardVisible == false
        }
        // Only full-screen keyboard-aware sheets tie this to the keyboard; every other case passes
        // true.
        val isLightContentView = if (!halfScreen && isKeyboardAware) isKeyboardVisible == false else true

        if (immersionBarHelper != null) {
            immersionBarHelper.LIZIZ.LJIILIIL(isLightIcon)
            immersionBarHelper.LIZIZ.LJIILL()
            immersionBarHelper.LJ(if (isKeyboardAware) R.attr.a0b else R.attr.bx)
            immersionBarHelper.LIZIZ.LJIIIIZZ(isLightContentView)
            if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                immersionBarHelper.LIZ(false)
            }
            immersionBarHelper.LIZLLL()
        }
    }

    override fun onPause() {
        super.onPause()
        pausedFlag = true
    }

    // ── Back key handling ─────────────────────────────────────────────────────

    override fun onBackPress(): Boolean {
        return false
    }

    // ── Sheet state ───────────────────────────────────────────────────────────

    var dismissOnHide = true
    var pausedFlag = false
    var sheetState: Int = BottomSheetBehavior.STATE_COLLAPSED
    open val isKeyboardAware: Boolean = false
    abstract val isHalfScreen: Boolean
    val featureLevel = FeatureFlags52.sheetHostLevel
    /**
     * With featureLevel below 0 the behavior comes from a lazy value; otherwise this is null and
     * sheetHost caches in its backing field.
     */
    val lazySheetHost = if (featureLevel < 0) {
        LazyFactory.create { FragmentNavigator.getBehavior(this) }
    } else {
        null
    }
    var sheetHost: CoordinatorBehavior<*>? = null
        get() {
            if (featureLevel < 0) {
                // The non-null assertion holds because lazySheetHost is built under the same
                // featureLevel test. Values assigned to sheetHost are ignored in this mode.
                return lazySheetHost!!.value as CoordinatorBehavior<*>
            }
            // The first read fetches the behavior. A null result is not cached, so the next read
            // tries again.
            var value = field
            if (value == null) {
                value = FragmentNavigator.getBehavior(this)
                field = value
            }
            return value
        }

    override fun onSheetStateChanged(sheet: TuxSheet, after: Int) {
        // Unaware sheets treat the keyboard as hidden; aware sheets without a context count it as
        // shown.
        val keyboardHidden = isKeyboardAware.let { aware ->
            if (aware) {
                context != null && !KeyboardUtils2.isKeyboardShown(requireContext(), null)
            } else {
                true
            }
        }
        when (after) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                val isStatusBarLight = keyboardHidden
                val isNavBarLight = keyboardHidden
                applyImmersionBar(sheet, isStatusBarLight, isNavBarLight)
            }

            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HIDDEN -> {
                val isNavBarLight = keyboardHidden
                // Collapsed or hidden never gets a light status bar; only the nav bar follows the
                // keyboard.
                applyImmersionBar(sheet, lightStatusBar = false, lightNavBar = isNavBarLight)
            }
        }

        if (this !is SeaPdpFragment) {
            // The transition is reported before the stored state changes
            if (after in arrayOf(
                    BottomSheetBehavior.STATE_EXPANDED,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN
                )) {
                // sheetState still holds the previous value here, so it serves as stateBefore.
                // Example: collapsed to expanded reports (COLLAPSED, EXPANDED).
                onSheetStateTransition(sheetState, after, dismissOnHide)
            }

            if (dismissOnHide && after == BottomSheetBehavior.STATE_HIDDEN) {
                // Hidden while dismiss-on-hide is set: close the sheet
                onSheetHidden()
                sheet.dismiss()
                // Reset after every hide, so a caller that wants to hide without dismissing must
                // clear the flag again before each hide.
                dismissOnHide = true
                sheetState = after
            } else {
                when (after) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        dismissOnHide = true
                        sheetState = after
                    }
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_EXPANDED -> sheetState = after
                }
            }
        } else {
            val stateBefore = sheetState
            // The stored state changes before the transition is reported
            if (after in arrayOf(
                    BottomSheetBehavior.STATE_EXPANDED,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN
                )) {
                // SeaPdp stores the new state first but still passes the saved prior value as
                // stateBefore.
                sheetState = after

                onSheetStateTransition(stateBefore, after, dismissOnHide)
            }

            if (dismissOnHide && after == BottomSheetBehavior.STATE_HIDDEN) {
                // Hidden while dismiss-on-hide is set: close the sheet
                onSheetHidden()
                sheet.dismiss()
                dismissOnHide = true
            } else {
                when (after) {
                    BottomSheetBehavior.STATE_HIDDEN ->
                        dismissOnHide = true
                }
            }
        }

        val sheetContainer = findSheetContainer()
        // Runs for every reported state, including those not matched above. The container is
        // disabled while settling and re-enabled for any other state.
        sheetContainer?.isEnabled = (after != BottomSheetBehavior.STATE_SETTLING)
    }

    override fun onSheetSlide(sheet: TuxSheet, slideOffset: Float) {
        // NaN offsets are dropped, so notifySheetSlide only receives numbers.
        if (slideOffset.isNaN()) {
            return
        }
        notifySheetSlide(sheet, slideOffset)
    }

    abstract fun bindSheetContainer(container: BaseNoticeView?)

    abstract fun notifySheetSlide(sheet: TuxSheet, slideOffset: Float)
    abstract fun onSheetStateTransition(stateBefore: Int, after: Int, dismissOnHide: Boolean)
    abstract fun onSheetHidden()
    abstract fun onSheetCreated()

    val isSeaPdpImmersive: Boolean get() = isSeaPdpPage && FeatureGate8.isEnabled()

    open fun collapseSheet() {
        // Skipped when already collapsed or settling. Because sheetState is written first, a
        // repeated call returns immediately.
        if (sheetState !in arrayOf(
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_SETTLING
            )
        ) {
            sheetState = BottomSheetBehavior.STATE_COLLAPSED

            // Collapse needs both a dialog and an added parent TuxSheet, while expand needs only a
            // dialog.
            if (dialog != null && parentSheet != null) {
                FragmentNavigator.setExpanded(this, false)
            } else {
                Logger5.warn("dialog is null when collapsedSheet")
            }
            val parent = parentFragment
            // A TuxSheet parent gets KS() whether or not the branch above moved the sheet.
            if (parent is TuxSheet) parent.KS()
        }
    }

    open fun expandSheet() {
        if (sheetState !in arrayOf(
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_SETTLING
            )
        ) {
            sheetState = BottomSheetBehavior.STATE_EXPANDED
            if (dialog != null) {
                FragmentNavigator.setExpanded(this, true)
            } else {
                Logger5.warn("dialog is null when expandSheet")
            }
        }
    }

    val parentSheet: TuxSheet?
        get() {
            // Returns null for a null parent and for a parent that is not yet added.
            val potentialSheet = parentFragment as TuxSheet? ?: return null
            return potentialSheet.takeIf { it.isAdded }
        }

    val dialog: Dialog?
        get() = (parentFragment as? DialogFragment)?.dialog

    /**
     * Walks up from this fragment's root view and returns the nearest BaseNoticeView ancestor.
     * Returns null when there is no view or no such ancestor.
     */
    fun findSheetContainer(): BaseNoticeView? {
        var current = view
        while (current != null) {
            (current.parent as? BaseNoticeView)?.let { return it }
            current = current.parent as? View
        }
        return null
    }

    fun dismiss() {
        // Closes the fragment, then destroys the immersion bar tied to the dialog, then removes
        // the back-key listener installed in onViewCreated.
        FragmentNavigator.close(this, NavigationTarget.DEFAULT)
        dialog?.let { ImmersionBarHelper.destroy(requireActivity(), it) }
        (parentFragment as? DialogFragment)?.dialog?.setOnKeyListener(null)
    }

    companion object {
        @JvmStatic
        fun applyImmersionBar(sheet: TuxSheet, lightStatusBar: Boolean, lightNavBar: Boolean) {
            // Without a dialog the bars are left untouched. Otherwise the bar is fetched and
            // configured in this order, with Color.BLACK passed to LJFF.
            if (sheet.dialog != null) {
                val bar = ImmersionBarHelper.obtain(sheet, false)
                bar.LIZIZ.LJIILIIL(lightStatusBar)
                bar.LIZIZ.LJIILL()
                bar.LJFF(Color.BLACK)
                bar.LIZIZ.LJIIIIZZ(lightNavBar)
                bar.LIZ(false)
                bar.LIZLLL()
            }
        }
    }
}
