package app.ui

import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

class SessionListSugClickHandler(
    private val groupId: String?,
    private val requestId: String?,
    private val requestParams: Map<String, String>,
) : (TakoRequestSession) -> Unit {
    private val sceneName: String = "session_list_chat_sug"

    private val isSend: Boolean = false

    override fun invoke(session: TakoRequestSession) {
        session.configurePage(PageMode.FULL_SCREEN, AFwS207S0000000_33_I1.`get$arr$`(444))
        session.configureScene(SessionListSugClickAction(sceneName, isSend))
        groupId?.let { session.configureSource(it, requestId, null) }
        session.configureExtra(AwS567S0100000_33_I1(requestParams, 421))
    }
}
