/*
 * Hosts a live-SDK scene inside its activity and keeps that activity's state in step with the
 * fragment lifecycle. onCreate can force portrait while saving the old orientation, then sets up
 * the host service, theme, window bars and brightness observer, and sets needsRefresh.
 * onActivityCreated and LLLIZZ then call refreshLiveScene, which does its work only while
 * needsRefresh is true. onResume reports getPageType to IHostAction and applies brightness
 * managers, and onPause reports -1. onDestroy clears shared static session state and restores the
 * saved orientation.
 */
package com.ss.android.ugc.aweme.live;

import app.ui.ActivityIntentProcessor;
import app.ui.ActivityAnimUtils;
import app.ui.BrightnessConfigHolder;
import app.ui.BrightnessManagerHolder;
import app.ui.ClassLoadTracer;
import app.ui.CoreActivity;
import app.ui.DebugFlags;
import app.ui.FeatureFlags;
import app.ui.FragmentDebugDumper;
import app.ui.FragmentInfoHelper;
import app.ui.FragmentOps;
import app.ui.GeckoDownloadObserver;
import app.ui.HostActivity;
import app.ui.LiveLogger;
import app.ui.LiveSceneCallbacks;
import app.ui.LiveSceneContract;
import app.ui.LiveServiceAdapter;
import app.ui.LiveSessionInitializer;
import app.ui.LiveSessionState;
import app.ui.MutableListUtils;
import app.ui.PageTracker;
import app.ui.ServiceLocator;
import app.ui.ServiceRegistry;
import app.ui.StringBuilderUtils;
import app.ui.TextDictionary;
import app.ui.ThemeHelper;
import app.ui.ThrowableMerger;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SAFTikTokFragment;

