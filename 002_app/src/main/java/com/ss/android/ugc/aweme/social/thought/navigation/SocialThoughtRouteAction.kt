/*
 * Handles a route request: it reads the scene, thought id and entry fields from the Bundle, and
 * for the "like_list" scene opens the like panel for one of the current user's thoughts. Control
 * runs open → openLikeList → routeToInboxThen → startLikePanelFlow → validateOwnedTid. When the
 * main activity has to be started first, a process-scoped coroutine polls the activity stack with
 * waitForNewTopActivity and then continues on the new top activity. Activity starts go through
 * startActivityWithPageMonitor, which reports to the router page monitor before launching.
 */
package com.ss.android.ugc.aweme.social.thought.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityStarter
import app.ui.ContextUtils
import app.ui.DialogUtils
import app.ui.EncodedText
import app.ui.HostActivity
import app.ui.IntentLauncher
import app.ui.LoadingDialog3
import app.ui.ServiceLocator3
import app.ui.ToastBuilder
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.router.route.IRouteAction
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.social.thought.ui.like.SocialThoughtInteractionVM
import com.ss.android.ugc.aweme.utils.ActivityStack
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SocialThoughtRouteAction : IRouteAction {

    override fun open(context: Context?, route: String?, params: Bundle?): Any? {
        // A missing Bundle or key gives an empty string, so a null Bundle matches no scene and
        // nothing opens.
        val scene = params?.getString("scene") ?: ""

        // "thought_id" wins when present and non-empty, otherwise fall back to "tid".
        val thoughtIdParam = params?.getString("thought_id")
        // Example: thought_id "" with tid "42" gives "42", and thought_id "7" with tid "42" gives
        // "7"; the elvis applies only to the tid branch.
        val thoughtId = if (!thoughtIdParam.isNullOrEmpty()) thoughtIdParam else params?.getString("tid") ?: ""

        val enterFrom = params?.getString("enter_from") ?: ""

        val enterMethod = params?.getString("enter_method") ?: ""

        // Only "like_list" is handled; any other scene, including an empty one, does nothing, and
        // open returns null either way.
        when (scene) {
            "like_list" -> openLikeList(context, thoughtId, enterFrom, enterMethod)
        }
        return null
    }

    private fun openLikeList(
        context: Context?,
        thoughtId: String,
        enterFrom: String,
        enterMethod: String
    ) {
        // Uses the activity behind the given context, falling back to the top of the activity
        // stack; if the result is not a HostActivity, the request is dropped with no message.
        val activity = (context?.let { ContextUtils.findActivity(it) } ?: ActivityStack.getTopActivity()) as? HostActivity ?: return
        // An empty id shows the unavailable toast before any navigation happens.
        if (thoughtId.isEmpty()) { showUnavailable(activity); return }
        routeToInboxThen(activity) { target -> startLikePanelFlow(target, thoughtId, enterFrom, enterMethod) }
    }

    fun startActivityViaLancet(
        activity: HostActivity,
        intent: Intent
    ) {
        IntentLauncher.prepare(intent, activity)
        ActivityStarter.startActivity(
            activity,
            intent,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxsIa5vyM7VV/lti9TG0ns0JElAQq/Pi3wOQD0Xr/J9ePVs2J4ZG1ACIL6+ZobCMpyoK7bZhdaLPIFyMg0S7QfntlSp6chiIUDrsoCs/fef5XJLy2af+gf8VDmJdg++eaztnSo5lGFdD7s7TSn3RVVrt4Xs6L0HYMxHP2uTfsqZdpHR7K/lynH5dYG2dcpQI/i2EH+ME/OyvQK60fM/58OyTV1AIc/VRD02SriQ28sl/fQipWmyr+g3FuzjR+2f5jIV3N0ga7hgEvAf6CFNzJ+kUQTUGUaw6hiIKv+DJl/dZeliBPHMw3oQdBTaUMx1wo7JAKCR/BHJ8fN9bZUWN+vX3jyEhZkuolxjsw==",
                null
            )
        )
    }

    fun startActivityWithPageMonitor(
        activity: HostActivity,
        intent: Intent
    ) {
        // Reports the start to the router page monitor before launching, so every start made
        // through this path is seen by monitoring.
        RouterPageMonitor.dispatcher.dispatchActivityOpReached(
            activity,
            intent,
            "Context_startActivity_1"
        )
        startActivityViaLancet(activity, intent)
    }

    /** Brings the main activity to the front on the notification tab, then runs [action] on the
     *  activity that comes up on top. Runs [action] with [activity] right away when there is no
     *  main service, [activity] already is the main activity, or no main intent is available.
     */
    private fun routeToInboxThen(
        activity: HostActivity,
        action: (HostActivity) -> Unit
    ) {
        val mainService = pluggableSpi(IMainService::class.java)
        if (mainService == null) {
            action(activity)
            return
        }
        val mainActivityClass = mainService.getMainActivityClass()
        // Routing happens when the main activity class is unknown or the current activity is of
        // another class.
        if (mainActivityClass == null || activity.javaClass != mainActivityClass) {
            val mainIntent = mainService.getMainActivityIntent(activity)
            if (mainIntent == null) {
                action(activity)
                return
            }
            // setFlags replaces any flags already on the intent; with CLEAR_TOP, an existing main
            // activity in the task is reused and the activities above it are finished.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mainIntent.putExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "NOTIFICATION")
            startActivityWithPageMonitor(activity, mainIntent)
            // Runs in the process lifecycle scope instead of the old activity's, so the wait is
            // not tied to an activity that CLEAR_TOP may finish.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                // Polls every 100 ms for up to 8000 ms; if no new top activity shows up, the
                // action is dropped silently, otherwise it runs after a further 100 ms.
                val target = waitForNewTopActivity(activity, 8000, 100) ?: return@launch
                delay(100)
                action(target)
            }
            return
        }
        action(activity)
    }

    fun showUnavailable(activity: HostActivity) {
        val toast = ToastBuilder(activity)
        toast.setText(activity.getString(2131851898))
        toast.show()
    }

    /** Shows a cancelable loading dialog, checks that the thought belongs to the current user, then opens the like panel. */
    fun startLikePanelFlow(
        activity: HostActivity,
        thoughtId: String,
        enterFrom: String,
        enterMethod: String
    ) {
        val loadingDialog = LoadingDialog3(activity)
        loadingDialog.setLoadingState(true)
        loadingDialog.setCancelable(true)
        // Cancelling only dismisses the dialog; the coroutine below keeps running.
        DialogUtils.show(loadingDialog)
        // Activity-scoped, so this is the same view model instance as other users of
        // SocialThoughtInteractionVM in this activity.
        val viewModel = ViewModelProvider(activity).get(SocialThoughtInteractionVM::class.java)
        // Tied to the activity's lifecycle, so the check and the panel request are cancelled if
        // the activity is destroyed.
        activity.lifecycleScope.launch {
            if (!validateOwnedTid(thoughtId)) {
                loadingDialog.hide()
                showUnavailable(activity)
                return@launch
            }
            val interactionParams = SocialThoughtInteractionParams(
                enterFrom = enterFrom,
                enterMethod = enterMethod,
                requestId = null,
                tid = thoughtId
            )
            viewModel.requestShowLikePanel(activity, thoughtId, interactionParams)
            // Keeps the dialog up for 500 ms after the request before hiding it.
            delay(500)
            loadingDialog.hide()
        }
    }

    /** Checks the current user's first thought from the data center against [thoughtId]; a failed lookup counts as not owned. */
    suspend fun validateOwnedTid(
        thoughtId: String
    ): Boolean {
        val uid = ServiceLocator3.get().getCurUser().uid
        // With no logged-in uid, nothing can be owned.
        if (uid.isNullOrEmpty()) return false
        // A missing service gives an empty list, and so does any exception in the lookup.
        val results = runCatching {
            pluggableSpi(SocialThoughtService::class.java)
                ?.getDataCenterService()
                ?.queryThoughts(listOf(uid))
                ?: emptyList()
        }.getOrDefault(emptyList())
        // Example: with a first result whose thought id is "42", an id of "42" gives true; an
        // empty list gives null, which never equals the id, so false.
        return (results.firstOrNull()?.thoughtInfo?.thoughtId == thoughtId)
    }

    /**
     * Returns the first top activity that differs by identity from activity, is a HostActivity and
     * is neither finishing nor destroyed; with 8000 and 100 that is roughly 80 checks before null.
     */
    suspend fun waitForNewTopActivity(
        activity: HostActivity,
        timeout: Long,
        interval: Long
    ): HostActivity? {
        val deadline = SystemClock.uptimeMillis() + timeout
        while (SystemClock.uptimeMillis() < deadline) {
            val topActivity = ActivityStack.getTopActivity()
            if (topActivity != null && topActivity !== activity && topActivity is HostActivity && !topActivity.isFinishing
                && !topActivity.isDestroyed
            ) {
                return topActivity
            }
            delay(interval)
        }
        return null
    }

    companion object
}
