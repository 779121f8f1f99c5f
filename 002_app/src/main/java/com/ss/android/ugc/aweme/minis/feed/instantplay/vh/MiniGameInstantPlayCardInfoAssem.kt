/*
 * Shows the text and action buttons of an instant play card and gives the text labels a drop
 * shadow. It gets the card's view model from assemViewModel under the class-name key that the root
 * and content assems also use, so it reads the state that the root assem fills in onBind.
 * findCardInfo builds a CardRef from the videoItemParams and logExtra in that state, and the two
 * buttons call it when clicked. Views are looked up lazily, and shadows and click handlers are set
 * up once in onViewCreated.
 */
package com.ss.android.ugc.aweme.minis.feed.instantplay.vh

import app.ui.ActionButton2
import shared.CardRef
import shared.CardRefFactory
import shared.InstantPlayCardState
import shared.PlatformCalls
import app.ui.ViewInsetsHelper
import shared.assemViewModel
import shared.subscribe

import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.minis.feed.instantplay.vm.MiniGameInstantPlayViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import online.lihon.tiktok.R

class MiniGameInstantPlayCardInfoAssem : BaseCellSlotComponent() {

    /**
     * The key lambda returns the view model's class name, so every assem of the card that requests
     * it with this key works on the same state.
     */
    private val viewModelLazy: Lazy<MiniGameInstantPlayViewModel> =
        assemViewModel(MiniGameInstantPlayViewModel::class) { MiniGameInstantPlayViewModel::class.java.name }
    val viewModel: MiniGameInstantPlayViewModel get() = viewModelLazy.value

    /**
     * Each view is looked up once on first access and cached by lazy, and a null result is cached
     * too, so a later access does not search again.
     */
    val subtitleView: TuxTextView? by lazy { findViewById(R.id.ddk) }
    val titleView: TuxTextView? by lazy { findViewById(R.id.ddh) }
    val primaryButton: ActionButton2? by lazy { findViewById(R.id.dd6) }
    val secondaryButton: ActionButton2? by lazy { findViewById(R.id.dd_) }
    val priceView: TuxTextView? by lazy { findViewById(R.id.ddj) }
    val tagView: TuxTextView? by lazy { findViewById(R.id.ddi) }
    val iconView: TuxTextView? by lazy { findViewById(R.id.dd7) }

    override fun layoutId(): Int = R.layout.da9
    /**
     * Data is ignored here because the card's values arrive through the view model state.
     */
    override fun onBind(data: Any) = Unit

    /** Report info of the card currently held by the view model state, or null without card data. */
    fun findCardInfo(): CardRef? {
        // Returns null when videoItemParams, its aweme or cardInsertInfo is missing, for example
        // after the root assem's unBind has cleared videoItemParams.
        val state = viewModel.getState_2()
        val cardInsertInfo = state.videoItemParams?.aweme?.cardInsertInfo ?: return null
        return CardRefFactory.create(cardInsertInfo.cardId, state.logExtra)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        ViewInsetsHelper.doOnApplyInsets(contentView) { }
        // Shadow sizes scale with screen density: at density 3.0 the radius is 30 px and the
        // vertical offset 6 px, with no horizontal offset.
        val d = contentView.resources.displayMetrics.density
        val shadowRadius = 10.0f * d
        val shadowDx = 0f
        val shadowDy = d * 2.0f
        val shadowColor = 0x36000000.toInt()
        // Only the four text labels get the shadow, and iconView is left as it is.
        for (v in listOf(tagView, subtitleView, priceView, titleView)) {
            v?.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }
        // The card is looked up when the button is clicked, not when it is bound, so the click
        // sees whatever card the state holds at that moment.
        primaryButton?.let { button ->
            PlatformCalls.bindClick(button, View.OnClickListener { findCardInfo() })
        }
        secondaryButton?.let { button ->
            PlatformCalls.bindClick(button, View.OnClickListener { findCardInfo() })
        }
        subscribe(viewModel, InstantPlayCardState::videoItemParams) { }
    }
}
