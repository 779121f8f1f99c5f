package com.ss.android.ugc.aweme.biz.bnpl.network.model

import serialization.SerializedKey
import java.io.Serializable

/** The lending institution that provides the pay-later credit. */
data class Institution(
    @JvmField @field:SerializedKey("name") val name: String? = null,
    @JvmField @field:SerializedKey("icon_url") val iconUrl: String? = null,
) : Serializable
