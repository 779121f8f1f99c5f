package app.ui

import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingSubPageFragment
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1

fun handleCreatorRankingEvent(
    fragment: CreatorRankingSubPageFragment,
    position: Int,
    event: RankingPageEvent
) {
    TraceLogger.begin("CreatorRankingSubPageFragment@9b06.onViewCreated\$2\$1\$1\$1")
    if (event is ShowRankingEvent) {
        fragment.showRankingEvent(
            event.primary,
            event.secondary,
            position,
            AwS531S0100000_28_I1(fragment, 1415),
            AFwS152S0000000_28_I1.`get$arr$`(311),
            AFwS152S0000000_28_I1.`get$arr$`(310)
        )
    }
    TraceLogger.end("CreatorRankingSubPageFragment@9b06.onViewCreated\$2\$1\$1\$1")
}
