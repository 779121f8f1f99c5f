/*
 * Configures the public group navigation bar once its view exists, choosing between two setups by
 * the list scene reported by GroupListViewModel. In the sticker-choose-group scene it applies a
 * dedicated style, adds a close icon and leaves the background at 0. In every other scene it adds
 * a back chevron, an optional right icon that calls vm.onCreateGroupClick(), and a background
 * colour resolved from a theme attribute. Both paths read PublicGroupNavBarData through state, and
 * a title is set only when the configured one is non-empty.
 */
package com.ss.android.ugc.aweme.publicgroup.assem

import X.AssemViewModels
import X.AttrResolver
import X.DefaultViewModelFactory
import X.GroupListScene
import X.HierarchyDataLazy
import X.NavActionSet
import X.NavIconAction
import X.NavTitle
import X.PublicGroupNavBarData
import X.SlotDataProvider
import X.ViewModelBuilders

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel

import online.lihon.tiktok.R

class PublicGroupNavBarAssem : UISlotAssem() {
    override fun ur() = R.layout.public_group_nav_bar_assem

    val navBar by lazy { LJJIZ().findViewById<TuxNavBar>(R.id.nav_bar) }
    private val stateHolder = HierarchyDataLazy(
        checkSupervisorPrepared(),
        SlotDataProvider(this, PublicGroupNavBarData::class.java, null)
    )
    private val vm: GroupListViewModel by GroupListViewModel::class.let { vmClass ->
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, vmClass),
            DefaultViewModelFactory,
            ViewModelBuilders.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true,
        )
    }

    /**
     * Reads stateHolder.value on each access rather than keeping a copy.
     */
    val state: PublicGroupNavBarData
        get() = stateHolder.value

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val isStickerChooseGroup =
            vm.getListParams().scene == GroupListScene.STICKER_CHOOSE_GROUP
        if (isStickerChooseGroup) {
            navBar.LJIJ(R.style.sticker_choose_group_nav_bar)
        }
        // The actions are reset to an empty NavActionSet before either branch adds its icons.
        navBar.setNavActions(NavActionSet())
        val background: Int
        if (!isStickerChooseGroup) {
            navBar.LIZIZ(NavIconAction().apply {
                applyDefaults()
                icon = R.raw.icon_chevron_left_ltr
                filled = true
                onClick { activity?.finish() }
            })
            if (state.config.showRightButton) {
                val bar = navBar
                // A null rightIcon in the config falls back to the two-person-plus icon.
                val rightIcon = state.config.rightIcon ?: R.raw.icon_two_person_plus
                bar.LIZ(NavIconAction().apply {
                    applyDefaults()
                    icon = rightIcon
                    filled = true
                    onClick { vm.onCreateGroupClick() }
                })
            }
            val context = LJJIZ().context
            val backgroundAttr = state.config.backgroundAttr ?: R.attr.public_group_nav_bar_background
            // If the attribute does not resolve to a colour, the background falls back to 0.
            background = AttrResolver.resolveColor(backgroundAttr, context) ?: 0
        } else {
            navBar.LIZ(NavIconAction().apply {
                applyDefaults()
                icon = R.raw.icon_x_mark_small
                filled = true
                onClick { activity?.finish() }
            })
            background = 0
        }
        navBar.setNavBackground(background)
        val title = state.config.title
        // An empty title adds no NavTitle at all.
        if (title.isNotEmpty()) {
            val navTitle = NavTitle()
            navTitle.text = title
            navBar.LJIJJ(navTitle)
        }
    }
}
