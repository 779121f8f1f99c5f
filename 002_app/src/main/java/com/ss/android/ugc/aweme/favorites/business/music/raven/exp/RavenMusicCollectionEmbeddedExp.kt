package com.ss.android.ugc.aweme.favorites.business.music.raven.exp

import app.ui.JsonKey
import app.ui.LazyFactory
import app.ui.LazyValue

/**
 * Exposes the embedded-card experiment settings as lazy values. model is built here with the same
 * values as the constructor defaults, so enableFlag yields false, embeddedModeFlag yields 0 and
 * testSchemaFlag yields the fixed schema string.
 */
object RavenMusicCollectionEmbeddedExp {

  class EmbeddedModel(
      @JsonKey("enable")
      val enable: Boolean = false,
      @JsonKey("embedded_mode")
      val embeddedMode: Int = 0,
      @JsonKey("test_schema")
      val testSchema: String =
          "aweme://roma_redirect/?spark_page=music_collection_embedded_single_card"
  )

  val model: EmbeddedModel = EmbeddedModel(
      false, 0, "aweme://roma_redirect/?spark_page=music_collection_embedded_single_card"
  )
  val enableFlag: LazyValue<Boolean> = LazyFactory.create { model.enable }
  val embeddedModeFlag: LazyValue<Int> = LazyFactory.create { model.embeddedMode }
  val testSchemaFlag: LazyValue<String> = LazyFactory.create { model.testSchema }

  /**
   * Reads enableFlag, which is computed on first access.
   */
  val isEnable: Boolean get() = enableFlag.value

}
