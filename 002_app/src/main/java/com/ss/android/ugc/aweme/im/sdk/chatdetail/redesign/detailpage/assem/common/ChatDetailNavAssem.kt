/*
 * Builds the navigation bar once the view is created. It sets the container elevation to zero and
 * uses a theme background when one resolves. It applies the shared style, hides the divider and
 * adds a back item that calls onBackClick. It adds one end item picked by getMenuType, then calls
 * bindMenuItems last for subclass-specific setup.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common

import android.view.View
import android.widget.LinearLayout
import app.AttrResolver
import app.LazyFactory
import app.LazyValue
import app.NavBarIconConfig
import app.NavBarStyle
import app.NavMenuType
import app.StringResources
import app.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

/**
 * Chat detail navigation bar with a back button and an optional report or more button.
 */
abstract class ChatDetailNavAssem : UIContentAssem() {

    val navBarLazy: LazyValue<TuxNavBar> = LazyFactory.create { contentView.findViewById<TuxNavBar>(R.id.chat_pin_nav_bar) }
    val navContainerLazy: LazyValue<LinearLayout> = LazyFactory.create { contentView.findViewById<LinearLayout>(R.id.nav_container) }

    /**
     * The default null adds no end item. REPORT adds a flag icon and MORE an ellipsis icon, and
     * both route taps to onMenuClick.
     */
    open fun getMenuType(): NavMenuType? = null

    abstract fun bindMenuItems()

    /**
     * Final, so subclasses shape the bar only through getMenuType, bindMenuItems and the click
     * callbacks.
     */
    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewUtils.setElevation(navContainerLazy.value, 0f)
        // The background is left unchanged when context is null or the attribute does not resolve.
        context?.let { ctx ->
            AttrResolver.resolveAttr(R.attr.v1, ctx)?.let { bg -> getNavBar().setNavBackground(bg) }
        }
        ViewUtils.applyNavStyle(getNavBar(), NavBarStyle.INSTANCE)
        getNavBar().setDividerVisible(false)
        getNavBar().addStartItem(NavBarIconConfig().apply {
            reset()
            iconRes = R.raw.icon_chevron_left_ltr
            title = StringResources.getString(R.string.efq)
            enabled = true
            setOnClick { onBackClick() }
        })
        getMenuType()?.let { menuType ->
            when (menuType) {
                NavMenuType.REPORT -> getNavBar().addEndItem(NavBarIconConfig().apply {
                    reset(); iconRes = R.raw.icon_flag; enabled = true; setOnClick { onMenuClick() }
                })
                NavMenuType.MORE -> getNavBar().addEndItem(NavBarIconConfig().apply {
                    reset(); iconRes = R.raw.icon_ellipsis_horizontal; enabled = true; setOnClick { onMenuClick() }
                })
                else -> {}
            }
        }
        // Runs after the back item and any menu item have been added.
        bindMenuItems()
    }

    /**
     * A no-op by default, so a REPORT or MORE button does nothing unless a subclass overrides
     * this.
     */
    open fun onMenuClick() {}

    abstract fun onBackClick()

    fun getNavBar(): TuxNavBar = navBarLazy.value
}
