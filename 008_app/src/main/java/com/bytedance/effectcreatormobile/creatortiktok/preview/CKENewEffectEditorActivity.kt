/*
 * Hosts the effect editor screen: it prepares the base context (plugin install, locale, fixed font
 * scale), starts the editor core with the draft from the launching intent, and tears the editor
 * down again. onCreate sets up shared trackers and singletons (session tracer, editor runtime
 * state, event monitor, lifecycle dispatcher), and onPause/onResume, onStop and onDestroy later
 * update or reset them, so those callbacks assume onCreate has run. finish reports launch timing
 * and task statuses before releasing AMECorePresenter, while onDestroy releases the core instance
 * only when it carries this activity's hash-code tag. Saved fragment state is dropped so that a
 * recreated activity does not bring back old fragments.
 */
package com.bytedance.effectcreatormobile.creatortiktok.preview

import common.AMECorePresenter
import common.AMELifecycleProvider
import common.ActivityConfig
import common.AppServices
import common.BundleUtils
import common.CollectionUtils
import common.CoroutineLauncher
import common.CreatorLog
import common.CreatorMonitorProvider
import common.DraftInfoProvider
import common.EditorErrorState
import common.EditorEventTracker
import common.EditorLaunchState
import common.EditorStartCallback
import common.EditorStartupTask
import common.EntryTrackerProvider
import common.FeatureSwitchProvider
import common.LabColorSettings
import common.LabColorVersion
import common.LaunchTiming
import common.LifecycleCreateEvent
import common.LifecycleCreatedEvent
import common.LifecycleResumeEvent
import common.LifecycleSaveStateEvent
import common.ListWrapper
import common.PassThroughParamsHelper
import common.PerformanceTrackers
import common.SessionTraceState
import common.ThemeAttrResolver
import common.ThemeSwitch
import common.TrackedCallback
import common.TransitionHelper

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.EventMonitor
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.keva.Keva
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ies.ugc.cam.creator.base.BaseFragment
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.ef.i18n.service.manager.I18nServiceApi

import org.json.JSONException
import org.json.JSONObject

import plugin.PluginInstaller

/**
 * Implements DraftInfoProvider by reading the launching intent, so both getters fall back to 0 or
 * null when there is no intent.
 */
class CKENewEffectEditorActivity : BaseActivity(), DraftInfoProvider {
    /**
     * Set in onCreate and registered with EventMonitor; onDestroy unregisters this same reference
     * and skips that step while it is still null.
     */
    var eventTracker: EditorEventTracker? = null

    override val draftType: Int
        get() {
            val intent = this.intent ?: return 0
            // A missing extra yields 0, the same default onCreate gets when it reads draft_type
            // from the extras bundle.
            return intent.getIntExtra("draft_type", 0)
        }

    override val draftInfo: CKEDraftInfo?
        get() {
            val intent = this.intent ?: return null
            return intent.getParcelableExtra("Intent_Draft")
        }

    /**
     * Runs before onCreate. The locale-wrapped context goes only to PluginInstaller.install, and
     * only when a plugin manager exists.
     */
    override fun attachBaseContext(context: Context?) {
        val i18nService = pluggableSpi(
            I18nServiceApi::class.java
        ) as I18nServiceApi?

        val contextForLanguage: Context?
        if (context == null || i18nService == null || i18nService.getI18nManager() == null) {
            contextForLanguage = context
        } else {
            val i18nManager = i18nService.getI18nManager()
            contextForLanguage = i18nManager?.wrapContext(context)
        }

        val iPluginService = ServiceManager.get().getService(IPluginService::class.java) as IPluginService?
        if (iPluginService != null && iPluginService.getPluginManager() != null) {
            PluginInstaller.install(contextForLanguage)
        }

        // Only the font-scale-normalized context is handed to the base class
        var contextToUse: Context? = null
        if (context != null && context.resources != null) {
            val configuration: Configuration? = context.resources.configuration
            if (configuration != null) {
                // Font scale 1.0 is set on the configuration before a context is derived from it,
                // so the system font-size setting does not scale the editor's text.
                configuration.fontScale = 1.0f
                contextToUse = context.createConfigurationContext(configuration)
            }
        }
        super.attachBaseContext(contextToUse)

        // A failure in installActivity is captured as the second element of the pair and only
        // logged, so attaching still completes.
        val installResult = try {
            PluginInstaller.installActivity(this)
            Unit to null
        } catch (th: Throwable) {
            null to th
        }

        if (installResult.second != null) {
            val error = installResult.second?.message
            CreatorLog.e("CKENewEffectEditorActivity", "install activity failed $error")
        }

        // Any exception from refreshing resources is swallowed by runCatching.
        runCatching {
            HonorActivityResourcesLancet.refreshResources(this)
        }
    }

