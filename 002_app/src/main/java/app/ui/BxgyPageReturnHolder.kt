/*
 * Pairs a lazy return config from BxgyPageReturnExperiment.getArr(361) with a fixed default built
 * from false.
 */
package app.ui

import com.bytedance.ies.ugc.statisticlogger.btm.BxgyPageReturnConfigData

object BxgyPageReturnHolder {
    val returnConfigLazy = LazyFactory.createLazy {
        BxgyPageReturnExperiment.getArr(361)
    }
    val defaultReturnConfig = BxgyPageReturnConfigData(false)
}
