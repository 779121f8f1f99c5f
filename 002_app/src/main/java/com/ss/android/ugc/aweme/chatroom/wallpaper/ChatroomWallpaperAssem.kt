/*
 * Attaches wallpaper decorations to a chat room screen once its host fragment's view exists, and
 * forwards selected system notices to a wallpaper dispatcher. Each decoration (the wallpaper
 * binding, a brightness overlay, and either a gradient shadow pair or fading edges) lives as a
 * holder object in a view tag. On every view creation a holder is reused if it still points at the
 * same ability and views; otherwise its listeners, jobs and added views are removed before a new
 * one is built. The assem registers for system notices in onParentSet and unregisters on
 * ON_DESTROY, and it resolves its fragment and session info through lazy values or cached fields
 * depending on lazyMode.
 */
package com.ss.android.ugc.aweme.chatroom.wallpaper

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import shared.AbilityLocator
import shared.AssemHost
import app.ui.BrightnessOverlayHolder
import app.ui.ChatContext
import shared.ChatMessage2
import shared.ChatWallpaperDispatcher
import app.ui.ExperimentSwitch2
import shared.FadingEdgeBinding
import app.ui.FadingEdgeController
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.GradientShadowHelper
import app.ui.GradientUtils
import shared.LazyFactory
import shared.LazyMode
import shared.LazyValue
import app.ui.LazyValue3
import app.ui.ListUtils
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import shared.ShadowBinding
import app.ui.ViewModelFactory
import shared.ViewUtils
import shared.WallpaperBinding
import shared.WallpaperFlags
import shared.WallpaperPolicy
import shared.WallpaperRefresher
import shared.WallpaperSwitch
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.ability.SystemNoticeBindProtocol
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import online.lihon.tiktok.R

