/*
 * Keeps strategy loading in step with the signed-in account. Its first use registers it as an
 * account listener, and it also serves as a boot-finish launch task. The task's run seeds the
 * platform states once per account through initPlatformIfEnabled. Account results and
 * invokeCallbacks go through switchUser, which clears the shared
 * StrategyPlatformManager.platformState, resets platformInitialized and starts a loadStrategies
 * job for the new uid, recorded in currentJob and currentUid. isPortraitAllowed separately checks
 * portrait readiness and a TTL for a plus-panel business type.
 */
package com.ss.android.ugc.aweme.im.strategy

import X._03RI
import X._03Sq
import X._03Vl
import X._03XA
import app.ui.AccountListener
import app.ui.AccountService2
import helpers.CallbackSwitch
import app.ui.LaunchTask
import helpers.PlatformSwitch
import app.ui.PlusPanelBusinessType
import helpers.PortraitSwitch
import app.ui.PortraitTtl
import helpers.SCPTrackerLazy
import app.ui.TaskDefaults
import helpers.TaskType
import helpers.TrackServiceLazy
import helpers.TriggerType

import android.content.Context

import com.ss.android.ugc.aweme.im.saas.host.api.feature.userportrait.UserPortraitFeature
import com.ss.android.ugc.aweme.profile.model.User

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.JobSupport

object StrategyInitializer : AccountListener, LaunchTask {
    /**
     * Created on first use. registerCallback always writes the same key, so a new registration
     * replaces the old one.
     */
    val callbacks by lazy { ConcurrentHashMap<String, () -> Unit>() }

    /**
     * This is the job last started by switchUser. Together with currentUid it decides whether a
     * new job is needed.
     */
    @Volatile
    var currentJob: _03RI? = null

    @Volatile
    var currentUid: String? = null

    /**
     * Ensures initPlatformStates runs only once until switchUser resets this flag to false.
     */
    val platformInitialized = AtomicBoolean(false)

    /**
     * When CallbackSwitch is not 1, the callback is dropped and never stored.
     */
    fun registerCallback(callback: () -> Unit) {
        if (CallbackSwitch.value == 1) {
            callbacks["ACTION_BAR_RETRY"] = callback
        }
    }

