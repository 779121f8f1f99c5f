/*
 * Adapts the story variant of the group title bar's center area for quick chat. It uses the same
 * view model delegate, subscription and horizontal centering as the non-story quick assem, but
 * with a 40 dp container and no avatarView resize. resetState and setupStoryViews are overridden
 * with empty bodies.
 */
package com.ss.android.ugc.aweme.titlebar.quicktitlebar

import android.view.View
import android.view.ViewGroup
import app.ui.AssemVMFactory
import helpers.AssemVMScope
import helpers.ConstraintLayoutParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import helpers.ViewUtils
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel
import com.ss.android.ugc.aweme.titlebar.GroupWithStoryTitleBarCenterAssem

/**
 * 快捷聊天群聊有story的标题栏Assem（继承 GroupWithStoryTitleBarCenterAssem）
 */
class QuickTitleBarCenterGroupWithStoryAssem : GroupWithStoryTitleBarCenterAssem() {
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
        SubscribeHelper.subscribe(
            this,
            quickChatViewModel,
            { it },
            null,
            {  },
            6
        )
    }
    override fun init() {
        initViews()
        // This step sits between view setup and the status check;
        // QuickTitleBarCenterGroupAssem.init has no such call.
        configureAvatar()
        checkActivityStatus()
        observeViewModels()
    }
    override fun adjustLayoutParams() {
        ViewUtils.setVisibility(View.GONE, avatar)
        titleBarContainer.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Here the size is 40 dp, against 38 dp in QuickTitleBarCenterGroupAssem, and the
                // cast needs MarginLayoutParams or it throws.
                width = DimenUtils.roundToPx(DpConverter.dpToPx(40))
                height = DimenUtils.roundToPx(DpConverter.dpToPx(40))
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
    /**
     * The empty body calls no super, so resetting does nothing for this assem.
     */
    override fun resetState() {
    }
    /**
     * The empty body replaces the inherited story view setup without calling super.
     */
    override fun setupStoryViews() {
    }
}
