/*
 * Login plugin that runs the login check on the IO dispatcher. Any exception from that check
 * becomes a failure callback with code 103 and a false result, so callers always get a Boolean
 * back.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.withContext

internal class LoginOptimisticPlugin(
    val context: Context?,
    val enterFrom: String,
    val enterMethod: String,
    val extras: Bundle?,
    val onSuccess: () -> Unit,
    val onFailure: ((LoginError) -> Unit)?
) : LoginPlugin {

    override suspend fun execute(): Boolean {
        return try {
            withContext(IoDispatcher.dispatcher) { checkLogin() }
        } catch (e: Exception) {
            onFailure?.invoke(LoginError(103, "login error", e))
            false
        }
    }
}
