package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.SAFTikTokFragment
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.NewUserJourneyContainerActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.journey.NewUserJourneyActivity
import com.ss.android.ugc.aweme.journey.com.ss.android.ugc.aweme.NewUserJourneyFragment
import com.ss.android.ugc.aweme.refactor.framework.`NUJCenter$realStart$3`
import com.ss.android.ugc.aweme.refactor.framework.`NUJCenter$realStart$4`
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * Coordinates the new user journey: resolves the [NewUserJourneyHost] (lazily when
 * [nujMode] is negative, otherwise on first use), forwards host callbacks to it and
 * starts the flow engine in [start].
 */
class NewUserJourneyPresenter(
    /** Host activity of the journey. */
    private val activity: HostActivity,
    fragment: NewUserJourneyFragment,
    /** Journey configuration handed to the host. */
    private val flowConfig: FlowConfig,
    /** Callback handed to the host for fragment selection. */
    private val onFragmentSelected: (Fragment, Boolean) -> Unit
) : JourneyHost {

    private val fragment: SAFTikTokFragment = fragment

    // Host created on first use when the lazy mode is off.
    var host: NewUserJourneyHost? = null

    private val nujMode = FeatureFlags52.nujMode

    /**
     * Created only when nujMode is negative; nujMode is read once, so this stays null in the other
     * mode.
     */
    private val lazyHost = if (nujMode < 0) lazy { NewUserJourneyHost(activity, fragment, flowConfig, onFragmentSelected) } else null

    /**
     * Returns the same host on every call: the lazy value in lazy mode, otherwise the host cached
     * in the field.
     */
    fun resolveHost(): NewUserJourneyHost {
        // Not null here: lazyHost is set exactly when nujMode is negative.
        if (nujMode < 0) return lazyHost!!.value
        return host ?: NewUserJourneyHost(activity, fragment, flowConfig, onFragmentSelected).also { host = it }
    }

    /** Forwards event bus events to the host. */
    override fun onEvent(event: IEvent) {
        resolveHost().onEvent(event)
    }

    /** Forwards a new intent to the host. */
    override fun onNewIntent(intent: Intent?) {
        resolveHost().onNewIntent(intent)
    }

    /** Forwards the attach call to the host. */
    override fun attach() {
        resolveHost().attach()
    }

    /** Returns the deep-link intent captured by the host. */
    fun getDeeplinkIntent(): Intent? = resolveHost().deeplinkIntent

    /** Builds the flows and the flow engine and starts the journey. */
    fun start() {
        val host = resolveHost()
        val registry = NujRuntime.registry()
        // The i18n item is applied only when both the registry and an I18nSink are available.
        if (registry != null) {
            val bridge = registry.get(I18nSink::class.java)
            if (bridge != null) {
                bridge.applyI18n(ServiceManager.get().getService(ISettingService::class.java).getCurrentI18nItem(host.activity))
            }
        }
        val main = NewUserJourneyAbility(host)
        DebugLog.log("NUJCenter", "start...")
        NujState.current
        // With variant 1 the main flow and the config flow are both built for the new-user config
        // scene.
        val type = if (NujManager.instance().variant == 1) {
            JourneyScene.NUJ_SCENE_NEW_USER_CONFIG
        } else {
            JourneyScene.NUJ_SCENE_DEFAULT
        }
        // Main flow for the chosen scene plus the new-user config flow.
        val mainFlow: JourneyFlow = JourneyFlowFactory.create(type, main)
        val configFlow: JourneyFlow = JourneyFlowFactory.create(JourneyScene.NUJ_SCENE_NEW_USER_CONFIG, main)
        val engine = JourneyFlowEngine(mainFlow, configFlow)
        // Published before the flow proceeds; the host is added through this same field at the
        // end.
        NujRuntime.flowEngine = engine
        val interceptor = ExposureInterceptor()
        val flowCore = engine.state
        DebugLog.log("NUJFlowEngineV2", "addInterceptor interceptor:exposure_vid")
        flowCore.interceptors().add(interceptor)
        mainFlow.registry.get(ExperimentValueProvider::class.java)?.let { engine.addAbility(it) }
        engine.addAbility(NewUserFlowListener(main, mainFlow))
        // Journey activities observe their own lifecycle; any other activity ties the main flow to
        // the fragment's lifecycle.
        when (val currentHost = host.activity) {
            is NewUserJourneyActivity, is NewUserJourneyContainerActivity -> {
                currentHost.lifecycle.addObserver(`NUJCenter$realStart$3`(mainFlow))
            }
            else -> {
                host.fragment?.lifecycle?.addObserver(`NUJCenter$realStart$4`(mainFlow))
            }
        }
        DebugLog.log("NUJCenter", "realStart ${mainFlow.type()} flow")
        // Start counter kept in the "nuj_extend" repo; it reads 0 when never stored, so the first
        // start stores 1.
        NujExtendStore.nujTimes = Keva.getRepo("nuj_extend").getInt("nuj_times", 0) + 1
        Keva.getRepo("nuj_extend").storeInt("nuj_times", NujExtendStore.nujTimes)
        // The activity monitor runs unless the setting turns it off; a failing settings read keeps it on.
        if (ExtraFilterFlag.isEnabled()) {
            val monitorEnabled = try {
                SettingsManager.getInstance()
                SettingsManager.getBooleanValue("new_user_activity_monitor_enable", true)
            } catch (e: Exception) {
                true
            }
            if (monitorEnabled) {
                // The flag lets the callbacks register at most once; it is reset when no
                // application is available, so a later start can try again.
                if (ActivityMonitor.monitorStarted.compareAndSet(false, true)) {
                    val application = AppContextHolder2.application()
                    if (application == null) {
                        ActivityMonitor.monitorStarted.set(false)
                    } else {
                        val callback = ActivityMonitorCallbacks(application)
                        ActivityMonitor.callbacks = callback
                        application.registerActivityLifecycleCallbacks(callback)
                    }
                }
            }
        }
        // The context comes from FlowConfigGate when the flag is on, otherwise from the engine's
        // start config through NujExtendStore.
        if (ExtraFilterFlag.isEnabled()) {
            engine.state.useNewContext = FlowConfigGate.create(engine.context, false)
        } else {
            val currentMode = engine.state
            val startConfig = engine.context.context()
            currentMode.useNewContext = NujExtendStore.create(startConfig, true)
        }
        val core = engine.state
        DebugLog.log("NUJFlowEngineV2", "start...")
        val configId = FlowConfigGate.configId
        val params = EventParamsBuilder()
        params.appendParam(configId, "config_id")
        EventLogger.onEvent("config_scene_start", params.params)
        // Index -1 and finished=false return the core to its start state before proceed().
        core.currentIndex = -1
        core.finished = false
        core.proceed()
        // These markers are set only after the flow has started to proceed.
        NujRuntime.phase = 2
        CheckSessionGuard.value = 2
        ServiceModeGuard.value = 2
        NujStartedFlag.value = true
        // Read back from NujRuntime, not the local engine, so nothing is added if that field was
        // cleared meanwhile.
        val engine2 = NujRuntime.flowEngine
        if (engine2 != null) {
            engine2.addAbility(host)
        }
    }

    /** Forwards activity results to the host. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resolveHost().onActivityResult(requestCode, resultCode, data)
    }
}
