/*
 * Binds a PoiRevisitCardItem into one horizontal list cell that shows one of two layouts: a plus
 * card shows only secondaryView, and any other card shows primaryView with a CTA button and a
 * bookmark state. onItemViewCreated runs once per cell, caches views in fields, and wires clicks
 * to the page view model and a navigation ability. onBindItemView then runs per item and relies on
 * those cached fields. onPageSelected asks the view model to load POI info only while the list is
 * not scrolling, and always reports the selection to the horizontal card ability.
 */
package com.ss.android.ugc.aweme.poi.revisit.view

import app.ui.AbilityLocator
import app.ui.ActionButton
import app.ui.BackgroundBuilder
import app.ui.ComponentOwner
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.LayoutInflaterProxy
import app.ui.PoiMapModeCardInfo
import app.ui.PreviewCellContract
import app.ui.TuxIconParams
import app.ui.applyRipple
import app.ui.assemViewModel
import app.ui.clickWithDelay
import app.ui.fragment
import app.ui.hide
import app.ui.setOnDebouncedClickListener
import app.ui.show

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.revisit.model.PoiRevisitCardItem
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel

import online.lihon.tiktok.R

/**
 * Every cached view is nullable and used through safe calls, so a view id missing from the layout
 * quietly skips that step.
 */
class PoiRevisitHorizontalCell : PowerCell<PoiRevisitCardItem>(), PreviewCellContract {
    private var ctaButton: ActionButton? = null
    private var backgroundView: View? = null
    private var actionView: View? = null
    private var bookmarkIcon: TuxIconView? = null
    private var bookmarkText: TuxTextView? = null
    private var moreView: View? = null
    private var primaryView: View? = null
    private var secondaryView: View? = null
    val pageVM by assemViewModel<PoiRevisitViewModel>()

    override fun onBindItemView(item: PoiRevisitCardItem) = with(item) {
        // The plus branch only toggles visibility and leaves the CTA and bookmark exactly as an
        // earlier bind left them.
        if (isPlusCard) {
            primaryView?.hide()
            secondaryView?.show()
        } else {
            primaryView?.show()
            secondaryView?.hide()
            if (!hideCtaButton) {
                // The button gets a copy with isSelected set to false, so it never sees the card
                // as selected and the bound item is not changed.
                ctaButton?.attachCTAButton(
                    copy(isSelected = false),
                    pageVM.ctaAbility,
                    pageVM.preAbility
                )
            }
            val darkMode = DarkModeChecker.isDarkMode()
            // isCollected is nullable, so null is treated as not collected; the label is picked
            // from four strings by collected state and dark mode.
            if (isCollected == true) {
                bookmarkText?.text = context?.getString(
                    if (darkMode) R.string.aif else R.string.aip
                )
                bookmarkIcon?.setTuxIcon(
                    TuxIconParams().apply {
                        resId = R.raw.icon_bookmark_fill
                        attrResId = R.attr.a2b
                    }
                )
            } else {
                bookmarkText?.text = context?.getString(
                    if (darkMode) R.string.aie else R.string.aio
                )
                bookmarkIcon?.setTuxIcon(
                    TuxIconParams().apply {
                        resId = R.raw.icon_bookmark
                        attrResId = R.attr.a2b
                    }
                )
            }
        }
        // with returns its last expression, and this line makes the override return Unit rather
        // than the if result.
        Unit
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        LayoutInflaterProxy.inflate(LayoutInflaterProxy.from(parent.context), R.layout.ee7, parent, false)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ctaButton = itemView.findViewById(R.id.s_g)
        backgroundView = itemView.findViewById(R.id.nhh)
        actionView = itemView.findViewById(R.id.i5w)
        bookmarkIcon = itemView.findViewById(R.id.i5y)
        bookmarkText = itemView.findViewById(R.id.i5z)
        moreView = itemView.findViewById(R.id.uw5)
        itemView.findViewById<View>(R.id.uw7)
        itemView.findViewById<View>(R.id.uw8)
        secondaryView = itemView.findViewById(R.id.f5_)

        primaryView = itemView.findViewById(R.id.wi6)
        // The background is built once when the view is created, not on each bind.
        backgroundView?.background = getBackgroundBuilder()
        actionView?.clickWithDelay {
            pageVM.showSocialDialog()
        }
        moreView?.clickWithDelay {
            pageVM.showSocialDialog()
        }
        // The ability is resolved once here, so a null ctaAbility at creation leaves the
        // whole-card click doing nothing; getItem() is read at click time and uses the item bound
        // then.
        val navAbility = pageVM.ctaAbility?.let {
            AbilityLocator.find(it, IPoiRevisitNavAssemAbility::class.java, null)
        }
        itemView.setOnDebouncedClickListener {
            navAbility?.attachPoiDetailClick(getItem())
        }
    }

    override fun onViewRecycled() {
        // NOP
    }

    /**
     * Builds a 14dp rounded fill from theme attribute bx and wraps it in a ripple from a second
     * builder.
     */
    private fun getBackgroundBuilder(): Drawable {
        val gradient =
            GradientDrawableBuilder().apply {
                radius = DpConverter.dp2px(14)
                colorRes = R.attr.bx
            }.build(itemView.context)
        val rippleColor = BackgroundBuilder().apply {
            corner = DpConverter.dp2px(2)
            horizontalMargin = DpConverter.dp2px(12)
            cornerRadius = DimenUtils.dp8px(DpConverter.dp2px(14))
            colorRes = R.attr.pf
        }.build(itemView.context)
        return gradient.applyRipple(rippleColor)
    }

    override fun onPageSelected(position: Int) {
        // The message is built but not emitted anywhere.
        "Horizontal Card Assem onPageSelected, position is $position, poi_id:${getItem()?.poiId}"
        // Comparing with false means a missing ability or item skips the load, as does a scrolling
        // list.
        if (getAbility()?.isScrolling() == false && getItem()?.isPlusCard == false) {
            pageVM.loadPoiInfo(getItem()?.poiId)
        }
        // The selection is reported even while scrolling, with null poiId and collectInfo if no
        // item is bound.
        getAbility()?.onCardSelected(
            PoiMapModeCardInfo(
                position = position,
                poiId = getItem()?.poiId,
                collectInfo = getItem()?.collectInfo
            )
        )
    }

    /**
     * Returns null when no fragment hosts the cell or the ability cannot be found.
     */
    fun getAbility(): PoiRevisitHorizontalCardAssem.PoiRevisitHorizontalCardAbility? = fragment()?.let {
        AbilityLocator.find(
            ComponentOwner.from(it, null),
            PoiRevisitHorizontalCardAssem.PoiRevisitHorizontalCardAbility::class.java,
            null
        )
    }
}
