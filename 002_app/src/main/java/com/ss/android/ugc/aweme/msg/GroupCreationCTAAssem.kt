/*
 * Builds a call-to-action panel of up to three cells, each driven by an optional
 * GroupCreationCellConfig read from the assem's config map under its own key. When the view is
 * created, the chat room scope is searched once for a wallpaper ability. Then each cell whose
 * config is present gets its view resolved, its icon and title bound, and a click handler
 * attached. bindIconCell is shared by all three cells and picks the icon background: a fixed
 * circular drawable when no wallpaper ability exists, otherwise a surface styled by that ability.
 */
package com.ss.android.ugc.aweme.msg

import app.ui.click.ClickHandler
import common.AbilityLocator
import app.ui.ActivityAttachedChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import common.GroupCreationCellConfig
import common.IconDrawableBuilder
import common.LazyFactory
import app.ui.ScopeChecker
import app.ui.SurfaceType
import common.ViewUtils
import common.WallpaperIconStyler

import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility

import kotlin.jvm.internal.AwS524S0100000_21_I1

import online.lihon.tiktok.R

class GroupCreationCTAAssem : UISlotAssem() {
    init {
        checkSupervisorPrepared()
    }

    /**
     * Cell views are created lazily, so a cell whose config is absent never has its view resolved
     * by this class.
     */
    val firstCellView = LazyFactory.create(AwS524S0100000_21_I1(this, 588))
    val secondCellView = LazyFactory.create(AwS524S0100000_21_I1(this, 589))
    val thirdCellView = LazyFactory.create(AwS524S0100000_21_I1(this, 590))

    companion object {
        @JvmStatic
        fun bindIconCell(view: TuxIconView?, icon: Int, ability: IChatWallpaperAbility?) {
            // A null view makes the whole call a no-op; otherwise the icon is always drawn at 20dp
            // square, whichever background is chosen below.
            if (view != null) {
                view.setImageDrawable(
                    IconDrawableBuilder().apply {
                        this.icon = icon
                        width = DimenUtils.round(DpConverter.toPx(20))
                        height = DimenUtils.round(DpConverter.toPx(20))
                        colorAttr = R.attr.a2c
                    }.build(view.context)
                )
                if (ability == null) {
                    view.background =
                        GradientDrawableBuilder()
                            .apply {
                                // A 44dp square with a 100dp corner radius: the radius exceeds
                                // half the side, so the fill renders as a full circle.
                                width = DimenUtils.round(DpConverter.toPx(44))
                                height = DimenUtils.round(DpConverter.toPx(44))
                                fillColorAttr = R.attr.a0q
                                cornerRadius = DpConverter.toPx(100)
                            }
                            .build(view.context)
                } else {
                    // The wallpaper ability styles the surface instead, using a 22dp radius, which
                    // is half of the 44dp size used in the plain branch.
                    WallpaperIconStyler.applySurface(
                        view,
                        ability,
                        SurfaceType.SURFACE,
                        DpConverter.toPx(22),
                        0,
                        0
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Each lookup uses a safe cast, so a missing key or a value of another type yields null
        // and that cell is skipped entirely.
        val firstCellConfig = config.LLJJI["first_cell_config"] as? GroupCreationCellConfig
        val secondCellConfig = config.LLJJI["second_cell_config"] as? GroupCreationCellConfig
        val thirdCellConfig = config.LLJJI["third_cell_config"] as? GroupCreationCellConfig

        // Looked up once and shared by all three cells; a missing ChatRoomScope or a missing
        // ability gives null, which selects the plain circular background.
        val bgAbility = ScopeChecker.findScope(AbilityLocator.ownerOf(this), ChatRoomScope::class.java)
            ?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility

        if (firstCellConfig != null) {
            ActivityAttachedChecker.check(firstCellView.value as View)
            val firstCellIcon = (firstCellView.value as View).findViewById<TuxIconView?>(R.id.if4)
            val firstCellTitle = (firstCellView.value as View).findViewById<TextView?>(R.id.if5)
            bindIconCell(firstCellIcon, firstCellConfig.model.icon, bgAbility)
            // If the title view is not found, the safe calls skip setting text; the model's text
            // is a string resource id resolved through the view's context.
            firstCellTitle?.text =
                firstCellTitle?.context?.getString(firstCellConfig.model.text)
            // The handler receives the cell's config, and each cell uses its own int (10, 11, 12),
            // so the three cells' clicks stay distinguishable.
            ViewUtils.setClickAction(ClickHandler(firstCellConfig, 10), firstCellView.value as View)
        }
        if (secondCellConfig != null) {
            ActivityAttachedChecker.check(secondCellView.value as View)
            val secondCellIcon = (secondCellView.value as View).findViewById<TuxIconView?>(R.id.vkc)
            val secondCellTitle = (secondCellView.value as View).findViewById<TextView?>(R.id.vkd)
            bindIconCell(secondCellIcon, secondCellConfig.model.icon, bgAbility)
            secondCellTitle?.text =
                secondCellTitle?.context?.getString(secondCellConfig.model.text)
            ViewUtils.setClickAction(ClickHandler(secondCellConfig, 11), secondCellView.value as View)
        }
        if (thirdCellConfig != null) {
            ActivityAttachedChecker.check(thirdCellView.value as View)
            val thirdCellIcon = (thirdCellView.value as View).findViewById<TuxIconView?>(R.id.z0d)
            val thirdCellTitle = (thirdCellView.value as View).findViewById<TextView?>(R.id.z0e)
            bindIconCell(thirdCellIcon, thirdCellConfig.model.icon, bgAbility)
            thirdCellTitle?.text =
                thirdCellTitle?.context?.getString(thirdCellConfig.model.text)
            ViewUtils.setClickAction(ClickHandler(thirdCellConfig, 12), thirdCellView.value as View)
        }
    }

    override fun ur(): Int = R.layout.cl9
}
