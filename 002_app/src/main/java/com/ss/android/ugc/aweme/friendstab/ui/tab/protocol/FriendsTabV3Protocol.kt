/*
 * Declares the friends bottom tab: its fragment, tab slot, tag strings, title, icons and the
 * extras added to its bundle. A tap is routed to one of three handlers. Signed-out users get the
 * avatar listener. A tap while a feed is current goes to FriendsTabClickHandlerB, unless that
 * feed's refresh ability reports a refresh in progress. Otherwise it goes to
 * FriendsTabClickHandlerC. Handlers come from lazy holders when lazyInitMode is negative, or else
 * from nullable fields filled on first use. Both paths build them from the context stored by init.
 */
package com.ss.android.ugc.aweme.friendstab.ui.tab.protocol

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.AbilityLocator
import app.ui.AnalyticsService
import app.ui.AutoScrollBinder
import app.ui.BottomTabAvatarClickListener
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FriendsGate
import app.ui.FriendsLogger
import app.ui.FriendsTabClickHandlerB
import app.ui.FriendsTabClickHandlerC
import app.ui.FriendsTabExperiment
import app.ui.FriendsTabExperimentVersion
import app.ui.FriendsTabFlags
import app.ui.FriendsTabInitializer
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ServiceLocator3
import app.ui.TabIconRes
import app.ui.TabIconSet
import app.ui.TabType2
import app.ui.UserService2

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.friendstab.ui.SocialFriendsFeedFragmentV3
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3RefreshAbility

import online.lihon.tiktok.R

class FriendsTabV3Protocol : BottomTabProtocol() {

    /**
     * These are used only when lazyInitMode is non-negative. Each is built from this.context on
     * its first tap and reused after that.
     */
    private var v3ProtocolSecondTab: BottomTabAvatarClickListener? = null
    private var v3ProtocolFirstTab: FriendsTabClickHandlerC? = null
    private var v3ProtocolThirdTab: FriendsTabClickHandlerB? = null

    /**
     * Set by init. Every handler creation reads it, so a tap before init throws
     * IllegalArgumentException.
     */
    var context: Context? = null

    // A negative mode creates the click handlers through the lazy holders.
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    private val lazyTabTwoHolder: LazyValue<FriendsTabClickHandlerC>? = 
        if (lazyInitMode < 0) {
            // The lambda reads context only on the first access to value, so the holder can be
            // created before init has stored the context.
            LazyFactory.create { FriendsTabClickHandlerC(context ?: throw IllegalArgumentException("context is null!")) }
        } else {
            null
        }

    private val lazyTabThreeHolder: LazyValue<FriendsTabClickHandlerB>? =
        if (lazyInitMode < 0) {
            LazyFactory.create { FriendsTabClickHandlerB(context ?: throw IllegalArgumentException("context is null!")) }
        } else {
            null
        }

    private val lazyTabOneHolder: LazyValue<BottomTabAvatarClickListener>? =
        if (lazyInitMode < 0) {
            LazyFactory.create { BottomTabAvatarClickListener(context ?: throw IllegalArgumentException("context is null!")) }
        } else {
            null
        }

    override val fragmentClass: Class<out Fragment>
        get() = SocialFriendsFeedFragmentV3::class.java
    override val tab: TabType2
        get() = TabType2.TAB_2
    override val mob: String
        get() = "homepage_friends"
    override val tag: String
        get() = "FRIENDS_TAB"

    override fun enable(): Boolean {
        return FriendsGate.check()
    }

