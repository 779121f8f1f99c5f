/*
 * Adds list-style loading states on top of the panel view inherited from DetailPageStateImp. Setup
 * registers a PoiPageListener on the status view and, when FeatureToggle3 is on, switches its
 * layout variant and margins. showContent makes the status view visible, hides an existing header
 * and keeps the lazily built, centred footer in poiView. onPageRelease hides loading and stops the
 * status view's animation.
 */
package com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.detail.DetailPageStateImp
import common.Ability2
import common.AnimationHelper
import common.DrawableUtils
import app.ui.FeatureToggle3
import common.LazyFactory
import common.LazyValue
import app.ui.LoadingView
import app.ui.LoadingView8
import common.PoiPageListener
import common.ViewUtils
import online.lihon.tiktok.R

class PoiPostPageStateImp : DetailPageStateImp() {

    val lazyHeader: LazyValue<LoadingView> = LazyFactory.create { LoadingView(requireContext()) }
    val lazyFooter: LazyValue<LoadingView8> = LazyFactory.create {
        // The footer attaches itself on first read through addCenteredView; if statusView is null
        // at that moment it stays detached and is not added later.
        LoadingView8(requireContext(), null).apply {
            addCenteredView(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, this)
        }
    }

    val pageListener = PoiPageListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusView?.addStateListener(pageListener)

        if (FeatureToggle3.isEnabled()) {
            statusView?.setLayoutVariant(1)
            statusView?.let { DrawableUtils.updateMargins(it, 0, 0, 0, 0, false, 16) }
        }
    }

    override fun onPageRelease() {
        // Loading is hidden first; a null statusView skips only the animation stop.
        hideLoading()
        statusView?.let { AnimationHelper.stopAnimation(it) }
    }

    override fun provideAbility(cls: String): Ability2? {
        // Only the hash of the requested key is compared
        if (cls.hashCode() != -721105229) {
            return null
        }
        return this
    }

    var poiView: View? = null

    fun addCenteredView(width: Int, height: Int, view: View) {
        val statusView = this.statusView ?: return

        view.id = R.id.tux_status_view_default_loading
        val lp = FrameLayout.LayoutParams(width, height)
        lp.gravity = Gravity.CENTER
        ViewUtils.applyLayoutParams(view, lp)
        // Only an unparented view is added, since Android rejects adding a child that already has
        // a parent.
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

        poiView = lazyFooter.value
        statusView.refreshState()
    }
}
