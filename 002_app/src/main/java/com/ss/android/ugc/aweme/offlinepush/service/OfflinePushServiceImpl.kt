/*
 * Implements the offline push service across four entry points. Reset clears per-strategy pending
 * timestamps, counters, visible pushes and the foreground signal cache. Setup bootstraps per user:
 * it tears down the previous user's strategy 1 and 2 triggers, reconciles strategies, cancels
 * pushes and queued work, then registers the strategy 1, 2 and 3 triggers if the checks pass.
 * Click handling validates the intent, resets click state and reports the click, while
 * high-active-time updates reschedule strategy 3. State is shared through static holders, and
 * setup decides whether to rebuild from the PushLifecycle.lastBootUserId value that an earlier
 * call stored.
 */
package com.ss.android.ugc.aweme.offlinepush.service

import android.content.Intent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.offlinepush.api.IOfflinePushService
import common.AppContextProvider
import common.AppLifecycleProvider
import common.BackgroundWork
import app.ui.ForegroundConsumer
import common.ForegroundSignalCache
import app.ui.ForegroundTracker
import common.OfflineModeSettings
import app.ui.OfflinePushStore
import app.ui.PushClickRecord
import common.PushClickedAction
import app.ui.PushFeatureGate
import common.PushFrequencyTracker
import app.ui.PushLifecycle
import app.ui.PushReconciler
import app.ui.PushSenderMismatch
import common.PushSettings
import app.ui.PushShower
import app.ui.PushTemplateReporter
import app.ui.Strategy1RegisterListener
import app.ui.Strategy1Trigger
import common.Strategy2Precondition
import app.ui.Strategy2RegisterListener
import app.ui.Strategy2Trigger
import app.ui.Strategy3Trigger
import common.StrategyCounters
import app.ui.StrategyList
import common.TagLogger

/**
 * [IOfflinePushService] implementation: reset, bootstrap of the push strategies, click handling
 * and high-active-time updates. Every entry point first checks [PushFeatureGate].
 */
class OfflinePushServiceImpl : IOfflinePushService {

    @JvmField
    val logger = TagLogger("push_Service")

    // ── reset ──────────────────────────────────────────────────────────────

    override fun reset() {
        // With the gate off, nothing is reset, so stored timestamps, counters and shown pushes
        // stay as they are.
        if (!PushFeatureGate.isEnabled()) return

        logger.iLazy { "reset" }
        // Invalidate the pending shown timestamp of every strategy
        for (s in StrategyList.ALL) OfflinePushStore.setPendingShownTs(s.toInt(), 0L)
        StrategyCounters.reset(1)
        StrategyCounters.reset(2)
        StrategyCounters.reset(3)
        // Dismiss visible pushes
        PushShower.cancelAll()
        // Drop the signal cache
        ForegroundSignalCache.lastKnownUpdateTimeMs = 0L
        // The day marker is cleared together with the update time, so the cache keeps no partial
        // state after a reset.
        ForegroundSignalCache.lastResetDay = ""
        PushFrequencyTracker.logger.iLazy { "reset" }
    }

    // ── setup ──────────────────────────────────────────────────────────────

