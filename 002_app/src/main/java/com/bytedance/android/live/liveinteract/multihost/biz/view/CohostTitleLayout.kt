/*
 * Shows an animated icon in the co-host title bar and keeps the icon's visibility in step with the
 * title mode and the link-mic service's hide-title flag. `onParentSet` registers the layout as
 * `ICoHostTitleAbility` in the fragment's scope, or in its own scope when there is no fragment.
 * `onViewCreated` binds the views, loads the icon and applies the first visibility. It then
 * listens for layout-window change events on the data channel and for title-mode changes on the
 * view model, and both call `updateVisibility`. `onDestroy` undoes the binding, the subscription
 * and the observers in that order before calling super.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.view

import common.AbilityLocator
import app.ui.AnimatedImageView
import common.AssemFragments
import app.ui.AssemVMFactory
import common.CohostIconLoadCallback
import common.CohostTitleModeSelector
import common.CohostTitleStateInitializer
import common.DefaultVMScope
import common.FragmentScopes
import common.ImageLoader
import common.LinkLayoutState
import common.LinkServices
import common.NativeTitleMode
import app.ui.RankContainerView
import app.ui.SubscribeHelper
import common.Subscription
import common.SupervisedLazy
import common.SupervisorValueProvider
import common.VMStoreFactories
import common.ViewUtils

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.liveinteract.multihost.biz.viewmodel.InteractionTitleViewModel
import com.bytedance.android.live.liveinteract.multihost.core.model.NewLayoutWindowStateChangeMessage
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInvalidateGovernanceSettings
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.ies.sdk.datachannel.DataChannel

import online.lihon.tiktok.R

class CohostTitleLayout : UISlotAssem(), ICoHostTitleAbility {
    private var titleContainerView: RankContainerView? = null
    private var titleFrame: FrameLayout? = null
    private var titleLayout: ConstraintLayout? = null
    private var iconView: AnimatedImageView? = null

    private var subscription: Subscription? = null
    private var dataChannel: DataChannel? = null

    /**
     * The view-model's initial state comes from `CohostTitleStateInitializer`, and its `titleMode`
     * is the value `updateVisibility` tests.
     */
    private val titleContainerVM: InteractionTitleViewModel by run {
        val viewModelClass = InteractionTitleViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DefaultVMScope,
            VMStoreFactories.DEFAULT,
            { viewModelClass.java.name },
            CohostTitleStateInitializer,
            null,
            true
        )
    }

    /**
     * Resolved lazily from the supervisor, so `value` may only be read once the supervisor is
     * prepared; `onViewCreated` is the first place it is read.
     */
    private val layoutState = SupervisedLazy<LinkLayoutState>(
        checkSupervisorPrepared(),
        SupervisorValueProvider(this, LinkLayoutState::class.java, null)
    )

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Shows the icon only when the mode is `NativeTitleMode` and the title is not asked to be
     * hidden; for example, any other mode gives `GONE`. Before `onViewCreated` sets `iconView`,
     * this does nothing.
     */
    fun updateVisibility() {
        val hideTitle = LinkServices.linkMicService().shouldHideTitle()
        val visibility =
                if (titleContainerVM.getState_2().titleMode == NativeTitleMode &&
                    !hideTitle) View.VISIBLE else View.GONE
        // Skips the view call when the icon already has the wanted visibility, since the method
        // runs on every mode change and layout event.
        if (iconView?.visibility != visibility) {
            iconView?.let { ViewUtils.applyVisibility(it, visibility) }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.h6r
    }

    override fun onDestroy() {
        val fragment = AssemFragments.fragmentOf(this)
        // Resolves the scope the same way `onParentSet` does, so the ability is removed from the
        // same scope it was bound in.
        AbilityLocator.unbind(
            if (fragment != null) FragmentScopes.scopeOf(fragment, null) else AbilityLocator.scopeOf(this),
            ICoHostTitleAbility::class.java,
            null
        )
        // Disposes only a live subscription; it stays null if the view was never created.
        if (subscription?.isDisposed == false) {
            subscription?.dispose()
        }
        // Drops the data-channel observers that `onViewCreated` registered with this layout as
        // owner.
        dataChannel?.removeObservers(this)
        super.onDestroy()
    }

    override fun onParentSet() {
        super.onParentSet()
        val fragment = AssemFragments.fragmentOf(this)
        // Binds before any view exists, so other components can find the title ability as soon as
        // the parent is set.
        AbilityLocator.bind(
            if (fragment != null) FragmentScopes.scopeOf(fragment, null) else AbilityLocator.scopeOf(this),
            this,
            ICoHostTitleAbility::class.java,
            null,
            this
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Kept in a field so `onDestroy` can remove observers from the same channel; it may be
        // null, in which case no layout events are observed.
        dataChannel = layoutState.value.dataChannel

        // The layout's root must be a `RankContainerView`, or this cast throws a
        // `ClassCastException`.
        titleContainerView = view as RankContainerView
        titleFrame = view.findViewById(R.id.myu)
        iconView = view.findViewById(R.id.m9s)
        titleLayout = view.findViewById(R.id.n14)

        // Picks the 8 fps animation when the governance setting is enabled, and the normal one
        // otherwise.
        val icon =
                if (LiveMatchInvalidateGovernanceSettings.isEnabled()) "ttlive_icon_in_multi_co_host_8fps.webp"
                else "ttlive_icon_in_multi_co_host.webp"
        ImageLoader.loadAnimatedImage(
            iconView,
            "tiktok_live_interaction_normal_1",
            icon,
            ImageView.ScaleType.CENTER_CROP,
            CohostIconLoadCallback()
        )
        titleContainerView?.setEnableSizeChange(true)
        titleContainerView?.setEnableFixedSize(true)
        titleFrame?.let { ViewUtils.setFrameVisibility(View.VISIBLE, it) }
        // Applies the visibility once right away, because the listeners below fire only on later
        // changes.
        updateVisibility()
        layoutState.value.dataChannel?.observeEvent(NewLayoutWindowStateChangeMessage::class.java, this) {
            updateVisibility()
        }

        // The returned subscription re-runs `updateVisibility` when the selected title mode
        // changes, and is kept so `onDestroy` can dispose it.
        subscription = SubscribeHelper.selectSubscribe(
            this, titleContainerVM, CohostTitleModeSelector, null, { updateVisibility() }, 6)
    }

}
