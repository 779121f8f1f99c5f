/*
 * Settings for one action-bar button, with every field nullable and tagged with its key name
 * through _02u2.
 */
package com.ss.android.ugc.aweme.im.b2c.actionbar

import X._02u2

data class ActionBarButtonConfBusiness(
    @_02u2("id") val businessBtnId: String? = null,
    @_02u2("action_schema") val actionSchema: String? = null,
    @_02u2("title") val title: String? = null,
    @_02u2("icon") val icon: String? = null,
    @_02u2("event_tracking_extra") val eventTrackingExt: String? = null

)
