package app.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS161S0000000_36_I1

class ConfigSetupFunction : ArityLambda(1), Function1<Localizer, Unit> {
    override fun invoke(localizer: Localizer) {
        localizer.register(AFwS161S0000000_36_I1.`get$arr$`(237))
        localizer.register(AFwS161S0000000_36_I1.`get$arr$`(238))
    }
}
