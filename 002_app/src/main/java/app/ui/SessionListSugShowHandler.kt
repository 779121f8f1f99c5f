package app.ui

import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

class SessionListSugShowHandler(
    private val sessionId: String?,
    private val isSend: Boolean,
    private val eventParams: Map<String, String>,
) : (TakoRequestSession) -> Unit {
    private val sceneName: String = "session_list_chat_sug"

    override fun invoke(session: TakoRequestSession) {
        session.configurePage(PageMode.FULL_SCREEN, AFwS207S0000000_33_I1.`get$arr$`(447))
        session.configureScene(SessionListSugShowAction(sceneName, sessionId, isSend))
        session.configureExtra(AwS567S0100000_33_I1(eventParams, 423))
    }
}
