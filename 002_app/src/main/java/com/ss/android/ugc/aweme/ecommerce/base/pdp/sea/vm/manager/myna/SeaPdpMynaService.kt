/*
 * Hands out a single SeaPdpMynaPageManager, built from the app context and page config on first
 * request and reused after that. The lazyMode flag, read once at construction, decides whether
 * that instance sits in a Kotlin Lazy holder or in a nullable cached field.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.myna

import android.content.Context
import app.FeatureFlags
import app.PageConfig
import app.ui.PageManager

class SeaPdpMynaService(
    private val appContext: Context,
    private val config: PageConfig,
) : ISeaPdpPageService {

    private val lazyMode: Int = FeatureFlags.lazyMode

    // A negative mode resolves the manager through a lazy holder instead of the cached field.
    private val lazyManager: Lazy<SeaPdpMynaPageManager>? =
        if (lazyMode < 0) lazy { SeaPdpMynaPageManager(appContext, config) } else null

    private var pageManager: SeaPdpMynaPageManager? = null

    override fun getPageManager(): PageManager {
        if (lazyMode < 0) {
            return lazyManager!!.value
        }
        // Copying the field to a local keeps the null check and the return on one value.
        var pageManager = this.pageManager
        if (pageManager == null) {
            pageManager = SeaPdpMynaPageManager(appContext, config)
            this.pageManager = pageManager
        }
        return pageManager
    }
}
