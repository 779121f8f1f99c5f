/*
 * Lets a keyboard component join a slot once, when asked. onParentSet registers the component as
 * an IComponentTrigger among its side peers, which is how callers of triggerComponent reach it.
 * triggerComponent checks shouldTrigger, which declines by default, and then the triggered flag.
 * Only the first accepted call adds the component to the slot of type getType() at getPriority().
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import common.AbilityLocator
import common.KeyboardState
import app.ui.LifecycleBinder
import app.ui.ProtocolRegistry
import kotlin.reflect.KClass

public abstract class BaseSlotComponentTrigger() : UIContentAssem(), IComponentTrigger {
    public final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Set before the slot add and never cleared here, so later triggers return early even if the
     * add found no slot.
     */
    public var triggered: Boolean = false

    /**
     * 实现这个函数，为当前 Component 提供加入 Slot 时使用的优先级
     */
    public abstract fun getPriority(): Int

    /**
     * 实现这个函数，当外界调用 `triggerComponent` 时，确定是否触发当前 Component
     */
    public open fun shouldTrigger(
        commentContextSource: CommentContextSource?,
        keyboardState: KeyboardState?
    ): Boolean {
        return false
    }

    public final override fun triggerComponent(
        commentContextSource: CommentContextSource,
        keyboardState: KeyboardState,
    ) {
        val shouldTrigger = shouldTrigger(commentContextSource, keyboardState)
        if (!shouldTrigger) return
        /**
         * 基础组件会在 triggered 之后禁止触发
         */
        if (triggered) return
        triggered = true
        // Waits for a parent before selecting the slot; if select returns null, the add is skipped
        // without notice.
        LifecycleBinder.afterParentSet(this) {
            select(getType())?.addComponent(this@BaseSlotComponentTrigger, getPriority())
        }
    }

    /**
     * 实现这个函数为 Component 确定所属 Slot 的类型
     */
    public abstract fun getType(): KClass<out UISlotAssem>

    public final override fun onParentSet() {
        super.onParentSet()
        ProtocolRegistry.registerProtocol(
            // 找到同层的元素，使用这个工具类
            AbilityLocator.locateSide(this),
            IComponentTrigger::class.java,
            mutableListOf<IComponentTrigger>(this)
        )
    }
}
