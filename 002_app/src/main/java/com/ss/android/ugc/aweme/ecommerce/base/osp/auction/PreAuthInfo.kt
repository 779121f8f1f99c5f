/*
 * Holds a pre-auth flag, a schema string and a button key/value pair, each nullable.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.auction

import X._02u2

data class PreAuthInfo(
    @_02u2("need_pre_auth")
    val needPreAuth: Boolean?,
    @_02u2("pre_auth_schema")
    val preAuthSchema: String?,
    @_02u2("button")
    val button: StarlingKeyValue?
)
