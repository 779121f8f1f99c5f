package com.ss.android.ugc.aweme.ml.impl.weaknetwork

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope in which network change work runs. */
object WeakNetworkPortraitRuntime {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
