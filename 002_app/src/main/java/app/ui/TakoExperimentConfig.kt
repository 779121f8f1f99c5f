package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

object TakoExperimentConfig {

    val configLazy479: LazyValue<Boolean> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(479))

    val configLazy480: LazyValue<Boolean> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(480))

    val configLazy481: LazyValue<Boolean> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(481))

    val configLazy482: LazyValue<Boolean> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(482))

    val configLazy483: LazyValue<Boolean> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(483))

    val configLazy484: LazyValue<Boolean> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(484))

    val countLazy: LazyValue<Int> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(485))

    val featureEnabledLazy: LazyValue<Boolean> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(478))

    val configLazy477: LazyValue<Boolean> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(477))

    fun isFeatureEnabled(): Boolean = featureEnabledLazy.value

    fun getCount(): Int = countLazy.value
}
