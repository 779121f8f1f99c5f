package app.ui

import com.ss.android.ugc.aweme.experiment.ExperimentFlags
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS149S0000000_26_I1

object ImageRatioUtils {
    @JvmField
    var cachedWidth: Int = 0

    @JvmField
    var cachedHeight: Int = 0

    @JvmField
    var ratioThreshold: Float = 0f

    @JvmField
    var scaleThreshold: Float = 0f

    @JvmField
    val defaultWidth: Int = DensityUtils.toPx(DimensionUtils.dimen(80))

    @JvmField
    val defaultHeight: Int = DensityUtils.toPx(DimensionUtils.dimen(130))
    @JvmField
    val titleText: LazyValue<String> = LazyFactory.create(
        AFwS144S0000000_23_I1.`get$arr$`(20)
    )
    @JvmField
    val cancelText: LazyValue<String> = LazyFactory.create(
        AFwS144S0000000_23_I1.`get$arr$`(22)
    )
    @JvmField
    val confirmText: LazyValue<String> = LazyFactory.create(
        AFwS144S0000000_23_I1.`get$arr$`(21)
    )
    @JvmField
    val hintText: LazyValue<String> = LazyFactory.create(
        AFwS149S0000000_26_I1.`get$arr$`(12)
    )

    @JvmStatic
    fun checkRatio(ratio: Float): Boolean {
        return if (ExperimentFlags.isEnabled()) false else ratio < 0.5294118f || ratio <= ratioThreshold
    }
}
