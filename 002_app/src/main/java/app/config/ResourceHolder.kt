package app.config

import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.Operator
import app.ui.ResourceContainer
import app.ui.ResourceEntry
import kotlin.jvm.internal.AFwS146S0000000_24_I1

object ResourceHolder : Operator {
    @JvmField
    val sources: LazyValue<ResourceContainer<ResourceEntry>> = LazyFactory.create(AFwS146S0000000_24_I1.`get$arr$`(516))
}
