/*
 * Marks the key true in the key-value store, then does traced work on the IO dispatcher; an
 * exception resets the key to false.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl
import kotlinx.coroutines.Dispatchers

suspend fun syncDatabaseFromIMSdk(impl: AwemeManageServiceImpl, key: String) {
    TraceLogger.begin("AwemeManageServiceImpl@876f.syncDatabaseFromIMSdk\$1")
    try {
        // set the flag before syncing; it is cleared again if the sync fails
        impl.keyValueStore.storeBoolean(key, true)
        CoroutineLauncher.withContext(Dispatchers.IO) {
            TraceLogger.begin("AwemeManageServiceImpl@876f.syncDatabaseFromIMSdk\$1\$1")
            TraceLogger.end("AwemeManageServiceImpl@876f.syncDatabaseFromIMSdk\$1\$1")
        }
    } catch (t: Exception) {
        impl.keyValueStore.storeBoolean(key, false)
    }
    // This end marker runs after either path, since the catch does not return.
    TraceLogger.end("AwemeManageServiceImpl@876f.syncDatabaseFromIMSdk\$1")
}
