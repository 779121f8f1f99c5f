/*
 * Provides the share profile cell and opens the share panel for the current user. awemeList is a
 * lazy value loaded from ProfileCache2. shareProfile reads it only if it is already initialised
 * and otherwise passes an empty list, so shareProfile itself never triggers the load. onCleared
 * unregisters the lifecycle observer and clears the shared cache entry only while it still points
 * at this instance's list, leaving a list set by other code untouched.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AwemeResolver
import app.ui.ContextUtils
import app.ui.EventTracker2
import app.ui.IconRegistry
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleObserverRegistry
import app.ui.ParamBuilder
import app.ui.ProfileCache2
import app.ui.ServiceLocator3
import app.ui.ShareProfileClickAction
import app.ui.ShareProfileCellState
import app.ui.ShareProfileLifecycleObserver
import app.ui.UserService2
import app.ui.ViewState
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class ShareProfileVM : BaseCellSettingsVM<ViewState>() {
    val lifecycleObserver = ShareProfileLifecycleObserver(this)
    val awemeList: LazyValue<List<Aweme>> = LazyFactory.create {
        ProfileCache2.loadAwemeList()
    }

    override fun defaultState(): ViewState {
        return ShareProfileCellState(
            ShareProfileClickAction(this),
            null,
            IconRegistry.arrowTurnUpRightFill,
            R.string.uaq,
            null,
            IconRegistry.arrowTurnUpRight,
            null,
            this::requestDetailText,
            null
        )
    }

    override fun onCleared() {
        LifecycleObserverRegistry.unregister(lifecycleObserver)
        // Reference equality (===) is used, so an equal but distinct list in the cache is kept.
        if (awemeList.isInitialized() && ProfileCache2.cachedAwemeList === awemeList.getValue()) {
            ProfileCache2.cachedAwemeList = null
        }
        super.onCleared()
    }

    fun shareProfile(context: Context, enterFrom: String) {
        val trackerParams = ParamBuilder().putEncoded("enter_from", enterFrom)
        // The click is logged before the activity and user checks, so it is counted even when no
        // panel is shown.
        EventTracker2.logEvent("click_share_person", trackerParams.values)
        // Returns without showing anything when the context yields no activity or there is no
        // current user.
        val activity = ContextUtils.getActivity(context) ?: return
        val user = (ServiceLocator3.getUserService() as UserService2).getCurUser() ?: return
        val awemeList = if (awemeList.isInitialized()) awemeList.getValue() else emptyList()
        AwemeResolver.instance.run {
            showShareProfilePanel(
                bulletinState = null,
                context = activity,
                userInfo = user,
                videoList = awemeList,
                eventType = "",
                previousPage = enterFrom,
                shootWay = 2
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                LifecycleObserverRegistry.register(lifecycleObserver)
            }

            else -> {}
        }
    }
}
