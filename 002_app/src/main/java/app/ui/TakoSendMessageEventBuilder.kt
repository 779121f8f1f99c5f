/*
 * Configures a request session for a sent message, setting page, source, input, scene and extra in
 * that order. Source is set only when there is a group id or a non-empty suggestion list. Input is
 * set only when the text is non-empty. Page, scene and extra are always set.
 */
package app.ui

import X._02y2
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS129S1100000_33_I1
import kotlin.jvm.internal.AwS224S0300000_33_I1
import kotlin.jvm.internal.AwS2S1600000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

class TakoSendMessageEventBuilder(
    private val pageMode: PageMode,
    private val sceneFilter: SceneFilter,
    private val modeFilter: ModeFilter,
    private val groupId: String?,
    private val sugList: List<String>?,
    private val requestId: String?,
    private val sugType: SendType?,
    private val paramsMap: Map<String, String>?,
    private val text: String?,
    private val textParams: Map<String, String>?,
    private val feedAwemeId: Aweme?,
    private val eventFrom: String?,
    private val eventMethod: AwemeRef?,
    private val startTimeRef: _02y2<Long>?,
    private val mobParams: Map<String, String>?,
    private val sugEvent: Map<String, String>?,
    private val param: Map<String, String>?,
) : (TakoRequestSession) -> Unit {
    override fun invoke(session: TakoRequestSession) {
        session.configurePage(pageMode, AwS398S0200000_33_I1(sceneFilter, modeFilter, 164))

        val hasSug = !sugList.isNullOrEmpty()
        // With a null groupId but some suggestions, the source is still configured and groupId is
        // passed as null. With neither, requestId and the suggestion data are dropped.
        if (groupId != null || hasSug) {
            session.configureSource(groupId, requestId, AwS224S0300000_33_I1(sugList, sugType, paramsMap, 22))
        }

        if (!text.isNullOrEmpty()) {
            session.configureInput(AwS129S1100000_33_I1(text, textParams, 20))
        }

        // feedAwemeId feeds both the scene and the extra configuration.
        session.configureScene(AwS567S0100000_33_I1(feedAwemeId, 596))

        session.configureExtra(
            AwS2S1600000_33_I1(feedAwemeId, eventFrom, eventMethod, startTimeRef, mobParams, sugEvent, param, 0)
        )
    }
}
