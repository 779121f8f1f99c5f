/*
 * Sets up the invite-link page's navigation bar. The background comes from a theme attribute,
 * there is a single back chevron that finishes the hosting Activity, and the title comes from a
 * string resource.
 */
package com.ss.android.ugc.aweme.share.invitelink

import android.app.Activity
import android.view.View
import app.ui.AttrResolver
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.StringResolver3
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

class InviteLinkNavAssem : UIContentAssem() {

    /**
     * The TuxNavBar is found by id on first .value read, which happens inside onViewCreated.
     */
    private val navBar: LazyValue<TuxNavBar> = LazyFactory4.create { LJJIZ().findViewById<TuxNavBar>(R.id.n7f) }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The background is applied only when the assem has a context and the attribute resolves
        // to a non-null value; otherwise the bar keeps its existing background.
        context?.let { ctx ->
            AttrResolver.resolveAttr(R.attr.a04, ctx)?.let {
                navBar.value.setNavBackground(it)
            }
        }
        navBar.value.setNavActions(NavActionsBuilder().apply {
            setActions(
                arrayOf<NavAction>(
                    NavIconAction().apply {
                        applyDefaults()
                        iconRes = R.raw.icon_chevron_left_ltr
                        // Lets the left chevron flip in right-to-left layouts.
                        autoMirrored = true
                        // Finishes the screen only when the view's context is an Activity; with
                        // any other context the tap does nothing.
                        setOnClick {
                            (LJJIZ().context as? Activity)?.finish()
                        }
                    }
                )
            )
            title = NavTitle().apply {
                text = StringResolver3.getString(2131831936)
            }
        })
    }
}
