/*
 * Carries three JSON-named fields: a service type that defaults to 0, and a nullable title and
 * description.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.aipincard.model

import app.ui.JsonFieldName

data class AiPinCardOutput(
    @field:JsonFieldName("selected_service_type")
    val selectedServiceType: Int = 0,
    @field:JsonFieldName("new_title")
    val newTitle: String? = null,
    @field:JsonFieldName("new_desc")
    val newDesc: String? = null,
)
