/*
 * Holds the screen type taken from the enter params and checks it against three fixed strings. A
 * null or any other value makes all three checks false. setFullScreen is the only way to change
 * the type after construction.
 */
package com.ss.android.ugc.aweme.tako.botpage.vm.ability

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

class TakoScreenTypeAbility(
    enterParams: TakoEnterParams? = null
) : ITakoScreenTypeAbility {
    override var screenType: String? = enterParams?.screenType
        private set

    override fun isNineSplitScreen(): Boolean {
        return screenType == "nine_split_screen"
    }

    override fun isSevenSplitScreen(): Boolean {
        return screenType == "seven_split_screen"
    }

    override fun isFullScreen(): Boolean {
        return screenType == "full_screen"
    }

    override fun setFullScreen() {
        screenType = "full_screen"
    }
}
