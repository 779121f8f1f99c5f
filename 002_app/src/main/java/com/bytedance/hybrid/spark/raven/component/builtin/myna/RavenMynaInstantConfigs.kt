/*
 * Describes the instant-render settings that RavenMynaModule holds under instant_configs, binding
 * each property to a snake_case JSON key.
 */
package com.bytedance.hybrid.spark.raven.component.builtin.myna

import app.ui.PageConfig3
import app.ui.SerializedName
import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import java.io.Serializable

/**
 * Only data_source and render_config are nullable here.
 */
data class RavenMynaInstantConfigs(
    @SerializedName("business_identifier")
    val businessIdentifier: String,
    @SerializedName("template_name")
    val templateName: String,
    @SerializedName("protocol")
    val protocol: String,
    @SerializedName("data_source")
    val dataSource: String?,
    @SerializedName("render_config")
    val renderConfig: PageConfig3?
) : BaseComponentData(), Serializable {

}
