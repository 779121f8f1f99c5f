/*
 * Supplies a fixed layout for a reused list slot, leaves every bind callback empty, and sets up a
 * gesture handler once the slot's view exists. Two abilities, a message-list long-press ability
 * and a skeleton layout bridge, come from one of two paths. When lazyMode is negative, they come
 * from lazy values built at construction. Otherwise a locator lookup runs and its result is cached
 * in a public field. lazyMode is read once per instance, so the lazy fields and the getters always
 * agree on the path. onViewCreated configures the handler first, then schedules a slot task.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.BindItem
import app.ui.FeatureFlags52
import app.ui.GestureApproach
import app.ui.GestureHandler4
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SlotTasks
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListLongPressAbility
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge
import kotlin.jvm.internal.AwS425S0200000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import online.lihon.tiktok.R

/**
 * 动态卡片中控层 Assem，布局固定为 R.layout.cp6。
 *
 * 绑定相关回调均为空实现，onViewCreated 中完成手势处理器的配置。
 */
class DynamicCardCenterAssem : ReusedUISlotAssem<DynamicCardCenterAssem>(), AssemBindable {

    /** 骨架屏桥，非懒加载模式下首次使用时查找并缓存。 */
    @JvmField
    var skeletonBridge: SkeletonLayoutAssemblerBridge? = null

    /** 长按能力，非懒加载模式下首次使用时查找并缓存。 */
    @JvmField
    var longPressAbility: MessageListLongPressAbility? = null

    /** 小于 0 时能力通过懒加载获取。 */
    @JvmField
    val lazyMode: Int = FeatureFlags52.lazyMode

    /**
     * Non-null only when lazyMode is negative; getSkeletonBridge's !! depends on both checks
     * reading the same lazyMode value.
     */
    @JvmField
    val skeletonBridgeLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS532S0100000_29_I1(this, 325)) else null

    /**
     * Same rule as skeletonBridgeLazy: getLongPressAbility dereferences it with !! only under
     * lazyMode < 0.
     */
    @JvmField
    val longPressAbilityLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS532S0100000_29_I1(this, 324)) else null

    /** 手势处理器，懒加载。 */
    @JvmField
    val gestureHandlerLazy: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 326))

    override val layoutId: Int
        get() = R.layout.cp6

    /**
     * On the non-lazy path a null lookup result is stored as null, so every later call repeats the
     * search until one succeeds. Example: with lazyMode 0, a first call that finds ability A
     * caches it, and later calls return A without a lookup.
     */
    fun getLongPressAbility(): MessageListLongPressAbility? {
        if (lazyMode < 0) {
            return longPressAbilityLazy!!.value as MessageListLongPressAbility?
        }
        var ability = longPressAbility
        if (ability == null) {
            ability = AbilityLocator.findAbility(
                AbilityLocator.locatorOf(this), MessageListLongPressAbility::class.java, null
            )
            longPressAbility = ability
        }
        return ability
    }

    /**
     * Same caching rule as getLongPressAbility, except the lookup goes through getAbility rather
     * than findAbility.
     */
    fun getSkeletonBridge(): SkeletonLayoutAssemblerBridge? {
        if (lazyMode < 0) {
            return skeletonBridgeLazy!!.value as SkeletonLayoutAssemblerBridge?
        }
        var bridge = skeletonBridge
        if (bridge == null) {
            bridge = AbilityLocator.getAbility(
                AbilityLocator.locatorOf(this), SkeletonLayoutAssemblerBridge::class.java
            )
            skeletonBridge = bridge
        }
        return bridge
    }

    override fun onBind(item: Any?) {
        // 空实现
    }

    override fun onBindPayloads(item: BindItem, payloads: List<*>) {
        // 空实现
    }

    override fun unBind() {
        // 空实现
    }

    /**
     * Accepts every item, including null, so this slot binds whatever the list hands it.
     */
    override fun isBindable(item: Any?): Boolean {
        return true
    }

    override fun onViewRecycled() {
        // 空实现
    }

    override fun onPreBind(item: Any?) {
        // 空实现
    }

    override fun onViewCreated(itemView: View) {
        // The handler is built on this first read of the lazy value; the cast throws if the value
        // is not a GestureHandler4.
        val gestureHandler = gestureHandlerLazy.value as GestureHandler4
        // The approach is set before the default long-press and double-tap actions are registered.
        gestureHandler.approach = GestureApproach.REFACTOR
        gestureHandler.setDefaultOnLongPressAction(AwS425S0200000_29_I1(gestureHandler, this, 29))
        gestureHandler.setDefaultOnDoubleTapAction(AwS425S0200000_29_I1(gestureHandler, this, 30))
        SlotTasks.execute(this, null, AwS563S0100000_29_I1(this, 87))
    }
}
