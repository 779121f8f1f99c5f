/*
 * A profile-page assem that sends one commerce "profile_show" report per resume cycle, once the
 * profile is both shown and loaded and the video's anchors qualify. It also forwards pause,
 * resume, destroy and load status to a commerce page host obtained from the profile page service.
 * Flags are set by subscriptions registered in onViewCreated, so they all stay false until that
 * runs. isLoadDone and isDataReady are combined in checkPageLoadStatus; isReady and hasReported
 * gate trySendAnchorEvent. It also shifts a frame layout's bottom margin when the system
 * navigation bar is shown.
 */
package com.ss.android.ugc.profile.business.ad.ad

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.ui.AbilityLocator
import app.ui.AdClickEvent
import app.ui.AdExposeEvent
import app.ui.AdShowEvent
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.AwemeAdUtils
import app.ui.CommerceView
import app.ui.DimenUtilsHolder
import app.ui.EventBuilderFactory
import app.ui.FragmentUtils3
import app.ui.LogConfig2
import app.ui.Logger14
import app.ui.Logger30
import app.ui.Logger5
import app.ui.PageLoadStatus
import app.ui.ProfileFragmentBinder
import app.ui.ProfileLoadEvent
import app.ui.ProfileShowEvent
import app.ui.ProfileState2
import app.ui.ProfileViewMode
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.ViewModelConfig
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.commercialize.anchor.service.CommerceAnchorService
import com.ss.android.ugc.aweme.commercialize.profile.api.ad.profilepage.ICommerceProfilePageService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.profile.business.profile.ui.v2.UserProfileAbility
import com.ss.android.ugc.profile.platform.base.viewmodel.ProfilePlatformViewModel
import online.lihon.tiktok.R

