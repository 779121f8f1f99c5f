/*
 * Holds a list that the subclass fills through compute(). Reads return whatever is stored now. A
 * load runs inline on the main looper; from other threads it is posted once to a background
 * executor. setList publishes the result and calls onListLoaded only when a setting is on.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookAutoRunTechSwitchSetting
import java.util.concurrent.atomic.AtomicBoolean

abstract class LazyUserList<T> {

    @JvmField
    @Volatile
    var list: List<T> = emptyList()

    @JvmField
    val loadStarted = AtomicBoolean(false)

    fun getList(forceLoad: Boolean): List<T> {
        if (forceLoad && !loadStarted.get()) {
            requestLoad()
        }
        return list
    }

    fun requestLoad() {
        val main = MainThreadExecutor
        val current = Looper.myLooper()
        if (main.looper == current) {
            val computed = compute()
            setList(computed)
        } else if (loadStarted.compareAndSet(false, true)) {
            ThreadExecutor.execute(
                LoadTask(this)
            )
        }
    }

    fun setList(value: List<T>) {
        list = value
        if (LinkMicPlaybookAutoRunTechSwitchSetting.INSTANCE.isEnable()) {
            onListLoaded()
        }
    }

    open fun onListLoaded() {}

    abstract fun compute(): List<T>
}
