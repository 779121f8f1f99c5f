/*
 * Contract through which an activity's creation is reported to the account service.
 */
package com.ss.android.ugc.aweme.kids.api.account

import android.app.Activity

interface IKidsAccountService {
    fun onMainActivityCreate(activity: Activity)
}
