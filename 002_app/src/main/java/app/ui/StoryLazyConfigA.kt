package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object StoryLazyConfigA {

    val lazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(722))
}
