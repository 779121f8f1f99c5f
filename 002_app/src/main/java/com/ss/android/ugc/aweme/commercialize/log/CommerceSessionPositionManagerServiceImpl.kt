/*
 * Stores feed series data in the shared SeriesCache. Home-series awemes and lists go under one
 * fixed key, and per-session series holders are created, updated or removed by session id. Each
 * session method returns early on a null id. A holder exists only after setSeriesItems has run for
 * that id, so updateSeriesAweme has no effect until then.
 */
package com.ss.android.ugc.aweme.commercialize.log

import app.ui.SeriesCache
import app.ui.SeriesHolderImpl

import com.ss.android.ugc.aweme.feed.model.Aweme

class CommerceSessionPositionManagerServiceImpl : ICommerceSessionPositionManagerService {
  override fun recordHomeSeriesAweme(aweme: Aweme) {
    SeriesCache.addAweme(aweme, "home_series")
  }

  override fun setHomeSeriesList(seriesList: List<Aweme>) {
    SeriesCache.putSeries("home_series", seriesList)
  }

  override fun removeSeriesSession(sessionId: String?) {
    if (sessionId == null) return
    // The series tag is fixed to "inner_series", so this check always passes
    if ("inner_series" == "inner_series") {
      SeriesCache.holders.remove(sessionId)
    }
  }

  override fun updateSeriesAweme(aweme: Aweme, sessionId: String?) {
    if (sessionId == null) return
    if ("inner_series" == "inner_series") {
      SeriesCache.holders[sessionId]?.updateAweme(aweme)
    }
  }

  override fun setSeriesItems(sessionId: String?, seriesList: List<Aweme>) {
    if (sessionId == null) return
    if ("inner_series" == "inner_series") {
      // Creates the holder the first time an id is seen, so later updates for that session find
      // it.
      SeriesCache.holders.getOrPut(sessionId) { SeriesHolderImpl() }.setItems(seriesList)
    }
  }
}
