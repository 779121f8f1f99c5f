/*
 * Routes each incoming sync event to one of four LiveData channels, chosen by its type tag, and
 * keeps three mutable Boolean flags that callers set.
 */
package com.ss.android.ugc.aweme.setting.unit.privacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SyncStateEvent

class FindCtxViewModel : ViewModel() {
    val contactsResult = MutableLiveData<SyncStateEvent>()

    val facebookResult = MutableLiveData<SyncStateEvent>()

    val mlbbResult = MutableLiveData<SyncStateEvent>()

    val kakaoResult = MutableLiveData<SyncStateEvent>()

    var isLoaded: Boolean = false

    var isSyncing: Boolean = false

    var hasMlbbSync: Boolean = false

    /**
     * Type tags must match exactly. An event with any other type, such as "Contact", is dropped.
     * postValue lets any thread call this, and observers receive the event later on the main
     * thread.
     */
    fun dispatchResult(syncStateEvent: SyncStateEvent) {
        if (syncStateEvent.type == "contact") {
            contactsResult.postValue(syncStateEvent)
        }
        if (syncStateEvent.type == "facebook") {
            facebookResult.postValue(syncStateEvent)
        }
        if (syncStateEvent.type == "kakao") {
            kakaoResult.postValue(syncStateEvent)
        }
        if (syncStateEvent.type == "mlbb") {
            mlbbResult.postValue(syncStateEvent)
        }
    }
}
