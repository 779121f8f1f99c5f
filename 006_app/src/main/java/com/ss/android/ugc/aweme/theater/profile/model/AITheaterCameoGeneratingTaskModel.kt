/*
 * A serializable cameo-generation task whose fields map to JSON keys through SerializedName. The
 * raw task type string is resolved to a CameoGenerateTaskType enum on each read.
 */
package com.ss.android.ugc.aweme.theater.profile.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType
import java.io.Serializable

data class AITheaterCameoGeneratingTaskModel(
    @field:SerializedName("task_id")
    val taskId: String? = null,
    @field:SerializedName("complete_percentage")
    val completePercentage: Int? = null,
    @field:SerializedName("cameo_generate_task_type")
    val rawCameoGenerateTaskType: String? = null,
):Serializable {

    /**
     * This property has no backing field. Each read scans values() and returns the first constant
     * whose value equals the raw string, or null if none matches.
     */
    val cameoGenerateTaskType: CameoGenerateTaskType?
        get() {
            val torn = CameoGenerateTaskType.values()
            torn.forEach {
                if (it.value == rawCameoGenerateTaskType) {
                    return it
                }
            }
            return null
        }

}
