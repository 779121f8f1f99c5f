/*
 * Hosts the bottom container slot. It shows or hides the container according to screen mode and
 * transition arguments, and colors its background according to screen mode and play state.
 * refreshTheme is bound to the lifecycle through LifecycleBinder: in full screen it defers to
 * updateBackground, and otherwise it sets a transparent background. After the assem registers with
 * the coordinator in onViewCreated, onTransition resets the background during PREPARE and settles
 * visibility once an event has reached its target. Registration with AbilityLocator happens in
 * onParentSet, and the slot is removed from the coordinator in onDestroy.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import android.graphics.Color
import android.view.View
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionPhase2
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BackgroundScene
import app.ui.DefaultViewModelFactory
import app.ui.LifecycleBinder
import app.ui.Logger
import app.ui.ScreenMode
import app.ui.StateCallbacks
import app.ui.StateEvent2
import app.ui.TransitionArgs
import app.ui.TransitionSlot
import app.ui.VMScopes
import app.ui.ViewHelper
import app.ui.ViewVisibility
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinBottomContainerThemeAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinFullScreenGamePlayAbility
import online.lihon.tiktok.R

/**
 * 输入框内嵌页面 — 底部容器 View
 *
 * 为底部按钮区域托管入场/退场动画。
 *
 * 背景：
 * - 全屏模式下，游戏运行中透明，否则使用主题 attr 颜色
 * - 非全屏模式保持透明
 */
class BulletinInputBottomContainer : UISlotAssem(), TransitionSlot,
    BulletinBottomContainerThemeAbility, AbilityProvider {
    override val slot = BackgroundScene.CONTAINER_BOTTOM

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

    override fun getLayoutId(): Int = R.layout.a6c
    /**
     * The whole root view from LJJIZ() serves as the bar, so transitions act on the entire
     * container.
     */
    override fun getBarView(): View? = LJJIZ()

    override fun refreshTheme() {
        if (inputStateVm.getState_2().screenMode == ScreenMode.FULL_SCREEN) {
            updateBackground()
            return
        }
        LJJIZ().setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * onTransition also calls this directly on an enter PREPARE, whatever the screen mode. If the
     * theme attribute does not resolve, the existing background is kept.
     */
    fun updateBackground() {
        // 游戏运行中使用透明背景
        val gamePlayAbility = AbilityLocator.find(
            AbilityLocator.scopeOf(this), BulletinFullScreenGamePlayAbility::class.java, null
        )
        // A null ability counts as not playing and falls through to the theme color.
        if (gamePlayAbility != null && gamePlayAbility.isPlaying) {
            LJJIZ().setBackgroundColor(Color.TRANSPARENT)
            return
        }
        // 否则使用主题 attr 颜色
        val ctx = getContext_2() ?: return
        val bgColor = AttrResolver.resolveColor(R.attr.a08, ctx)
        if (bgColor != null) {
            LJJIZ().setBackgroundColor(bgColor)
        }
    }

    // ========== AssemLifecycle ==========

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.unregisterSlot(slot)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.registerSlot(this)

        LifecycleBinder.bind(this) { refreshTheme() }

        // Screen mode and transition arguments are read once at view creation; after that, only
        // onTransition changes visibility.
        val screenMode = inputStateVm.getState_2().screenMode
        val transitionArgs = inputStateVm.getState_2().transitionArgs

        // 全屏态始终显示；非全屏态按 transitionArgs 决定显隐
        if (screenMode == ScreenMode.FULL_SCREEN) {
            ViewVisibility.setVisibility(0, LJJIZ())
            return
        }
        if (transitionArgs == TransitionArgs.HIDE) {
            ViewHelper.hide(LJJIZ())
        } else {
            ViewVisibility.setVisibility(0, LJJIZ())
        }
    }

    // ========== AbilityProvider ==========

    override fun provideAbility(id: String): Ability2? {
        // 仅按 id 的 hashCode 匹配本 Assem 提供的能力
        if (id.hashCode() != 147485883) {
            return null
        }
        return this
    }

    override fun getPrecedingSlots(screenMode: ScreenMode, transition: TransitionArgs): List<Any> = emptyList()

    override fun getFollowingSlots(screenMode: ScreenMode, transition: TransitionArgs): List<Any> = emptyList()

    override fun onTransition(
        event: StateEvent2,
        phase: ActionPhase2,
        callbacks: StateCallbacks
    ) {

        // This PREPARE step runs before the current/target check below, so intermediate events
        // also reset the background: enter recomputes it through updateBackground, and exit clears
        // it to transparent.
        if (phase == ActionPhase2.PREPARE) {
            if (event.isEnter()) {
                updateBackground()
            } else if (event.isExit()) {
                LJJIZ().setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Visibility changes only when the event's current state equals its target; otherwise
        // handling ends after the background step.
        if (event.current != event.target) return
        // 非全屏态 HIDE 在 PREPARE 阶段直接隐藏
        if (event.transition == TransitionArgs.HIDE && event.screenMode != ScreenMode.FULL_SCREEN &&
            phase == ActionPhase2.PREPARE
        ) {
            // In full screen a HIDE transition does not hide the container, which matches
            // onViewCreated, where full screen is always visible.
            ViewHelper.hide(LJJIZ())
        } else if ((event.isLeaving() || event.isEnter()) && phase == ActionPhase2.COMPLETE) {
            // Both leaving and entering end with the container visible at COMPLETE; the HIDE
            // branch above is the only place onTransition hides it.
            ViewVisibility.setVisibility(0, LJJIZ())
            if (event.isEnter()) {
                Logger.i("[ColorDiag] BottomContainer.COMPLETE: viewAlpha=${LJJIZ().alpha}, bgDrawableAlpha=${LJJIZ().background?.alpha}, visibility=${LJJIZ().visibility}")
            }
        }
    }
}
