/*
 * Gates player startup work on flags, experiments and an optional deeplink service.
 * preCreatePlayer pre-creates a player through PlayerManager2 unless one of three checks says to
 * skip. initPlayer takes one of two paths. The deferred path only marks initialization, sets
 * enabled debug flags, may start a plugin download and registers a lifecycle watcher. The
 * immediate path subscribes a shared lifecycle stream with the player config, prepares the sim kit
 * when switched on, starts preloading in the background and installs a player monitor.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;
import com.ss.android.ugc.aweme.experiment.ColdBootPushStartupExperiment;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.launcher.service.deeplink.IDeeplinkOptimizeAPI;
import com.ss.android.ugc.aweme.video.simkit.SimKitConfigImpl;

import java.util.Objects;

public final class PlayerKitInit {

    /**
     * Set true only on initPlayer's deferred path; it is volatile so writes are visible across
     * threads.
     */
    public static volatile boolean initialized;

    public static volatile boolean preCreated;

    /**
     * Holds the plugin-download binding; either initPlayer path assigns it when the download
     * setting is 1 and the player plugin is missing.
     */
    public static Disposable pcdnPluginService;

    public static void preCreatePlayer() {
        if (FeatureFlags.isFeatureEnabled()) return;

        if (ColdBootPushStartupExperiment.getConfig().preCreatePrerenderSession
                && (PreloadFeatureSwitch.isEnabled() || ColdBootPushStartupExperiment.isEnabled())) {
            return;
        }

        IDeeplinkOptimizeAPI api = PluggableExtentionKt.pluggableSpi(IDeeplinkOptimizeAPI.class);
        // A null service means no deeplink override, so pre-creation goes ahead.
        if (api != null && api.skipPlayerPreCreate())
            return;

        PlayerManager2.get().preCreate();
        AbTestRecorder.record("player_init_to_precreate", true);
    }

    /**
     * A non-zero type always takes the immediate path, because both conditions that choose
     * deferral require type 0.
     */
    public static void initPlayer(int type) {
        IDeeplinkOptimizeAPI api = PluggableExtentionKt.pluggableSpi(IDeeplinkOptimizeAPI.class);
        boolean flag = api != null && api.deferPlayerInit() && type == 0;
        if (!flag) {
            Boolean enabled = (Boolean) PcdnFlags.enabled.getValue();
            if (enabled.booleanValue()
                    && (PreloadFeatureSwitch.isEnabled() || ColdBootPushStartupExperiment.isEnabled())
                    && type == 0) {
                flag = true;
            }
        }

        if (flag) {
            initialized = true;
            DebugFlags.current = new EnabledDebugFlags();
            IPluginService spi = ServiceManager.get().getService(IPluginService.class);
            // checkPluginInstalled runs only when the setting is 1, by short-circuit evaluation.
            if (SettingsManager2.getSettings().getIntValue(31744, 0, "enable_download_pcdn_so", true) == 1
                    && !spi.checkPluginInstalled("com.ss.android.ugc.aweme.player")) {
                pcdnPluginService = (Disposable) ActivityProvider.getLifecycleOwner().bind(new PcdnDownloadAction());
            }
            AppContextHolder2.get().registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher());
            // The deferred path returns before any stream, sim-kit or preload work.
            return;
        }

        PerfTracker.get().record("player_init_build_duration", false);
        DebugFlags.current = new DisabledDebugFlags();
        LifecycleStream stream = LifecycleStream.combine(
                ActivityProvider.getLifecycleOwner(),
                ActivityProvider.lifecycleOwner.lifecycleState()
        ).map(new PluginMapper())
         .subscribeOn(SchedulerProvider.computation())
         .share();
        PlayerConfig playerConfig = AppSettingsManager2.get().getPlayerConfig();
        // Throws NullPointerException when there is no config; the stream is already built but not
        // yet subscribed.
        Objects.requireNonNull(playerConfig);
        stream.subscribe(new SuccessHandler(playerConfig), new ErrorHandler());

        // Tells the preload task whether the sim-kit player was prepared.
        boolean playerNotNull = false;

        boolean simKitEnabled = SimKitSwitch.enabled;
        if (simKitEnabled) {
            // With the override on, preparation happens only if a player already exists; otherwise
            // a missing player is created first and preparation always runs.
            if (SimKitOverride.enabled) {
                playerNotNull = AppContextHolder5.getPlayer() != null;
                if (playerNotNull) {
                    AppSettingsManager2.get().prepare();
                    PlayerCacheInit.init();
                    PlayerPoolInit.init();
                    playerNotNull = true;
                }
            } else {
                if (AppContextHolder5.getPlayer() == null) {
                    AppSettingsManager2.get().init(AppContextHolder3.get(), new SimKitConfigImpl());
                }
                AppSettingsManager2.get().prepare();
                PlayerCacheInit.init();
                PlayerPoolInit.init();
                playerNotNull = true;
            }
        }

        BackgroundExecutor.getExecutor().execute(new PreloadRunnable(playerNotNull));
        PlayerMonitorHolder.monitor = new PlayerMonitor();

        IPluginService pcdnPlugin = ServiceManager.get().getService(IPluginService.class);
        SettingsProvider settings = SettingsManager2.getSettings();

        if (settings.getIntValue(31744, 0, "enable_download_pcdn_so", true) == 1) {
            boolean isInstalled = pcdnPlugin.checkPluginInstalled("com.ss.android.ugc.aweme.player");
            if (!isInstalled) {
                pcdnPluginService = (Disposable) ActivityProvider.getLifecycleOwner().bind(new PcdnDownloadCallback());
            }
        }
    }
}
