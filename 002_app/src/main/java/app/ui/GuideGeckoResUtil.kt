package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object GuideGeckoResUtil {

    @JvmStatic
    fun initGeckoResource() {
        Logger11.info("GuideResGeckoUtil", "initGeckoResource")
        MainHandler.post(AFwS144S0000000_23_I1.`get$arr$`(787))
    }
}
