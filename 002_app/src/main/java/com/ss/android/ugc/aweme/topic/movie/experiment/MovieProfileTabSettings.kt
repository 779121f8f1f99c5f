/*
 * Exposes one settings instance, both directly and through a lazy that returns that same object,
 * whose nullable flag defaults to true.
 */
package com.ss.android.ugc.aweme.topic.movie.experiment

import app.ui.JsonName

object MovieProfileTabSettings {
    val config: ConfigModel = ConfigModel()

    val configLazy: Lazy<ConfigModel> = lazy { config }

    class ConfigModel {
        @JsonName("enable_update_total_count_when_load_total")
        var enableUpdateTotalCountWhenLoadTotal: Boolean? = true
    }

}
