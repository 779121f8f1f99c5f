/*
 * Lets a chat message list use skeleton content supplied by this assembler for the BotViewId slot,
 * backed by MockAvatarReusedSkeletonUIContent. On create it registers itself under the
 * SkeletonLayoutAssemblerBridge class in its fragment's host, and on destroy it removes that
 * entry, so lookups find it only between those two calls. The other bridge hooks return fixed
 * values: skeleton disabled, nothing skipped, a no-op touch handler and empty callbacks.
 */
package com.ss.android.ugc.aweme.ui.preview

import X.AbilityHost
import X.AbilityLocator
import X.AbilityProvider
import X.AssemDefaultPolicy
import X.AssemHost
import X.AssemblerSpec
import X.BotViewId
import X.ChatMessage
import X.DefaultSkeletonConfig
import X.FragmentFinder
import X.FragmentScopes
import X.GestureHandler
import X.ItemBindInfo
import X.ItemState
import X.LayoutHolder
import X.MessageSlotIds
import X.MessageWrapper
import X.NoOpTouchHandler
import X.ReactionType
import X.ScopeChecker
import X.SkeletonConfig
import X.SkeletonLayoutHolder
import X.SkeletonSlotAbility
import X.SkeletonUiSlot
import X.SlotMarker
import X.TouchHandler
import X.UiSlotAssem
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge

/**
 * 实现骨架屏桥接 SkeletonLayoutAssemblerBridge，为头像槽位提供示例骨架内容。
 */
class ChatCustomizeSkeletonLayoutAssembler : AssemHost(), SkeletonLayoutAssemblerBridge, AbilityProvider {

    /**
     * Ignores both arguments and always returns a new SkeletonLayoutHolder wrapping this
     * assembler.
     */
    override fun createLayoutHolder(messageWrapper: List<out ChatMessage>, slotId: SlotMarker): LayoutHolder {
        return SkeletonLayoutHolder(this)
    }

    // 桥接方法：本示例不做处理
    fun isSkeletonEnabled(): Boolean = false
    fun shouldSkipSkeleton(messageWrapper: MessageWrapper, itemState: ItemState): Boolean = false
    /**
     * The same NoOpTouchHandler is returned whatever the message is.
     */
    fun createSkeletonSpec(messageWrapper: ChatMessage): TouchHandler
        = NoOpTouchHandler
    fun onSkeletonItemBound(
        messageWrapper: ChatMessage,
        bindInfo: ItemBindInfo
    ) {}
    fun onSkeletonLayoutChanged(
        gestureHandler: GestureHandler,
        messageWrapper: MessageWrapper,
        itemState: ItemState
    ) {}
    val skeletonConfig: SkeletonConfig = DefaultSkeletonConfig
    /**
     * Only BotViewId gets a slot; any other ReactionType yields null, which means no skeleton UI
     * for that type.
     */
    override fun createUiSlot(type: ReactionType): UiSlotAssem<*, *>? = when (type) {
        BotViewId -> SkeletonUiSlot(
            AssemblerSpec(
                MockAvatarReusedSkeletonUIContent::class,
                AssemDefaultPolicy.DEFAULT
            )
        )
        else -> null
    }

    override fun onCreate() {
        super.onCreate()
        // Registration is keyed by the bridge interface class in the fragment's host; if no
        // fragment is found, nothing is registered and no error is raised.
        FragmentFinder.findFragment(this)?.let { fragment ->
            AbilityLocator.register(FragmentScopes.hostOf(fragment, null), this, SkeletonLayoutAssemblerBridge::class.java, null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same host and class key as onCreate, so the entry it removes is the one
        // registered there; with no fragment found, nothing is removed.
        FragmentFinder.findFragment(this)?.let { fragment ->
            AbilityLocator.unregister(FragmentScopes.hostOf(fragment, null), SkeletonLayoutAssemblerBridge::class.java, null)
        }
    }

    /**
     * Binds SkeletonSlotAbility to the SKELETON slot id within the owner's ChatRoomScope.
     */
    fun bindSkeletonAbility(owner: AbilityHost) {
        ScopeChecker.forScopes(owner, ChatRoomScope::class.java).bindAbility(MessageSlotIds.SKELETON, SkeletonSlotAbility::class.java)
    }

    /**
     * Counterpart of bindSkeletonAbility; call it with the same owner so the same scope and slot
     * id are unbound.
     */
    fun unbindSkeletonAbility(owner: AbilityHost) {
        ScopeChecker.forScopes(owner, ChatRoomScope::class.java).unbindAbility(MessageSlotIds.SKELETON, SkeletonSlotAbility::class.java)
    }
}