    /**
     * Does nothing without a current user or uid. Otherwise it runs switchUser before the
     * callbacks, so they run after the state has been cleared.
     */
    fun invokeCallbacks() {
        AccountService2.get().currentUser?.let { user ->
            user.uid?.let { uid ->
                switchUser(uid)
                if (CallbackSwitch.value == 1) {
                    for (key in callbacks.keys) {
                        try {
                            // A throwable is swallowed so that one failing callback does not stop
                            // the rest. The map lookup may yield null if the entry was removed
                            // during iteration.
                            callbacks[key]?.invoke()
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs when the object is first accessed, so account results are only received after that
     * point.
     */
    init {
        AccountService2.get().registerAccountListener(this)
        if (AccountService2.getCoreInfo().isOffline) {
            TrackServiceLazy.value.setStrategyPlatformTracker(SCPTrackerLazy.value)
        }
    }

    override fun key(): String = "StrategyInitializer"

    override fun targetProcess(): Int = TaskDefaults.getTargetProcess()

    override fun triggerType(): TriggerType = TaskDefaults.getTriggerType(this)

    /**
     * The task always meets its trigger, runs without serial ordering and names no follow-up
     * tasks.
     */
    override fun type(): TaskType = TaskType.BOOT_FINISH

    override fun meetTrigger(): Boolean = true

    override fun serialExecute(): Boolean = false

    override fun finalizedBy(): List<String>? = null

    /**
     * The context is unused. The work is handed to the same _03XA.LIZLLL call that
     * launchStrategyJob uses.
     */
    override fun run(context: Context) {
        _03XA.LIZLLL(_03Vl.LIZ(_03Sq.LIZJ)) {
            initPlatformIfEnabled()
        }
    }

    fun initPlatformIfEnabled() {
        if (PlatformSwitch.value == 1) {
            val uid = AccountService2.get().currentUser?.uid
            // If uid is null the flag stays false, so a later call can still initialize.
            // compareAndSet lets only one concurrent caller through.
            if (uid != null && platformInitialized.compareAndSet(
                    false,
                    true
                )
            ) {
                StrategyPlatformManager.initPlatformStates(uid)
            }
        }
    }

    /**
     * resultCode, success and errorCode are ignored, so the state is cleared on every result,
     * including failures. A null user or uid clears the state but launches no job.
     */
    override fun onAccountResult(
        resultCode: Int,
        success: Boolean,
        errorCode: Int,
        user: User?
    ) {
        // Drop the platform state kept for the previous account
        val state = StrategyPlatformManager.platformState
        state.cachedData = null
        // This must run before storeKey is set to null, because erase needs the old key.
        state.store.erase(state.storeKey)
        state.storeKey = null
        state.initialized = false
        user?.let {
            user.uid?.let { uid ->
                switchUser(uid)
            }
        }
    }

    /**
     * The state is cleared and the flag reset before any early return, even for the same uid or a
     * "0" uid.
     */
    @JvmStatic
    fun switchUser(uid: String) {
        // Drop the platform state kept for the previous account
        val state = StrategyPlatformManager.platformState
        state.cachedData = null
        state.store.erase(state.storeKey)
        state.storeKey = null
        state.initialized = false
        platformInitialized.set(false)

        // This return leaves currentJob and currentUid as they were.
        if (uid == "0" || uid.isEmpty()) {
            return
        }

        val job = currentJob
        if (job != null) {
            // When the same uid already has a job, that job is kept rather than restarted.
            if (currentUid == uid) {
                return
            }
            // LIZ(null) is called on the previous job before its replacement is started and
            // recorded.
            job.LIZ(null)
            val launchJob = launchStrategyJob(uid)
            (launchJob as JobSupport).LJIJ { cause ->
                cause?.printStackTrace()
            }
            currentJob = launchJob
            currentUid = uid
            return
        }

        // This is the first launch, taken when no earlier job exists.
        val launchJob = launchStrategyJob(uid)
        (launchJob as JobSupport).LJIJ { cause ->
            cause?.printStackTrace()
        }
        currentJob = launchJob
        currentUid = uid
    }

    /**
     * Callers cast the result to JobSupport, so any other job type would throw ClassCastException.
     */
    @JvmStatic
    fun launchStrategyJob(uid: String): _03RI =
        _03XA.LIZLLL(_03Vl.LIZ(_03Sq.LIZJ)) {
            StrategyPlatformManager.loadStrategies(uid)
        }

    /**
     * When PortraitSwitch is not 0, a missing feature or an unready portrait returns false at
     * once. The TTL then depends on isStrategyA1, and a null feature gives false. A null curUserId
     * is passed as "".
     */
    @JvmStatic
    fun isPortraitAllowed(
        plusPanelBusinessType: PlusPanelBusinessType,
        isStrategyA1: Boolean
    ): Boolean {
        if (PortraitSwitch.value != 0) {
            val feature =
                UserPortraitFeature.getInstance() ?: return false
            if (!feature.isPortraitReady(
                    AccountService2.getCoreInfo().getServerTimeMills(),
                    plusPanelBusinessType.key,
                    AccountService2.get().curUserId ?: ""
                )
            ) {
                return false
            }
        }

        val feature2 = UserPortraitFeature.getInstance()
        val allowed = feature2?.isPortraitAllowed(
            AccountService2.getCoreInfo().getServerTimeMills(),
            if (isStrategyA1) {
                PortraitTtl.getStrategyA1TTL(plusPanelBusinessType.key)
            } else {
                PortraitTtl.getTTL(plusPanelBusinessType.key)
            },
            plusPanelBusinessType.key,
            AccountService2.get().curUserId ?: ""
        )
            ?: false

        // The feature call above still runs before offline or regression-test mode forces false.
        if (AccountService2.getCoreInfo().isOffline || AccountService2.getCoreInfo().isRegressionTest) {
            return false
        }

        return allowed
    }
}
