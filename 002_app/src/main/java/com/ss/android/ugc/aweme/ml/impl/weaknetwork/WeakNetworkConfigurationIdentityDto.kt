/*
 * Identity fields read from JSON. Both are nullable and default to null.
 */
package com.ss.android.ugc.aweme.ml.impl.weaknetwork

import app.ui.JsonKey

internal data class WeakNetworkConfigurationIdentityDto(
  @JsonKey("businessName") val businessName: String? = null,
  @JsonKey("featureDataSetName") val featureDataSetName: String? = null,
)
