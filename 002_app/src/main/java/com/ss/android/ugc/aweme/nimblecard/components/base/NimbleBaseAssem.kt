/*
 * Base class for Nimble card assems. It finds the container slot and the card UI view model
 * through the ability tree. A flag read once at construction picks how: lazy objects when it is
 * negative, otherwise a look-up that is cached on first non-null result. The card UI view model is
 * found through the container slot, so it depends on that slot. The recycle, set-data and unbind
 * hooks are final and empty, every item is bindable, and binding goes straight to onBind.
 */
package com.ss.android.ugc.aweme.nimblecard.components.base

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NimbleItem
import app.ui.ViewHolder2
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.nimblecard.NimbleCardUIVM
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility

/**
 * 所有 Nimble Card 组件 assem 的公共基类。
 */
abstract class NimbleBaseAssem<T : NimbleItem> : ReusedUISlotAssem<NimbleBaseAssem<T>>(), AssemBindable {

    @JvmField
    var cachedContainerSlot: AbilityHost? = null

    @JvmField
    var cachedCardViewModel: NimbleCardUIVM? = null

    // 小于 0 时通过懒加载对象取值，否则按需查找并缓存
    @JvmField
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Created only when lazyInitMode is negative and null otherwise. The getter's !! depends on
     * testing the same immutable flag.
     */
    @JvmField
    val cardViewModelLazy: LazyValue<NimbleCardUIVM?>? = if (lazyInitMode < 0) LazyFactory.create {
        AbilityLocator.find(containerSlot, INimbleContainerAbility::class.java, null)?.getCardUIVM()
    } else null

    @JvmField
    val containerSlotLazy: LazyValue<AbilityHost?>? = if (lazyInitMode < 0) LazyFactory.create {
        AbilityLocator.slotOf(this)
    } else null

    val cardViewModel: NimbleCardUIVM?
        get() {
            if (lazyInitMode < 0) {
                return cardViewModelLazy!!.value
            }
            // A null result is not stored, so while no container ability is found, every access
            // repeats the look-up.
            var viewModel = cachedCardViewModel
            if (viewModel == null) {
                val slot = containerSlot
                val ability = AbilityLocator.find(slot, INimbleContainerAbility::class.java, null)
                viewModel = ability?.getCardUIVM()
                cachedCardViewModel = viewModel
            }
            return viewModel
        }

    val containerSlot: AbilityHost?
        get() {
            if (lazyInitMode < 0) {
                return containerSlotLazy!!.value
            }
            var slot = cachedContainerSlot
            if (slot == null) {
                slot = AbilityLocator.slotOf(this)
                cachedContainerSlot = slot
            }
            return slot
        }

    final override fun onRecycle() {
    }

    final override fun onSetData(data: Any?) {
    }

    final override fun isBindable(data: Any?): Boolean {
        return true
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole item.
     */
    final override fun bindData(item: ViewHolder2, payloads: List<*>) {
        onBind(item)
    }

    final override fun unBind() {
    }

}