import com.bytedance.android.livesdk.livesetting.broadcast.AnchorLowBatteryBrightnessOptABSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.GeckoDownloadZipObserverABSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostFixPortraitCheck;
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastSAARecordHostActivity;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostActivityRecorder$startRecord$1;
import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity;
import com.ss.android.ugc.aweme.ttlive.settings.LiveBrightnessConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BaseLiveSdkSceneFragment extends SAFTikTokFragment implements LiveSceneCallbacks, LiveSceneContract {

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklHELIOSPyp9CiQ/LAM6PiAfLSQAKyAiLAkhKSIhLCEn";

    /**
     * Final and fixed to false, so no subclass can change this answer.
     */
    @Override
    public final boolean Z5() {
        return false;
    }

    /**
     * Default -1 is also the value onPause reports, so a fragment that keeps this default reports
     * the same page whether resumed or paused.
     */
    public int getPageType() {
        return -1;
    }

    // Orientation of the host activity before it was forced to portrait.
    public Integer originalOrientation;
    /**
     * Set in onResume just before the low-battery manager is applied, so that manager runs at most
     * once per fragment instance.
     */
    public boolean lowBatteryBrightnessApplied;
    /**
     * Starts true and is set again by onCreate and LLLIZZ; refreshLiveScene clears it, so each
     * setting allows exactly one refresh.
     */
    public boolean needsRefresh = true;
    /**
     * Assigned true by the only constructor; getSceneEnabled is non-final, so a subclass can still
     * report a different value.
     */
    public final boolean sceneEnabled;

    public BaseLiveSdkSceneFragment() {
        sceneEnabled = true;
    }

    @Override
    public final boolean Ky() {
        return false;
    }

    @Override
    public boolean sM() {
        return false;
    }

    /**
     * Logs under the "LiveSAF" tag, then marks the scene stale and refreshes it before
     * super.LLLIZZ runs.
     */
    @Override
    public void LLLIZZ(Bundle bundle) {
        LiveLogger.logInfo("LiveSAF", StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append(this).append(", onNewIntent")));
        needsRefresh = true;
        if (getSceneEnabled()) {
            refreshLiveScene();
        }
        super.LLLIZZ(bundle);
    }

    @Override
    public final void A4() {}

    /**
     * When DebugFlags.isFlagOn() returns true, the answer is false and super.JS() is not
     * consulted.
     */
    @Override
    public final boolean JS() {
        if (DebugFlags.isFlagOn()) {
            return false;
        }
        return super.JS();
    }

    public boolean getSceneEnabled() {
        return sceneEnabled;
    }

    /**
     * Does nothing when the manager, its list or the mutable copy is null or the list is empty;
     * otherwise every fragment is removed in one transaction committed once at the end.
     */
    public final void removeAllFragments() {
        List<Fragment> list;
        List<Fragment> mutableFragments;
        FragmentManager fm = SAFExtensionKt.getFragmentManager(this);
        if (fm != null && (list = fm.LJJLIIIJL()) != null &&
            (mutableFragments = MutableListUtils.toMutableList(list)) != null &&
            !mutableFragments.isEmpty()) {
            FragmentOps transaction = fm.LJIIJ();
            for (Fragment fragment : mutableFragments) {
                transaction.removeFragment(fragment);
            }
            transaction.commitChanges();
        }
    }

    /**
     * The flag is cleared before any work, so the usual onCreate then onActivityCreated sequence
     * refreshes once; a later LLLIZZ sets it again and refreshes a second time.
     */
    public final void refreshLiveScene() {
        if (needsRefresh) {
            needsRefresh = false;
            ActivityIntentProcessor host = ActivityAnimUtils.findProcessor(getActivity());
            if (host != null) {
                // Reapplies the host intent with a null argument before the tab wrapper, if any,
                // reloads its tabs.
                host.applyIntent(null);
            }
            HostActivity activity = getActivity();
            if (activity instanceof LiveMultiTabWrapperActivity) {
                LiveMultiTabWrapperActivity tabActivity = (LiveMultiTabWrapperActivity) activity;
                if (tabActivity != null) {
                    tabActivity.reloadTabs();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getSceneEnabled()) {
            refreshLiveScene();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PageTracker.trackPage("BaseLiveSdkSceneFragment", this);
        // Resets the static ended flag each time a scene is created.
        LiveEndFragmentObserver.ended = false;
        if (LiveHostFixPortraitCheck.getEnable()) {
            Activity act = getActivity();
            // Captured before the portrait request below so onDestroy can restore it; stays null
            // with no activity, and then nothing is restored.
            originalOrientation = act != null ? Integer.valueOf(act.getRequestedOrientation()) : null;
            CoreActivity portraitAct = getActivity();
            if (portraitAct != null) {
                // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                portraitAct.setRequestedOrientation(1);
            }
        }
        if (LiveBroadcastSAARecordHostActivity.getEnable()) {
            HostActivity act2 = getActivity();
            Class<?> hostCls = act2 != null ? act2.getClass() : null;
            // Passes the host activity's class, or null when no activity is attached, to the
            // lifecycle-bound recorder.
            getLifecycle().addObserver(new LiveHostActivityRecorder$startRecord$1(hostCls));
        }

        // Host initialization runs before super.onCreate, on every creation of this fragment.
        ServiceManager.get().getService(ILiveHostOuterService.class).initHost();
        needsRefresh = true;
        super.onCreate(savedInstanceState);
        // The flag path replaces the context theme; the other path overlays the style with
        // force=false, so only attributes the theme does not already define are taken.
        if (FeatureFlags.isEnabled()) {
            Context ctx = getContext();
            if (ctx != null) {
                ctx.setTheme(ThemeHelper.instance.getThemeStyle());
            }
        } else {
            Context ctx2 = getContext();
            if (ctx2 != null) {
                Resources.Theme theme2 = ctx2.getTheme();
                if (theme2 != null) {
                    theme2.applyStyle(ThemeHelper.instance.getThemeStyle(), false);
                }
            }
        }
        LiveSessionInitializer.init();
        Activity act3 = getActivity();
        if (act3 != null) {
            Window w = act3.getWindow();
            if (w != null) {
                // 256 is View.SYSTEM_UI_FLAG_LAYOUT_STABLE.
                w.getDecorView().setSystemUiVisibility(256);
                // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window needs
                // before setNavigationBarColor takes effect; the color is opaque black.
                w.addFlags(Integer.MIN_VALUE);
                w.setNavigationBarColor(-16777216);
            }
        }
        // Sets a static config flag that onDestroy does not reset.
        LiveServiceAdapter.config.enabled = true;
        BrightnessManagerHolder.instance.getClass();
        if (GeckoDownloadZipObserverABSetting.INSTANCE.isMatch()) {
            // The same new observer is both stored in BrightnessManagerHolder.manager and
            // registered.
            ServiceRegistry.register(BrightnessManagerHolder.manager = new GeckoDownloadObserver());
        }
    }


    @Override
    public void onDestroy() {
        // Clears static session state shared beyond this instance, so a second live fragment alive
        // at the same time would lose it too.
        super.onDestroy();
        LiveSessionState.holder = null;
        LiveSessionState.count = 0;
        TextDictionary dict = TextDictionary.getInstance();
        dict.getClass();
        TextDictionary.clear();
        BrightnessManagerHolder.instance.getClass();
        BrightnessManagerHolder.release();
        // Restores orientation only when the setting is on now and a value was captured in
        // onCreate.
        if (LiveHostFixPortraitCheck.getEnable()) {
            Integer requested = this.originalOrientation;
            if (requested != null) {
                int orig = requested;
                CoreActivity act = getActivity();
                if (act != null) {
                    act.setRequestedOrientation(orig);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Reports -1 as the current page while paused.
        IHostAction action = ServiceLocator.getService(IHostAction.class);
        if (action != null) {
            action.setCurrentPage(-1);
        }
    }

    /**
     * The whole body is guarded; any exception is merged with a fragment dump and not rethrown, so
     * onResume returns normally.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            IHostAction action = ServiceLocator.getService(IHostAction.class);
            if (action != null) {
                action.setCurrentPage(getPageType());
            }
            boolean brightnessEnabled = ((LiveBrightnessConfig) BrightnessConfigHolder.configLiveData.getValue()).enable;
            Window win = null;
            if (brightnessEnabled) {
                Activity act = getActivity();
                Window w = act != null ? act.getWindow() : null;
                // A new brightness manager bound to the main looper is built and applied on every
                // resume while the config is enabled.
                LiveBrightnessManager brightnessMgr = new LiveBrightnessManager(this, w, new BPEAHandler(Looper.getMainLooper()));
                brightnessMgr.apply();
            }
            // Needs the AB setting, isLowBatteryEnabled and the one-shot flag; since
            // isLowBatteryEnabled defaults to false, this runs only if a subclass overrides it.
            if (AnchorLowBatteryBrightnessOptABSetting.INSTANCE.enable() && isLowBatteryEnabled()
                    && !this.lowBatteryBrightnessApplied) {
                this.lowBatteryBrightnessApplied = true;
                Activity act2 = getActivity();
                LiveLowBatteryBrightnessManager lowBat = new LiveLowBatteryBrightnessManager(this,
                        act2 != null ? act2.getWindow() : win);
                lowBat.apply();
                return;
            }
        } catch (Exception e) {
            // An empty list is handed to buildExtraInfo together with the manager, and the same
            // list then goes to dumpFragments.
            ArrayList<Fragment> fragments = new ArrayList<>();
            FragmentManager fm = SAFExtensionKt.getFragmentManager(this);
            JSONObject info = FragmentInfoHelper.buildExtraInfo(fm, fragments);
            FragmentDebugDumper.dumpFragments(fragments, info);
            // The new exception carries the extra-info JSON in its message, prefixed with
            // "fragments extra info: ".
            ThrowableMerger.merge(e, new Exception(StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append("fragments extra info: ").append(info))));
        }
    }

    public boolean isLowBatteryEnabled() {
        return false;
    }

    static {
        // Reports class loading under the label "BaseLiveSdkActivity".
        ClassLoadTracer.onClassLoaded("BaseLiveSdkActivity");
    }
}
