/*
 * Hosts the friends tab navigation bar: it puts a story toolbar view into a container, fades that
 * container in or out, sets the root background and sends a refresh event when either of two views
 * is tapped. On view creation it registers itself as FriendsV3NavBarAbility in the fragment's
 * ability scope, so other components can call the three overridden methods. onDestroy unregisters
 * it and destroys the toolbar view. The toolbar comes from a lazy delegate or from a field filled
 * on first use, chosen by the sign of the flag read at construction.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import app.ui.AbilityLocator
import app.ui.AssemLazies
import app.ui.AttrResolver
import app.ui.ExperimentManager
import app.ui.FeatureFlags
import app.ui.FriendsNavConstants
import app.ui.HomeTabPage
import app.ui.InsetsHolder
import app.ui.InterpolatorFactory
import app.ui.abilityScope
import app.ui.applyInsets
import app.ui.findFragment
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3NavBarAbility
import online.lihon.tiktok.R

class FriendsV3NavBarAssem :
    UIContentAssem(),
    FriendsV3NavBarAbility {

    // A negative value takes the toolbar from a lazy delegate
    private val experimentFlag = FeatureFlags.lazyInitMode

    val containerView: FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        LJJIZ().findViewById<FrameLayout>(R.id.i_r)
    }

    private val topView: View by lazy(LazyThreadSafetyMode.NONE) {
        LJJIZ().findViewById<View>(R.id.i_q)
    }

    private val bottomView: View by lazy(LazyThreadSafetyMode.NONE) {
        LJJIZ().findViewById<View>(R.id.j0n)
    }

    // 通过 ExperimentManager 创建
    private var toolBar: HomeTabPage? = null

    /**
     * Built only when experimentFlag is negative; getToolBar dereferences it only in that same
     * branch.
     */
    private val toolBarDelegate: Lazy<HomeTabPage?>? =
        if (experimentFlag < 0) {
            lazy(LazyThreadSafetyMode.NONE) {
                ExperimentManager.instance.storyServices().newStoryToolBarViewGenerator()
            }
        } else {
            null
        }

    private val feedListAbility = AssemLazies.create {
        findFragment()?.let {
            AbilityLocator.locate(
                it.abilityScope(null),
                FriendsV3FeedListAbility::class.java,
                null
            )
        }
    }

    /**
     * The delegate caches its first result, and the else branch stores the first non-null result
     * in toolBar. This way the calls from onViewCreated and onDestroy normally reach the same
     * toolbar.
     */
    fun getToolBar(): HomeTabPage? {
        // 实验分支
        return if (experimentFlag < 0) {
            toolBarDelegate!!.value
        } else {
            toolBar
                ?: ExperimentManager
                    .instance
                    .storyServices()
                    .newStoryToolBarViewGenerator()
                    .also { toolBar = it }
        }
    }

    override fun setNavBarState(
        visible: Boolean,
        animationEndCallback: () -> Unit
    ) {
        // On Android, cancelling a running fade fires its end listener now, before alphaAnimator
        // is reassigned below. A cancelled hide fade therefore still runs its callback.
        alphaAnimator?.cancel()

        if (visible && containerView.visibility == View.GONE) {
            containerView.setVisibility(View.VISIBLE)
        }
        // The fade always restarts from the opposite end: showing sets alpha to 0 and animates to
        // 1 over 100 ms, while hiding sets 1 and animates to 0.
        val startAlpha = if (visible) 0f else 1f
        val stopAlpha = if (visible) 1f else 0f
        containerView.setAlpha(startAlpha)

        alphaAnimator =
            ObjectAnimator
                .ofFloat(containerView, "alpha", stopAlpha)
                .apply {
                    duration = 100
                    interpolator = InterpolatorFactory.interpolator()
                    addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                alphaAnimator = null
                                if (!visible) {
                                    animationEndCallback()
                                }
                            }
                        }
                    )
                }

        // When showing, the callback runs at once, before the fade starts. When hiding, it runs
        // only from onAnimationEnd.
        if (visible) {
            animationEndCallback()
            alphaAnimator?.start()
        } else {
            alphaAnimator?.start()
        }
    }

    private var alphaAnimator: ObjectAnimator? = null

    private var lastBackgroundColor: Int? = null
    private var isHidden = false

    /**
     * The colour is stored even while hidden, so setNavBarVisible(false) can restore it. With the
     * hide-on-scroll config enabled, a colour with alpha 0 is replaced by the theme attribute
     * colour. It stays bgColor when no context is available.
     */
    override fun selectNavBarTab(bgColor: Int) {
        lastBackgroundColor = bgColor
        if (isHidden) {
            LJJIZ().setBackgroundColor(Color.TRANSPARENT)
        } else {
            LJJIZ().setBackgroundColor(
                if (FriendsNavConstants.hideOnScrollConfig.value.enable &&
                    Color.alpha(bgColor) == 0
                ) {
                    getContext_2()?.let { AttrResolver.resolveColor(R.attr.a04, it) } ?: bgColor
                } else {
                    bgColor
                }
            )
        }
    }

    override fun setNavBarVisible(isVisible: Boolean) {
        // isHidden takes the argument as it is: true paints the root transparent. False repaints
        // through selectNavBarTab with the last colour, else the theme colour, else transparent. A
        // repeated value returns early.
        if (isHidden == isVisible) return
        isHidden = isVisible
        if (isVisible) {
            LJJIZ().setBackgroundColor(Color.TRANSPARENT)
        } else {
            val bgColor = lastBackgroundColor
                ?: getContext_2()?.let { AttrResolver.resolveColor(R.attr.a04, it) }
                ?: Color.TRANSPARENT
            selectNavBarTab(bgColor)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val fragment = findFragment()
        if (fragment != null) {
            AbilityLocator.unregister(
                fragment.abilityScope(null),
                FriendsV3NavBarAbility::class.java,
                null
            )
        }

        getToolBar()?.onDestroyView()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        containerView.applyInsets(InsetsHolder.get())
        containerView.addView(
            getContext_2()?.let {
                getToolBar()?.createView(it)
            }
        )

        // Both views notify the same FriendsRefreshClickEvent.
        topView.setOnClickListener {
            notify(FriendsV3NavBarEvent.FriendsRefreshClickEvent)
        }
        bottomView.setOnClickListener {
            notify(FriendsV3NavBarEvent.FriendsRefreshClickEvent)
        }

        // Registration comes after the container and click listeners are set up. It is skipped
        // when no fragment is found.
        findFragment()?.let {
            AbilityLocator.register(
                it.abilityScope(null),
                this,
                FriendsV3NavBarAbility::class.java,
                null,
                null
            )
        }
    }
}
