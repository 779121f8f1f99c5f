/*
 * Drives the loading and content states of the inherited status view for a list page.
 * onViewCreated registers a PageListener on the status view and, when FeatureToggle3 is on,
 * switches its layout variant and resets its margins. showContent hides an existing header, builds
 * the centred footer on first use and keeps it in loadingView. Both show methods make the status
 * view visible before asking it to refresh.
 */
package com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.service.NearbyPerformanceOpt
import com.ss.android.ugc.feed.platform.panel.pagestate.PageStateCommonComponent
import common.Ability2
import common.DrawableUtils
import app.ui.ErrorTipType
import app.ui.FeatureToggle3
import common.LazyFactory
import common.LazyValue
import app.ui.LoadingView
import app.ui.LoadingView8
import common.PageListener
import common.ViewUtils
import online.lihon.tiktok.R

class NearbyPageStateImp : PageStateCommonComponent() {

    val lazyHeader: LazyValue<LoadingView> = LazyFactory.create { LoadingView(requireContext()) }
    /**
     * Building the footer also attaches it: the initializer hands the new view to addCenteredView
     * with full-size parameters, so the first read of lazyFooter.value places it in the status
     * view, or leaves it detached if statusView is null then.
     */
    val lazyFooter: LazyValue<LoadingView8> = LazyFactory.create {
        LoadingView8(requireContext(), null).apply {
            addCenteredView(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, this)
        }
    }

    val pageListener = PageListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusView?.addStateListener(pageListener)

        if (FeatureToggle3.isEnabled()) {
            statusView?.setLayoutVariant(1)
            statusView?.let { DrawableUtils.updateMargins(it, 0, 0, 0, 0, false, 16) }
        }
    }

    override fun showLoading() {
        // Does nothing while statusView is null.
        val statusView = this.statusView ?: return

        ViewUtils.applyVisibility(statusView, View.VISIBLE)
        statusView.refreshState()
    }

    fun addCenteredView(width: Int, height: Int, view: View) {
        val statusView = this.statusView ?: return

        // The shared default-loading id is set on every call, even when the view is not added
        // below.
        view.id = R.id.tux_status_view_default_loading
        val lp = FrameLayout.LayoutParams(width, height)
        lp.gravity = Gravity.CENTER
        ViewUtils.applyLayoutParams(view, lp)
        // Android rejects a child that already has a parent, so a view attached elsewhere only
        // gets its new id and layout parameters.
        if (view.parent == null) {
            statusView.addView(view)
        }
    }

    override fun showContent() {
        val statusView = this.statusView ?: return

        ViewUtils.applyVisibility(statusView, View.VISIBLE)
        // Checking isInitialized first avoids creating a header just to hide it.
        if (lazyHeader.isInitialized()) {
            lazyHeader.value?.let { ViewUtils.changeVisibility(it, View.GONE) }
        }

        loadingView = lazyFooter.value

        statusView.refreshState()
    }

    override fun onError(ex: Exception) {
        showError(ErrorTipType.DEFAULT, ex)
    }

    override fun onPageShow() {
        // With the performance option on, the inherited page-show handling is skipped entirely.
        if (NearbyPerformanceOpt.isEnabled().not()) {
            super.onPageShow()
        }
    }

    var loadingView: View? = null

    override fun provideAbility(cls: String): Ability2? {
        // Only the hash of the requested key is compared
        if (cls.hashCode() != -721105229) {
            // Any other key yields null; a match returns this component itself as the ability.
            return null
        }
        return this
    }
}
