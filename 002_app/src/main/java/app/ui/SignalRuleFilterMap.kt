package app.ui

import com.ss.android.ugc.aweme.feed.model.survey.SignalRule
import kotlin.jvm.internal.AFwS221S0000000_41_I1

object SignalRuleFilterMap {
    // Hands back the check only when the rule has a name and a non-zero value.
    @JvmStatic
    fun selectRuleFilter(rule: SignalRule, afterChecking: ((String) -> Boolean)?): ((String) -> Boolean)? {
        if(rule.name == null || rule.value == null || rule.value == "0"){
            return null
        }
        return afterChecking
    }

    @JvmField
    val signalNameHandlers: Map<String, (SignalRule) -> ((String) -> Boolean)?> = mapOf(
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_SHARE.value to AFwS221S0000000_41_I1.`get$arr$`(91),
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_LIKE.value to AFwS221S0000000_41_I1.`get$arr$`(92),
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_FAVORITE.value to AFwS221S0000000_41_I1.`get$arr$`(93),
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_FOLLOW.value to AFwS221S0000000_41_I1.`get$arr$`(94),
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_PROFILE.value to AFwS221S0000000_41_I1.`get$arr$`(95),
        ServerSignalName.SERVER_SIGNAL_NAME_CLICK_COMMENT.value to AFwS221S0000000_41_I1.`get$arr$`(96),
        ServerSignalName.SERVER_SIGNAL_NAME_VIDEO_PLAY_FINISH.value to AFwS221S0000000_41_I1.`get$arr$`(97)
    )
}
