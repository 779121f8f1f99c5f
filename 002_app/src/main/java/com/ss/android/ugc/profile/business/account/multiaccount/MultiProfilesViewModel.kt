/*
 * Exposes the stored users as LiveData, copying each list emitted by UserStore into a new List so
 * observers never receive the store's own instance.
 */
package com.ss.android.ugc.profile.business.account.multiaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.ui.AbTestSettings
import com.ss.android.ugc.aweme.user.SignificantUserInfo
import com.ss.android.ugc.aweme.user.UserStore

class MultiProfilesViewModel : ViewModel() {
    val repository = AbTestSettings
    val userInfoList: LiveData<List<SignificantUserInfo>> =
        Transformations.map(UserStore.usersLiveData) { userList ->
            userList.toList()
        }
}
