/*
 * Holds exposure measurement settings, with exposure_all off and an empty list of event types by
 * default.
 */
package com.ss.android.ugc.aweme.commercialize.measurement.exposure

import X._02u2

class ExposureMeasurementConfig(
  @_02u2("exposure_all") val exposureAll: Boolean = false,
  @_02u2("exposure_event_types") val exposureEventTypes: List<String> = emptyList()
)
