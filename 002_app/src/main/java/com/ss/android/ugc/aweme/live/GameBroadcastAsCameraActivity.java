/*
 * Screen that hosts the phone-as-camera fragment for game broadcasting. onCreate runs three gates
 * in order: the enable setting, the CAST plugin and ChatPermissionChecker. Any failure finishes
 * the activity, and the plugin and permission cases also show a toast and send a status event.
 * When all three pass, it builds a parameter map from route args and intent extras, asks the Live
 * service for the fragment and adds it into R.id.j03, finishing if none is returned. onBackPressed
 * defers to that fragment, and setTheme layers overlay styles.
 */
package com.ss.android.ugc.aweme.live;

import app.ui.AttrResolver;
import app.ui.ChatPermissionChecker;
import app.ui.EventBuilder;
import app.ui.EventFactory;
import app.ui.FragmentOps;
import app.ui.LazyValue;
import app.ui.LiveBaseActivity;
import app.ui.LiveRoomCallbacks;
import app.ui.ListUtils;
import app.ui.LongParser;
import app.ui.PluginLoadCallback;
import app.ui.PluginName;
import app.ui.ThemeConfig;
import app.ui.ThemeManager;
import app.ui.ThemeVersion;
import app.ui.ToastUtils;
import app.ui.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdk.livesetting.broadcast.GamePhoneAsCameraEnableSetting;
import com.bytedance.android.livesdk.utils.LiveAppBundleUtils;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.router.arg.RouteArgExtension;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;

import java.util.HashMap;

import online.lihon.tiktok.R;

public final class GameBroadcastAsCameraActivity extends LiveBaseActivity {

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9HELIOSDyQhLA0hJyQoKi4gPAQ/Ci4+LTctCCwnITMlPTY=";

    /**
     * Route arguments resolved lazily; onCreate reads them once as LiveGameDualDeviceActivityArgs,
     * and they may be null.
     */
    public final LazyValue navArgs = RouteArgExtension.INSTANCE.navArg(this);

