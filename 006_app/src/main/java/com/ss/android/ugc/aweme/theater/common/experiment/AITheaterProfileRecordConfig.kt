/*
 * Holds two serialized settings with defaults: an effect resource id string and an image tab
 * entrance flag.
 */
package com.ss.android.ugc.aweme.theater.common.experiment

import X.SerializedName

data class AITheaterProfileRecordConfig(
    @SerializedName("scan_face_effect_resource_id")
    val scanFaceEffectResourceIdV1: String = "7574956132993602065",
    @SerializedName("enable_ai_image_tab_entrance")
    val enableAIImageTabEntrance: Boolean = true
)
