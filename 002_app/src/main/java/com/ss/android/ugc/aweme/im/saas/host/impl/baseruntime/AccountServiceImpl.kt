/*
 * Adapts the host app's account services to IAccountService. Each read looks up a host service
 * through pluggableSpi, so a missing service gives null, or false for the Boolean checks. The
 * login and bind flows build a LoginRequest2 from a LoginRequestBuilder and pass it to
 * ServiceLocator3.loginService(). Listener registration wraps the caller, keeps a weak reference
 * to that wrapper under the caller's hashCode in a concurrent map, and registers the wrapper with
 * the host so the same key can unregister it later.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime

import android.content.Context
import app.ui.AccountEventListener
import app.ui.AccountListener
import app.ui.AccountListenerWrapper
import app.ui.AccountObserver
import app.ui.AccountObserverWrapper
import app.ui.ContextUtils
import app.ui.EventSender2
import app.ui.HostActivity
import app.ui.LoginRequest2
import app.ui.LoginRequestBuilder
import app.ui.RegisterCallback
import app.ui.RegisterCallbackWrapper
import app.ui.ServiceLocator3
import app.ui.UserChangeListener
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IAccountService
import com.ss.android.ugc.aweme.profile.model.User
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class AccountServiceImpl : IAccountService {
    /**
     * Keyed by AccountListener.hashCode(); if the weakly held wrapper has been collected, removal
     * only drops the map entry and calls nothing on the host.
     */
    @JvmField
    val loginListeners = ConcurrentHashMap<Int, WeakReference<AccountEventListener>>()

    /**
     * Keyed by AccountObserver.hashCode(); the values hold AccountObserverWrapper instances typed
     * as UserChangeListener, which is what the host's removeUserChangeListener takes.
     */
    @JvmField
    val accountObservers = ConcurrentHashMap<Int, WeakReference<UserChangeListener>>()

    override fun getSessionToken(): String? {
        return pluggableSpi(com.ss.android.ugc.aweme.IAccountService::class.java)?.getSessionToken()
    }

    override fun getCurSecUserId(): String? {
        return pluggableSpi(IAccountUserService::class.java)?.getCurSecUserId()
    }

    override fun getCurrentUser(): User? {
        return pluggableSpi(IUserService::class.java)?.getCurrentUser()
    }

    override fun getCurUserId(): String? {
        return pluggableSpi(IUserService::class.java)?.getCurrentUserID()
    }

    override fun getStoreRegionUpperCase(): String? {
        return pluggableSpi(com.ss.android.ugc.aweme.IAccountService::class.java)?.getStoreRegionUpperCase()
    }

    override fun isAccountReady(): Boolean {
        // Comparing with true maps both a null service and a false answer to false.
        return pluggableSpi(IAccountUserService::class.java)?.isAccountReady() == true
    }

    override fun isLogin(): Boolean {
        return pluggableSpi(IAccountUserService::class.java)?.isLogin() == true
    }

    override fun isPhoneBound(phone: String): Boolean {
        return pluggableSpi(IAccountUserService::class.java)?.isPhoneBound(phone) == true
    }

    override fun showLoginPage(context: Context) {
        // The activity is passed as found, with fixed event labels, and no login view is opened
        // here.
        val activity = ContextUtils.findActivity(context)
        EventSender2.sendEvent(activity, "chat_list", "button", null, null)
    }

    override fun logout(context: Context) {
        // Nothing happens when no activity can be found from the context.
        val activity = ContextUtils.findActivity(context)
        if (activity != null) {
            val loginRequest: LoginRequest2 = LoginRequestBuilder().apply {
                this.activity = activity
                enterFrom = "active_join_group"
            }.let { LoginRequest2(it) }
            ServiceLocator3.loginService().showLoginView(loginRequest)
        }
    }

    override fun bindAccount(hostActivity: HostActivity, registerCallback: RegisterCallback) {
        // The caller's callback reaches the host only through RegisterCallbackWrapper, and the
        // host shows its combined login and register view.
        val loginRequest: LoginRequest2 = LoginRequestBuilder().apply {
            activity = hostActivity
            callback = RegisterCallbackWrapper(registerCallback)
        }.let { LoginRequest2(it) }
        ServiceLocator3.loginService().showLoginAndRegisterView(loginRequest)
    }

    override fun addAccountListener(observer: AccountObserver) {
        // Calling remove first means a second add of the same observer unregisters the old
        // wrapper, so the host holds only one; two observers with equal hashCode share one slot
        // and the later one replaces the earlier.
        removeAccountListener(observer)
        // The host only sees a weakly-held wrapper, kept by the observer's hash so it can be unregistered later
        val wrapper = AccountObserverWrapper(WeakReference(observer))
        accountObservers[observer.hashCode()] = WeakReference(wrapper)
        pluggableSpi(IAccountUserService::class.java)?.addAccountChangeListener(wrapper)
    }

    override fun removeAccountListener(observer: AccountObserver) {
        val key = observer.hashCode()
        accountObservers[key]?.get()?.also {
            pluggableSpi(IAccountUserService::class.java)?.removeUserChangeListener(it)
        }
        // The entry is removed even when no wrapper was found, so the map never keeps a stale key.
        accountObservers.remove(key)
    }

    override fun addLoginListener(listener: AccountListener) {
        // As with observers, removing first keeps at most one wrapper per hashCode registered with
        // the host.
        removeLoginListener(listener)
        // The host only sees a weakly-held wrapper, kept by the listener's hash so it can be unregistered later
        val wrapper = AccountListenerWrapper(WeakReference(listener))
        loginListeners[listener.hashCode()] = WeakReference(wrapper)
        pluggableSpi(com.ss.android.ugc.aweme.IAccountService::class.java)?.addLoginListener(wrapper)
    }

    override fun removeLoginListener(listener: AccountListener) {
        val key = listener.hashCode()
        loginListeners[key]?.get()?.also {
            pluggableSpi(com.ss.android.ugc.aweme.IAccountService::class.java)?.removeLoginListener(it)
        }
        loginListeners.remove(key)
    }
}
