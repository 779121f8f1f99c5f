/*
 * Declares an ability contract that finds a wrapper by aid, binds an aweme and then runs a
 * callback, and receives aweme updates.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability

import app.ui.Ability
import app.ui.AwemeInfoWrapper

import com.ss.android.ugc.aweme.feed.model.Aweme

interface ProviderViewHolderCompatibility : Ability {
    fun getHolderByAid(str: String?): AwemeInfoWrapper?
    fun bindAweme(aweme: Aweme?, onBound: () -> Unit)
    fun onAwemeUpdated(aweme: Aweme)
}
