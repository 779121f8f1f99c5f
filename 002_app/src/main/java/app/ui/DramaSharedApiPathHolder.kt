/*
 * The service is created through DramaServiceUtil on the first call, under Kotlin's default
 * synchronized lazy, and every later call returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.appdiff.IDramaSharedApiPathService

/**
 * Holder for the lazily provided [IDramaSharedApiPathService].
 */
object DramaSharedApiPathHolder {
    val sharedApiPathLazy = lazy<IDramaSharedApiPathService> { DramaServiceUtil.getSharedApiPathService() }

    fun getSharedApiPathService(): IDramaSharedApiPathService = sharedApiPathLazy.value
}
