/*
 * Returns a filter's intensity. When that intensity is exactly 0 and the host holds a preview
 * task, it passes a mutable holder to runTask and reads the holder back afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import kotlin.jvm.internal.AwS378S0200000_13_I1

/**
 * 滤镜强度提供者：强度为 0 且存在预览任务时，交由预览任务处理后返回。
 */
class FilterIntensityProvider2(val previewHost: EditorHolder3) : FilterListState {

    override fun getFilterIntensity(effectBean: FilterBean): Float {
        val intensity = FloatHolder()
        intensity.element = FilterFlagChecker.getIntensity(effectBean)
        if (intensity.element == 0f && previewHost.previewTask != null) {
            previewHost.runTask("", previewHost.getTaskKey(), AwS378S0200000_13_I1(intensity, effectBean, 40))
        }
        // Reads the holder after runTask, so only a change made before runTask returns is
        // reflected here.
        return intensity.element
    }

}
