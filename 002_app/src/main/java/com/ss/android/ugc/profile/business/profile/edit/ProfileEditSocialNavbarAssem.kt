/*
 * Sets up the top bar of the social-link page. The bar has a back chevron that finishes the
 * hosting activity, a title from resources, and a background resolved from a theme attribute.
 */
package com.ss.android.ugc.profile.business.profile.edit

import android.view.View
import app.ui.AttrResolver
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

class ProfileEditSocialNavbarAssem : UIContentAssem() {

    @JvmField
    var navBar: TuxNavBar? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        navBar = view.findViewById(R.id.h3s)
        val bar = navBar
        if (bar != null) {
            val actions = NavActions()
            // back chevron on the leading side
            val backIcon = NavBarIconConfig()
            backIcon.reset()
            backIcon.iconRes = R.raw.icon_chevron_left_offset_ltr
            // Mirrored so the chevron keeps pointing to the start edge in right-to-left layouts.
            backIcon.autoMirrored = true
            backIcon.setOnClick {
                this@ProfileEditSocialNavbarAssem.activity?.finish()
            }
            actions.addActions(backIcon)
            val title = NavBarItemModel()
            // Without an attached context the title is empty rather than null.
            title.text = context?.getString(2131838227) ?: ""
            actions.title = title
            bar.setNavActions(actions)
        }

        val ctx = context
        if (ctx != null) {
            // The background is left as it is when no context is attached or the attribute does
            // not resolve.
            AttrResolver.resolve(R.attr.v1, ctx)?.let {
                navBar?.setNavBackground(it)
            }
        }
    }
}
