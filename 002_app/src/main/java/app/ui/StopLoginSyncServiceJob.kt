/*
 * Waits two seconds, then stops LoginSyncService if the weakly held context is still alive; once
 * that context has been collected, the stop is skipped.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.account.otl.LoginSyncLocalServer
import com.ss.android.ugc.aweme.account.otl.LoginSyncService
import java.lang.ref.WeakReference

internal suspend fun LoginSyncLocalServer.stopLoginSyncService(contextRef: WeakReference<Context>) {
    delay(2000L)
    contextRef.get()?.stopService(Intent(context, LoginSyncService::class.java))
}