    @Override
    public final void attachBaseContext(Context newBase) {
        // The resource refresh runs after the base context is attached; any Throwable from it is
        // swallowed so the activity still starts.
        super.attachBaseContext(newBase);
        try {
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs only when the container's fragment is a LiveRoomCallbacks that
        // returns false; if no fragment is there, or it is another type, the press is consumed
        // with no effect.
        Fragment fragment = getSupportFragmentManager().LJJJJZ(R.id.j03);
        if (fragment instanceof LiveRoomCallbacks && !((LiveRoomCallbacks) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Each trace opened with true here is closed with false on every return path below.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // The layout is set before the gates so the R.id.j03 container exists when the fragment is
        // added.
        setContentView(R.layout.dfn);

        if (!GamePhoneAsCameraEnableSetting.INSTANCE.enable()) {
            finish();
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onCreate", false);
            return;
        }

        if (!LiveAppBundleUtils.isPluginAvailable(PluginName.CAST, "other")) {
            // Starts the plugin load but finishes right away without waiting for
            // PluginLoadCallback.
            LiveAppBundleUtils.ensurePluginAvailable(PluginName.CAST, new PluginLoadCallback(), true);
            ToastUtils.show(2131845109);

            EventBuilder event = EventFactory.create("livesdk_phone_as_camera_plugin_loaded_status");
            // A missing plugin reports 0 under "status"; the available case below reports 1 under
            // "result_type".
            event.addParam(0, "status");
            event.send();

            finish();
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onCreate", false);
            return;
        }
        EventBuilder event = EventFactory.create("livesdk_phone_as_camera_plugin_loaded_status");
        event.addParam(1, "result_type");
        event.send();

        if (!ChatPermissionChecker.check(this, false)) {
            EventBuilder event2 = EventFactory.create("livesdk_phone_as_camera_plugin_loaded_status");
            event2.addParam("push_sdk", "type");
            event2.send();

            // The toast text is looked up by name at runtime; Resources.getIdentifier returns 0
            // when no such string exists.
            int identifier = ViewUtils.getIdentifier(getResources(), "offloadedFeatures_settingUpToast_LIVE", "string", getPackageName());
            ToastUtils.show(identifier);
            finish();
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onCreate", false);
            return;
        }
        Window window = getWindow();
        if (window != null) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
            window.addFlags(128);
        }

        HashMap<String, Object> params = new HashMap<>();
        LiveGameDualDeviceActivityArgs args = (LiveGameDualDeviceActivityArgs) navArgs.getValue();
        if (args != null) {
            params.put("source_ip", args.getSourceIp());
            params.put("source_port", args.getSourcePort());
            params.put("room_id", args.getRoomId());
            // Width and height from the args go in only when positive; the intent extras below may
            // overwrite them.
            if (args.getVideoWidth() > 0) {
                params.put("video_w", args.getVideoWidth());
            }
            if (args.getVideoHeight() > 0) {
                params.put("video_h", args.getVideoHeight());
            }
            params.put("ver", args.getVersion());
            params.put("pcVersion", args.getPcVersion());
            params.put("bit_rate_scale", args.getBitRateScale());
            params.put("fps", args.getFps());
            params.put("anchor_id", args.getAnchorId());
            params.put("sink_platform", args.getSinkPlatform());
            params.put("settings", args.getSettings());
            params.put("audio_source", args.getAudioSource());
            params.put("mic_scale", args.getMicScale());
            params.put("server_mode", args.getServerMode());
            params.put("landscape", args.getLandscape());
            params.put("uuid", args.getUuid());
            params.put("enter_from", args.getEnterFrom());
            String timestamp = args.getTimestamp();
            Long parseLong;
            // Stores 0L when the timestamp string is null or LongParser.parseLong returns null,
            // otherwise the parsed value.
            params.put("timestamp", (timestamp == null || (parseLong = LongParser.parseLong(timestamp)) == null) ? 0L : parseLong);
        }

        String linkType = null;
        // Errors reading the extra are ignored, so the key is still put, possibly with a null
        // value.
        try {
            linkType = getIntent().getStringExtra("phone_as_camera_link_type_key");
        } catch (Exception ignored) {
        }
        params.put("phone_as_camera_link_type_key", linkType);

        Integer width = null;
        String widthExtra = null;
        try {
            widthExtra = getIntent().getStringExtra("video_w");
        } catch (Exception ignored) {
        }
        if (widthExtra != null) {
            width = LongParser.parseInt(widthExtra);
        }

        Integer height = null;
        String heightExtra = null;
        try {
            heightExtra = getIntent().getStringExtra("video_h");
        } catch (Exception ignored) {
        }
        if (heightExtra != null) {
            height = LongParser.parseInt(heightExtra);
        }

        // Intent sizes replace the arg sizes only as a positive pair: video_w "1280" with video_h
        // "0" leaves the arg values in place.
        if (width != null && width > 0 && height != null && height > 0) {
            params.put("video_w", width);
            params.put("video_h", height);
        }

        // The whole map goes to the Live service; a null fragment finishes the activity instead of
        // leaving an empty container.
        Fragment fragment = Live.getService().createPhoneAsCameraFragment(params);
        if (fragment != null) {
            FragmentOps transaction = getSupportFragmentManager().LJIIJ();
            transaction.addFragment(R.id.j03, fragment, null);
            transaction.commit();
        } else {
            finish();
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onCreate", false);
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onResume", false);
    }

    @Override
    public final void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onStart", false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pre-draw listeners are dispatched once when the optimizer has a context, then again
        // unconditionally; both calls swallow any Throwable.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
        try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.GameBroadcastAsCameraActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void setTheme(int themeResId) {
        super.setTheme(themeResId);
        // Overlays apply only when the mode is non-zero and the requested theme is not one of the
        // four overlay styles.
        if (ThemeConfig.getMode() != 0) {
            Integer[] allowed = {Integer.valueOf(R.style.a_0), Integer.valueOf(R.style.a_1), Integer.valueOf(R.style.a_2), Integer.valueOf(R.style.a9z)};
            if (!ListUtils.listOf(allowed).contains(Integer.valueOf(themeResId))) {
                Integer resolveA = AttrResolver.resolve(R.attr.g5f, this);
                // True only when g5f resolves to exactly -1, which selects a_1; anything else,
                // including null, selects a_0.
                boolean firstAttrMatches = (resolveA == null || resolveA.intValue() != -1) ? false : true;
                Integer resolveB = AttrResolver.resolve(R.attr.g5g, this);
                // True when g5g is null or non-zero, which selects a_2; only an exact 0 selects
                // a9z.
                boolean secondAttrSet = (resolveB == null || resolveB.intValue() != 0) ? true : false;
                if (firstAttrMatches) {
                    getTheme().applyStyle(R.style.a_1, true);
                } else {
                    getTheme().applyStyle(R.style.a_0, true);
                }
                if (secondAttrSet) {
                    getTheme().applyStyle(R.style.a_2, true);
                } else {
                    getTheme().applyStyle(R.style.a9z, true);
                }
            }
        }

        // V1 adds a_4 and V2 adds a_5; any other version adds nothing.
        ThemeVersion version = ThemeManager.getVersion();
        if (version == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.a_4, true);
        } else if (version == ThemeVersion.V2) {
            getTheme().applyStyle(R.style.a_5, true);
        }
    }
}
