/*
 * Holds serialized workflow settings with defaults: a numeric server workflow id, a business scene
 * and a task type.
 */
package com.ss.android.ugc.aweme.theater.common.experiment

import X.SerializedName

data class CameoNewWorkflowConfig(
    @SerializedName("server_workflow_id")
    val serverWorkflowId: Long = 4604236883L,
    @SerializedName("business_scene")
    val businessScene: String = "cameo",
    @SerializedName("task_type")
    val taskType: String = "image_cameo"
)
