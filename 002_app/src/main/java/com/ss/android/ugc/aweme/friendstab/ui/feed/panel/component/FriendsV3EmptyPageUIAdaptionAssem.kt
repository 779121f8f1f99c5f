/*
 * Adjusts the friends empty-page layout and background for the recommended-users section and
 * provides this as FriendsV3RecUserUIAdaptionAbility. The component registers itself on the
 * enclosing fragment's host in onParentSet and unregisters in onDestroy, so other components can
 * locate it only between those two calls. setRecUserExpanded switches two views between wrap and
 * match heights. setRecUserAdaptive loads a dark or light background from an archive file, or
 * clears it. When the hide-on-scroll config is enabled, it then sets the nav bar's visibility to
 * match.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import app.ui.AbilityLocator
import app.ui.DarkModeChecker
import app.ui.DependencySetup
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.FriendsNavConstants
import app.ui.ImageLoader
import app.ui.LazyFactory3
import app.ui.ScreenUtils3

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3NavHideOnScrollConfig
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3NavBarAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3RecUserUIAdaptionAbility
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent

import online.lihon.tiktok.R

class FriendsV3EmptyPageUIAdaptionAssem : BasePanelUIComponent(), FriendsV3RecUserUIAdaptionAbility {

    /**
     * Resolved on first use; the value can be null when the host has no nav bar ability.
     */
    private val navBarAbility = LazyFactory3.create {
        AbilityLocator.locate(AbilityLocator.getHost(this), FriendsV3NavBarAbility::class.java, null)
    }

    /**
     * Expanded gives both views WRAP_CONTENT and collapsed gives MATCH_PARENT. The params are
     * changed in place without setLayoutParams, so the new heights show at the next layout pass.
     */
    override fun setRecUserExpanded(expanded: Boolean) {
        if (expanded) {
            rootView.findViewById<View>(R.id.ngw).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rootView.findViewById<View>(R.id.hhd).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            rootView.findViewById<View>(R.id.ngw).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            rootView.findViewById<View>(R.id.hhd).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val fragment = FragmentUtils2.findFragment(this)
        if (fragment != null) {
            AbilityLocator.unregister(FragmentUtils3.getHost(fragment, null), FriendsV3RecUserUIAdaptionAbility::class.java, null)
        }
    }

    /**
     * Registration is tied to parent attachment rather than view creation, so the ability can be
     * found before this component's view is built.
     */
    override fun onParentSet() {
        super.onParentSet()

        val fragment = FragmentUtils2.findFragment(this)
        if (fragment != null) {
            AbilityLocator.register(FragmentUtils3.getHost(fragment, null), this, FriendsV3RecUserUIAdaptionAbility::class.java, null, null)
        }
    }

    override fun setRecUserAdaptive(isAdaptive: Boolean) {
        // Chooses the asset by dark mode; a null context falls back to the light image. The
        // non-adaptive branch clears the image view.
        if (isAdaptive) {
            val context = rootView?.context
            if (context != null && DarkModeChecker.isDarkMode(context)) {
                loadBackgroundImage("friends/empty_page_dark_bg.png")
            } else {
                loadBackgroundImage("friends/empty_page_light_bg.png")
            }
        } else {
            rootView.findViewById<ImageView>(R.id.hgr)?.setImageDrawable(null)
        }

        val config =
            FriendsNavConstants.FRIENDS_NAV_HIDE_ON_SCROLL.value as FriendsV3NavHideOnScrollConfig

        // When hide-on-scroll is disabled, the nav bar is never touched, whatever isAdaptive is.
        if (!config.enable) {
            return
        }
        (navBarAbility.value as FriendsV3NavBarAbility?)?.setNavBarVisible(isAdaptive)
    }

    /**
     * Nothing loads when getZipFile returns null. Otherwise the request targets the full screen
     * width, with height width/1.41f truncated, so 1080 gives 765. RGB_565 decodes without alpha
     * at two bytes per pixel. The request is bound to the target view before async starts it.
     */
    fun loadBackgroundImage(path: String) {
        // 加载背景图
        DependencySetup.analyticsService.getZipFile(path)?.let {
            val target = rootView.findViewById<SmartImageView>(R.id.hgr)
            val targetWidth = ScreenUtils3.getScreenWidth(rootView.context)
            val request = ImageLoader.withFile(it)
            request.width = targetWidth
            request.height = (targetWidth / 1.41f).toInt()
            request.bitmapConfig = Bitmap.Config.RGB_565
            request.into(target)
            request.async()
        }
    }
}
