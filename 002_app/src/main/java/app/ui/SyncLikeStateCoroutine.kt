/*
 * Syncs a recommended dish's like state through the view model's operator, and writes a local
 * state update whenever the sync throws or returns anything other than true.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesVM
import kotlin.jvm.internal.AwS390S0200000_25_I1

/**
 * Desc: 将推荐菜的点赞状态同步到服务端
 * - 同步失败或服务端未确认时，通过 setState 更新该推荐菜的本地状态
 */
private suspend fun syncLikeStateCoroutine(vm: PoiRecommendDishesVM, dish: PoiDetailApi.RecommendedDish) {
    val synced = runCatching {
        val stateData = vm.stateDelegate.value
        val operator = stateData.operator as PoiDishLikeOperator
        val poiId = (vm.state as DishState).requestId ?: ""
        operator.syncLikeState(poiId, dish)
    }.getOrNull()
    // A caught exception yields null, so it takes this branch just as a false result does.
    if (synced != true) {
        vm.setState(AwS390S0200000_25_I1(dish, vm, 169))
    }
}
