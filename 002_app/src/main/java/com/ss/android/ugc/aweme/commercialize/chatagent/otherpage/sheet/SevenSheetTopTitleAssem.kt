/*
 * Builds the top title bar of the seven-sheet agent panel. The bar has a gradient title, an expand
 * icon that opens an internal webpage, and a chevron that moves the sheet to its top state through
 * a state service found on the host. A runnable posted on the chevron anchors panel toggle tips to
 * the chevron's display rect. Two subscriptions on CommerceAgentSevenSheetVM keep the icons in
 * step with the sheet state. One hides the expand icon on the bot page, and the other reapplies
 * the chevron icon whenever its selected value emits.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet

import app.ui.AbilityLocator
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLoader
import app.ui.AssemViewModelFactory
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.SevenSheetSelectorB
import app.ui.SevenSheetSelectorC
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.fitLayout
import app.ui.fitText

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.FrameLayout

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import online.lihon.tiktok.R

class SevenSheetTopTitleAssem : UISlotAssem() {

    override fun ur(): Int = R.layout.akf

    /**
     * View model delegated through AssemViewModelFactory, keyed by the class name of
     * CommerceAgentSevenSheetVM, with its owner found by resolveOwner.
     */
    val sheetVM: CommerceAgentSevenSheetVM by run {
        val viewModelClass = CommerceAgentSevenSheetVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.resolveOwner(this, viewModelClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { viewModelClass.java.name },
            { assem, vm -> },
            null,
            true,
        )
    }

    @JvmField
    var expandIcon: TuxIconView? = null

    @JvmField
    var chevronIcon: TuxIconView? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var container: FrameLayout? = null

    /**
     * 24 dp in pixels, computed once at construction and shared by both icons and the chevron
     * resets.
     */
    @JvmField
    val iconSize = DpConverter.roundToInt(DimenUtils.dpToPx(24))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        expandIcon = view.findViewById(R.id.epm)
        chevronIcon = view.findViewById(R.id.epn)
        titleView = view.findViewById(R.id.epk)
        container = view.findViewById(R.id.w1b)
        view.findViewById<View>(R.id.diq)
        AssemLoader.load(this) { _, _ -> }
        titleView?.apply {
            text = context?.resources?.getString(R.string.tt_go_ai_new)
            setTuxFont(103)
            // The font is set first so the measured width matches the drawn text. The gradient
            // then spans exactly that width, going from the first colour at the left edge to the
            // second at the right edge and clamping beyond.
            val width = paint.measureText(text.toString())
            val gradient = LinearGradient(
                0f,
                0f,
                width,
                0f,
                intArrayOf(
                    ColorProtector.parseColor("#A180FF"),
                    ColorProtector.parseColor("#D167FB")
                ),
                null,
                Shader.TileMode.CLAMP,
            )
            // Replacing the paint shader does not trigger a redraw by itself, hence the invalidate
            // call.
            paint.shader = gradient
            invalidate()
        }
        expandIcon?.apply {
            setTuxIcon(TuxIconParams().apply {
                iconRes = R.raw.icon_arrow_up_right_and_arrow_down_left
                color = ColorProtector.parseColor("#A180FF")
                width = iconSize
                height = iconSize
            })
        }
        expandIcon?.let {
            // Opens the internal webpage only when an activity resolves from the clicked view's
            // context.
            ViewUtils.bindOnClick(it) { v ->
                ContextUtils.resolveActivity(v.context)?.let { activity -> AgentRouter.openInternalWebpage(activity) }
            }
        }
        titleView?.fitText()
        container?.fitLayout()
        chevronIcon?.apply {
            setTuxIcon(TuxIconParams().apply {
                iconRes = R.raw.icon_chevron_down
                width = iconSize
                height = iconSize
            })
        }
        chevronIcon?.let {
            // Posting defers the tips until after this method returns. The runnable reads the
            // chevron field again and returns if it has been cleared by then.
            HandlerHook.viewPost(it, Runnable {
                val anchorIcon = chevronIcon ?: return@Runnable
                val displayRect = DisplayViewUtil.getDisplayRect(anchorIcon)
                AgentRouter.openPanelToggleTips(
                    anchorView = anchorIcon,
                    anchorRect = displayRect,
                    dismissOnOutside = true,
                    cancelable = true,
                )
            })
        }
        chevronIcon?.let {
            ViewUtils.bindOnClick(it) {
                // If no host is found or the state service is unavailable, the click does nothing.
                val parent = AbilityLocator.hostOf(this)
                if (parent != null) {
                    val sevenSheetStateVmService =
                        pluggableSpi(ISevenSheetStateVmService::class.java)?.of(parent)
                    sevenSheetStateVmService?.toTop()
                }
            }
        }
        expandIcon?.fitLayout()
        chevronIcon?.fitText()
        // The expand icon is hidden on the bot page and shown on every other page.
        sheetVM.selectSubscribe(SevenSheetSelectorB) { uiModel ->
            expandIcon?.visibility = if (uiModel.isBotPage) View.GONE else View.VISIBLE
        }
        // The emitted value is ignored; each emission reapplies the chevron-down icon at iconSize.
        sheetVM.selectSubscribe(SevenSheetSelectorC) { _ ->
            chevronIcon?.setTuxIcon(TuxIconParams().apply {
                iconRes = R.raw.icon_chevron_down
                width = iconSize
                height = iconSize
            })
        }
    }
}
