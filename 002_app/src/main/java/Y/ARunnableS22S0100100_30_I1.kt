/*
 * Packages a Long value, a target object and a selector into a Runnable for deferred login
 * bookkeeping. Branch 0 treats the target as a LoginResult, logs it and forwards its login data to
 * the login utilities service. Branch 1 treats the target as a User and records the Long as that
 * user's logout time before refreshing login methods. Both branches use trace sections and rethrow
 * only non-ignorable throwables.
 */
package Y

import X.ExceptionFilter
import X.HookLogger
import X.LoginMethodManager
import X.LoginResult
import X.TraceLogger
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.login.ILoginUtilsService
import com.ss.android.ugc.aweme.profile.model.User

// Runs one of several deferred login tasks, selected by taskId.
class ARunnableS22S0100100_30_I1 : Runnable {
    /**
     * Its required type depends on taskId: LoginResult for branch 0 and User for branch 1.
     */
    @JvmField
    var target: Any?
    @JvmField
    var argument: Long
    @JvmField
    val taskId: Int

    /**
     * The Long comes first here, unlike the target-first order of the sibling runnable.
     */
    constructor(argument: Long, target: Any?, taskId: Int) {
        this.taskId = taskId
        this.argument = argument
        this.target = target
    }

    override fun run() {
        when (this.taskId) {
            0 -> {
                TraceLogger.beginSection("LoginRestartHook@566c.run\$4")
                try {
                    // If the service lookup yields null, only the log call takes effect.
                    HookLogger.logHook("LoginRestartHook", this.argument, this.target as LoginResult)
                    (pluggableSpi(ILoginUtilsService::class.java) as ILoginUtilsService?)?.onLoginRestart(
                        (this.target as LoginResult).loginData
                    )
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("LoginRestartHook@566c.run\$4")
            }
            1 -> {
                TraceLogger.beginSection("LoginMethodManager@cc23.updateLoginMethodsOnLogoutAsync\$1")
                try {
                    val uid = (this.target as User).getUid()
                    // A null or empty uid skips both the save and the update, so nothing is
                    // recorded for an anonymous user.
                    if (uid != null && uid.length != 0) {
                        // The logout time is saved before updateLoginMethods runs for the same
                        // user.
                        LoginMethodManager.INSTANCE.saveLogoutTime(
                            this.argument, (this.target as User).getUid()
                        )
                        LoginMethodManager.INSTANCE.updateLoginMethods(this.target as User)
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("LoginMethodManager@cc23.updateLoginMethodsOnLogoutAsync\$1")
            }
            else -> {
            }
        }
    }

    /**
     * Adds the selector as a prefix to the default text, as in "1_" plus class and hash.
     */
    override fun toString(): String {
        return "${this.taskId}_${super.toString()}"
    }
}
