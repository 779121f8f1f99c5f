/*
 * Holds the string keys read from "libra_param_keys", defaulting to an empty list.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.SerializedName

data class AdIabRuntimeLibraParamsConfig(
    @SerializedName("libra_param_keys") val libraParamKeys: List<String> = emptyList()
)
