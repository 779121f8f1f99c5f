package app.ui

import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS129S1100000_33_I1
import kotlin.jvm.internal.AwS31S0010000_33_I1
import kotlin.jvm.internal.AwS55S1300000_33_I1

class TakoEnterEventBuilder(
    private val reset: Boolean,
    private val eventFrom: String?,
    private val eventMethod: String?,
    private val sugList: List<String>?,
    private val sugType: String?,
    private val groupId: String?,
    private val clickTime: EnterStateHolder?,
    private val feedEnterFrom: FeedConfig2?,
    private val params: Map<String, String>?,
) : (TakoRequestSession) -> Unit {

    override fun invoke(session: TakoRequestSession) {
        session.startTime = System.currentTimeMillis()

        session.configurePage(PageMode.FULL_SCREEN, AFwS207S0000000_33_I1.`get$arr$`(437))
        session.configureScene(AwS31S0010000_33_I1(reset, 13))

        if (reset) {
            session.configureSource(eventFrom, eventMethod, null)
            session.configureInput(AwS129S1100000_33_I1(sugList, sugType, 10))
        }

        session.configureExtra(AwS55S1300000_33_I1(groupId, clickTime, feedEnterFrom, params, 4))
    }
}
