package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

/**
 * Lazily created Keva repository; stores the per-user collect tab flag.
 */
internal object KevaStore {
    
    val kevaLazy = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(638))
    
}
