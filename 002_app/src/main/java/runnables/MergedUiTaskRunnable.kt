/*
 * Bundles two UI-side jobs into one Runnable selected by kind, and reuses target, text, flag and
 * extraText differently for each. Kind 0 treats target as a LoginAndConsentAssem and opens a login
 * page, forwarding a saved security-checkup context taken from the activity's intent when that
 * context qualifies. Kind 1 treats target as a FullyRenderedLogger and records a started API entry
 * in its config. Both run through wrappers that trace the call and rethrow only exceptions that
 * ExceptionFilter does not accept as ignorable.
 */
package runnables

import app.ui.ApiEntry
import app.ui.ApiStatus
import shared.ExceptionFilter
import shared.MandatoryLoginCallback
import shared.TraceLogger
import app.ui.UserService2

import android.os.Bundle

import com.ss.android.ugc.aweme.ILoginServiceAppDiff
import com.ss.android.ugc.aweme.account.main.LoginAndConsentAssem
import com.ss.android.ugc.aweme.ecommerce.core.services.FullyRenderedLogger
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import kotlin.text.b0
import kotlin.text.v

open class MergedUiTaskRunnable(
    @JvmField var target: Any?,
    @JvmField var text: String?,
    @JvmField var flag: Boolean,
    @JvmField var extraText: String?,
    kind: Int
) : Runnable {

    /** Selects which of the merged tasks [run] performs. */
    @JvmField
    val kind: Int = kind

    fun gotoLoginPage() {
        val assem = target as LoginAndConsentAssem
        val intent = assem.getActivity().intent
        var loginContext: Bundle? = null
        if (intent != null) {
            var extras: Bundle? = null
            try {
                // Any exception while reading the extras is treated as having no extras.
                extras = intent.extras
            } catch (e: Exception) {
            }
            if (extras != null) {
                val saved = extras.getBundle("security_checkup_mandatory_login_context")
                if (saved != null) {
                    // The saved bundle is removed from the intent before the checks below, so it
                    // is consumed at most once whether or not it qualifies.
                    intent.removeExtra("security_checkup_mandatory_login_context")
                    var schema = saved.getString("after_login_schema")
                    // A missing schema becomes "" so the three checks below always get a non-null
                    // string.
                    if (schema == null) {
                        schema = ""
                    }
                    // Only when all three checks on the schema pass is a copy of the saved bundle
                    // forwarded. Otherwise loginContext stays null.
                    if (v.LJJIIZI(schema, "//main", false)
                            && b0.LJJIJIIJI(schema, "security_checkup_pending=1", false)
                            && b0.LJJIJIIJI(schema, "security_checkup_post_login=1", false)) {
                        loginContext = Bundle(saved)
                    }
                }
            }
        }
        var userId: String? = null
        val accountService = assem.accountService()
        // The user id is looked up only when the account service reports a current user.
        if (accountService != null && accountService.getCurrentUser() != null) {
            userId = UserService2.currentUserId()
        }
        val appDiff = pluggableSpi(ILoginServiceAppDiff::class.java) as ILoginServiceAppDiff?
        if (text == "m2_login_silently" && (userId == null || userId.length == 0)) {
            appDiff?.startM2LoginActivity(assem.getActivity())
        } else {
            val loginService = assem.mandatoryLoginService()
            loginService?.tryShowMandatoryLoginPage(assem.getActivity(), flag, text, extraText, loginContext,
                    MandatoryLoginCallback(assem))
        }
    }

    /**
     * Returns early when flag is set, when text or extraText is null or empty, or when the config
     * is null.
     */
    fun onImageRequestStarted() {
        if (flag) {
            return
        }
        val first = text
        if (first != null && first.length != 0) {
            val second = extraText
            if (second != null && second.length != 0) {
                val config = (target as FullyRenderedLogger).apiConfig
                if (config != null) {
                    // An entry is added only for a tracked API name whose id text has not been
                    // recorded yet.
                    if (!config.apiNames.contains(second)) {
                        return
                    }
                    if (config.entries.any { it.id == first }) {
                        return
                    }
                    val startTime = config.startTime()
                    // Entries that arrive after the timeout window are dropped. With startTime
                    // 1000 and timeoutMillis 500, a call at 1600 returns early, while one at 1500
                    // is still recorded. With no start time, entries are always recorded.
                    if (startTime != null && startTime + config.timeoutMillis < System.currentTimeMillis()) {
                        return
                    }
                    config.entries.add(ApiEntry(first, System.currentTimeMillis(), ApiStatus.STARTED, 20))
                }
            }
        }
    }

    /**
     * Kinds other than 0 and 1 return without doing anything.
     */
    final override fun run() {
        when (kind) {
            0 -> runGotoLoginPage(this)
            1 -> runOnImageRequestStarted(this)
            else -> return
        }
    }

    override fun toString(): String {
        return "${kind}_" + super.toString()
    }

    companion object {
        /**
         * Brackets gotoLoginPage with tracing and swallows only exceptions that
         * ExceptionFilter.isIgnorable accepts. A rethrown exception skips TraceLogger.end.
         */
        @JvmStatic
        fun runGotoLoginPage(runnable: MergedUiTaskRunnable) {
            TraceLogger.begin("LoginAndConsentAssem@d9ba.gotoLoginPage\$1")
            try {
                runnable.gotoLoginPage()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("LoginAndConsentAssem@d9ba.gotoLoginPage\$1")
        }

        @JvmStatic
        fun runOnImageRequestStarted(runnable: MergedUiTaskRunnable) {
            TraceLogger.begin("FullyRenderedLogger@7d0c.onImageRequestStarted\$1")
            try {
                runnable.onImageRequestStarted()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("FullyRenderedLogger@7d0c.onImageRequestStarted\$1")
        }
    }
}