    override fun setup() {
        // A disabled gate returns before lastBootUserId is written, so a later enabled call still
        // compares against the older user.
        if (!PushFeatureGate.isEnabled()) return
        if (!PushFeatureGate.isEnabled()) {
            PushLifecycle.logger.iLazy { "[Bootstrap] skip: feature disabled" }
            return
        }
        val currentUserId = PushSettings.getCurrentUserId()
        val lastUserId = PushLifecycle.lastBootUserId

        // Same logged-in user as the last bootstrap: nothing to do
        if (currentUserId == lastUserId && currentUserId != "0") {
            PushLifecycle.logger.iLazy { "[Bootstrap] skip: same user $currentUserId" }
            return
        }
        PushLifecycle.logger.iLazy { "[Bootstrap] user changed $lastUserId -> $currentUserId" }

        // Tear down everything registered for the previous user
        if (lastUserId != "0") {
            PushLifecycle.logger.iLazy { "[Bootstrap] teardown for $lastUserId" }
            runCatching { Strategy1Trigger.unregister() }.exceptionOrNull()?.let {
                PushLifecycle.logger.w("[Bootstrap] S1 unregister on teardown failed $it")
            }
            runCatching { Strategy2Trigger.unregister() }.exceptionOrNull()?.let {
                PushLifecycle.logger.w("[Bootstrap] S2 unregister on teardown failed $it")
            }
            runCatching {
                ForegroundSignalCache.lastKnownUpdateTimeMs = 0L
                ForegroundSignalCache.lastResetDay = ""
            }.exceptionOrNull()?.let {
                PushLifecycle.logger.w("[Bootstrap] signalCache reset on teardown failed $it")
            }
        }
        // The user is recorded before the skip checks below. A user who is then skipped for
        // offline mode or permanent disablement matches on the next call and returns early at the
        // same-user check.
        PushLifecycle.lastBootUserId = currentUserId

        // Reconcile and the two cancels run on any user change, including a switch to no user, so
        // the prior user's pushes and tagged work do not linger.
        runCatching {
            for (s in StrategyList.ALL) PushReconciler.reconcile(s.toInt())
        }.exceptionOrNull()?.let {
            PushLifecycle.logger.w("[Bootstrap] reconcileAll on setup failed $it")
        }
        runCatching { PushShower.cancelAll() }.exceptionOrNull()?.let {
            PushLifecycle.logger.w("[Bootstrap] cancelAll on setup failed $it")
        }
        runCatching {
            BackgroundWork.getInstance(AppContextProvider.getContext()).cancelAllWorkByTag("offline_push")
            PushLifecycle.logger.iLazy { "[Bootstrap] cancelled work tagged offline_push" }
        }.exceptionOrNull()?.let {
            PushLifecycle.logger.w("[Bootstrap] cancelAllWorkByTag on setup failed $it")
        }

        if (currentUserId == "0") {
            PushLifecycle.logger.iLazy { "[Bootstrap] skip: no user" }
            return
        }
        if (!OfflineModeSettings.instance.isOfflineModeEnabled()) {
            PushLifecycle.logger.iLazy { "[Bootstrap] skip: offline mode disabled" }
            return
        }
        // The debug.ignore_frequency pref lets bootstrap continue even when the store reports
        // permanent disablement.
        if (OfflinePushStore.isPermanentlyDisabled() &&
            !OfflinePushStore.prefs().getBoolean("debug.ignore_frequency", false)
        ) {
            PushLifecycle.logger.iLazy { "[Bootstrap] skip: disabled for $currentUserId" }
            return
        }

        // Strategy 1: register once
        if (PushFeatureGate.isStrategyEnabled(1)) {
            // compareAndSet from false to true lets only the caller that flips the flag subscribe;
            // while the flag stays true, later setups skip registration.
            if (PushFeatureGate.isStrategyEnabled(1) && Strategy1Trigger.registered.compareAndSet(false, true)) {
                Strategy1Trigger.subscription =
                    AppLifecycleProvider.getInstance().events().subscribe(Strategy1RegisterListener)
                Strategy1Trigger.logger.iLazy { "[S1] registered" }
            }
        }

        // Strategy 2: register once, also observing network changes
        if (PushFeatureGate.isStrategyEnabled(2)) {
            if (PushFeatureGate.isStrategyEnabled(2)) {
                // When the precondition fails, the registered flag is left false, so a later setup
                // can still register strategy 2.
                if (!Strategy2Precondition.isSatisfied()) {
                    Strategy2Trigger.logger.iLazy { "[S2] precondition not met" }
                } else if (Strategy2Trigger.registered.compareAndSet(false, true)) {
                    Strategy2Trigger.subscription =
                        AppLifecycleProvider.getInstance().events().subscribe(Strategy2RegisterListener)
                    // A failure to observe network changes is only logged; registration stays in
                    // place and the network state is still read.
                    runCatching {
                        pluggableSpi(INetworkStateService::class.java)
                            ?.observerNetworkChange(Strategy2Trigger.networkListener)
                    }.exceptionOrNull()?.let {
                        Strategy2Trigger.logger.w("[S2] register network failed $it")
                    }
                    Strategy2Trigger.lastNetworkState = Strategy2Trigger.readNetworkState()
                    // Both fields hold the state read at registration time, so later changes can
                    // be compared with the starting state.
                    Strategy2Trigger.initialNetworkState = Strategy2Trigger.lastNetworkState
                    Strategy2Trigger.logger.iLazy { "[S2] registered" }
                }
            }
        }

        // Strategy 3: schedule and start foreground tracking once
        if (PushFeatureGate.isStrategyEnabled(3)) {
            // Scheduling and the last_foreground_ts write happen on each setup that reaches this
            // point, while the tracker below starts only once.
            Strategy3Trigger.scheduleStrategy3("bootstrap_first_call")
            val now = System.currentTimeMillis()
            OfflinePushStore.prefs().putLong("last_foreground_ts", now)
            // The tracker is initialised before ForegroundConsumer subscribes to lifecycle events.
            if (ForegroundTracker.started.compareAndSet(false, true)) {
                ForegroundTracker.initialize()
                AppLifecycleProvider.getInstance().events().subscribe(ForegroundConsumer)
                ForegroundTracker.logger.iLazy { "foreground tracker started" }
                return
            }
        }
    }

