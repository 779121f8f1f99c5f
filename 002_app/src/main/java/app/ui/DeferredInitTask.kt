/*
 * Sets the chat host to not ready on the first onRefresh of any instance. Later refreshes return
 * early, and every other hook does nothing.
 */
package app.ui

/**
 * 页面初始化钩子
 * 一般是一些延迟初始化的操作
 */
public class DeferredInitTask : InboxHook {
    override suspend fun onRefresh() {
        if (inited) {
            return
        }
        inited = true
        ChatRuntime.runtime.host.setReady(false)
    }

    override fun onConfigUpdated(snapshot: ConfigSnapshot) {}

    override fun clear() {}

    override fun reset() {}

    override fun init() {}

    override fun onActivate() {}

    override fun onDeactivate() {}

    override fun onFilterChanged(fetchList: InboxFilterParams) {}

    public companion object {
        /**
         * Lives in the companion, so all instances share it for the whole process, and nothing
         * here resets it.
         */
        private var inited: Boolean = false
    }
}
