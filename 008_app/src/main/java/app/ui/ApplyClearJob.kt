/*
 * Clears the liquify prefab state. It deselects every held prefab item and empties the prefab
 * list, resets the face type and sends a status update. It then calls selectPanel and reports the
 * clear on statusFlow.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.PrefabViewModel

class ApplyClearJob(private val viewModel: TTLiquefyViewModelV2) {
    suspend operator fun invoke() {
        // The same view model is also used as a PrefabViewModel. The cast throws if it does not
        // implement that type.
        val dataPrefabFlow = viewModel as PrefabViewModel
        // 取消所有预制项的选中状态
        for (prefabItem in dataPrefabFlow.prefabItems.value as Iterable<Any?>) {
            (prefabItem as AssetItemHolder).selected = false
        }
        // 清空预制列表
        dataPrefabFlow.prefabItems.emit(emptyList())
        viewModel.eventChannel.emit(Unit)
        viewModel.resetFaceType()
        StatusUpdate(viewModel, emptyList<Any?>(), null, null, StatusKind, StatusSource2).send()
        dataPrefabFlow.selectPanel()
        // 以失败结果通知清除操作
        viewModel.statusFlow.emit(Result.failure<Any?>(ClearStatus("Clear")))
    }
}
