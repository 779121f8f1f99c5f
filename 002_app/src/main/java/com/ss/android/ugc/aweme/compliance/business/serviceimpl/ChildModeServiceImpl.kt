/*
 * Implements IChildModeService by passing kids-mode queries and actions on to compliance helpers,
 * plugin services and stored flags. Several boolean flags are read lazily: a nullable in-memory
 * value is checked first, and storage fills it in when it is null. Methods that write a flag
 * update both memory and storage. The state object from LJFF comes either from a lazy initializer
 * or from a KidsModeState that is cached and registered with ComplianceServiceProvider, chosen by
 * the sign of FeatureFlags52.LIZ. Other methods switch analytics collection, route a
 * parent-messaging popup, schedule work on TaskExecutor or a coroutine, and restart the process.
 */
package com.ss.android.ugc.aweme.compliance.business.serviceimpl

import app.ui.AccountBanManager
import app.ui.AppContextHolder
import app.ui.AppCoroutineScope
import app.ui.ArrayUtils
import app.ui.AuthorUtils
import app.ui.CoroutineLauncher
import app.ui.EditTextUtils
import app.ui.EmptyList
import app.ui.EncodedText
import app.ui.FeatureFlags52
import app.ui.HostActivity
import app.ui.IntentLauncher
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PopupDispatcher
import app.ui.TaskExecutor
import app.ui.KidsModeServiceInitializer
import app.ui.AnalyticsEventParams
import app.ui.FirebaseBridge
import app.ui.FirebaseAnalyticsHelper
import app.ui.ChildModeState
import app.ui.KidsModeState
import app.ui.KidsModeSwitchState
import app.ui.KidsModeDefaultState
import app.ui.KidsModeLockedState
import app.ui.KidsModeExperiment
import app.ui.HeaderParamHelper
import app.ui.ConfigCallback
import app.ui.ResultCallback
import app.ui.KidsModeDispatcher
import app.ui.KidsModeLoginDispatcher
import app.ui.HostActivityCallback
import app.ui.ContextCallback
import app.ui.ChildModeCoroutine
import app.ui.CallbackWrapper
import app.ui.ModeConfig
import app.ui.KidsModeUtils
import app.ui.ParentMessagingCallback
import app.ui.PopupCallback
import app.ui.KidsModeSettings
import app.ui.FirebaseCollectionCallback

import app.task.KidsModeRunnable

import android.content.Context
import android.content.Intent

import com.appsflyer.AppsFlyerLib
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.bytedance.keva.Keva
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.model.HeaderParamConfig
import com.ss.android.ugc.aweme.compliance.api.services.child.IChildModeService
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.compliance.IKidsSettingsService
import com.ss.android.ugc.aweme.utils.ActivityStack

class ChildModeServiceImpl : IChildModeService {

    /**
     * Read once at construction. A negative value selects the lazy path in LJFF. lazyState is
     * built only in that case, so the non-null assertion in LJFF holds for the life of this
     * object.
     */
    val stateVariant: Int = FeatureFlags52.LIZ
    val lazyState: LazyValue? = if (stateVariant < 0) LazyFactory.LIZIZ(KidsModeServiceInitializer()) else null
    /**
     * Filled on the first LJFF call when stateVariant is zero or more, and reused on every later
     * call.
     */
    var cachedService: KidsModeState? = null
    /**
     * Null means the stored flag has not been read yet. After the first LIZLLL call it holds the
     * stored value, which is false when the key is absent.
     */
    var kidsModeUpdateChecked: Boolean? = null

    override fun LIZJ(): List<String> {
        // Falls back to an empty list when IKidsSettingsService cannot be resolved, so callers
        // never receive null.
        return pluggableSpi(IKidsSettingsService::class.java)?.LJIIJJI() ?: EmptyList.INSTANCE
    }

    override fun LIZLLL(): Boolean {
        if (kidsModeUpdateChecked == null) {
            kidsModeUpdateChecked = Keva.getRepo("compliance_setting").getBoolean("update_and_check_new_kids_mode", false)
        }
        return kidsModeUpdateChecked ?: false
    }

    override fun LJ(): Boolean {
        return KidsModeExperiment.LIZJ()
    }

