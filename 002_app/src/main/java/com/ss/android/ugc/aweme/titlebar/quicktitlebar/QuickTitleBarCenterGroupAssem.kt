/*
 * Adapts the group title bar's center area for quick chat. init sets up views, runs the status
 * check, then subscribes to the quick chat view model. The status check resizes and outlines
 * priorityIcon. adjustLayoutParams hides avatar, shrinks the container to 38 dp and the inner
 * avatarView to 28 dp, and recenters the container only when its params are ConstraintLayout
 * params.
 */
package com.ss.android.ugc.aweme.titlebar.quicktitlebar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AssemVMFactory
import helpers.AssemVMScope
import helpers.ConstraintLayoutParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.NoopComponentMarker
import app.ui.RtlUtils
import app.ui.SubscribeHelper
import helpers.ViewUtils
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem

class QuickTitleBarCenterGroupAssem : GroupTitleBarCenterAssem() {
    /**
     * Delegated property built by the view model factory from this assem, with a key lambda that
     * returns the view model's class name; its first read in this class is in observeViewModels.
     */
    private val quickChatViewModel by run {
        val viewModelClass = QuickChatViewModel::class
        AssemVMFactory.createViewModelLazy(
            this,
            AssemVMFactory.viewModelOwner(this, viewModelClass),
            AssemVMScope,
            NoopComponentMarker,
            { viewModelClass.java.name },
            { it },
            null,
            true
        )
    }
    override fun observeViewModels() {
        super.observeViewModels()
        // Runs after the base subscriptions and passes an identity lambda and an empty callback.
        SubscribeHelper.subscribe(
            this,
            quickChatViewModel,
            { it },
            null,
            {  },
            6
        )
    }
    /**
     * The status check that touches priorityIcon runs after initViews, and the subscription comes
     * last.
     */
    override fun init() {
        initViews()
        checkActivityStatus()
        observeViewModels()
    }
    /**
     * The base check runs first, and priorityIcon is adjusted only when non-null. Its params must
     * be FrameLayout.LayoutParams, or the cast throws ClassCastException.
     */
    override fun checkActivityStatus() {
        super.checkActivityStatus()
        priorityIcon?.let {
            (it.layoutParams as FrameLayout.LayoutParams).apply {
                width = DimenUtils.roundToPx(DpConverter.dpToPx(10))
                height = DimenUtils.roundToPx(DpConverter.dpToPx(10))
            }.let { params -> ViewUtils.setLayoutParams(it, params) }
            // The first two margin arguments are zero and the last two are 2.5 dp, the same value
            // used for the stroke width set just below.
            RtlUtils.setMarginsRelative(
                it,
                0,
                0,
                DimenUtils.roundToPx(DpConverter.dpToPx(2.5)),
                DimenUtils.roundToPx(DpConverter.dpToPx(2.5)),
                false,
                16
            )
            it.setStrokeWidth(DimenUtils.roundToPx(DpConverter.dpToPx(2.5)))
        }
    }
    override fun adjustLayoutParams() {
        ViewUtils.setVisibility(View.GONE, avatar)
        // The container's params must be MarginLayoutParams or the cast throws; avatar is hidden,
        // while the separate avatarView is resized.
        titleBarContainer.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = DimenUtils.roundToPx(DpConverter.dpToPx(38))
                height = DimenUtils.roundToPx(DpConverter.dpToPx(38))
            }.let { ViewUtils.setLayoutParams(this, it) }
        }
        // The 28 dp avatarView inside the 38 dp container leaves a 10 dp difference; nothing
        // changes when avatarView is null.
        avatarView?.apply {
            (layoutParams as FrameLayout.LayoutParams).apply {
                width = DimenUtils.roundToPx(DpConverter.dpToPx(28))
                height = DimenUtils.roundToPx(DpConverter.dpToPx(28))
            }.let { ViewUtils.setLayoutParams(this, it) }
        }
        // Center the container horizontally when it sits in a ConstraintLayout
        titleBarContainer.apply {
            when (val lp = layoutParams) {
                is ConstraintLayoutParams -> lp.apply {
                    horizontalBias = 0.5f
                }.let { ViewUtils.setConstraintLayoutParams(this, it) }
            }
        }
    }
}
