/*
 * Draws one repost action as an icon and a label in a PowerList cell and sends clicks to a
 * ShareRepostViewModel. onItemViewCreated caches both views and subscribes to actionEnabled, which
 * updates the enabled field. onBindItemView styles the views from the item and installs a click
 * listener that checks that field. The view model delegate is chosen by scope.
 */
package com.ss.android.ugc.aweme.upvote.detail.repostshare

import android.view.View
import android.view.ViewGroup
import app.ui.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import app.ui.GlobalVMScope
import app.ui.HostVMScope
import app.ui.LazyFactory
import app.ui.ParentVMScope
import app.ui.RepostActionItem
import app.ui.SubscriptionConfigs
import app.ui.TuxIconParams
import app.ui.ViewModelHost
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class RepostActionCell : PowerCell<RepostActionItem>(), ViewModelHost {
    override fun getUniqueOnlyDefault() = true

    @JvmField
    var icon: TuxIconView? = null

    @JvmField
    var label: TuxTextView? = null

    // Builds the view model lazy according to the view model scope in use
    private val vm: ShareRepostViewModel by run {
        // The when runs while the delegate is initialized, since run executes immediately, and
        // only the first matching branch builds the AssemVMLazy.
        val scope: Any = DefaultVMScope
        val vmClass = ShareRepostViewModel::class
        // Every branch keys the view model by its class name and passes a host producer that
        // returns null.
        val keyFactory = { vmClass.java.name }
        val hostProducer = { null }
        when {
            // Here every producer lambda returns this cell, apart from hostProducer and one null
            // slot.
            scope == HostVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { it },
                { this@RepostActionCell },
                { this@RepostActionCell },
                { this@RepostActionCell },
                hostProducer,
                { this@RepostActionCell },
                null,
                { this@RepostActionCell },
            )
            scope is ParentVMScope -> {
                val ownerProducer = { this@RepostActionCell }
                // The parent owner is found once, on first use, through scope.findOwner on this
                // cell, and is shared by every producer that needs it.
                val parentOwner = LazyFactory.create { scope.findOwner(ownerProducer()) }
                AssemVMLazy(
                    { vmClass },
                    keyFactory,
                    DefaultArgumentsAcceptor(),
                    { parentOwner.value },
                    { parentOwner.value },
                    { this@RepostActionCell },
                    hostProducer,
                    { parentOwner.value },
                    { parentOwner.value },
                    { parentOwner.value },
                )
            }
            scope == scope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { it },
                { this@RepostActionCell },
                { this@RepostActionCell },
                { this@RepostActionCell },
                hostProducer,
                { this@RepostActionCell },
                null,
                { this@RepostActionCell },
            )
            // Differs from the host-scope setup only in one more producer being null.
            scope == GlobalVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { it },
                { this@RepostActionCell },
                { this@RepostActionCell },
                { this@RepostActionCell },
                hostProducer,
                null,
                null,
                { this@RepostActionCell },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Updated by the actionEnabled subscription; while it is false, clicks are ignored.
     */
    @JvmField
    var enabled = true

    override fun onBindItemView(item: RepostActionItem) {
        super.onBindItemView(item)

        icon?.setTuxIcon(TuxIconParams().apply {
            iconRes = item.iconRes
        })
        icon?.setTintColorRes(R.attr.a2a)
        icon?.setTintColorRes(item.colorRes)
        label?.text = itemView.context.getString(item.textRes)
        label?.setTextColorRes(item.colorRes)
        // enabled is read at click time, so an actionEnabled change takes effect without
        // rebinding.
        ViewUtils.setOnClickListener({ if (enabled) vm.handleClick(item) }, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.ifx, parent, false)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Looked up once and cached; the calls in onBindItemView are null-checked, so a missing
        // view only skips its own styling.
        icon = itemView.findViewById(R.id.uar)
        label = itemView.findViewById(R.id.uas)
        selectSubscribe(vm, ShareRepostState::actionEnabled, SubscriptionConfigs.create()) { isEnabled ->
            enabled = isEnabled
        }
    }
}