    /**
     * Calls super first, then picks the exit transition, reports launch performance and releases
     * the core presenter; onLowMemory also reaches this path.
     */
    override fun finish() {
        super.finish()
        CreatorLog.i("CKENewEffectEditorActivity", "finish")
        // The transition pair is 0/0 (no animation) when transitions are disabled; an exception
        // during that check falls back to the slide pair.
        val (transInAndOut: Int, transOut: Int) = try {
            if (TransitionHelper.isTransitionDisabled(this)) {
                Pair<Int, Int>(0, 0)
            } else {
                Pair<Int, Int>(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        } catch (throwable: Throwable) {
            Pair<Int, Int>(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        overridePendingTransition(transInAndOut, transOut)

        // The launch report is skipped when the editor ended in an error state or when the launch
        // flow never recorded a start time (startTime 0); every branch still clears
        // LaunchTiming.current.
        if (AMECorePresenter.getEditorModel().getLoadState().value is EditorErrorState) {
            LaunchTiming.current = null
        } else with(PerformanceTrackers.getLaunchTaskFlow()) {
            if (this.timing.startTime == 0L) {
                LaunchTiming.current = null
            } else {
                this.timing.endTime = System.currentTimeMillis()

                // Only tasks with status "0" go into the message, each written as
                // key,type,errorCode,status; so task "load" of type "res" with error 3 gives
                // "load,res,3,0;".
                val filter = report.tasks.filter { it.value.status == "0" }

                val status = StringBuilder()
                for ((k, v) in filter) {
                    status.append(k).append(",").apply {
                        append(v.type).append(",")
                        append(v.errorCode).append(",")
                        append(v.status).append(";")
                    }
                }

                report.message = status.toString()
                // Elapsed milliseconds are stored as a string: start 1000 and end 1350 give "350".
                report.timeCost = (this.timing.endTime - this.timing.startTime).toString()

                // Adds one JSON object per task, keyed by task name, plus comma-joined names of
                // status "1" and status "2" tasks after CollectionUtils.arrange. A JSONException
                // stops adding fields, but the partly filled object is still reported.
                val reportData = JSONObject().apply {
                    try {
                        put("message", report.message)
                        put("time_cost_in_ms", report.timeCost)
                        for ((k, v) in report.tasks) {
                            put(k,
                                JSONObject().apply {
                                    put("status", v.status)
                                    put("error_code", v.errorCode)
                                    put("type", v.type)
                                })
                        }

                        val runningTasks = report.tasks.filter { it.value.status == "1" }.map { it.key }
                        if (runningTasks.isNotEmpty()) {
                            put("running_tasks", CollectionUtils.arrange(runningTasks).joinToString(","))
                        }

                        val successTasks = report.tasks.filter { it.value.status == "2" }.map { it.key }
                        if (successTasks.isNotEmpty()) {
                            put("success_tasks", CollectionUtils.arrange(successTasks).joinToString(","))
                        }

                        // Entry fields are added only when pass-through params exist.
                        if (params != null) {
                            put("ame_enter_from", params?.ameEnterFrom)
                            put("enter_from", params?.enterFrom)
                        }
                    } catch (e: JSONException) {
                        CreatorLog.exception("AmeLaunchTaskFlowPerformance", "genReportJson error", e)
                    }
                }
                CreatorMonitorProvider.get()?.reportLaunch(reportData)

                LaunchTiming.current = null
            }
        }

        // Runs on every finish, with or without an error, and clears the launched flag.
        AMECorePresenter.release()
        EditorLaunchState.launched = false
    }

    @TrackedCallback
    override fun onBackPressed() {
        CreatorLog.i("CKENewEffectEditorActivity", "onBackPressed")
        if (supportFragmentManager.fragments
                .isEmpty()
        ) {
            super.onBackPressed()
        } else {
            // Counted before any fragment gets a chance to handle the event.
            val hasBackStack = supportFragmentManager
                .backStackEntryCount > 0
            for (fragment in ListWrapper(supportFragmentManager.fragments)) {
                val ckeFragment: BaseFragment? = (fragment as Fragment) as? BaseFragment
                if (ckeFragment != null && ckeFragment.onBackPressed()) {
                    CreatorLog.d("CKENewEffectEditorActivity", "onBackPressed: handled by fragment")
                    return
                }
            }
            CreatorLog.d(
                "CKENewEffectEditorActivity",
                "onBackPressed: handled by activity: haseBackStack=$hasBackStack"
            )

            if (hasBackStack) {
                supportFragmentManager.popBackStack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Reapplies the locale through the i18n manager after each configuration change; nothing
     * happens if the service or its manager is absent.
     */
    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)
        (pluggableSpi(I18nServiceApi::class.java) as I18nServiceApi?)?.getI18nManager()
            ?.updateLocale(this)
    }

    /**
     * Plugin install, tracker setup and status bar styling all happen before super.onCreate; the
     * editor start and lifecycle events come after the content view is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val iPluginService =
            ServiceManager.get().getService(IPluginService::class.java) as IPluginService?
        if (iPluginService != null && iPluginService.getPluginManager() != null) {
            PluginInstaller.install(this)
        }

        PassThroughParamsHelper.getParams(this)?.run {
            // The page is keyed by this activity's hash-code string, the same key onPageDestroy
            // receives in onDestroy.
            CreatorMonitorProvider.get()?.onPageCreate(this, this@CKENewEffectEditorActivity.hashCode().toString())
        }

        (pluggableSpi(IEffectCreatorService::class.java) as IEffectCreatorService?).let {
            it?.getSessionReporter()?.onEnter(
                AppServices.get().accountService.getCurrentUserID(),
                AppServices.get().applicationService.getDeviceId(), getEnterFrom(), "effect_editor"
            )
        }

        // Marks the editor as entered, which onDestroy sets back to false; the editor context
        // starts out as not ready.
        PerformanceTrackers.getEditorRuntime().state.inEditor = true
        EntryTrackerProvider.get().let {
            it.data.enterFrom = getEnterFrom()
        }
        CKEffectEditorContext.setEditorReady(false)

        EditorEventTracker().let {
            this.eventTracker = it
        }
        EventMonitor.instance()?.registerEventTracker(eventTracker)

        ActivityConfig.of(this).enabled = true

        // Session tracing restarts on every creation: a reset, then a fresh start time.
        val sessionTracer = PerformanceTrackers.getSessionTracer()
        // session init
        sessionTracer.reset()
        sessionTracer.startTime = System.currentTimeMillis()
        CreatorLog.d(sessionTracer.tag, "startTrace()")

        val key = "cke_user_has_enter_key"
        // isNewDevice becomes 0 when the stored flag is true and 1 when it is absent or false;
        // errors inside the block are logged, not thrown.
        val isKeyFound = Keva.getRepo("cke_main_action_store_repo").getBoolean(key, false)
        runCatching {
            val msg = "isNewDevice(isEntered = $isKeyFound), isNewDevice before: ${sessionTracer.data.isNewDevice}"
            if (isKeyFound) {
                sessionTracer.data.isNewDevice = 0
            } else {
                sessionTracer.data.isNewDevice = 1
            }

            CreatorLog.d(sessionTracer.tag, "$msg after: ${sessionTracer.data.isNewDevice}")
            FeatureSwitchProvider.get()?.isOpen()
        }.onFailure {
            CreatorLog.e(sessionTracer.tag, it.message.orEmpty())
        }

        val ameEnterFrom = getEnterFrom()
        CreatorLog.d(sessionTracer.tag, "ameEnterFrom = $ameEnterFrom")
        sessionTracer.data.enterFrom = ameEnterFrom
        FeatureSwitchProvider.get()?.isOpen()

        run {
            // entry data
            val entryTracker = EntryTrackerProvider.get()
            entryTracker.data.enterTime = System.currentTimeMillis()
        }

        // Built before super.onCreate so that the bar is configured ahead of the content view.
        var mImmersionBar1: TuxImmersionBar = TuxImmersionBar(
            this,
            ImmersionBar.LJIIZILJ(this)
        )
        mImmersionBar1.LJ(R.color.Bgk1)
        mImmersionBar1.LJIIIIZZ(R.color.Bgk1)
        mImmersionBar1.LIZLLL()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_action_auto_fullscreen_preview)

        // Launched only on a fresh creation, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            CoroutineLauncher.launch(lifecycleScope, null, null, EditorStartupTask(this, null), 3)
        }

        // Dispatches Create, copies the resulting lifecycle stage into the session tracer, then
        // dispatches Created; the whole step is skipped when there is no lifecycle provider.
        AMELifecycleProvider.get()?.let { aMELifecycleApi ->
            aMELifecycleApi.dispatch(LifecycleCreateEvent(savedInstanceState))
            PerformanceTrackers.getSessionTracer().run {
                data.lifecycleStage = (aMELifecycleApi.getState()).stage.value
            }
            aMELifecycleApi.dispatch(LifecycleCreatedEvent)
        }

        // getExtras() may throw on malformed parcels
        val intent = this.intent
        val extras = try {
            intent?.extras
        } catch (e: Exception) {
            null
        }
        // Draft info and type are read from the extras here rather than through the
        // draftInfo/draftType getters; a missing extra gives null and 0.
        val draftInfo1: CKEDraftInfo? = extras?.getParcelable("Intent_Draft")

        val intent1 = this.intent
        var draftType = 0
        if (intent1 != null) {
            val extras1 = try {
                intent1.extras
            } catch (e: Exception) {
                null
            }
            if (extras1 != null) {
                draftType = extras1.getInt("draft_type")
            }
        }
        // Starts the editor core with the draft, its type and a callback bound to this activity.
        AMECorePresenter.start(this, draftInfo1, draftType, EditorStartCallback(this))

        val i18nService = pluggableSpi(
            I18nServiceApi::class.java
        ) as I18nServiceApi?
        val loader = i18nService?.getI18nManager()
        // The locale is applied once more at the end of onCreate.
        loader?.updateLocale(this)
    }

    /**
     * Undoes onCreate's registrations: unregisters the event tracker, resets and ends the session
     * trace, clears the in-editor flag and reports page destroy under the same hash-code key.
     */
    override fun onDestroy() {
        CreatorLog.d("CKENewEffectEditorActivity", "onDestroy")
        this.eventTracker?.let {
            EventMonitor.instance()?.unregisterEventTracker(it)
        }
        super.onDestroy()
        PerformanceTrackers.getSessionTracer().run {
            CreatorLog.d(this.tag, "onSessionDestroy()")
            this.reset()
        }
        SessionTraceState.pendingSession = null
        SessionTraceState.traced = false
        PerformanceTrackers.getSessionTracer().endSession()
        PerformanceTrackers.getEditorRuntime().state.inEditor = false

        CreatorLog.d("AMECorePresenter", "destroy")
        AMECorePresenter.coreInstance?.run {
            // The core is released only when its tag equals this activity's hash-code string, so a
            // core tagged for a different instance is left alone.
            if (this@CKENewEffectEditorActivity.hashCode().toString() == tag) {
                CreatorLog.w("AMECorePresenter", "destroy, instance exist!!!")
                CreatorLog.i("AMECorePresenter", "releaseInstance")
                this.release()
                AMECorePresenter.coreInstance = null
            }
        }

        AMECorePresenter.initJob?.LJJLIIIJJIZ(Unit)

        CreatorMonitorProvider.get()?.onPageDestroy(this.hashCode().toString())
    }

    /**
     * Low memory ends the editor through finish, so the launch report and core release still run.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        CreatorLog.i("CKENewEffectEditorActivity", "onLowMemory")
        this.finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        CreatorLog.i("CKENewEffectEditorActivity", "onNewIntent")
    }

    override fun onPause() {
        super.onPause()
        // The shared runtime flag stays true from onPause until the next onResume.
        PerformanceTrackers.getEditorRuntime().run {
            state.paused = true
        }
    }

    override fun onResume() {
        super.onResume()
        PerformanceTrackers.getEditorRuntime().run {
            state.paused = false
        }
        // The resume event is forwarded only when a lifecycle provider exists.
        AMELifecycleProvider.get()?.dispatch(LifecycleResumeEvent)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // 整个 remove 掉，不再在 Activity 重建时恢复旧的 fragment
        bundle.remove("android:fragments")
        // Inside the saved-state registry bundle, the support fragment entry is overwritten with
        // an empty Bundle; nothing happens if that registry bundle is absent.
        bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.let {
            BundleUtils.putBundle(it, Bundle(), "android:support:fragments")
        }
        // Dispatched last, so lifecycle listeners receive the bundle without fragment state.
        AMELifecycleProvider.get()?.dispatch(LifecycleSaveStateEvent(bundle))
    }

    /**
     * Resets the session tracer on every stop, then forces a pre-draw dispatch on the decor view;
     * exceptions from that dispatch are swallowed.
     */
    override fun onStop() {
        super.onStop()
        PerformanceTrackers.getSessionTracer().run {
            CreatorLog.e(this.tag, "invalidData()")
            this.reset()
        }
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            runCatching {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }
        }
        runCatching {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
    }

    /**
     * Prefers a non-empty ameEnterFrom, then any non-null enterFrom (an empty one included), else
     * "shootpage_create". For example, ameEnterFrom "" and enterFrom "feed" give "feed", and no
     * params give the default.
     */
    fun getEnterFrom(): String {
        PassThroughParamsHelper.getParams(this)?.let {
            val ameEnterFrom = it.ameEnterFrom
            if (ameEnterFrom != null && ameEnterFrom.length > 0) {
                return ameEnterFrom
            }
        }
        PassThroughParamsHelper.getParams(this)?.let {
            val enterFrom = it.enterFrom
            if (enterFrom != null) {
                return enterFrom
            }
        }
        return "shootpage_create"
    }

    /**
     * Overlays may be applied on top of the base theme; because force is true, each later
     * applyStyle replaces attributes that are already set.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)

        // Overlays apply only when the theme mode is non-zero and resid is not one of the four
        // release themes, for example a custom style id with mode 1.
        if (ThemeSwitch.getThemeMode() != 0) {
            val RELEASE_DEFAULT_THEMES = setOf(
                R.style.Theme_AmeSDK_Release,
                R.style.Theme_AmeSDK_Release_BlueDark,
                R.style.Theme_AmeSDK_Release_BlueLight,
                R.style.Theme_AmeSDK,
            )

            if (RELEASE_DEFAULT_THEMES.containsAll(listOf(resid)).not()) {

                // colorScheme resolving to -1 selects BlueDark over Release; then a non-zero
                // darkTheme adds BlueLight, otherwise Theme_AmeSDK, and this second style is
                // applied after the first.
                val useBlueDark = ThemeAttrResolver.resolveInt(R.integer.colorScheme, this) == -1
                val useBlueLight = ThemeAttrResolver.resolveInt(R.integer.darkTheme, this) != 0

                if (useBlueDark) {
                    this.theme.applyStyle(R.style.Theme_AmeSDK_Release_BlueDark, true)
                } else {
                    this.theme.applyStyle(R.style.Theme_AmeSDK_Release, true)
                }

                if (useBlueLight) {
                    this.theme.applyStyle(R.style.Theme_AmeSDK_Release_BlueLight, true)
                } else {
                    this.theme.applyStyle(R.style.Theme_AmeSDK, true)
                }
            }
        }

        // The lab colour style is layered last for V1 or V2; any other version adds nothing.
        when (LabColorSettings.getVersion()) {
            LabColorVersion.V1 -> this.theme.applyStyle(R.style.AMESDKLabColor_Theme, true)
            LabColorVersion.V2 -> this.theme.applyStyle(R.style.AMESDKLabColor_V2_Theme, true)
            else -> {}
        }
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZywhLSQ4Jj0nHELIOSIS44JiR9ODcpPyY2P2sPAgodLTIJLyk2KzEJLSYnJzcNKjs6Piw4MA=="
    }
}
