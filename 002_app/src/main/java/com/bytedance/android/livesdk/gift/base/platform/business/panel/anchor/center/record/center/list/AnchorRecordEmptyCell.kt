/*
 * Shows an empty-state row with an action button whose icon spins while the shared record view
 * model reports a refresh in progress. The view model comes from a delegate built once per cell.
 * onItemViewCreated sets the row height, finds the button and its icon, routes taps to
 * vm.toggle(), and subscribes to the REFRESHING key. A true value starts an endless rotation
 * through startRotation. unBind is the only place the spin stops: it cancels both animators and
 * puts the icon back at 0°.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.ui.ActionButton3
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.LocalVMScope
import app.ui.ParentVMScope
import app.ui.SubscribeHelper
import app.ui.TotalDiamondsItem
import app.ui.TotalDiamondsKeys
import app.ui.ViewModelHost
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class AnchorRecordEmptyCell : PowerCell<TotalDiamondsItem>(), ViewModelHost {
    /**
     * vm is read through the delegate returned by the run block, so the lazy is chosen once per
     * cell instance.
     */
    val vm: GiftAnchorPanelRecordPageCenterAssemViewModel by run {
        // With scope set to DefaultVMScope, the DefaultVMScope branch of the when builds the
        // delegate; every other branch is picked only for its matching scope.
        val scope: Any = DefaultVMScope
        val vmClass = GiftAnchorPanelRecordPageCenterAssemViewModel::class
        // The view model is keyed by the class's Java name, so lookups for this class under the
        // same owner use one key.
        val keyFactory = { vmClass.java.name }
        val receiverFactory = { null }
        // The view model lazy is built differently for each kind of VM scope
        when {
            scope == ParentVMScope -> AssemVMLazy<GiftAnchorPanelRecordPageCenterAssemViewModel>(
                { vmClass },
                keyFactory,
                { state -> state },
                { this@AnchorRecordEmptyCell },
                { this@AnchorRecordEmptyCell },
                { this@AnchorRecordEmptyCell },
                receiverFactory,
                { this@AnchorRecordEmptyCell },
                null,
                { this@AnchorRecordEmptyCell },
            )
            // A custom scope resolves its owner from this cell and uses a DefaultViewModelFactory
            // in place of the identity state lambda.
            scope is CustomVMScope -> {
                val ownerProducer = { this@AnchorRecordEmptyCell }
                val receiverProducer = { this@AnchorRecordEmptyCell }
                // Wrapping findOwner in lazy means it runs at most once, on first use, and all
                // five producers below share that one owner.
                val host = lazy { scope.findOwner(ownerProducer()) }
                AssemVMLazy<GiftAnchorPanelRecordPageCenterAssemViewModel>(
                    { vmClass },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { host.value },
                    { host.value },
                    receiverProducer,
                    receiverFactory,
                    { host.value },
                    { host.value },
                    { host.value },
                )
            }
            scope == DefaultVMScope -> AssemVMLazy<GiftAnchorPanelRecordPageCenterAssemViewModel>(
                { vmClass },
                keyFactory,
                { state -> state },
                { this@AnchorRecordEmptyCell },
                { this@AnchorRecordEmptyCell },
                { this@AnchorRecordEmptyCell },
                receiverFactory,
                { this@AnchorRecordEmptyCell },
                null,
                { this@AnchorRecordEmptyCell },
            )
            // Matches the DefaultVMScope branch except that the eighth argument is also null.
            scope == LocalVMScope -> AssemVMLazy<GiftAnchorPanelRecordPageCenterAssemViewModel>(
                { vmClass },
                keyFactory,
                { state -> state },
                { this@AnchorRecordEmptyCell },
                { this@AnchorRecordEmptyCell },
                { this@AnchorRecordEmptyCell },
                receiverFactory,
                null,
                null,
                { this@AnchorRecordEmptyCell },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }
    var actionButton: ActionButton3? = null
    var liveIcon: LiveIconView? = null
    /**
     * Holds the endless spin; it is non-null and running only between startRotation and unBind.
     */
    var rotationAnimator: ObjectAnimator? = null
    /**
     * Only cancelled and cleared here, both in startRotation and in unBind.
     */
    var secondaryAnimator: ObjectAnimator? = null

    /**
     * Passing false leaves attaching the inflated row to the list.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.context), R.layout.h5l, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        itemView.run {
            // The row height is fixed at 54 dp, converted to pixels for the current density.
            val size = DimenUtils.toPixels(DpConverter.dp(54))
            ViewUtils4.updateHeight(size, this)
        }

        actionButton = itemView.findViewById(R.id.hhi)
        // The icon is looked up inside the button, so it stays null when the button is missing,
        // and startRotation then does nothing.
        liveIcon = actionButton?.findViewById(R.id.ttlive_icon)

        actionButton?.let { ViewUtils.setActionButtonClickListener(it, View.OnClickListener { vm.toggle() }) }

        // 4 is the default-argument mask of the subscription
        SubscribeHelper.selectSubscribeWithDefaults(
            this,
            vm,
            TotalDiamondsKeys.REFRESHING,
            DispatcherProvider.defaultConfig(),
            { _, refreshing -> if (refreshing == true) startRotation() },
            4
        )
    }

    /**
     * Runs each time REFRESHING emits true; false emissions are ignored, so the icon keeps
     * spinning until unBind.
     */
    fun startRotation() {
        val iconView = liveIcon ?: return
        // Repeated true emissions while spinning return here instead of stacking a second animator
        // on the same view.
        if (rotationAnimator?.isRunning == true) return

        secondaryAnimator?.cancel()
        secondaryAnimator = null

        // The icon turns 0° to 360° every 1000 ms at constant speed and restarts from 0° forever;
        // 250 ms in, it sits at 90°.
        rotationAnimator = ObjectAnimator.ofFloat(iconView, View.ROTATION, 0f, 360f).apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            ViewUtils.startAnimator(this)
        }
    }

    override fun unBind() {
        super.unBind()
        rotationAnimator?.cancel()
        // Clearing the field lets the next startRotation pass the isRunning check and build a
        // fresh animator.
        rotationAnimator = null
        secondaryAnimator?.cancel()
        secondaryAnimator = null
        // A recycled cell would otherwise show its icon frozen at whatever angle the cancel left
        // it.
        liveIcon?.let { ViewUtils.setRotation(it, 0f) }
    }
}