class UserProfileCommerceAssem : UIContentAssem() {
    /**
     * Resolved lazily through the delegate; its state supplies the Aweme and the events subscribed
     * in onViewCreated.
     */
    val profilePlatformViewModel: ProfilePlatformViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, ProfilePlatformViewModel::class),
        ViewModelConfig,
        AssemVMDefaults.DEFAULT,
        { ProfilePlatformViewModel::class.java.name },
        { this },
        null,
        true
    )

    companion object

    /**
     * True only while both the show and the load values are true; it gates reporting and the
     * resume notification.
     */
    var isReady = false
    /**
     * Prevents duplicate reports from the several triggers of trySendAnchorEvent; reset in
     * onPause.
     */
    var hasReported = false
    var navBarLayout: FrameLayout? = null
    /**
     * Holds the last value delivered by the AdClickEvent subscription.
     */
    var isVisibleFlag = false
    var isLoadDone = false
    var isDataReady = false

    /**
     * Runs from onResume, the show/load subscription and AdExposeEvent, and reports only when the
     * Aweme exists, has a non-empty anchor list that the anchor service says to show, isReady is
     * true and nothing has been reported yet.
     */
    fun trySendAnchorEvent() {
        val aweme = getAweme()
        if (aweme != null) {
            val anchorList = aweme.getAnchors()
            if (anchorList != null && !anchorList.isEmpty()) {
                if (!CommerceAnchorService.get().shouldShowAnchors(anchorList)) {
                    return
                }
                if (isReady && !hasReported) {
                    // Draw ads get an explicit event built from the raw ad; other videos report
                    // through the anchor service.
                    if (AwemeAdUtils.isDrawAd(getAweme())) {
                        val event = EventBuilderFactory.create(
                            "draw_ad",
                            "profile_show",
                            AwemeAdUtils.getAwemeRawAd(getAweme())
                        )
                        event.appendParam("profile_card", "refer")
                        event.appendExtraParam(getEventType(), "enter_from")
                        event.send()
                    } else {
                        CommerceAnchorService.get().reportProfileShow(getAweme(), getEventType())
                    }
                    hasReported = true
                }
                return
            }
        }
    }

    /**
     * The cast throws if the view model state is not a ProfileState2.
     */
    fun getAweme(): Aweme? {
        return (profilePlatformViewModel.getState_2() as ProfileState2).aweme
    }

    /**
     * Returns null when the host, the ability or its otherParams is missing.
     */
    fun getEventType(): String? {
        var eventType: String? = null
        val host = AbilityLocator.findHost(this)
        if (host != null) {
            val ability = AbilityLocator.getAbility(host, UserProfileAbility::class.java, null)
            if (ability != null) {
                val otherParams = ability.otherParams
                if (otherParams != null) {
                    eventType = otherParams.eventType
                }
            }
        }
        return eventType
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.get().getService(ICommerceService::class.java).getProfilePageService().onPageDestroy(getEventType())
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag lets the next resume report again.
        hasReported = false
        getCommercePageHost()?.onPagePause()
    }

    override fun onResume() {
        super.onResume()
        // Before the profile is shown and loaded, neither the report nor the host resume is sent.
        if (!isReady) {
            return
        }
        trySendAnchorEvent()
        // Null when there is no host fragment or the lookup throws; the exception is logged, not
        // rethrown.
        val isVisibleLast: Boolean? = try {
            FragmentUtils3.getFragment(this)?.isVisible
        } catch (e: Exception) {
            Logger5.logCaughtException()
            null
        }
        getCommercePageHost()?.onPageResume(isVisibleLast)
    }

    override fun onViewCreated(view: View) {
        val layout = view.findViewById<View>(R.id.zus) as FrameLayout?
        if (layout != null) {
            val resources = layout.context.resources
            if (resources != null) {
                // getIdentifier yields 0 when the resource is absent, so the boolean is only read
                // for a real id.
                val showNavBarId = ViewUtils.getIdentifier(resources, "config_showNavigationBar", "bool", "android")
                if (showNavBarId != 0 && resources.getBoolean(showNavBarId)) {
                    val navBarHeight = resources.getDimensionPixelSize(
                        ViewUtils.getIdentifier(resources, "navigation_bar_height", "dimen", "android")
                    )
                    // Lift the layout above the system navigation bar
                    val layoutParams = layout.layoutParams
                    if (layoutParams is RelativeLayout.LayoutParams) {
                        // For example, if dp2px(34) gives 102 and the bar is 144 px, the margin is
                        // -42, so it can be negative.
                        layoutParams.bottomMargin = DimenUtilsHolder.dp2px(34) - navBarHeight
                    }
                    // Applied even when the params are not RelativeLayout params and were left
                    // unchanged.
                    ViewUtils.applyLayoutParams(layout, layout.layoutParams)
                }
            }
        }
        navBarLayout = layout
        selectSubscribe(
            profilePlatformViewModel,
            ProfileShowEvent,
            ProfileLoadEvent,
            SubscriptionConfigs.defaultConfig(),
            null
        ) { shown: Boolean, loaded: Boolean ->
            isReady = shown && loaded
            trySendAnchorEvent()
        }
        val fragment = FragmentUtils3.getFragment(this)
        if (fragment != null) {
            val model = ProfileFragmentBinder.profileViewModelOf(fragment)
            JediViewModel.U53(model, ProfileViewMode, null, { result: Any? ->
                isDataReady = result != null
                checkPageLoadStatus()
            }, 2, null)
        }
        SubscribeHelper.subscribe(this, profilePlatformViewModel, AdShowEvent, null, { loaded: Boolean ->
            isLoadDone = loaded
            checkPageLoadStatus()
        }, 6)
        SubscribeHelper.subscribe(this, profilePlatformViewModel, AdClickEvent, null, { visible: Boolean ->
            isVisibleFlag = visible
        }, 6)
        SubscribeHelper.subscribe(this, profilePlatformViewModel, AdExposeEvent, null, { _: Any? ->
            trySendAnchorEvent()
        }, 6)
        // Evaluates the status once up front, not only when a subscription fires.
        profilePlatformViewModel.withState {
            checkPageLoadStatus()
        }
    }

    /**
     * Logs the combined flag, then pushes the load status each time either flag updates while both
     * are true, so the host can receive it more than once.
     */
    fun checkPageLoadStatus() {
        if (LogConfig2.isEnabled()) {
            val tagEnabled = LogConfig2.isTagEnabled("ProfileCommerceAssem")
            // Logs at level 3 when either debug mode or the tag is enabled.
            if (Logger30.isDebug() || tagEnabled) {
                Logger30.log(
                    3,
                    "ProfileCommerceAssem",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("checkPageLoadStatus: ").append(isLoadDone && isDataReady)
                    ),
                    tagEnabled
                )
            }
        } else {
            Logger14.d(
                "ProfileCommerceAssem",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("checkPageLoadStatus: ").append(isLoadDone && isDataReady)
                )
            )
        }
        if (isLoadDone && isDataReady) {
            getCommercePageHost()?.updateLoadStatus(PageLoadStatus)
        }
    }

    /**
     * The host is looked up again on each call, using the current context, Aweme and event type;
     * callers use ?. because it may be null.
     */
    fun getCommercePageHost(): CommerceView? {
        val service: ICommerceProfilePageService =
            ServiceManager.get().getService(ICommerceService::class.java).getProfilePageService()
        val context = getContext_2()
        val eventType = getEventType()
        return service.getPageHost(context, getAweme(), eventType)
    }
}