class ChatroomWallpaperAssem : AssemHost(), SystemNoticeBindProtocol {
    /**
     * Read once at construction. A negative value selects the lazy-value paths; otherwise the
     * nullable cache fields are used. fragmentLazy and sessionInfoLazy are null unless the value
     * is negative, so the !! uses below depend on repeating the same sign check.
     */
    val lazyMode: Int = FeatureFlags52.lazyModeFlag
    var cachedFragment: Fragment? = null
    val fragmentLazy: LazyValue<Fragment>? = if (lazyMode < 0) {
        LazyFactory.create(LazyMode.NONE) { requireNotNull(FragmentUtils3.findFragment(this)) }
    } else {
        null
    }
    /**
     * Chat context from the view model. getValue() may return null, so every caller here handles a
     * missing context.
     */
    val wallpaperHolder: LazyValue3<ChatContext> =
        LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, ChatContext::class.java, null))

    val sessionInfoLazy: LazyValue<SessionInfo?>? = if (lazyMode < 0) {
        LazyFactory.create(LazyMode.NONE) { wallpaperHolder.getValue()?.sessionInfo }
    } else {
        null
    }
    /**
     * Filled on the first accepted system notice when lazyMode is not negative. A null lookup is
     * not stored, so the lookup runs again on the next notice.
     */
    var sessionInfo: SessionInfo? = null

    /**
     * Uuids of notices already dispatched, in insertion order, so a notice delivered twice is
     * forwarded only once.
     */
    val handledUuids: MutableSet<String> = LinkedHashSet()

    /**
     * Both paths throw IllegalArgumentException if FragmentUtils3.findFragment returns null. On
     * the non-lazy path only a found fragment is cached, so later calls skip the lookup.
     */
    fun getFragment(): Fragment {
        if (lazyMode < 0) {
            return fragmentLazy!!.getValue()
        }
        cachedFragment?.let { return it }
        return requireNotNull(FragmentUtils3.findFragment(this)).also { fragment ->
            cachedFragment = fragment
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onParentSet() {
        super.onParentSet()
        // Captured so that the ON_DESTROY observer unregisters from the same host it registered
        // with.
        val abilityHost = AbilityLocator.locateHost(this)
        ProtocolRegistry.register(
            abilityHost,
            SystemNoticeBindProtocol::class.java,
            ListUtils.fromArray(arrayOf<SystemNoticeBindProtocol>(this))
        )
        (this as LifecycleOwner).lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Removes this assem from the registry when its lifecycle ends, so notices stop
                // reaching it.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(
                        abilityHost,
                        SystemNoticeBindProtocol::class.java,
                        this@ChatroomWallpaperAssem
                    )
                }
            }
        })
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        val fragment = getFragment()
        // requireView throws if the fragment has no view yet. The method relies on being called
        // only after that view exists.
        val rootView = getFragment().requireView()

        val sessionInfo = wallpaperHolder.getValue()
        // Evaluates to false when there is no chat context. When it is true, the method stops
        // after the brightness overlay and attaches neither shadows nor fades.
        val isPolicyAllowed = sessionInfo?.let { info ->
            WallpaperPolicy.isAllowed(
                info.chatType,
                info.sessionInfo.isReportPage(),
                info.isPreview || info.sessionInfo.isFullScreen()
            )
        } ?: false

        // If either switch is off, nothing is attached, even though the policy result was already
        // computed.
        if (!WallpaperSwitch.INSTANCE.isOn() || !ExperimentSwitch2.isWallpaperOn()) return

        // A missing scope, wallpaper ability or either image view ends the method silently with
        // nothing attached.
        val chatRoomScope = ScopeChecker.findScope(
            FragmentUtils2.getHost(fragment, null),
            ChatRoomScope::class.java
        ) ?: return
        val ability = chatRoomScope.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility ?: return

        val topView = rootView.findViewById<SmartImageView>(R.id.dy2) ?: return
        val bottomView = rootView.findViewById<SmartImageView>(R.id.dy3) ?: return

        // The scope is looked up again here. The refresher is optional and is refreshed on every
        // view creation, before the binding is checked.
        val refresher = ScopeChecker.findScope(
            FragmentUtils2.getHost(fragment, null),
            ChatRoomScope::class.java
        )?.getAbility(WallpaperRefresher::class.java) as? WallpaperRefresher?
        refresher?.refresh()

        val overlayTarget = rootView.findViewById<FrameLayout>(R.id.dxt)
        // Read later by the binding rather than now. It yields false when the overlay container is
        // absent.
        val visibilityProvider = {
            overlayTarget?.visibility == View.VISIBLE
        }

        val wallpaperTag = topView.getTag(R.id.dxx)
        val wallpaperHolder = wallpaperTag as? WallpaperBinding
        // Any identity mismatch forces a rebind. For example, a recreated fragment view supplies a
        // new topView instance, so the old binding's listeners are taken off the old views and a
        // fresh binding is tagged onto the new one.
        if (wallpaperHolder == null || wallpaperHolder.host !== ability || wallpaperHolder.topView !== topView || wallpaperHolder.bottomView !== bottomView || wallpaperHolder.tagName != "chatroom_wallpaper") {
            wallpaperHolder?.let { existing ->
                existing.topView.removeOnAttachStateChangeListener(existing.boundAttachListener)
                existing.topView.removeOnLayoutChangeListener(existing.boundTopLayoutListener)
                existing.bottomView.removeOnLayoutChangeListener(existing.boundBottomLayoutListener)
                existing.unbind()
                existing.topView.setTag(R.id.dxx, null)
            }
            val binding = WallpaperBinding(
                ability,
                topView,
                bottomView,
                "chatroom_wallpaper",
                refresher,
                visibilityProvider
            )
            topView.setTag(R.id.dxx, binding)
            topView.addOnAttachStateChangeListener(binding.boundAttachListener)
            topView.addOnLayoutChangeListener(binding.boundTopLayoutListener)
            bottomView.addOnLayoutChangeListener(binding.boundBottomLayoutListener)
            // An attach listener added to a view that is already attached does not fire for the
            // current attachment, so visibility is computed immediately instead.
            if (topView.isAttachedToWindow()) {
                binding.visible = binding.computeVisible()
            }
        }

        // Without the overlay container, no brightness overlay, shadow or fade is attached.
        if (overlayTarget == null) return
        val overlayTag = overlayTarget.getTag(R.id.dy0)
        val overlayView: View?
        val overlayHolder = overlayTag as? BrightnessOverlayHolder
        if (overlayHolder == null || overlayHolder.host !== ability || overlayHolder.container !== overlayTarget || overlayHolder.anchor !== bottomView) {
            overlayHolder?.let { existing ->
                existing.container.removeOnAttachStateChangeListener(existing.boundAttachListener)
                existing.job?.cancel(null)
                existing.job = null
                ViewUtils.removeFromParent(existing.overlay, existing.container)
                existing.container.setTag(R.id.dy0, null)
            }
            val newHolder = BrightnessOverlayHolder(ability, overlayTarget, bottomView)
            overlayTarget.setTag(R.id.dy0, newHolder)
            // Places the overlay right after bottomView. For example, if bottomView is at index 2,
            // the overlay goes to 3. If bottomView is not a direct child, indexOfChild gives -1,
            // so the overlay is inserted at the front.
            val childCount = overlayTarget.indexOfChild(bottomView) + 1
            val insertIndex = if (childCount < 0) 0 else childCount
            overlayTarget.addView(newHolder.overlay, insertIndex)
            overlayTarget.addOnAttachStateChangeListener(newHolder.boundAttachListener)
            // As with the wallpaper binding, the job starts now because the attach callback will
            // not fire for an attachment that has already happened.
            if (overlayTarget.isAttachedToWindow()) {
                newHolder.job = newHolder.startJob()
            }
            // This overlay becomes the anchor that the shadow or fade holders compare against and
            // insert next to.
            overlayView = newHolder.overlay
        } else {
            overlayView = overlayHolder.overlay
        }

        if (isPolicyAllowed) return
        val enabledLazy = WallpaperFlags.enabledLazy
        // A false flag builds the gradient shadow pair; a true flag builds fading edges instead.
        // The cast throws if the lazy value is not a Boolean.
        if (!(enabledLazy.getValue() as Boolean)) {
            val shadowTag = overlayTarget.getTag(R.id.dy1)
            val shadowHolder = shadowTag as? ShadowBinding
            // The shadow holder is reused only if it is also enabled and not paused, which is the
            // state every newly built holder below is given.
            if (shadowHolder == null || shadowHolder.host !== ability || shadowHolder.container !== overlayTarget || shadowHolder.anchor !== overlayView || shadowHolder.enabled != true || shadowHolder.paused != false) {
                shadowHolder?.let { existing ->
                    existing.container.removeOnAttachStateChangeListener(existing.boundAttachListener)
                    existing.job?.cancel(null)
                    existing.job = null
                    // Detaches both shadow views from their container before the holder is
                    // dropped, so no orphaned gradients remain.
                    existing.shadowPair?.let { pair ->
                        pair.topView?.let { ViewUtils.removeFromParent(it, pair.container) }
                        pair.bottomView?.let { ViewUtils.removeFromParent(it, pair.container) }
                    }
                    existing.shadowPair = null
                    existing.container.setTag(R.id.dy1, null)
                }
                // Created with enabled true and paused false so that the check above matches it on
                // the next view creation.
                val newShadow = ShadowBinding(ability, overlayTarget, overlayView, true, false)
                overlayTarget.setTag(R.id.dy1, newShadow)
                newShadow.shadowPair = GradientShadowHelper.createShadowPair(
                    newShadow.container,
                    newShadow.anchor,
                    newShadow.enabled,
                    newShadow.paused
                )
                overlayTarget.addOnAttachStateChangeListener(newShadow.boundAttachListener)
                if (overlayTarget.isAttachedToWindow()) {
                    newShadow.job = newShadow.startJob()
                }
            }
        } else {
            // Without the chat container, no fading edges are attached.
            val chatContainer = rootView.findViewById<View>(R.id.dxe) ?: return
            val visibleProvider = {
                rootView.visibility == View.VISIBLE
            }
            // Runs the supplied action if there is one; a null action does nothing.
            val show = { action: (() -> Unit)? ->
                action?.invoke()
                Unit
            }
            // Maps a null flag to false.
            val bottomAlignValue = { flag: Boolean? ->
                flag == true
            }

            val fadeTag = overlayTarget.getTag(GradientUtils.FADE_TAG_KEY)
            val fadingHolder = fadeTag as? FadingEdgeBinding
            // False when no fade holder is tagged, which forces a new one to be built.
            val matchesCurrent = fadingHolder?.let { holder ->
                holder.host === ability && holder.container === overlayTarget && holder.anchor === overlayView && holder.target === chatContainer
            } ?: false
            if (!matchesCurrent) {
                fadingHolder?.let { existing ->
                    existing.container.removeOnAttachStateChangeListener(existing.boundAttachListener)
                    existing.job?.cancel(null)
                    existing.job = null
                    // Cancels any running fade animation and removes the layout listener and both
                    // fade views before the controller is dropped.
                    existing.controller?.let { controller ->
                        controller.fadeAnimator?.cancel()
                        controller.fadeAnimator = null
                        controller.container.removeOnLayoutChangeListener(controller.boundLayoutChangeListener)
                        ViewUtils.removeFromParent(controller.firstFade, controller.container)
                        ViewUtils.removeFromParent(controller.secondFade, controller.container)
                    }
                    existing.controller = null
                    existing.container.setTag(GradientUtils.FADE_TAG_KEY, null)
                }
                val newFadeHolder = FadingEdgeBinding(
                    ability,
                    overlayTarget,
                    overlayView,
                    chatContainer,
                    visibleProvider,
                    show,
                    bottomAlignValue
                )
                overlayTarget.setTag(GradientUtils.FADE_TAG_KEY, newFadeHolder)
                val container = newFadeHolder.container
                val topFade = GradientUtils.createFadeView(container)
                // Insert topFade after anchor view
                val anchorIndex = container.indexOfChild(overlayView)
                // If the overlay is not a direct child, indexOfChild gives -1 and this becomes 0,
                // so topFade is inserted at the front.
                val topInsertIndex = anchorIndex + 1
                container.addView(topFade, if (topInsertIndex < 0) 0 else topInsertIndex)

                val bottomFade = GradientUtils.createFadeView(container)
                // Insert bottomFade after target view
                val targetIndex = container.indexOfChild(chatContainer)
                val bottomInsertIndex = targetIndex + 1
                container.addView(
                    bottomFade,
                    if (bottomInsertIndex < 0) 0 else bottomInsertIndex
                )

                newFadeHolder.controller = FadingEdgeController(
                    container,
                    bottomFade,
                    topFade,
                    visibleProvider,
                    show,
                    bottomAlignValue
                )
                overlayTarget.addOnAttachStateChangeListener(newFadeHolder.boundAttachListener)
                // Starts the job at once for an already attached container, because the attach
                // callback will not fire for it.
                if (overlayTarget.isAttachedToWindow()) {
                    newFadeHolder.job = newFadeHolder.startJob()
                }
            }
        }
    }

    /**
     * A msgType of 4086 maps to the flag "wallpaper_new_feature". Any other notice is accepted
     * only if its scene is "wallpaper_setting_prompt", and that scene string becomes the flag.
     */
    override fun onSystemNotice(bag: ChatMessage2) {
        val resumeFlag: String = if (bag.msgType == 4086) {
            "wallpaper_new_feature"
        } else {
            if (bag.scene != "wallpaper_setting_prompt") return
            bag.scene ?: return
        }
        // add returns false for a uuid already in the set, so repeated notices stop here.
        if (!handledUuids.add(bag.uuid)) return
        // Uses the same lazyMode sign check as the fields. The non-lazy path caches only a
        // non-null session info.
        val currentSessionInfo = if (lazyMode < 0) {
            sessionInfoLazy!!.getValue()
        } else {
            sessionInfo ?: run {
                sessionInfo = wallpaperHolder.getValue()?.sessionInfo
                sessionInfo
            }
        }
        ChatWallpaperDispatcher.dispatch(
            currentSessionInfo,
            bag,
            resumeFlag,
            8
        )
    }
}
