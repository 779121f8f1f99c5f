/*
 * The response's action_bar key holds the button settings list, which defaults to null.
 */
package com.ss.android.ugc.aweme.im.b2c.actionbar

import X._02u2

import com.ss.android.ugc.aweme.base.api.BaseResponse

data class BusinessActionBarResponse(
    @_02u2("action_bar") val actionBarConf: List<ActionBarButtonConfBusiness>? = null
) : BaseResponse()