    /**
     * Example: with stateVariant -1, each call returns the lazy value cast to ChildModeState. With
     * stateVariant 0, the first call creates a KidsModeState, registers it and caches it, and
     * later calls return that same instance without registering it again.
     */
    override fun LJFF(): ChildModeState {
        return if (stateVariant < 0) {
            lazyState!!.value as ChildModeState
        } else {
            cachedService ?: run {
                val newService = KidsModeState()
                ComplianceServiceProvider.LJIJ().LJ(newService)
                cachedService = newService
                newService
            }
        }
    }

    override fun LJII(): Boolean {
        val store = AccountBanManager.LIZJ
        // The in-memory LJFF wins when it is set. Otherwise the stored "have_updated_and_checked"
        // is read, defaulting to false, and it is not copied back into memory. LJJ is the writer
        // that sets both.
        return store.LJFF ?: store.LIZIZ.getBoolean("have_updated_and_checked", false)
    }

    override fun LJIIIZ(): Boolean {
        // Returns false when the plugin service is missing, as well as when the named feature is
        // not installed.
        return pluggableSpi(IPluginService::class.java)
            ?.checkPluginInstalled("com.ss.android.ugc.aweme.df_kids_mode")
            ?: false
    }

    override fun LJIIJJI(): HeaderParamConfig {
        return HeaderParamHelper.LIZ()
    }

    override fun LJIILIIL() {
        val context = AppContextHolder.LIZ()
        val analyticsHelper = FirebaseAnalyticsHelper.LIZIZ.LIZ(context)
        val params = AnalyticsEventParams(939524361)
        // Enabling passes true to FirebaseCollectionCallback. AppsFlyer is then stopped with false
        // and started again, whereas LJIILL stops it with true and never restarts it.
        FirebaseBridge.LIZ("Firebase", "setAnalyticsCollectionEnabled", params, FirebaseCollectionCallback(true, params, analyticsHelper))
        AppsFlyerLib.getInstance().stop(false, context)
        AppsFlyerLib.getInstance().start(context)
    }

    override fun LJIILL() {
        val context = AppContextHolder.LIZ()
        val analyticsHelper = FirebaseAnalyticsHelper.LIZIZ.LIZ(context)
        val params = AnalyticsEventParams(939524360)
        FirebaseBridge.LIZ("Firebase", "setAnalyticsCollectionEnabled", params, FirebaseCollectionCallback(false, params, analyticsHelper))
        AppsFlyerLib.getInstance().stop(true, context)
    }

    override fun LJIILLIIL(): ChildModeState {
        // LJIILLIIL, LJIIZILJ and LJIL each build a new state object on every call, so no instance
        // is shared between callers.
        return KidsModeSwitchState()
    }

    override fun LJIIZILJ(): ChildModeState {
        return KidsModeDefaultState()
    }

    override fun LJIJI(): Set<String> {
        return AccountBanManager.LJII
    }

    override fun LJIL(): ChildModeState {
        return KidsModeLockedState()
    }

    override fun LJJ() {
        val store = AccountBanManager.LIZJ
        store.LJFF = true
        store.LIZIZ.storeBoolean("have_updated_and_checked", true)
    }

    override fun LJI(flag: Boolean) {
        KidsModeSettings.LIZ(flag)
    }

    override fun LJIIIIZZ(callback: ParentMessagingCallback) {
        val communicationService = pluggableSpi(TTKUserCommunicationService::class.java)?.LJI()
        // When either service is missing, the callback runs at once and the method returns, so the
        // caller is not left waiting for a popup.
        if (communicationService == null) {
            callback.invoke()
            return
        }

        val policyService = pluggableSpi(IPolicyNoticeService::class.java)?.LIZ()
        if (policyService == null) {
            callback.invoke()
            return
        }

        // The original callback and its wrapper both go into PopupCallback, together with the
        // policy service, for the "kids_creation_parent_messaging_v2" popup.
        CallbackWrapper(callback).let { wrapper ->
            PopupDispatcher.LIZ(
                communicationService,
                "kids_creation_parent_messaging_v2",
                PopupCallback(callback, policyService, wrapper)
            )
        }
    }

