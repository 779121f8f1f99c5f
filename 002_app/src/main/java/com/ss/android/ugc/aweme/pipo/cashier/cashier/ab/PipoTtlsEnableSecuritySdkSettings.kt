/*
 * Holds a security-SDK toggle and API list. Its lazy value returns `securityConfig`, whose
 * defaults are `enable` false and a one-element list.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ab

import X.LazyFactory
import X.LazyValue
import X.SerializedName

object PipoTtlsEnableSecuritySdkSettings {

    val securityConfig = SecurityConfigModel()

    val configLazy: LazyValue<SecurityConfigModel> =
        LazyFactory.create<SecurityConfigModel> { securityConfig }

    class SecurityConfigModel(
        @SerializedName("enable")
        val enable: Boolean? = false,

        @SerializedName("api_list")
        val apiList: List<String> = listOf("")
    )
}
