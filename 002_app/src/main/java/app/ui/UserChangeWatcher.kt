/*
 * Runs the subclass's clearAccountCache whenever checkUserChange sees a user id different from the
 * last one recorded. On the first check it also registers a login listener bound to this watcher.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 当前账号变化时回调 clearAccountCache() 的基类。
 */
abstract class UserChangeWatcher {

    private val userListener = UserChangeReceiver(this)
    private val lock = Any()
    private val registered = AtomicBoolean(false)
    private var lastUserId: String? = null

    /**
     * 当前账号与记录的账号不同时调用，由子类实现。
     */
    abstract fun clearAccountCache()

    /**
     * 检测用户变化。首次调用时注册登录监听器。
     * 每次被调用时检查用户是否发生变化，如果变化则先调用 clearAccountCache() 再更新记录。
     */
    fun checkUserChange() {
        // compareAndSet lets only one caller register the listener, even when calls run at the
        // same time.
        if (registered.compareAndSet(false, true)) {
            AccountService2.getAccountService()!!.addLoginListener(userListener)
        }
        synchronized(lock) {
            val curUserId = AccountService2.getAccountService()!!.getCurUserId()
            // A null id counts as "". Since lastUserId starts as null, the first check always
            // clears.
            val needsClear = (curUserId ?: "") != lastUserId
            if (needsClear) {
                clearAccountCache()
                lastUserId = AccountService2.getAccountService()!!.getCurUserId() ?: ""
            }
        }
    }

    fun getLastUserId(): String? = synchronized(lock) { lastUserId }
}
