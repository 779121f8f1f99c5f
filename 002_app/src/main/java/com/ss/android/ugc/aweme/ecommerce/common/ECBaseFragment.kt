/*
 * Base e-commerce page fragment. On create it registers itself with FragmentUtils7. Once the view
 * exists it binds the view, wires the primary and secondary actions, and then calls
 * onContentReady. On destroy it runs releaseResources and then onDestroyCallback. Subclasses
 * customise it through the action properties and the open hooks, while the lane and page-parameter
 * values are fixed to LaneRegistry. startRealtime is reset on each onStart, so elapsedTime
 * measures the time since the latest start.
 */
package com.ss.android.ugc.aweme.ecommerce.common

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import app.ui.FeatureGate8
import app.ui.FragmentUtils7
import app.ui.LaneContext
import app.ui.LaneRegistry
import app.ui.PageFragmentCallbacks
import app.ui.PageHostActivity
import app.ui.TrackEvent2
import app.ui.ViewBinder7
import app.ui.ViewRef3
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import online.lihon.tiktok.R

open class ECBaseFragment : AmeBaseFragment(), PageFragmentCallbacks {

    // ══════════════════════════════════════════════
    // LIFECYCLE
    // ══════════════════════════════════════════════

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentUtils7.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindView is final, so every subclass binds through ViewBinder7 with a null lifecycle
        // owner.
        bindView(view, null)
        // Subclass overrides of primaryAction and secondaryAction are read at this point; both
        // default to null.
        ViewBinder7.bindActions(view, this, primaryAction, secondaryAction)
        // Runs only after binding and action wiring, so overrides can rely on the bound view.
        onContentReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subclass cleanup runs after the superclass teardown and before the external callback
        // fires.
        releaseResources()
        // The default is an empty lambda, so this is a no-op until the callback is reassigned;
        // assigning null skips it.
        onDestroyCallback?.invoke()
    }

    // ══════════════════════════════════════════════
    // VIEW BINDING
    // ══════════════════════════════════════════════

    final override fun bindView(view: View, owner: LifecycleOwner?) {
        ViewBinder7.bind(this, view, owner)
    }

    // ══════════════════════════════════════════════
    // ACTIONS — override in subclasses
    // ══════════════════════════════════════════════

    open val primaryAction: (() -> Unit)? get() = null
    open val secondaryAction: (() -> Unit)? get() = null

    // ══════════════════════════════════════════════
    // CONTENT READY
    // ══════════════════════════════════════════════

    open fun onContentReady() {}

    // ══════════════════════════════════════════════
    // RESOURCE CLEANUP — override in subclasses
    // ══════════════════════════════════════════════

    open fun releaseResources() {}

    /**
     * True only for SeaPdpFragment instances; onStart and the sheet subclass pair it with
     * FeatureGate8 to pick a window animation.
     */
    open val isSeaPdpPage: Boolean
        get() = this is SeaPdpFragment

    final override val registeredLane: List<String>
        get() = LaneRegistry.EC_EVENT_LANES

    final override val pageParams: Map<String, String>
        get() = LaneRegistry.PAGE_PARAMS

    open fun handleTrackEvent(event: TrackEvent2) {}

    /**
     * Uses the runtime class, so each subclass reports its own simple class name.
     */
    override fun getPageName(): String = javaClass.simpleName

    /**
     * Returns false, so incoming params are not handled unless a subclass overrides this.
     */
    override fun onParamsReceived(params: Map<String, String>): Boolean = false

    /**
     * Final and empty, so subclasses cannot react to this callback.
     */
    final override fun onPreDestroyView() {}

    override fun onTrackEvent(event: TrackEvent2) {}

    /**
     * A host found through ViewRef3 wins; otherwise the context is used only when it is a
     * PageHostActivity, and null results in every other case.
     */
    override fun getPageHost(): LaneContext? =
        ViewRef3.findPageHost(this) ?: (context as? PageHostActivity)

    // ══════════════════════════════════════════════
    // ANIMATION
    // ══════════════════════════════════════════════

    var startRealtime = SystemClock.elapsedRealtime()

    /**
     * Example: if startRealtime was 10000 ms at onStart and the clock now reads 12500 ms, this
     * yields 2500 ms.
     */
    val elapsedTime: Long
        get() = SystemClock.elapsedRealtime() - startRealtime

    override fun onStart() {
        // Only SeaPdp pages with the gate on override the parent dialog's window animation. A
        // parent that is not a DialogFragment, or that has no dialog or window, leaves it
        // untouched.
        if (isSeaPdpPage && FeatureGate8.isEnabled()) {
            (parentFragment as? DialogFragment)?.dialog?.window?.setWindowAnimations(R.style.aau)
        }
        // Reset on every start, so elapsedTime counts from the latest onStart rather than from
        // construction.
        startRealtime = SystemClock.elapsedRealtime()
        super.onStart()
    }

    // ══════════════════════════════════════════════
    // UTILITIES
    // ══════════════════════════════════════════════

    /**
     * Callback fired when [onDestroy] is called.
     */
    var onDestroyCallback: (() -> Unit)? = {}

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiHELIOSI+LTcvLGEwJyghJiF9DQYOKDw2DjctLiI2JjE="
    }

}
