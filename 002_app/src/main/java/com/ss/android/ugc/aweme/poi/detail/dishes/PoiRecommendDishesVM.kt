/*
 * Holds the dish list state for the recommended dishes section and applies click updates to it.
 * recordDishClick counts clicks per dish id, swaps the clicked dish into the list through
 * updateDish, and keeps a single 300 ms delayed runnable on the shared handler, cancelling any
 * earlier one first. updateDish builds a new list instead of changing the current one. The JS
 * event center is attached to the view model's lifecycle in onPrepared.
 */
package com.ss.android.ugc.aweme.poi.detail.dishes

import app.ui.DishState
import app.ui.HandlerUtils
import app.ui.PoiDishesService
import app.ui.SharedHandler
import app.ui.VMDependencyLazy

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.manager.JSEventCenter
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi.RecommendedDish

import java.util.ArrayList
import java.util.LinkedHashMap

class PoiRecommendDishesVM : AssemViewModel<DishState>() {

    override fun defaultState(): DishState = DishState(0)

    fun recordDishClick(dish: RecommendedDish) {
        @Suppress("UNCHECKED_CAST")
        val clickTimes = (dishClickCounts as LinkedHashMap<String?, Int>)[dish.dishId] ?: 0
        dishClickCounts[dish.dishId.orEmpty()] = clickTimes + 1
        setState {
            copy(dishes = updateDish(dish.dishId) { dish })
        }

        // Cancels a runnable that is still pending, so at most one is queued at a time; the
        // runnable only clears pendingUpdate when it runs.
        pendingUpdate?.also {
            SharedHandler.handler.removeCallbacks(it)
            pendingUpdate = null
        }

        val updateRunnable = Runnable {
            pendingUpdate = null
        }

        HandlerUtils.postDelayed(300L, SharedHandler.handler, updateRunnable)

        pendingUpdate = updateRunnable
    }

    override fun onPrepared() {
        super.onPrepared()
        lifecycle.addObserver(eventCenter)
    }

    /**
     * Replaces every entry whose dishId equals the given id, not just the first, with
     * updateBlock's result. A null or empty list is returned unchanged.
     */
    fun updateDish(dishId: String?, updateBlock: RecommendedDish.() -> RecommendedDish): ArrayList<RecommendedDish>? {
        val dishes = getState_2().dishes
        if (dishes != null && !dishes.isEmpty()) {
            val updatedDishes = ArrayList<RecommendedDish>()
            for (dish in dishes) {
                if (dish.dishId == dishId) {
                    updatedDishes.add(updateBlock(dish))
                    continue
                }
                updatedDishes.add(dish)
            }
            return updatedDishes
        }
        return dishes
    }

    private var pendingUpdate: Runnable? = null

    /**
     * Resolves PoiDishesService as a dependency tied to this view model.
     */
    val dishesService = VMDependencyLazy(this, PoiDishesService::class)

    /**
     * 菜品名片点击次数，key是dishId
     */
    private val dishClickCounts: MutableMap<String, Int> = LinkedHashMap()

    val eventCenter = JSEventCenter(false)
}
