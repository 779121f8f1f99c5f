/*
 * Observes the list of beauty composer entries and, when it is non-empty, passes every entry
 * except those whose nodePath equals the filter marker to the panel's applyComposers under the
 * BEAUTY category.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo
import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.beauty.IMRecordBeautyPanelViewModel

class BeautyEffectObserver<T>(
    private val viewModel: IMRecordBeautyPanelViewModel
) : Observer<List<BeautyComposerInfo>> {

    override fun onChanged(effectInfoList: List<BeautyComposerInfo>) {
        // 处理变化的美颜效果列表
        val effectPathList = mutableListOf<String?>()
        val effectExtraList = mutableListOf<String?>()

        // 解析变化的美颜效果列表
        for (effectInfo in effectInfoList) {
            effectPathList.add(effectInfo.nodePath)
            effectExtraList.add(effectInfo.extra)
        }

        // 如果美颜效果列表不为空，则应用除滤镜外的美颜效果
        if (effectInfoList.isNotEmpty()) {
            // Only the filtered list reaches the panel, so a list made only of filter entries
            // still calls applyComposers, with an empty list.
            viewModel.beautyEffectPanel.applyComposers(
                effectInfoList.filter {
                    it.nodePath != "EFFECT_ID_TYPE_FILTER"
                },
                ComposerCategory.BEAUTY
            )
        }
    }
}
