package com.ss.android.ugc.aweme.favorites.business.music.raven.exp

import app.ui.JsonKey
import app.ui.LazyFactory
import app.ui.LazyValue

/**
 * Exposes the first-fetch thresholds as lazy values. model is fixed at 1 extra fetch attempt and a
 * target of 10 music items, so the two flags yield 1 and 10.
 */
object RavenMusicCollectionFirstFetchThreshold {

  class FirstFetchThresholdModel(
      @JsonKey("sounds_tab_first_fetch_load_counts")
      val extraFetchAttempts: Int = 1,
      @JsonKey("sounds_tab_first_fetch_show_counts")
      val targetMusicCount: Int = 10
  )

  val model: FirstFetchThresholdModel = FirstFetchThresholdModel(1, 10)
  val extraFetchFlag: LazyValue<Int> = LazyFactory.create { model.extraFetchAttempts }
  val targetMusicCountFlag: LazyValue<Int> = LazyFactory.create {
      model.targetMusicCount
  }
}
