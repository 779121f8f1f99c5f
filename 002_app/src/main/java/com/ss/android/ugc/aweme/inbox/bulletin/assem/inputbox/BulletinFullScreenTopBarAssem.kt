/*
 * Drives the full-screen top bar slot. Once its view exists, it registers with the animation
 * coordinator, fades the bar in and out as transition events arrive, and swaps between a left and
 * a right icon to show and toggle the play state held by the game-play ability. handleTheme tints
 * tintIconView from a theme attribute and paints the bar from a color string, while resetTheme
 * restores the default tint and a transparent bar. The assem registers with AbilityLocator in
 * onParentSet so provideAbility can hand it out, and in onDestroy it removes its slot from the
 * coordinator. hasCompleted ties the first completed enter transition to a one-time, unanimated
 * icon setup.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionPhase2
import app.ui.AssemArgsLazy
import app.ui.AssemArgsProvider
import app.ui.AssemHost
import app.ui.AssemStoreOwner
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BackgroundScene
import app.ui.BoardParam
import app.ui.DefaultViewModelFactory
import app.ui.ElasticInterpolator
import app.ui.IconImageLoader
import app.ui.Logger
import app.ui.ParentScopeOwner
import app.ui.ScopeChecker
import app.ui.ScopeOwnerResolver
import app.ui.ScopedViewModelLazy
import app.ui.ScreenMode
import app.ui.ShadowFeature
import app.ui.StateCallbacks
import app.ui.StateEvent2
import app.ui.TransitionArgs
import app.ui.TransitionSlot
import app.ui.VMScopes
import app.ui.ViewHelper
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinFullScreenGamePlayAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinGamePlayThemeAbility
import online.lihon.tiktok.R

/**
 * 输入框内嵌页面 — 全屏顶部栏 View
 *
 * 在 FULLSCREEN_TOP_BAR 槽位内执行入场/退场动画，
 * 并实现 BulletinGamePlayThemeAbility 以应用主题色与背景色。
 */
