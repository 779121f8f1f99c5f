package app.ui

import com.ss.android.ugc.aweme.search.passive.feedbar.experiment.RecommendLabelCrowdRange
import kotlin.jvm.internal.AFwS156S0000000_31_I1

object RecommendLabelCrowdRangeCache {

    val crowdRangeLazy: Lazy<Any?> = lazy(AFwS156S0000000_31_I1.`get$arr$`(1057))
    val crowdRangeByKey = hashMapOf<String, RecommendLabelCrowdRange>()
}
