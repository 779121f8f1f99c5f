/*
 * Turns the feed favorite button into a capsule-style ActionButton built lazily in code.
 * setCollectedUi styles it with a rounded background, a text chosen by dark mode, and a filled or
 * outline bookmark icon. The uncollected variant depends on an A/B check, and getLayoutId picks
 * the layout from the bottom panel style.
 */
package com.ss.android.ugc.aweme.poi.collect.detailfeed

import android.view.View
import app.ui.ActionButton
import app.ui.AssemaAbExp
import app.ui.DarkModeChecker
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeatureFlags
import app.ui.GradientDrawableBuilder
import app.ui.HierarchyDataLazy
import app.ui.PoiFeedBottomHierarchyData
import app.ui.ViewModelFactory
import online.lihon.tiktok.R

class PoiFeedBottomCapsuleFavoriteAssem : PoiFeedBottomBaseFavoriteAssem() {

    /**
     * Holds the button when lazyFieldMode is zero or positive; getActionButton fills it on first
     * use.
     */
    var actionButtonCache: ActionButton? = null

    val lazyFieldMode: Int = FeatureFlags.LAZY_FIELD_MODE

    /**
     * No locking, so the first access must not happen from two threads at once; every
     * getFavoriteView call returns this one instance.
     */
    val lottieButtonLazy: Lazy<ActionButton> = lazy(LazyThreadSafetyMode.NONE) {
        val button = ActionButton(context, null)
        button
    }

    val cachedButtonLazy: Lazy<ActionButton?>? = if (lazyFieldMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            getFavoriteView() as? ActionButton
        }
    } else {
        null
    }

    val defaultButtonLazy: Lazy<ActionButton>? = if (lazyFieldMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            ActionButton(context, null)
        }
    } else {
        null
    }

    /**
     * Used by getActionButton when lazyFieldMode is negative.
     */
    val buttonLazy: Lazy<ActionButton?>? = if (lazyFieldMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            (getFavoriteView() as? ActionButton)
        }
    } else {
        null
    }

    /**
     * Resolved only when getLayoutId reads its value.
     */
    val bottomBarViewModel = HierarchyDataLazy(
        checkSupervisorPrepared(),
        ViewModelFactory(this, PoiFeedBottomHierarchyData::class.java, "PoiFeedBottomHierarchyData")
    )

    override fun getFavoriteView(): View {
        return lottieButtonLazy.value
    }

    override fun setCollectedUi(isCollected: Boolean) {
        val isDarkMode = DarkModeChecker.isDarkMode()
        if (isCollected) {
            val button = getActionButton()
            if (button == null) {
                return
            }
            // The collected state always uses variant 1 with the el background, whatever the A/B
            // check gives.
            button.setButtonVariant(1)

            button.background = GradientDrawableBuilder().apply {
                backgroundColorRes = R.attr.el
                cornerRadius =
                    DensityUtils.dpToPx(DimensionUtils.getDimension(18)).toFloat()
            }.build(button.context)

            button.setText(if (isDarkMode) 2131846028 else 2131846030)

            button.setTextColorRes(R.attr.er)

            button.setIconRes(R.raw.icon_bookmark_fill, null)
            button.setIconTintColorRes(R.attr.er)
        } else {
            // Variant 1 takes the el background, like the collected state; variant 0 takes a0r.
            val isUseNewStyle = AssemaAbExp.isPrimaryButton()
            val buttonIsPrimary = if (isUseNewStyle) 1 else 0
            val button = getActionButton()
            if (button == null) {
                return
            }
            button.setButtonVariant(buttonIsPrimary)
            button.background = GradientDrawableBuilder().apply {
                backgroundColorRes = if (buttonIsPrimary == 0) {
                    R.attr.a0r
                } else {
                    R.attr.el
                }
                cornerRadius =
                    DensityUtils.dpToPx(DimensionUtils.getDimension(18))
                        .toFloat()
            }.build(button.context)
            button.setText(if (isDarkMode) 2131846027 else 2131846029)
            button.setTextColorRes(R.attr.er)
            button.setIconRes(R.raw.icon_bookmark, null)

            button.setIconTintColorRes(R.attr.er)
        }
    }

    // A negative lazy-field mode reads the button from the lazy delegate; otherwise it is cached in a field.
    fun getActionButton(): ActionButton? {
        if (lazyFieldMode < 0) {
            return buttonLazy!!.value
        }
        var button = actionButtonCache
        if (button == null) {
            val view = getFavoriteView()
            button = view as? ActionButton
            actionButtonCache = button
        }
        return button
    }

    override fun getLayoutId(): Int {
        // A bottomPanelStyle of 3 gives layout e7_. Any other value, or null hierarchy data, gives
        // e79.
        val hierarchyData = bottomBarViewModel.value as PoiFeedBottomHierarchyData?
        val isScheduleStyle =
            hierarchyData != null && hierarchyData.bottomPanelStyle == 3
        return if (isScheduleStyle) {
            R.layout.e7_
        } else {
            R.layout.e79
        }
    }
}
