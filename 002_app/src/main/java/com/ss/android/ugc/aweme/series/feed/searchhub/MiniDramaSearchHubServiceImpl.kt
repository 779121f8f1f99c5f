/*
 * Forwards search hub parameters to the IDramaJSBService obtained through pluggableSpi, or to a
 * new DramaJsbServiceImpl when that lookup gives null.
 */
package com.ss.android.ugc.aweme.series.feed.searchhub

import app.ui.DramaJsbServiceImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.feed.IMiniDramaSearchHubService
import com.ss.android.ugc.aweme.service.IDramaJSBService

class MiniDramaSearchHubServiceImpl : IMiniDramaSearchHubService {

  override fun updateParams(params: Map<String, Any>) {
    val service = pluggableSpi(IDramaJSBService::class.java) as IDramaJSBService?
    (service ?: DramaJsbServiceImpl()).updateParams(params)
  }
}
