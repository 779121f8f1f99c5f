/*
 * Binds the bonus-points row of the order-submit half page from a BonusModule: a title, a
 * rich-text bonus title, a description link, an on/off switch and an optional tip popup anchored
 * to that switch. When the module has no bonusInfo, the row is hidden. The row shares an
 * OrderSubmitAssemViewModel, writing the switch state, the popup and state flags into it, and
 * dismisses its popup when the view-model subscription fires. Between onCreate and onDestroy it
 * listens for "ec_osp_bonus_auto_open", and onEvent uses the module cached by the latest bind to
 * turn the switch on after a short delay.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus

import app.ui.BonusCellContract
import app.ui.BonusCellItem
import app.ui.BonusCheckedChangeListener
import app.ui.BonusPopupProperty
import app.ui.ClickOptions
import app.ui.DefaultStateInitializer
import app.ui.DefaultVMScope
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.EventCenter
import app.ui.HostVMScope
import app.ui.ItemClickBinder
import app.ui.ListItem
import app.ui.PaddingUtils
import app.ui.PopupBuilder
import app.ui.PopupDialog
import app.ui.PopupDismissListener
import app.ui.PopupPosition
import app.ui.PreloadHelper
import app.ui.ProvidedVMScope
import app.ui.RichTextBinder
import app.ui.SharedVMScope
import app.ui.SubscribeHelper
import app.ui.SwitchView
import app.ui.ViewBinder
import app.ui.ViewEnabler
import app.ui.ViewHider
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import online.lihon.tiktok.R

class USHalfPageBonusCell : ECPowerCell(), BonusCellContract {

    /**
     * Holds the popup built by the most recent bind that had a tip and a visible switch. Later
     * binds do not reset it, so it can still refer to an earlier popup.
     */
    @JvmField
    var bonusPopup: PopupDialog? = null

    /**
     * Set at the start of every bind, even when bonusInfo is null, so onEvent always reads the
     * latest bound module.
     */
    @JvmField
    var bonusModule: BonusModule? = null

    /**
     * vmScope is fixed to DefaultVMScope, so the first branch builds the lazy, keyed by the view
     * model's class name.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        val vmScope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val viewModelJavaClass = { viewModelClass.java }
        val argumentsAcceptor = { arguments: Any? -> arguments }
        // The view model is looked up differently depending on the scope it lives in
        when {
            vmScope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelJavaClass,
                { state: Any? -> state },
                { this@USHalfPageBonusCell },
                { this@USHalfPageBonusCell },
                { this@USHalfPageBonusCell },
                argumentsAcceptor,
                { this@USHalfPageBonusCell },
                null,
                { this@USHalfPageBonusCell }
            )
            // provide is called at most once, through the lazy, and every owner-style slot then
            // shares that one result.
            vmScope is ProvidedVMScope -> {
                val ownerProvider = { this@USHalfPageBonusCell }
                val hostProvider = { this@USHalfPageBonusCell }
                val keyProvider = { viewModelClass.java.name }
                val provided = lazy { vmScope.provide(ownerProvider) }
                AssemVMLazy(
                    keyProvider,
                    viewModelJavaClass,
                    DefaultStateInitializer(),
                    { provided.value },
                    { provided.value },
                    hostProvider,
                    argumentsAcceptor,
                    { provided.value },
                    { provided.value },
                    { provided.value }
                )
            }
            vmScope == SharedVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelJavaClass,
                { state: Any? -> state },
                { this@USHalfPageBonusCell },
                { this@USHalfPageBonusCell },
                { this@USHalfPageBonusCell },
                argumentsAcceptor,
                { this@USHalfPageBonusCell },
                null,
                { this@USHalfPageBonusCell }
            )
            vmScope == HostVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelJavaClass,
                { state: Any? -> state },
                { this@USHalfPageBonusCell },
                { this@USHalfPageBonusCell },
                { this@USHalfPageBonusCell },
                argumentsAcceptor,
                null,
                null,
                { this@USHalfPageBonusCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
    }

    override fun onCreate() {

        super.onCreate()
        // Paired with the unregister in onDestroy, so onEvent is delivered only while the cell is
        // alive.
        EventCenter.getInstance().register("ec_osp_bonus_auto_open", this)
    }

    override fun onDestroy() {

        super.onDestroy()
        EventCenter.getInstance().unregister("ec_osp_bonus_auto_open", this)
    }

    override fun onBindItemView(item: ListItem) {

        // Any item type other than BonusCellItem throws ClassCastException here.
        item as BonusCellItem
        bonusModule = item.module

        // With no bonus info, the row is hidden and the method returns before
        // super.onBindItemView, so the base binding is skipped.
        val bonusInfo = item.module.bonusInfo ?: run {
            ViewUtils.setVisibility(View.GONE, itemView)
            return@onBindItemView
        }

        super.onBindItemView(item)
        ViewUtils.setVisibility(View.VISIBLE, itemView)
        val container = itemView

        ViewEnabler.enable(container, true)
        ViewBinder.setMarginTop(DensityUtils.toPx(DimenUtils.dp(12)), container)
        ViewBinder.setMarginBottom(DensityUtils.toPx(DimenUtils.dp(12)), container)

        PaddingUtils.setPaddingTop(0, container.findViewById<View>(R.id.v1h))
        ViewHider.hide(container.findViewById<View>(R.id.pa4))

        // A null redeemCanBeUsed counts as false. The switch is hidden only when both conditions
        // hold. For example, bonusUiVersion 2 with redeemCanBeUsed false still shows it, but
        // version 1 with false hides it.
        val canRedeem = bonusInfo.redeemCanBeUsed == true
        val uiVersionOne = bonusInfo.bonusUiVersion == 1
        ViewUtils.setSwitchVisibility(
            container.findViewById<SwitchView>(R.id.v1g),
            if (!canRedeem && uiVersionOne) View.GONE else View.VISIBLE
        )

        item.module.run {
            // Re-reads bonusInfo inside the run block, where the earlier local is not used.
            val info = this.bonusInfo ?: return@run

            ViewBinder.bindText(container.findViewById<TextView>(R.id.v1h), title, true)
            ViewUtils.setClickListener(
                { viewModel.showBonusDescription(info) },
                container.findViewById<View>(R.id.v1d)
            )

            RichTextBinder.bind(
                container.findViewById<TextView>(R.id.v1c),
                info.bonusTitle,
                "jp_s_points_bonus_title",
                null
            )

            val switch = container.findViewById<SwitchView>(R.id.v1g)
            // Detaching the listener first keeps the programmatic isChecked change below from
            // reaching BonusCheckedChangeListener. The listener is attached again after the popup
            // setup.
            ViewUtils.setCheckedListener(switch, null)
            switch.isChecked = info.useBonusRedeem == true
            // Keeps the view model's flag equal to the switch state taken from useBonusRedeem,
            // where null means off.
            viewModel.bonusRedeemChecked = switch.isChecked

            // The popup is anchored to the switch, so it is built only when a tip exists and the
            // switch is shown. It is built and stored here but not shown by this method.
            if (info.popupTip != null && switch.visibility == View.VISIBLE) {
                bonusPopup = PopupBuilder(switch.context).apply {
                    content = info.popupTip.content.orEmpty()
                    config.anchorView = switch
                    config.autoDismiss = true
                    config.position = PopupPosition.BOTTOM
                    config.preventOverlap = false
                    setTitle(null, true)
                    config.offsetY = DensityUtils.toPx(DimenUtils.dp(20))
                    config.dismissOnTap = true
                    config.dismissOnOutsideTap = false
                    config.durationMs = 5_000L
                }.build().apply {
                    setOnDismissListener(PopupDismissListener(this@USHalfPageBonusCell, info, switch))
                }
                // The view model gets the same popup instance, and its state records that a bonus
                // popup was prepared.
                viewModel.popup = bonusPopup
                viewModel.setState {
                    copy(bonusPopupShown = true)
                }
            }
            ViewUtils.setCheckedListener(
                switch,
                BonusCheckedChangeListener(this@USHalfPageBonusCell, this, info, switch)
            )
            // Clicking anywhere on the row asks the view model to open the multi-deduction panel.
            ItemClickBinder.bind(itemView, ClickOptions(), { }, {
                viewModel.setState {
                    copy(isMultiDeductionPanelShowing = true)
                }
            })
        }

        // Whatever popup the cell currently holds is dismissed whenever this subscription callback
        // runs.
        SubscribeHelper.selectSubscribe(this, viewModel, BonusPopupProperty.INSTANCE, null) {
            bonusPopup?.dismiss()
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = PreloadHelper.inflate(parent.context, R.layout.b1v, parent, false)
        // The tag marks this inflated view as the bonus row.
        view.tag = "s_points_item_view"
        return view
    }

    override fun onEvent(event: String?, data: String?) {

        // The same listener can receive other event names, which are ignored.
        if (event != "ec_osp_bonus_auto_open") return
        val cacheBonusModule = bonusModule ?: return
        val bonusInfo = cacheBonusModule.bonusInfo ?: return
        // Proceeds only when redemption is usable (true, not null) and not already on. A null
        // useBonusRedeem passes, but a null redeemCanBeUsed stops here.
        if (bonusInfo.useBonusRedeem == true || bonusInfo.redeemCanBeUsed != true) return
        val containerView = itemView.findViewById<SwitchView>(R.id.v1g)
        // A hidden switch, for example under UI version 1 with redemption unusable, is never
        // toggled.
        if (containerView.visibility != View.VISIBLE) return
        // The toggle runs 200 ms later on the switch itself, so the change goes through the
        // checked listener attached during bind rather than through the view model directly.
        HandlerHook.viewPostDelay(containerView, Runnable {
            containerView.toggle()
        }, 200L)
    }

}
