package app.ui

import com.ss.android.ugc.aweme.challenge.experiment.ChallengeViewCountsStyleExtraExpModel
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object ChallengeViewCountsStyleExpHolder {
    @JvmField
    val challengeViewCountsStyle =
        ChallengeViewCountsStyleExtraExpModel(false)

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(211))
}
