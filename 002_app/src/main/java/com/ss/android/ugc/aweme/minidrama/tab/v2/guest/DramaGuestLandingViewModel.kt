/*
 * Backs the guest landing list. A refresh fetches guest landing collections and wraps each one
 * with a 1-based rank, while load-more always returns an empty page, so the list has a single
 * page. requestLogin runs the stored success callback at once for a signed-in user and otherwise
 * starts a login that runs it when done.
 */
package com.ss.android.ugc.aweme.minidrama.tab.v2.guest

import app.ui.ApiProvider
import app.ui.EmptyApiCall
import app.ui.GuestLandingState
import app.ui.LandingItem
import app.ui.ListState
import app.ui.LoadFailure
import app.ui.LoadSuccess
import app.ui.MiniDramaAccountServiceHolder
import app.ui.await

import android.content.Context

import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.series.feed.api.MiniDramaGuestLandingResponse

class DramaGuestLandingViewModel : AssemListViewModel<GuestLandingState>() {
    /**
     * Set by the landing container after view creation.
     */
    var onLoginSuccess: (() -> Unit)? = null

    override fun defaultState() = GuestLandingState(0)

    /**
     * Each new list state is copied into the screen state, and the other fields are kept.
     */
    override fun ListState<LandingItem>.newState() = setState {
        copy(listState = this@newState)
    }

    fun requestLogin(context: Context, collectionId: String?) {
        val service = MiniDramaAccountServiceHolder.service()
        // A signed-in user skips login, and the callback runs right away.
        if (service != null && service.isLoggedIn()) {
            onLoginSuccess?.invoke()
            return
        }
        // A non-empty id marks the request as coming from a cover, while a null or empty id marks
        // it as coming from the login button; if no account service exists, nothing happens.
        MiniDramaAccountServiceHolder.service()?.login(
            context,
            if (collectionId != null && collectionId.length != 0) "drama_cover" else "drama_login_button",
            collectionId,
            { onLoginSuccess?.invoke() },
            null,
            null
        )
    }

    override suspend fun onRefresh() = try {
        val api = ApiProvider.getSeriesCenterListApi()
        // If the API is not available, an empty call is used in its place.
        val guestLanding = api?.getGuestLanding() ?: EmptyApiCall.instance
        val response: MiniDramaGuestLandingResponse = guestLanding.await()
        // With three collections the ranks are 1, 2 and 3; a null collection list gives an empty
        // success.
        val items = (response.collections ?: emptyList())
            .mapIndexed { index, collection ->
                LandingItem(collection, index + 1)
            }
        LoadSuccess(items)
    } catch (e: Exception) {
        LoadFailure(e)
    }

    override suspend fun onLoadMore(cursor: Any?) = LoadSuccess(emptyList<LandingItem>())
}
