/*
 * Shows the sidebar swipe guide and hides it again. onViewCreated inflates a stub into a clickable
 * container, picks one of four looping Lottie swipe animations, wires the button, resizes views
 * for one device-flag value, and subscribes to scroll switch state. dismiss and onHidden rely on
 * the container and animation stored there, so before the view exists they only reset the guide
 * state. Both stop the animation, hide the container and set the sidebar ability's guide state to
 * 0; only dismiss also writes the Keva flag.
 */
package com.ss.android.ugc.aweme.sidebar.components

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sidebar.ability.ISidebarAbility
import com.ss.android.ugc.aweme.sidebar.ability.ISidebarUserGuideAbility
import com.ss.android.ugc.aweme.sidebar.components.protocol.SideBarScope
import com.ss.android.ugc.feed.platform.metric.IDeviceInfoService
import common.AbilityBinder2
import common.AbilityHost
import common.ButtonView
import common.ColorResolver
import common.DensityUtils
import common.DimensionUtils
import common.DrawableUtils
import common.FeedItemAware
import common.FragmentFinder
import common.LottieView
import common.ScrollSwitchStateFactory
import app.ui.SidebarCache
import app.ui.TabType7
import common.ViewUtils
import listeners.ScrollStateObserver
import listeners.ViewClickListener
import online.lihon.tiktok.R

/**
 * 侧边栏滑动引导 Assem：展示滑动引导动画，并监听滑动切换状态。
 */
class SidebarUserGuideAssem : UIContentAssem(), ISidebarUserGuideAbility, FeedItemAware {
    /**
     * The same instance is passed to bindAbility and unbindAbility, so the host removes exactly
     * the owner it registered.
     */
    val abilityOwner: SidebarUserGuideAssem = this
    /**
     * Set by onShown and onHidden; nothing in this class reads it.
     */
    var hidden: Boolean = false

    /**
     * Stays null if LJJIZ() is not a ViewStub or the inflated view is not a ViewGroup, and every
     * later use is null-guarded.
     */
    var containerView: ViewGroup? = null
    var animationView: LottieView? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        containerView = (LJJIZ() as? ViewStub)?.let { stubView ->
            ViewUtils.inflateStub(stubView)
        } as? ViewGroup

        // A clickable container consumes touches inside the guide area instead of passing them to
        // views underneath.
        containerView?.let { container -> container.isClickable = true }

        // Light mode with RTL layout uses the swipe-left asset and with LTR the swipe-right one;
        // dark mode picks the matching _dark asset.
        containerView?.findViewById<LottieView>(R.id.wfa)?.apply {
            if (ColorResolver.isLightMode(context)) {
                if (DrawableUtils.isRtl(context)) {
                    setAnimation(R.raw.tux_lottie_tux_gestures_with_device_tt_swipe_left_device)
                } else {
                    setAnimation(R.raw.tux_lottie_tux_gestures_with_device_tt_swipe_right_device)
                }
            } else {
                if (DrawableUtils.isRtl(context)) {
                    setAnimation(R.raw.tux_lottie_tux_gestures_with_device_tt_swipe_left_device_dark)
                } else {
                    setAnimation(R.raw.tux_lottie_tux_gestures_with_device_tt_swipe_right_device_dark)
                }
            }
            // -1: repeat forever
            setRepeatCount(-1)
            // Kept so dismiss and onHidden can cancel the looping animation.
            animationView = this
        }

        containerView?.findViewById<ButtonView>(R.id.wf8)?.let { button ->
            ViewUtils.setClickListener(button, ViewClickListener(this, 108))
        }

        val deviceInfoService = pluggableSpi(IDeviceInfoService::class.java)

        // Branches on the flags shifted right by one: flags 2 or 3 give 1 and take the resize
        // branch, flags 4 give 2, and a null service or flags match nothing, keeping the layout's
        // sizes.
        when (deviceInfoService?.getDeviceFlags()?.shr(1)?.let { deviceType -> deviceType }) {
            1 -> {
                animationView?.apply {
                    // 96 dp is converted to pixels and rounded before use as width and height.
                    layoutParams.width = DensityUtils.round(DimensionUtils.dpToPx(96))
                    layoutParams.height = DensityUtils.round(DimensionUtils.dpToPx(96))
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.marginStart = DensityUtils.round(DimensionUtils.dpToPx(16))
                    }
                }

                containerView?.findViewById<AppCompatTextView>(R.id.wf9)?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)

                containerView?.findViewById<View>(R.id.wf_)?.let { guideView ->
                    guideView.layoutParams.let { layoutParams ->
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                            params.marginEnd = DensityUtils.round(DimensionUtils.dpToPx(16))
                        }
                    }
                }
            }
        }

        // Without an activity no observer is registered; the observer is scoped to the fragment
        // when one is found, else the activity.
        FragmentFinder.findActivity(this)?.let { activityHost ->
            val ownerFragment = FragmentFinder.findFragment(this)
            ScrollSwitchStateFactory.obtain(activityHost).apply {
                observeSwitchState(
                    ownerFragment ?: activityHost,
                    ScrollStateObserver(this@SidebarUserGuideAssem, this, 1)
                )
            }
        }
    }

    override fun dismiss() {
        animationView?.cancelAnimation()
        // 8 is View.GONE, so the hidden container takes no layout space.
        containerView?.let { container -> ViewUtils.setVisibility(8, container) }

        (SidebarCache.kevaLazy.getValue() as Keva)
            .storeBoolean(SidebarCache.buildKey("sidebar_not_shown", TabType7.HOME), false)

        (AbilityBinder2.findAbilityHost(vAssemScope, SideBarScope::class.java)
            ?.getAbility(ISidebarAbility::class.java) as? ISidebarAbility)
            ?.setGuideState(0)
    }

    override fun onShown() {
        hidden = false
    }

    /**
     * Same teardown as dismiss, but the Keva flag is left unchanged.
     */
    override fun onHidden() {
        hidden = true
        animationView?.cancelAnimation()
        containerView?.let { container -> ViewUtils.setVisibility(8, container) }

        (AbilityBinder2.findAbilityHost(vAssemScope, SideBarScope::class.java)
            ?.getAbility(ISidebarAbility::class.java) as? ISidebarAbility)
            ?.setGuideState(0)
    }

    override fun bindAbilities(scope: AbilityHost) {
        AbilityBinder2.requireAbilityHost(scope, SideBarScope::class.java)
            .bindAbility(abilityOwner, ISidebarUserGuideAbility::class.java)
    }

    override fun unbindAbilities(scope: AbilityHost) {
        AbilityBinder2.requireAbilityHost(scope, SideBarScope::class.java)
            .unbindAbility(abilityOwner, ISidebarUserGuideAbility::class.java)
    }
}
