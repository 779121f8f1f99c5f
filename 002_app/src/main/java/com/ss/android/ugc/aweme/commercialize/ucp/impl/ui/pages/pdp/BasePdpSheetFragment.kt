/*
 * Hosts product-detail content inside a TuxSheet. It reacts to the sheet's slide and state
 * callbacks by toggling a header/footer pair, restyling the immersion bar, and acquiring or
 * releasing a playback session from UcpSheetRegistry. Slide and state events are also passed to
 * PlaybackListenerHolder's listener unless fromSheetOpen is set; that value comes from the
 * one-shot PendingFlags flag read in onViewCreated. Playback is acquired on a runnable posted to
 * the view and released on collapse, hide, dismiss and destroy. releaseOwner also removes this
 * fragment's sheet id from the registry entry for its session key.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp

import X.AbilityScoped
import X.DarkModeChecker
import X.FeatureFlags52
import X.FeedbackResult
import X.FragmentNavigator
import X.ImmersionBarHelper
import X.ListUtils2
import X.NavigationTarget
import X.PendingFlags
import X.PlaybackListenerHolder
import X.PlaybackSession
import X.SheetEvent
import X.ShopSwipeView
import X.UcpSheetRegistry
import X.ViewUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.commercialize.ucp.api.callback.IUCPWatchWhileLoadingTuxSheetProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.text.b0
import online.lihon.tiktok.R

// =====================================================================
//  BasePdpSheetFragment — Base for PDP sheet fragments
// =====================================================================

abstract class BasePdpSheetFragment : Fragment(),
    AbilityScoped,
    DialogInterface.OnDismissListener {
    companion object {
        @JvmStatic
        fun sheetId(fragment: BasePdpSheetFragment): String {
            // A negative flag means the id comes from the lazy built at construction. Otherwise
            // the id is built on the first call from the simple class name and identity hash, e.g.
            // "PdpBrandSheetFragment@12345678", and cached in pageId so every later call returns
            // the same string.
            if (fragment.sheetIdFlag < 0) {
                return fragment.pageIdLazy!!.value
            }
            return fragment.pageId ?: "${fragment.javaClass.simpleName}@${System.identityHashCode(fragment)}".also {
                fragment.pageId = it
            }
        }
    }

    var pageId: String? = null
    var fromSheetOpen: Boolean = false
    var sessionKey: String? = null
    var playbackSession: PlaybackSession? = null
    var pendingPlayback: Boolean = false
    /**
     * Read once per instance. pageIdLazy is non-null exactly when this is negative, which is why
     * sheetId's !! on the lazy holds.
     */
    val sheetIdFlag: Int = FeatureFlags52.flag52
    val pageIdLazy: Lazy<String>? =
        if (sheetIdFlag < 0) lazy { "${javaClass.simpleName}@${System.identityHashCode(this)}" } else null
    var dismissAction: FeedbackResult = NavigationTarget.DEFAULT

    abstract fun sheetHeaderView(): ShopSwipeView?
    open fun sheetFooterView(): View? = null

    private fun resetImmersion() {
        (parentFragment as? TuxSheet)?.let { sheet ->
            sheet.dialog ?: return
            ImmersionBarHelper.create(sheet, false).apply {
                LIZIZ.LJIILL()
                LIZ(true)
                LIZLLL()
            }
        }
    }

    private fun onSheetVisibility(visible: Boolean) {
        if (visible) {
            if (isResumed && playbackSession == null) {
                // Marks an acquire as posted. Clearing this before the runnable runs, as
                // releaseSession does, abandons the acquire.
                pendingPlayback = true
                val key = sessionKey ?: UcpSheetRegistry.sessionKey(arguments).also { sessionKey = it }
                view?.let {
                    // Deferred to the view's queue. If the sheet collapses first, the cleared flag
                    // makes the runnable do nothing. A second post made before the first runs also
                    // finds the flag cleared and skips.
                    HandlerHook.viewPost(it, Runnable {
                        if (pendingPlayback) {
                            playbackSession = UcpSheetRegistry.acquirePlayback(key)
                            pendingPlayback = false
                        }
                    })
                }
            }
        } else {
            releaseSession()
        }
    }

    private fun updateHeader(slideOffset: Float) {
        val header = sheetHeaderView()
        val footer = sheetFooterView()
        // Only exactly 1 counts as fully expanded. At 1 the header shows and the footer hides; any
        // other offset, e.g. 0.99 or 0, does the reverse. A null header or footer is skipped.
        val isFullyExpanded = slideOffset == 1f
        if (isFullyExpanded) {
            if (header != null) ViewUtils.setVisibility(View.VISIBLE, header)
            if (footer != null) ViewUtils.setVisibility(View.GONE, footer)
        } else {
            if (header != null) ViewUtils.setVisibility(View.GONE, header)
            if (footer != null) ViewUtils.setVisibility(View.VISIBLE, footer)
        }
        val message = "updateHeader: slideOffset=$slideOffset, hasFull=${header != null}, hasCollapsed=${footer != null}"
    }

    val isSheetBehavior: Boolean
        get() = FragmentNavigator.behaviorOf(this) is BottomSheetBehavior<*>

    fun releaseSession() {
        // The pending flag is cleared even when no session exists, so a posted acquire is dropped.
        // The field is nulled before release, so a nested call finds nothing to release.
        pendingPlayback = false
        val session = playbackSession ?: return
        playbackSession = null
        UcpSheetRegistry.release(session, activity)
    }

    fun releaseOwner() {
        releaseSession()
        val key = sessionKey
        val owner = sheetId(this)
        val activity = activity
        // Prunes the registry first. For a key that passes the b0.LJJJJIZL check, it filters this
        // sheet id out of the entry's owners. If filterInPlace reports a match, it logs the
        // remaining owner count and refreshes; if nothing matched and no owners remain, the entry
        // is dropped.
        UcpSheetRegistry.pruneEntries()
        if (key != null && !b0.LJJJJIZL(key)) {
            val entries = UcpSheetRegistry.entries
            val entry = entries[key] ?: return
            if (ListUtils2.filterInPlace(entry.owners, { it == owner }, true)) {
                UcpSheetRegistry.logEvent("release_owner", key, owner, null, entry.owners.size)
                UcpSheetRegistry.refresh(activity)
            } else if (entry.owners.isEmpty()) {
                entries.remove(key)
            }
        }
    }

    override fun onSlide(sheet: TuxSheet, slideOffset: Float) {
        if (!fromSheetOpen) PlaybackListenerHolder.listener?.onSlide(sheet, slideOffset)
        // Offsets above 1 are still forwarded to the listener but never applied to the header.
        if (slideOffset > 1.0f) return
        updateHeader(slideOffset)
    }

    override fun onStateChange(sheet: TuxSheet, newState: Int) {
        // HIDDEN is forwarded even when fromSheetOpen is set, so the listener still learns the
        // sheet closed.
        if (!fromSheetOpen || newState == BottomSheetBehavior.STATE_HIDDEN) {
            PlaybackListenerHolder.listener?.onStateChange(sheet, newState)
        }
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                resetImmersion()
                updateHeader(0f)
                onSheetVisibility(false)
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                val context = context
                // False when there is no context. The value is passed negated to the immersion bar
                // calls below.
                val isLightMode = context != null && DarkModeChecker.check(context)
                (parentFragment as? TuxSheet)?.let { sheet ->
                    sheet.dialog ?: return@let
                    ImmersionBarHelper.create(sheet, false).apply {
                        LIZIZ.LJIILIIL(!isLightMode)
                        LJIIIIZZ(R.attr.a0b)
                        LJ(R.attr.a0b)
                        LIZIZ.LJIIIIZZ(!isLightMode)
                        LIZ(false)
                        LIZLLL()
                    }
                }
                updateHeader(1f)
                onSheetVisibility(true)
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                resetImmersion()
                onSheetVisibility(false)
            }
        }
    }

    final override fun onBackPress() = false

    final override fun onDestroy() {
        super.onDestroy()
        // releaseOwner also runs from onDestroyView. On this second pass the session is already
        // null and the owner already filtered out.
        releaseOwner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isSheetBehavior && parentFragment is TuxSheet) {
            PlaybackListenerHolder.listener?.onPrepareDestroy()
        }
        pluggableSpi(IUCPWatchWhileLoadingTuxSheetProvider::class.java)?.onSheetEvent(SheetEvent.OUT_FLOW)
        releaseOwner()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        val primaryReason = FragmentNavigator.primaryDismissReason(dialog)
        val fallbackReason = FragmentNavigator.fallbackDismissReason(dialog)
        // A NavigationTarget primary reason is replaced by the fallback reason.
        dismissAction = if (primaryReason is NavigationTarget) fallbackReason else primaryReason
        val activity = activity
        // The session is released either way. The HIDDEN notice goes out only while the activity
        // is neither finishing nor destroyed, and runCatching swallows any listener exception.
        val safeToCommit = activity != null && !activity.isFinishing && !activity.isDestroyed
        releaseSession()
        if (!safeToCommit) return
        runCatching {
            (parentFragment as? TuxSheet)?.let { sheet ->
                PlaybackListenerHolder.listener?.onStateChange(sheet, BottomSheetBehavior.STATE_HIDDEN)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionKey = UcpSheetRegistry.sessionKey(arguments)
        val flag = PendingFlags.pendingFlag
        // The flag is consumed: it is reset at once so a later fragment does not inherit a true
        // value.
        PendingFlags.pendingFlag = false
        fromSheetOpen = flag
        val isSheet = isSheetBehavior
        if (isSheet) {
            // Starts in the collapsed layout, with the footer shown, before any slide event
            // arrives.
            updateHeader(0f)
            val sheet = parentFragment as? TuxSheet
            if (sheet != null && !fromSheetOpen) {
                pluggableSpi(IUCPWatchWhileLoadingTuxSheetProvider::class.java)?.onSheetEventWithData(SheetEvent.OUT_FLOW, null)
                PlaybackListenerHolder.listener?.onSheetShown(sheet)
            }
        }
    }
}
