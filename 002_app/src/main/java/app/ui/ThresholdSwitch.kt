package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object ThresholdSwitch{
    private val thresholdLazy:LazyValue<*> =LazyFactory.createLazy(AFwS144S0000000_23_I1.`get$arr$`(574))
    fun shouldShow(count:Int):Boolean{
        return if(ThresholdConfig.getThreshold()>0)thresholdLazy.value as Boolean&&count>ThresholdConfig.getThreshold()else thresholdLazy.value as Boolean
    }
}
