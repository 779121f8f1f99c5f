package com.ss.android.ugc.aweme.ml.impl.weaknetwork

import app.ui.JsonKey

/** Versioned schema for the local active weak-network portrait envelope. */
internal data class WeakNetworkPortraitEnvelopeDto(
  @JsonKey("schema_version") val schemaVersion: Int? = null,
  @JsonKey("identity") val identity: WeakNetworkConfigurationIdentityDto? = null,
  @JsonKey("effective_from_ms") val effectiveFromMs: Long? = null,
  @JsonKey("history_eligible_from_ms") val historyEligibleFromMs: Long? = null,
  @JsonKey("last_time_zone_id") val lastTimeZoneId: String? = null,
  @JsonKey("samples") val samples: Map<String, WeakNetworkStoredSampleDto>? = null,
  @JsonKey("attempts") val attempts: Map<String, WeakNetworkStoredAttemptDto>? = null,
)
