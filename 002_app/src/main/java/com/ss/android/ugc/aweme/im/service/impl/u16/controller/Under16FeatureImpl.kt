/*
 * Exposes the under-sixteen chat restriction by working on shared state held in
 * helpers.DisableChatConfig: a disabled flag, a cached value, state listeners and lists of
 * listeners keyed by a string. fetchStatus asks the server for the notice and passes the reply to
 * DisableChatConfigHandler, along with the "disable_im_under_sixteen_repo" Keva store.
 * refreshCache reloads from that same store, and resetChatDisabled clears the flag and the cache.
 * Keyed listeners stay registered until removeListener is called with the same key.
 */
package com.ss.android.ugc.aweme.im.service.impl.u16.controller

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.saas.host.api.feature.u16.Under16Feature
import com.ss.android.ugc.aweme.im.sdk.u16.controller.IMUnder16InitTask

class Under16FeatureImpl : Under16Feature {

    override fun isChatDisabled(): Boolean {
        return helpers.DisableChatConfig.isDisabledFor(helpers.DisableChatConfig.INSTANCE)
    }

    override fun resetChatDisabled() {
        // The in-memory flag and cache are always cleared, but false is written to the stored key
        // only when ChatPrivacyCheck.isPrivacyPassed() returns false; otherwise the stored value
        // stays as it was.
        val storage = Keva.getRepo("disable_im_under_sixteen_repo")
        if (!helpers.ChatPrivacyCheck.isPrivacyPassed()) {
            storage.storeBoolean(helpers.DisableChatConfig.storageKey(), false)
        }
        helpers.DisableChatConfig.isDisabled = false
        helpers.DisableChatConfig.cachedValue = null
    }

    override fun fetchStatus() {
        val mainScheduler = helpers.SchedulerProvider.getMainScheduler()
        val ioScheduler = app.ui.IoScheduler.defaultScheduler()
        // A Retrofit client for BASE_URL and its DisableChatNoticeApi proxy are built on every
        // call, even when the login check below skips the request.
        val service = (com.ss.android.ugc.aweme.framework.services.ServiceManager.get()
            .getService(com.bytedance.ies.ugc.aweme.network.IRetrofitFactory::class.java)
            ).createBuilder(app.ui.ApiUrls.BASE_URL)
            .build()
            .retrofit
            .create(app.ui.DisableChatNoticeApi::class.java)
        val isLoggedIn = app.ui.AccountService2.getService().isLogin()
        val storage = Keva.getRepo("disable_im_under_sixteen_repo")
        // A result of null from isAuthorizedLooger() is not true, so it still leads to a request
        // as long as the user is logged in.
        if (app.ui.AuthorUtils.isAuthorizedLooger() != true && isLoggedIn) {
            // Errors go to ChatErrorHandler, and replies go to DisableChatConfigHandler with the
            // store and the login state read above.
            app.ui.EventBinder.bind(
                service.fetchDisableChatNotice().subscribeOn(mainScheduler).observeOn(ioScheduler),
                helpers.ChatErrorHandler(),
                app.ui.DisableChatConfigHandler(storage, isLoggedIn)
            )
        }
    }

    /**
     * Each call returns a new IMUnder16InitTask.
     */
    override fun createInitTask(): app.ui.LaunchTask {
        return IMUnder16InitTask()
    }

    override fun refreshCache() {
        helpers.DisableChatConfig.refresh(
            Keva.getRepo("disable_im_under_sixteen_repo"),
            app.ui.AccountService2.getService().isLogin()
        )
    }

    override fun addStateListener(stateListener: helpers.Under16StateListener) {
        helpers.DisableChatConfig.stateListeners.add(stateListener)
    }

    override fun removeListener(resumeFlag: String, listener: helpers.ChatConfigListener) {
        // An unknown key is ignored, so removing a listener never creates a map entry.
        val bucket = helpers.DisableChatConfig.listenersByKey[resumeFlag]
        if (bucket != null) {
            bucket.remove(listener)
        }
    }

    override fun addListener(resumeFlag: String, listener: helpers.ChatConfigListener) {
        val map = helpers.DisableChatConfig.listenersByKey
        if (map[resumeFlag] == null) {
            // A CopyOnWriteArrayList lets the list be iterated from a snapshot while listeners are
            // added or removed.
            map[resumeFlag] = java.util.concurrent.CopyOnWriteArrayList()
        }
        val bucket = map[resumeFlag]
        if (bucket != null) {
            bucket.add(listener)
        }
        // A listener for the current key is told at once when chat is already disabled
        if (app.ui.CurrentUserProvider.getUserToken() == resumeFlag && helpers.DisableChatConfig.isDisabled) {
            listener.onChatDisabled()
        }
    }
}
