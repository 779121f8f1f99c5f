/*
 * Flushes pending cache data on the manager's scope, both from a delayed insert worker and in a
 * final release that frees storage and cancels the scope.
 */
package app.ui

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CacheInsertWorker(val manager: BaseCacheManager<*, *>) : Runnable {

    override fun run() {
        manager.scope.launch {
            delay(manager.config.delayMillis)
            manager.flushPending()
            manager.throttleJob = null
        }
    }
}

private fun BaseCacheManager<*, *>.release() {
    scope.launch {
        // 先写入待处理数据，再释放存储并取消作用域
        flushPending()
        try {
            storeManager.release()
        } catch (throwable: Throwable) {
            config.listener?.e { throwable.toString() }
        } finally {
            // Cancelling in finally stops the scope even when releasing storage throws.
            scope.cancel()
        }
    }
}
