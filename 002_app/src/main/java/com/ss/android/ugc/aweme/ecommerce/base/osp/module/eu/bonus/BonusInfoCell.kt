/*
 * A list cell for the order-submit bonus (points) row, with a title, a tappable rich-text bonus
 * title, a notice and a switch for redeeming the bonus. onBindItemView hides the row when there is
 * no bonusInfo. Otherwise it rearranges the constraint layout by bonusUiVersion, binds the texts
 * and switch state, builds an optional popup tip shown when the row appears, and subscribes to the
 * view model's BONUS_MODULE state. The last bound module is kept in bonusModule so the event
 * handler and the subscription callback read it later. The cell listens for
 * "ec_osp_bonus_auto_open" between onCreate and onDestroy; on that event it may flip the switch
 * after a short delay.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.bonus

import app.ui.AnimationConfig
import app.ui.BonusCellItem
import app.ui.BonusPopupDismissListener
import app.ui.BonusSwitchCheckedListener
import app.ui.ConstraintLayoutParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventCenter
import app.ui.EventObserver
import app.ui.LayoutHooks
import app.ui.ListItem
import app.ui.MathUtils
import app.ui.OrderSubmitStateProps
import app.ui.PopupBuilder
import app.ui.PopupDialog
import app.ui.PopupPosition
import app.ui.PreloadHelper
import app.ui.RichTextBinder
import app.ui.SubscribeHelper
import app.ui.SwitchView
import app.ui.ViewBinder
import app.ui.ViewEnabler
import app.ui.ViewHider
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import online.lihon.tiktok.R

class BonusInfoCell : ECPowerCell(), EventObserver {

    /**
     * Receives bonusInitChecked and bonusPopup on each bind, and gets the switch state through
     * onBonusSwitchCheckedChange.
     */
    val viewModel: OrderSubmitAssemViewModel by assemViewModel()

    /**
     * Null until the first bind; onEvent and the BONUS_MODULE callback read it at the time they
     * run, not at bind time.
     */
    var bonusModule: BonusModule? = null

    /**
     * Assigned only when the bound bonusInfo has a popupTip, so a bind without a tip leaves the
     * earlier popup in place.
     */
    var bonusPopup: PopupDialog? = null

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDestroy so the event stops reaching this cell once it is
        // destroyed.
        EventCenter.get().register("ec_osp_bonus_auto_open", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventCenter.get().unregister("ec_osp_bonus_auto_open", this)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return PreloadHelper
            .inflate(parent.context, R.layout.apt, parent, false)
            .apply { tag = "s_points_item_view" }
    }

    override fun onBindItemView(listItem: ListItem) {
        // Any other ListItem type makes this cast throw ClassCastException.
        listItem as BonusCellItem
        bonusModule = listItem.bonusModule

        // Returning here also skips the layout changes, the text binding and the state
        // subscription below.
        if (listItem.bonusModule.bonusInfo == null) {
            ViewUtils.setVisibility(View.GONE, itemView)
            return
        }

        // A recycled view may have been hidden by an earlier bind, so it is made visible and
        // enabled again.
        ViewEnabler.enable(itemView, true)
        ViewUtils.setVisibility(View.VISIBLE, itemView)

        // Constraint ids: 0 is the parent, -1 leaves the constraint unset
        when (listItem.bonusModule.bonusInfo?.bonusUiVersion) {
            // Version 1 pins the switch to the top-end corner. The title fills the space left of
            // it, with width 0 meaning match-constraint and a 10dp end margin. The bonus title
            // spans the full width below the title.
            1 -> {
                val switchView = itemView.findViewById<View>(R.id.v1g)
                val switchParams = (switchView.layoutParams as? ConstraintLayoutParams)?.apply {
                    topToTop = 0
                    endToEnd = 0
                    bottomToBottom = -1
                    startToEnd = -1
                    horizontalBias = 1F
                }
                // The hook runs before the params are assigned directly; the other views go
                // through ViewUtils.setLayoutParams instead.
                LayoutHooks.beforeSetLayoutParams(switchView)
                switchView.layoutParams = switchParams
                val titleView = itemView.findViewById<TuxTextView>(R.id.v1h)
                val titleParams = (titleView.layoutParams as? ConstraintLayoutParams)?.apply {
                    width = 0
                    startToStart = 0
                    topToTop = 0
                    bottomToBottom = -1
                    endToStart = R.id.v1g
                    setMarginEnd(DimenUtils.dpToPx(10))
                }
                ViewUtils.setLayoutParams(titleView, titleParams)
                val bonusTitleView = itemView.findViewById<TuxTextView>(R.id.v1c)
                val bonusTitleParams = (bonusTitleView.layoutParams as? ConstraintLayoutParams)?.apply {
                    endToEnd = 0
                    endToStart = -1
                    startToStart = 0
                    topToBottom = R.id.v1h
                }
                ViewUtils.setLayoutParams(bonusTitleView, bonusTitleParams)
            }
            else -> {
                // Every other version sets the title to wrap content at top-start and puts the
                // bonus title below it. The switch sits to the right of the bonus title,
                // vertically centred on it.
                val switchView = itemView.findViewById<View>(R.id.v1g)
                val switchParams = (switchView.layoutParams as? ConstraintLayoutParams)?.apply {
                    topToTop = R.id.v1c
                    bottomToBottom = R.id.v1c
                    startToEnd = R.id.v1c
                    endToEnd = 0
                }
                LayoutHooks.beforeSetLayoutParams(switchView)
                switchView.layoutParams = switchParams
                val bonusTitleView = itemView.findViewById<TuxTextView>(R.id.v1c)
                val bonusTitleParams = (bonusTitleView.layoutParams as? ConstraintLayoutParams)?.apply {
                    startToStart = 0
                    topToBottom = R.id.v1h
                    endToStart = R.id.v1g
                    endToEnd = -1
                }
                ViewUtils.setLayoutParams(bonusTitleView, bonusTitleParams)
                val titleView = itemView.findViewById<TuxTextView>(R.id.v1h)
                val titleParams = (titleView.layoutParams as? ConstraintLayoutParams)?.apply {
                    width = -2
                    startToStart = 0
                    topToTop = 0
                    endToStart = -1
                    bottomToBottom = -1
                }
                ViewUtils.setLayoutParams(titleView, titleParams)
            }
        }

        val module = listItem.bonusModule
        val bonusInfo = module.bonusInfo
        if (bonusInfo != null) {
            ViewHider.setTextOrHide(itemView.findViewById<TextView>(R.id.v1h), module.title, true)
            // Tapping the bonus title opens the rule panel for this same bonusInfo.
            RichTextBinder.bind(
                itemView.findViewById<TextView>(R.id.v1c),
                bonusInfo.bonusTitle,
                "jp_s_points_bonus_title",
                View.OnClickListener {
                    showBonusRulePanel(itemView.context, bonusInfo)
                }
            )
            RichTextBinder.bind(
                itemView.findViewById<TextView>(R.id.v1f),
                bonusInfo.additionalNotice,
                "jp_s_points_bonus_notice",
                null
            )
            val switchView = itemView.findViewById<SwitchView>(R.id.v1g)
            // The switch is disabled only for version 1 with redeemCanBeUsed explicitly false; a
            // null value leaves it enabled.
            if (module.bonusInfo?.bonusUiVersion == 1 && module.bonusInfo?.redeemCanBeUsed == false) {
                switchView.setEnabled(false)
            } else {
                switchView.setEnabled(true)
            }
            // The old listener is removed before isChecked is restored, so the restore does not
            // fire it. The new listener is attached after the popup setup.
            ViewUtils.setOnCheckedChangeListener(switchView, null)
            // A null useBonusRedeem counts as unchecked.
            switchView.isChecked = bonusInfo.useBonusRedeem == true
            viewModel.bonusInitChecked = switchView.isChecked // 表示初始状态
            val popupTip = bonusInfo.popupTip
            if (popupTip != null) {
                val builder = PopupBuilder(switchView.context)
                val content = popupTip.content
                // A null tip content becomes an empty string rather than skipping the popup.
                builder.content = content ?: ""
                val config = builder.config
                config.contentView = switchView
                config.needFilterScreenWidth = true
                config.position = PopupPosition.BOTTOM
                config.addAntiOverflowOutside = false
                builder.applyScope(null, true)
                // The 20dp corner radius is rounded to whole pixels, for example 60 px at density
                // 3.
                val cornerRadius = MathUtils.roundToInt(DpConverter.dpToPx(20))
                val angleConfig = builder.config
                angleConfig.cornerRadiiSize = cornerRadius
                angleConfig.isCornerRadiiAll = true
                angleConfig.leftBottomCornerFalse = false
                builder.applyAngleScope()
                // The tip is kept on screen for 5000 ms.
                builder.config.duration = 5000L
                val popup = builder.build()
                bonusPopup = popup
                // The dismiss listener gets this cell, the bonusInfo and the switch.
                popup.setOnPopupDisappearListener(BonusPopupDismissListener(this, bonusInfo, switchView))
                viewModel.bonusPopup = bonusPopup
            }
            ViewUtils.setOnCheckedChangeListener(
                switchView,
                BonusSwitchCheckedListener(this, module, bonusInfo, switchView)
            )
            ViewBinder.bindOnShow(itemView, AnimationConfig(), { }, {
                // The check prevents a second show while the tip is already visible each time the
                // row is shown.
                if (bonusPopup?.isShowing() == false) {
                    bonusPopup?.showAtAnchorView(itemView.findViewById(R.id.v1g), 0, 5, 4)
                }
            })
        }

        // Each BONUS_MODULE change sends the last bound module and the switch's current checked
        // state to the view model.
        SubscribeHelper.subscribe(
            this,
            viewModel,
            OrderSubmitStateProps.BONUS_MODULE,
            null,
            {
                viewModel.onBonusSwitchCheckedChange(
                    bonusModule,
                    itemView.findViewById<SwitchView>(R.id.v1g).isChecked
                )
            },
            6
        )
    }

    /**
     * Only "ec_osp_bonus_auto_open" is handled; other event names are ignored.
     */
    override fun onEvent(eventName: String?, param: String?) {
        when (eventName) {
            "ec_osp_bonus_auto_open" -> {
                bonusModule?.bonusInfo?.let { info ->
                    if (info.useBonusRedeem == true) return
                    if (info.redeemCanBeUsed != true) return
                    val switchView = itemView.findViewById<SwitchView>(R.id.v1g)
                    // A hidden or gone switch is left alone.
                    if (switchView.visibility != View.VISIBLE) return
                    HandlerHook.viewPostDelay(
                        switchView,
                        Runnable {
                            // This flips the state the switch holds when the runnable runs 200 ms
                            // later, not the state it had when the event arrived.
                            switchView.isChecked = !switchView.isChecked
                        },
                        200L
                    )
                }
            }
        }
    }
}
