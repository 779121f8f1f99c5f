/*
 * A friends feed cell slot, bound to RootCellScope, that inflates one of two layouts chosen by a
 * feature flag. Once its view exists it registers itself as FriendsV3AnimationAbility in the store
 * given by AbilityLocator.storeOf(this), and it removes that entry before destroy. tryAnimation is
 * its one active behavior: if the avatar is fully on screen, it adds a full-size overlay to the
 * root view and posts a ViewPostRunnable built from the text view, overlay, fallback, root and
 * avatar; otherwise it runs the fallback at once. Views and the config protocol are found lazily
 * on first use.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CellConfigProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3AnimationAbility
import com.ss.android.ugc.feed.platform.cell.RootCellScope
import kotlin.jvm.internal.AwS529S0100000_26_I1
import lambdas.ViewPostRunnable
import online.lihon.tiktok.R
import shared.AbilityBinder
import app.ui.AbilityHost2
import shared.AbilityLoadListener
import shared.AbilityLocator
import app.ui.FeatureFlags118
import shared.LazyFactory
import shared.LazyMode
import shared.LazyValue
import app.ui.ListUtils11
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import shared.ViewUtils

class FriendsV3CellPostRootAssem : BaseFriendsV3CellUISlotAssem(), FriendsV3AnimationAbility,
    AbilityHost2, ScopeProvider {
    /**
     * The cell declares RootCellScope both as its own scope and as its required parent scope.
     */
    override fun getScopes(): List<Class<*>> {
        return arrayListOf(
            RootCellScope::class.java
        )
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(
            RootCellScope::class.java
        )
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(RootCellScope::class.java))
    }

    /**
     * The flag is read on every call, so the layout depends on its value at inflation time.
     */
    override fun provideLayoutId(): Int {
        return if (FeatureFlags118.isEnabled()) {
            R.layout.cdj
        } else {
            R.layout.cdi
        }
    }

    override fun onViewCreated(view: View) {
        // Configuration runs before registration; when no protocol is found, the safe call skips
        // it and registration still happens.
        configProtocolLazy.value?.configure(this, getUISlotSupervisor())
        AbilityLocator.registerAbility(
            AbilityLocator.storeOf(this),
            this,
            FriendsV3AnimationAbility::class.java,
            null,
            null
        )
    }

    override fun onBind(model: Any?) {
    }

    /**
     * Payload updates are accepted only when the list has at least one element; null and empty
     * lists are rejected.
     */
    override fun checkPayload(rawPayload: List<Any>?): Boolean {
        return !ListUtils11.isNullOrEmpty(rawPayload)
    }

    /**
     * Removes the same store and key that onViewCreated registered.
     */
    override fun onBeforeDestroy() {
        AbilityLocator.unregisterAbility(AbilityLocator.storeOf(this), FriendsV3AnimationAbility::class.java, null)
    }

    /**
     * Returns null for every class, so no ability can be looked up through this host.
     */
    override fun getAbility(abilityClass: Class<*>): Any? {
        return null
    }

    override fun bindAbility(ability: Any?, abilityClass: Class<*>?) {
        AbilityBinder.bind(this, ability, abilityClass)
    }

    override fun unbindAbility(ability: Any?, abilityClass: Class<*>?) {
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    // 对外提供一个动画包装器
    override fun tryAnimation(fallbackRunnable: AwS529S0100000_26_I1) {
        // When there is no root ViewGroup, the method returns without running the fallback.
        val rootView = getView4() as? ViewGroup ?: return
        val textView = tuxTextViewLazy.value
        val avatarView: View = avatarViewLazy.value
        // 头像未完整显示在屏幕上时直接回调，不做动画
        val rect = Rect()
        // A false result means the avatar is not visible at all. A smaller rect means it is
        // clipped: for example, a 48px avatar with only 30px showing fails the height check.
        if (!avatarView.getGlobalVisibleRect(rect) || rect.width() != avatarView.width ||
            rect.height() != avatarView.height
        ) {
            fallbackRunnable.invoke()
            return
        }
        val overlayView = FrameLayout(rootView.context).also {
            ViewUtils.setLayoutParams(
                it,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        // Added last, so the overlay covers the root view's other children.
        rootView.addView(overlayView)
        // The animation work is posted to run after this call returns and after the overlay is
        // added; the runnable also receives the fallback.
        HandlerHook.viewPost(
            overlayView,
            ViewPostRunnable(textView, overlayView, fallbackRunnable, rootView, avatarView, 3)
        )
    }


    /**
     * Looked up on first use and then reused.
     */
    private val tuxTextViewLazy: LazyValue<TuxTextView?> =
        LazyFactory.createWithMode(LazyMode.NONE) {
            findViewById(R.id.h2h)
        }
    private val avatarViewLazy = LazyFactory.createWithMode(LazyMode.NONE) {
        findViewById<AvatarComponentView>(R.id.h2c)
    }

    /**
     * findProtocol may return null, which makes onViewCreated skip configuration.
     */
    private val configProtocolLazy = LazyFactory.create {
        findProtocol(FriendsV3CellConfigProtocol::class.java)
    }
}
