package app.ui

import java.io.File

import kotlin.jvm.internal.AFwS144S0000000_23_I1

class CacheFiles {
    companion object {
        const val UNSET = 0
    }

    val status = FeatureFlags9.value
    val statusKeyA = if (status < UNSET) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(953)) else null
    val statusKeyB = if (status < UNSET) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(952)) else null
    val statusKeyC = if (status < UNSET) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(954)) else null
    val statusKeyD = if (status < UNSET) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(950)) else null
    val statusKeyE = if (status < UNSET) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(951)) else null
    var cacheFile: File? = null
    var cacheFileB: File? = null
    var cacheFileC: File? = null
    var cacheFileD: File? = null
}