    /**
     * Branch order matters. The login check comes first, then the refreshing check, and only then
     * a refresh or the fallback handler.
     */
    override fun onTabClick(context: Context) {
        val service: IAccountUserService? = ServiceLocator3.getAccountUserService()
        // If no account service is found, the login branch is skipped and the tap is handled like
        // a signed-in one.
        if (service != null && !(service as UserService2).isLogin()) {
            if (lazyInitMode < 0) {
                lazyTabOneHolder!!.value.onClick(null)
            } else {
                v3ProtocolSecondTab = v3ProtocolSecondTab ?: (this.context
                    ?: throw IllegalArgumentException("context is null!")).let {
                    BottomTabAvatarClickListener(
                        it
                    )
                }
                // The field was just filled if it was null, so the non-null assertion holds here.
                v3ProtocolSecondTab!!.onClick(null)
            }
            return
        }

        // The C handler is used only when there is no current feed.
        if (AnalyticsService.hasCurrentFeed()) {
            val currentFeed = AnalyticsService.currentFeed()
            val friendsRefreshAbility = currentFeed?.let {
                AbilityLocator.find(FragmentUtils2.findHost(it, null), IFriendsV3RefreshAbility::class.java, null)
            }
            // A missing feed or a missing refresh ability both count as not refreshing, so the tap
            // goes through.
            val isRefreshing = friendsRefreshAbility?.isRefreshing() == true
            if (isRefreshing) {
                FriendsLogger.log("bottomProtocol", "isRefreshing ignore refresh trigger")
                // Returning here drops the tap, so a second refresh is not started while one is
                // running.
                return
            }

            if (lazyInitMode < 0) {
                lazyTabThreeHolder!!.value.onClick(null)
            } else {

                v3ProtocolThirdTab = v3ProtocolThirdTab ?: (this.context
                    ?: throw IllegalArgumentException("context is null!")).let {
                    FriendsTabClickHandlerB(
                        it
                    )
                }
                v3ProtocolThirdTab!!.onClick(null)
            }
        } else {
            if (lazyInitMode < 0) {
                lazyTabTwoHolder!!.value.onClick(null)
            } else {
                v3ProtocolFirstTab = v3ProtocolFirstTab ?: (this.context
                    ?: throw IllegalArgumentException("context is null!")).let {
                    FriendsTabClickHandlerC(
                        it
                    )
                }
                v3ProtocolFirstTab!!.onClick(null)
            }
        }
    }

    override fun getTabTitle(context: Context): String {
        return context.getString(2131835813)
    }

    override fun getIconSet(): TabIconSet {
        return tabIconSet
    }

    override fun createTabBundle(context: Context): Bundle {
        // Starts from the base bundle and adds the feed tag and the feed type extra.
        val bundle = super.createTabBundle(context)
        AutoScrollBinder.putFeedTag(bundle, "Friends_v3")
        bundle.putInt("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 31)
        return bundle
    }

    override fun init(context: Context) {
        // The context is stored before the initializer starts, so handlers built afterwards can
        // use it.
        this.context = context
        FriendsTabInitializer.start()
    }


    /**
     * Computed once per instance, so flag and experiment values read here stay fixed for its
     * lifetime. The new-icon flag wins over any experiment. V2 and V5 share the filled icons and
     * differ only in the unfilled ones.
     */
    private val tabIconSet: TabIconSet = when {

        FriendsTabFlags.isNewIconEnabled() -> {
            TabIconSet(
                TabIconRes(R.raw.icon_tab_bottom_friends_fill, R.attr.a2a, false, 12),
                TabIconRes(R.raw.icon_tab_bottom_friends_fill, R.attr.a2a, false, 12),
                TabIconRes(R.raw.icon_tab_bottom_friends, R.attr.a2d, false, 12),
                TabIconRes(R.raw.icon_tab_bottom_friends, R.attr.a2d, false, 12),
                R.id.olv,
                R.id.k9v,
            )
        }
        else -> when (FriendsTabExperiment.current()) {
            FriendsTabExperimentVersion.V2 -> {
                TabIconSet(
                    TabIconRes(R.raw.icon_bitmap_exp_02_icon_friends_fill_light, R.attr.a2a, true, 4),
                    TabIconRes(R.raw.icon_bitmap_exp_02_icon_friends_fill_dark, R.attr.a2a, true, 4),
                    TabIconRes(R.raw.icon_bitmap_exp_02_icon_friends_light, R.attr.a2d, true, 4),
                    TabIconRes(R.raw.icon_bitmap_exp_02_icon_friends_dark, R.attr.a2d, true, 4),
                    R.id.olv,
                    R.id.k9v,
                )
            }
            FriendsTabExperimentVersion.V5 -> {
                TabIconSet(
                    TabIconRes(R.raw.icon_bitmap_exp_02_icon_friends_fill_light, R.attr.a2a, true, 4),
                    TabIconRes(R.raw.icon_bitmap_exp_02_icon_friends_fill_dark, R.attr.a2a, true, 4),
                    TabIconRes(R.raw.icon_bitmap_exp_05_icon_friends_light, R.attr.a2a, true, 4),
                    TabIconRes(R.raw.icon_bitmap_exp_05_icon_friends_dark, R.attr.a2a, true, 4),
                    R.id.olv,
                    R.id.k9v,
                )
            }
            else -> {

                // Any other experiment version falls back to drawable resources, with a different
                // attribute for each of the four states.
                TabIconSet(
                    TabIconRes(R.drawable.bxe, R.attr.a2a, false, 12),
                    TabIconRes(R.drawable.bxd, R.attr.er, false, 12),
                    TabIconRes(R.drawable.bxf, R.attr.a2d, false, 12),
                    TabIconRes(R.drawable.bxc, R.attr.et, false, 12),
                    R.id.olv,
                    R.id.k9v,
                )
            }
        }
    }
}
