/*
 * Describes one entry in the parent settings' models list, naming a model type, config file,
 * resource and node.
 */
package com.ss.android.ugc.aweme.clientaiocr.settings

import serialization.SerializedKey

/**
 * Defaults apply when the object is built without arguments; modelType defaults to an empty
 * string, not null.
 */
data class PipoClientAiOcrModelItem(
    @field:SerializedKey("model_type") val modelType: String? = "",
    @field:SerializedKey("config_file") val configFile: String? = "algorithmConfig.json",
    @field:SerializedKey("model_resource_id") val modelName: String? = "7494224368478720513",
    @field:SerializedKey("node_name") val nodeName: String? = "icac_script_0",
)