    // ── isPushActive ───────────────────────────────────────────────────────

    override fun isPushActive(): Boolean =
        PushFeatureGate.isEnabled() && !OfflinePushStore.isPermanentlyDisabled()

    // ── handleClickIntent ──────────────────────────────────────────────────

    override fun handleClickIntent(intent: Intent?) {
        if (!PushFeatureGate.isEnabled()) return
        if (intent == null) return

        // Intents without the strategy extra are not offline mode pushes
        if (!intent.hasExtra("offline_push_strategy")) return

        val strategy = intent.getIntExtra("offline_push_strategy", 0)
        // A strategy extra outside 1..3 ends handling here.
        if (strategy !in 1..3) return

        // When the extra is absent, the click is treated as requiring UG first.
        val requireUgFirst = intent.getBooleanExtra("offline_mode_require_ug_first", true)

        // If reading the sender uid throws, it becomes empty and is treated as having no sender,
        // so the click is still accepted.
        val pushSenderUid: String = try {
            intent.getStringExtra("offline_push_sender_uid").orEmpty()
        } catch (e: Exception) {
            ""
        }
        // Only a non-empty sender uid that differs from the current user rejects the click. For
        // example, sender "42" with current user "7" logs a mismatch and returns.
        val currentProcessUid = PushSettings.getCurrentUserId()
        logger.iLazy(PushClickRecord(strategy, pushSenderUid, currentProcessUid, requireUgFirst))
        // Push was sent to another user
        if (pushSenderUid.isNotEmpty() && pushSenderUid != currentProcessUid) {
            logger.iLazy(PushSenderMismatch(strategy, pushSenderUid, currentProcessUid))
            return
        }

        if (requireUgFirst) {
            OfflineModeSettings.instance.markRequireUgFirst()
        }

        // Clear consecutiveNoClick + update lastClickedTs, then invalidate the pending shown timestamp
        val now = System.currentTimeMillis()
        val store = OfflinePushStore.prefs()
        // A click resets the consecutive no-click count and stamps the last click time in the
        // shared store.
        store.putInt("consecutive_no_click", 0)
        store.putLong("last_clicked_ts", now)
        OfflinePushStore.setPendingShownTs(strategy, 0L)
        PushFrequencyTracker.logger.iLazy(PushClickedAction(strategy))

        val lastShownTs = OfflinePushStore.prefs().getLong("last_shown_ts_strategy_$strategy", 0L)
        // This pending value is read after it was set to 0L above, and it is reported together
        // with last_shown_ts_strategy_N for the clicked strategy.
        val shownTs = OfflinePushStore.getPendingShownTs(strategy)
        PushTemplateReporter.report(
            "offline_push_click",
            PushTemplateReporter.buildPayload(lastShownTs, shownTs)
        )

        // Dismiss the visible push
        PushShower.cancelOnPushClicked(strategy)
    }

    // ── updateActiveTime ───────────────────────────────────────────────────

    override fun updateActiveTime(
        userHighActiveTime: String?,
        regionHighActiveTime: String?
    ) {
        if (!PushFeatureGate.isEnabled()) return
        if (OfflinePushStore.isPermanentlyDisabled()) return

        // A null or empty incoming value leaves the stored value alone and counts as unchanged; a
        // stored null compares as an empty string.
        val userChanged = if (!userHighActiveTime.isNullOrEmpty()) {
            val old = OfflinePushStore.prefs().getString("user_high_active_time", "")
            if (userHighActiveTime != (old ?: "")) {
                OfflinePushStore.prefs().putString("user_high_active_time", userHighActiveTime)
                true
            } else false
        } else false

        val regionChanged = if (!regionHighActiveTime.isNullOrEmpty()) {
            val old = OfflinePushStore.prefs().getString("region_high_active_time", "")
            if (regionHighActiveTime != (old ?: "")) {
                OfflinePushStore.prefs().putString("region_high_active_time", regionHighActiveTime)
                true
            } else false
        } else false

        // When neither value differs, the method returns without logging or rescheduling. For
        // example, an incoming user value equal to the stored one and a null region value return
        // here.
        if (!userChanged && !regionChanged) return

        logger.iLazy { "high active time updated user=$userHighActiveTime region=$regionHighActiveTime" }
        // S3 server push: reschedule whenever a high active time changed
        if (PushFeatureGate.isStrategyEnabled(3)) {
            // The strategy 3 counter is reset before rescheduling with the server_push reason.
            StrategyCounters.reset(3)
            Strategy3Trigger.scheduleStrategy3("server_push")
        }
    }
}
