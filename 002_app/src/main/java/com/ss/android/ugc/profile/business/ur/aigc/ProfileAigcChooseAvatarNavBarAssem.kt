/*
 * Drives the choose-avatar navigation bar as three action sets and switches between them on taps.
 * The primary set shows back and redo; redo switches to exit and generate, generate to exit and
 * done, and exit returns to the primary set. Back is passed to the hosting activity, and done
 * finishes it. Each switch looks up the bar by id under LJJIZ(). The assem also resolves the
 * avatar view model in its own scope and holds the session as hierarchy data.
 */
package com.ss.android.ugc.profile.business.ur.aigc

import common.AssemOwnerDefaults
import common.AssemSubscribers
import common.AssemVMHelpers
import app.ui.AvatarSession
import common.HierarchyData
import common.HierarchyDataKey
import common.NavActionItem
import common.NavActions
import common.NavBarArgumentsAcceptor
import common.NavBarIconConfig
import common.NavBarItemModel
import common.NavBarModeProperty
import common.NavButtonStyle
import common.SelfScope

import android.app.Activity
import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar

import online.lihon.tiktok.R

class ProfileAigcChooseAvatarNavBarAssem : UIContentAssem() {

    /**
     * All three are built in onViewCreated and stay null until then; while null, a tap that would
     * show them does nothing.
     */
    var primaryActions: NavActions? = null
    var secondaryActions: NavActions? = null
    var tertiaryActions: NavActions? = null

    /**
     * Keyed by the class name in SelfScope, the same key and scope the fragment uses for its view
     * model.
     */
    val vm: ProfileAigcAvatarViewModel by AssemVMHelpers.assemViewModelLazy(
        this,
        AssemVMHelpers.viewModelClass(this, ProfileAigcAvatarViewModel::class),
        SelfScope,
        AssemOwnerDefaults.DEFAULT,
        { ProfileAigcAvatarViewModel::class.java.name },
        NavBarArgumentsAcceptor,
        null,
        true,
    )

    /**
     * The session is shared through the hierarchy under the key hierarchy_data_choose_avatar. A
     * reader must ask for the same key and AvatarSession type to get it.
     */
    val sessionData = HierarchyData(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, AvatarSession::class.java, "hierarchy_data_choose_avatar"),
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val backIcon = NavBarIconConfig().apply {
            applyDefaultStyle()
            iconRes = R.raw.icon_chevron_left_ltr
            onClick {
                (context as? Activity)?.onBackPressed()
            }
        }

        // Without a context no sets are built and the bar is left as it is.
        context?.resources?.let { resources ->
            val titleModel = NavBarItemModel().apply {
                title = resources.getString(R.string.aigc_pick_photos_photo_avatars_pop_up_vc_title_mobile)
            }

            val redoAction = NavActionItem().apply {
                text = resources.getString(R.string.aigc_choose_avatar_popover_redo_mobile)
                style = NavButtonStyle.SECONDARY
                onClick {
                    secondaryActions?.let { LJJIZ().findViewById<TuxNavBar>(R.id.prm).setNavActions(it) }
                }
            }

            val generateAction = NavActionItem().apply {
                text = resources.getString(R.string.aigc_pick_photos_button_generate_mobile)
                style = NavButtonStyle.SECONDARY
                onClick {
                    tertiaryActions?.let { LJJIZ().findViewById<TuxNavBar>(R.id.prm).setNavActions(it) }
                }
            }

            val doneAction = NavActionItem().apply {
                text = resources.getString(R.string.aigc_choose_avatar_popover_done_mobile)
                style = NavButtonStyle.SECONDARY
                onClick {
                    (context as? Activity)?.finish()
                }
            }

            val exitAction = NavActionItem().apply {
                text = resources.getString(R.string.aigc_back_pop_up_exit_button_mobile)
                style = NavButtonStyle.SECONDARY
                onClick {
                    primaryActions?.let { LJJIZ().findViewById<TuxNavBar>(R.id.prm).setNavActions(it) }
                }
            }

            // titleModel sits in all three sets and exitAction in two, so those item objects are
            // shared rather than copied.
            primaryActions = NavActions().apply {
                addStart(backIcon)
                title = titleModel
                addEnd(redoAction)
            }

            secondaryActions = NavActions().apply {
                addStart(exitAction)
                title = titleModel
                addEnd(generateAction)
            }

            tertiaryActions = NavActions().apply {
                addStart(exitAction)
                title = titleModel
                addEnd(doneAction)
            }

            // Shows the primary set first, which makes back and redo the starting actions.
            primaryActions?.let {
                LJJIZ().findViewById<TuxNavBar>(R.id.prm).setNavActions(it)
            }
        }

        AssemSubscribers.subscribe(this, vm, NavBarModeProperty) { }
    }
}
