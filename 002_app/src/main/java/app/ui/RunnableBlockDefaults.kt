package app.ui

import com.ss.android.ugc.aweme.runnable.RunnableBlockConfigs
import kotlin.jvm.internal.AFwS166S0000000_40_I1

object RunnableBlockDefaults {

    @JvmField
    val config: RunnableBlockConfigs = RunnableBlockConfigs(
        false,
        0,
        ArrayList(),
        1500L,
        BlockMode.NONE.ordinal,
        "",
        null,
        null
    )

    @JvmField
    val configLazy: LazyValue<*> = LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(592))

    @JvmField
    val enabledLazy: LazyValue<*> = LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(591))

    @JvmField
    val blockListLazy: LazyValue<*> = LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(590))
}