class BulletinFullScreenTopBarAssem : UISlotAssem(), BulletinGamePlayThemeAbility, TransitionSlot,
    AbilityProvider, ParentScopeOwner {

    /**
     * Slot key used to register this assem with the coordinator in onViewCreated and to remove it
     * in onDestroy.
     */
    override val slot = BackgroundScene.FULLSCREEN_TOP_BAR

    override fun getLayoutId(): Int = R.layout.a76

    private val inputStateVm: BulletinInputStateViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, BulletinInputStateViewModel::class),
        DefaultViewModelFactory,
        VMScopes.DEFAULT,
        { BulletinInputStateViewModel::class.java.name },
        { it },
        null,
        true
    )

    private val boardParam = AssemArgsLazy(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, BoardParam::class.java, "bulletin_board_param")
    )

    private val editViewModel by ScopedViewModelLazy(
        BulletinEditViewModel::class,
        { this },
        ViewModelFactory(),
        AssemVMFactory.lifecycleOwnerOf(this),
        ScopeOwnerResolver.resolve(this),
        { it },
        { this },
        AssemStoreOwner(this, true, true),
        AssemHost(this)
    )

    /**
     * The icons are looked up lazily on first use, so the layout must exist before they are
     * touched; after a direct switch one is shown and the other hidden.
     */
    val leftIconView: TuxIconView by lazy { LJJIZ().findViewById(R.id.j5c) }
    val rightIconView: TuxIconView by lazy { LJJIZ().findViewById(R.id.j5g) }
    private val shadowView: View by lazy { LJJIZ().findViewById(R.id.j5j) }

    /** 为 false 时忽略图标点击切换 */
    var enabled = true

    /**
     * Assigned in onViewCreated and null before that, so handleTheme and resetTheme skip tinting
     * until the view has been created.
     */
    var tintIconView: TuxIconView? = null

    // ========== 入场动画 ==========
    var hasCompleted = false

    // ========== 全屏渐变 Theme ==========

    override fun getBarView(): View? = LJJIZ().findViewById(R.id.j64)

    /**
     * The icon color is resolved against a ContextThemeWrapper over themeResId, so the tint
     * follows the requested theme rather than the host context's own theme; nothing changes if the
     * context is gone.
     */
    override fun handleTheme(themeResId: Int, gradientColorString: String?) {
        val ctx = getContext_2() ?: return

        // 图标染色取自主题 attr，背景色取自传入的颜色字符串
        val iconColor = AttrResolver.resolveColor(R.attr.a2a, ContextThemeWrapper(ctx, themeResId))
        val bar: View? = LJJIZ().findViewById(R.id.j64)
        if (iconColor != null) {
            tintIconView?.setTintColor(iconColor)
        }
        if (!gradientColorString.isNullOrEmpty()) {
            try {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // otherwise; the catch only logs and leaves the background as it was. For example,
                // "#80FF0000" parses to 0x80FF0000 and is logged with alpha 128.
                val barBg = Color.parseColor(gradientColorString)
                bar?.setBackgroundColor(barBg)
                Logger.i("[ColorDiag] TopBar.applyTheme: raw=$gradientColorString, parsed=${String.format("#%08X", barBg)}, alpha=${barBg ushr 24}, viewAlpha=${bar?.alpha}")
            } catch (e: Exception) {
                Logger.i("[ColorDiag] TopBar.applyTheme: parse failed for $gradientColorString")
            }
        }
        // else: 跳过覆盖, 保留当前背景
    }


    /**
     * Undoes handleTheme. The tint is resolved from the plain context rather than a themed
     * wrapper, and the bar background is always cleared to transparent instead of being left as it
     * is.
     */
    override fun resetTheme() {
        val ctx = getContext_2() ?: return
        val iconColor = AttrResolver.resolveColor(R.attr.a2a, ctx)
        val bar: View? = LJJIZ().findViewById(R.id.j64)
        if (iconColor != null) {
            tintIconView?.setTintColor(iconColor)
        }
        bar?.setBackgroundColor(Color.TRANSPARENT)
    }

    // ========== AssemLifecycle ==========

    override fun checkParentScope() {
        // Requires the assem to sit under BulletinEditFragmentScope, the single scope that
        // getParentScopes also reports.
        ScopeChecker.check(this, BulletinEditFragmentScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(BulletinEditFragmentScope::class.java)
        return scopes
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()
        // Registration happens as soon as a parent is attached, before the view is created.
        AbilityLocator.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The coordinator is looked up again at destroy time; if it is not found, unregistering is
        // skipped without error.
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.unregisterSlot(slot)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.registerSlot(this)

        getBarView()
        tintIconView = LJJIZ().findViewById(R.id.j5v)
        tintIconView?.setOnClickListener { }

        // Both icons call the same toggle, so tapping whichever icon is visible flips the play
        // state.
        ViewUtils.setOnClick({ onToggleGamePlay() }, leftIconView)
        ViewUtils.setOnClick({ onToggleGamePlay() }, rightIconView)
        // When ShadowFeature is off the shadow is hidden; otherwise its visibility stays as the
        // layout defines it.
        if (!ShadowFeature.isEnabled()) {
            ViewHelper.hide(shadowView)
        }
    }

    // ========== 图标切换 ==========

    /**
     * 左右图标切换逻辑
     * 使用 ElasticInterpolator 弹性曲线，双向动画各 888ms
     *
     * @param playing 目标状态：true→显示 rightIconView，false→显示 leftIconView
     * @param animated 是否播放弹性动画
     * @param initial 首次入场时为 true，此时直接切换
     */
    fun switchIconView(playing: Boolean, animated: Boolean, initial: Boolean) {
        // Icon models are reloaded from the game-play ability on every call, before any visibility
        // change; a missing ability or model leaves that icon's current image in place.
        getGamePlayAbility()?.leftIconModel?.let { IconImageLoader.load(leftIconView, it) }
        getGamePlayAbility()?.rightIconModel?.let { IconImageLoader.load(rightIconView, it) }
        // Only the animated, non-initial combination animates. Every other combination falls
        // through to the direct reset at the end of the method.
        if (animated && !initial) {
            if (playing) {
                // 左图标缩小消失 → 右图标放大出现，各 888ms 弹性
                val left = ObjectAnimator.ofPropertyValuesHolder(
                    leftIconView,
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
                ).apply {
                    duration = 888
                    interpolator = ElasticInterpolator(0.492f)
                }

                ObjectAnimator.ofPropertyValuesHolder(
                    rightIconView,
                    PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                    PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
                ).apply {
                    duration = 888
                    interpolator = ElasticInterpolator(0.492f)
                }.also { right ->
                    AnimatorSet().apply {
                        // Both animators run together in one set, so the whole swap takes 888 ms.
                        // Visibility is settled only in onAnimationEnd, where the shrunken left
                        // icon is hidden and the right icon is made visible.
                        playTogether(left, right)
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                ViewHelper.hide(leftIconView)
                                ViewVisibility.setVisibility(0, rightIconView)
                            }
                        })
                    }.start()
                }
                // Returning here stops the direct reset below from overriding the animation that
                // was just started.
                return
            }
            // 右图标缩小消失 → 左图标放大出现，各 888ms 弹性
            val right = ObjectAnimator.ofPropertyValuesHolder(
                rightIconView,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            ).apply {
                duration = 888
                interpolator = ElasticInterpolator(0.492f)
            }

            ObjectAnimator.ofPropertyValuesHolder(
                leftIconView,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            ).apply {
                duration = 888
                interpolator = ElasticInterpolator(0.492f)
            }.also { left ->
                AnimatorSet().apply {
                    // Mirror of the playing branch: the right icon shrinks while the left icon
                    // grows, and visibility is settled when the set ends.
                    playTogether(right, left)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            ViewHelper.hide(rightIconView)
                            ViewVisibility.setVisibility(0, leftIconView)
                        }
                    })
                }.start()
            }
            return
        }
        // Scale and alpha are reset to 1 first, so an icon shrunk to 0 by an earlier animated
        // switch appears at full size when it is made visible.
        leftIconView.scaleX = 1f; leftIconView.scaleY = 1f; leftIconView.alpha = 1f
        rightIconView.scaleX = 1f; rightIconView.scaleY = 1f; rightIconView.alpha = 1f
        if (playing) {
            ViewVisibility.setVisibility(0, rightIconView)
            ViewHelper.hide(leftIconView)
        } else {
            ViewHelper.hide(rightIconView)
            ViewVisibility.setVisibility(0, leftIconView)
        }
    }

    // ========== 事件处理 ==========

    fun getGamePlayAbility(): BulletinFullScreenGamePlayAbility? {
        // The ability is looked up on every call rather than cached, so each caller must handle
        // null when it is not found in this assem's scope.
        return AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinFullScreenGamePlayAbility::class.java, null)
    }

    // ========== AbilityProvider ==========

    override fun provideAbility(id: String): Ability2? {
        // 仅按 id 的 hashCode 匹配本 Assem 提供的能力
        if (id.hashCode() != -1397187293) {
            return null
        }
        return this
    }

    // ========== 入场动画 ==========

    override fun getPrecedingSlots(screenMode: ScreenMode, transition: TransitionArgs): List<Any> = emptyList()

    /**
     * Both lists are empty, so this slot declares no ordering relative to other slots.
     */
    override fun getFollowingSlots(screenMode: ScreenMode, transition: TransitionArgs): List<Any> = emptyList()

    override fun onTransition(
        event: StateEvent2, phase: ActionPhase2, callbacks: StateCallbacks
    ) {
        // Without a bar view every phase is ignored, including the hasCompleted bookkeeping.
        val bar = getBarView() ?: return
        if (event.isEnter()) {
            when (phase) {
                ActionPhase2.PREPARE -> {
                    // Enter starts from invisible and fully transparent, so the fade-in in PERFORM
                    // has a fixed starting state.
                    bar.apply { visibility = View.INVISIBLE; alpha = 0f }
                }

                ActionPhase2.PERFORM -> {
                    // Fades in over 150 ms with no delay.
                    callbacks.fadeIn(bar, 150L, 0L, false)
                }

                ActionPhase2.COMPLETE -> {
                    // COMPLETE sets the final visible, opaque state directly, whatever state the
                    // fade ended in.
                    bar.apply { visibility = View.VISIBLE; alpha = 1f }
                    // 首次入场完成时按当前游戏状态直接切换图标
                    if (!hasCompleted) {
                        // Set before switching, so later enter completions skip this branch until
                        // an exit COMPLETE clears the flag.
                        hasCompleted = true
                        // With initial=true the direct path is taken. A missing ability counts as
                        // not playing, so the left icon is shown.
                        switchIconView(getGamePlayAbility()?.isPlaying ?: false, false, true)
                    }
                    Logger.i("[ColorDiag] TopBar.COMPLETE: viewAlpha=${bar.alpha}, bgAlpha=${bar.background?.alpha}, visibility=${bar.visibility}")
                }
            }
        } else if (event.isExit()) {
            when (phase) {
                ActionPhase2.PREPARE -> {}
                ActionPhase2.PERFORM -> {
                    // Fades out over 150 ms with no delay.
                    callbacks.fadeOut(bar, 150L, 0L, true, false)
                }

                ActionPhase2.COMPLETE -> {
                    // Alpha is restored to 1 while the bar is GONE, and hasCompleted is cleared so
                    // the next enter completion repeats the unanimated icon setup.
                    bar.apply { visibility = View.GONE; alpha = 1f }
                    hasCompleted = false
                }
            }
        }
    }

    fun onToggleGamePlay() {
        // While enabled is false, a tap changes neither the play state nor the icons.
        if (!enabled) return
        val currentPlaying = getGamePlayAbility()?.isPlaying ?: false
        // A missing ability counts as not playing, so newPlaying becomes true. The write below is
        // then skipped, but the icons still animate to the playing side.
        val newPlaying = !currentPlaying

        // 1. 更新状态
        getGamePlayAbility()?.isPlaying = newPlaying

        // 2. 切换图标
        switchIconView(newPlaying, true, false)
    }

}