    override fun LJIIL(context: Context?) {
        if (context == null) return
        val store = AccountBanManager.LIZJ
        // Acts once: if the flag is already true in memory or in storage, nothing happens.
        if (store.LIZLLL ?: store.LIZIZ.getBoolean("update_and_check_new_kids_mode", false)) return

        // The flag is written to memory and storage before the AuthorUtils check. The one-time
        // gate is therefore used up even when LJIIIZ returns false and no call is made.
        store.LIZLLL = true
        store.LIZIZ.storeBoolean("update_and_check_new_kids_mode", true)
        if (AuthorUtils.LJIIIZ()) {
            ComplianceServiceProvider.LJII().LJJIFFI(context)
        }
    }

    // Restarts the app from its launch activity, finishes the remaining activities and exits the process.
    override fun LJIILJJIL(context: Context) {
        val packageName = context.packageName
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        // Without a launch intent the method returns early, and the process keeps running.
        if (intent == null) return

        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the
        // activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("is_passkey_wizard", ServiceManager.get().getService(ICredentialManagerService::class.java).LJIJJLI())
        // The monitor is told about the launch before IntentLauncher starts it.
        RouterPageMonitor.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1")
        IntentLauncher.LIZ(intent, context)

        EditTextUtils.LJJIZ(context, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/C1TNahjga4ycgRyXuKk15PvPSN8eLzqDkyRIiO5YGFzPbMzMJ0pIxyxV54MkrMEBNPovxYpUqi17MD7zMsCyl35YF1C8dUBosdbHNUW0lQgwRWMctNNWcCfIsNkCRMtcshE+jFwXrfazX96R1jbXe/u0pjnctkFOTecODUlpIcTxyLuUpT0IPWD8PRhKud3fYv1NpM8d1BweW80/E9+A36w92xB1VFGMarGj6ACGDegTmbpSvtuggMBf+KHyFuq4tTSPn9bfOppAQlWxFou0bGgAbCnAQv4ykn7MSteqNRKuXNmYFbgJxlQq7AfgvOKIA9gGhNPi3pLowPEfJbp6bOKc=", null))

        val activities = ActivityStack.getActivityStack()
        // Every activity returned by ArrayUtils.LJIJ(1, activities) that is not already finishing
        // is finished.
        for (activity in ArrayUtils.LJIJ(1, activities)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        // Runs last, after the relaunch has been requested and the activities have been finished.
        Runtime.getRuntime().exit(0)
    }

    override fun LJIJ(callback: ConfigCallback) {
        HeaderParamHelper.LIZJ(callback)
    }

    override fun LJJI(hostActivity: HostActivity) {
        // The work is queued rather than run, and nothing is reported back to the caller. LJJIFFI
        // follows the same pattern with a different dispatcher and a context callback.
        TaskExecutor.LIZJ(KidsModeDispatcher.LL)
            .LJ(HostActivityCallback(this, hostActivity), TaskExecutor.LJIIIIZZ, null)
    }

    override fun LJJIFFI(context: Context) {
        TaskExecutor.LIZJ(KidsModeLoginDispatcher.LL)
            .LJ(ContextCallback(this, context), TaskExecutor.LJIIIIZZ, null)
    }

    override fun LJIIJ(config: HeaderParamConfig, id: String): Boolean {
        return HeaderParamHelper.LIZIZ(config, id)
    }

    override fun LJIJJLI(runnable: KidsModeRunnable, flag: Boolean) {
        // The flag and the runnable are handed to ChildModeCoroutine, which is launched in
        // AppCoroutineScope.LL. This method does not wait for it to finish.
        CoroutineLauncher.LIZLLL(AppCoroutineScope.LL, null, null, ChildModeCoroutine(flag, runnable, null), 3)
    }

    override fun LJIJJ(callback: ResultCallback, lang: String, flag: Boolean) {
        // With flag true the config is ModeConfig(1, lang, false, false, false, true). With flag
        // false it is ModeConfig(11, lang, true, true, true, false), so each of the four booleans
        // is the opposite.
        val config = if (flag) {
            ModeConfig(1, lang, false, false, false, true)
        } else {
            ModeConfig(11, lang, true, true, true, false)
        }
        KidsModeUtils.LIZIZ(config, callback)
    }
}
