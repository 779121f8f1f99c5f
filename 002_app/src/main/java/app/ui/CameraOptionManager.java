/*
 * Singleton that controls earphone monitoring (echo) on the live stream, with all state kept in
 * static fields. setDataChannel binds the channel whose EchoModeChannel entry records whether echo
 * is on, refreshes the earphone state and schedules clearTask. Earphone changes pass through
 * onEarphoneStateChanged into updateEchoMode, which works out the wanted state and hands it to
 * setEchoState. setEchoState applies that state to the LiveStream, writes the flag and reports
 * usage time.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.EchoModeChannel;
import com.bytedance.android.livesdk.broadcast.utils.LiveAudioDevicesDetector;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class CameraOptionManager implements EchoController, AudioMonitorListener {
    public static Long echoStartTime;
    /**
     * Holds the EchoModeChannel flag, the only record of whether echo is on; while this is null,
     * readEchoState returns false.
     */
    public static DataChannel dataChannel = null;
    public static boolean hardwareEchoSupported = false;
    /**
     * When true, earphone state comes from LiveAudioDevicesDetector instead of HeadsetChecker, and
     * no HeadsetChecker listener is added.
     */
    public static boolean useAudioDetector;
    public static final CameraOptionManager INSTANCE = new CameraOptionManager();
    public static final String TAG = CameraOptionManager.class.getSimpleName();
    /**
     * Posted on the main handler 300 ms after a non-null channel is bound, and removed when the
     * channel is cleared.
     */
    public static final EchoInitTask clearTask = EchoInitTask.INSTANCE;
    public static boolean earphoneConnected;
    /**
     * Gate for turning echo on: setEchoState(true, ...) returns early while this is false, and
     * every setDataChannel call resets it.
     */
    public static boolean pendingSoundEffect;

    static {
        // Static initializers run in order and useAudioDetector is still at its default false
        // here, so HeadsetChecker supplies the first earphone state.
        boolean z;
        if (useAudioDetector) {
            z = LiveAudioDevicesDetector.headsetConnected;
        } else {
            z = HeadsetChecker.INSTANCE.isHeadsetConnected();
        }
        earphoneConnected = z;
    }

    public static boolean readEchoState() {
        Boolean bool;
        DataChannel dataChannel2 = dataChannel;
        if (dataChannel2 == null || (bool = (Boolean) dataChannel2.get(EchoModeChannel.class)) == null) {
            return false;
        }
        return bool.booleanValue();
    }

    @Override
    public final void onDetectorReset() {
    }

    @Override
    public final void onEchoSupportChanged() {
    }

    @Override
    public final void onMonitorStopped() {
    }

    /**
     * Unbinds through setDataChannel(null), which also resets the flags, rereads the earphone
     * state and cancels a pending clearTask.
     */
    @Override
    public final void resetEcho() {
        setDataChannel(null);
    }

    @Override
    public final boolean isEchoEnabled() {
        return readEchoState();
    }

    @Override
    public final boolean isMonitorOn() {
        // The stored switch is compared with SwitchState.ON.ordinal(), so an unset value counts as
        // off and reordering SwitchState would change what the stored numbers mean.
        Integer state = BeautyKey.EARPHONE_MONITOR.getValue();
        return state != null && state.intValue() == SwitchState.ON.ordinal();
    }

    @Override
    public final void reportEarphoneMonitorSwitch(DataChannel dataChannel2) {
        EventBuilder3 event = EventFactory.create("livesdk_earphone_monitor_switch");
        event.withDataChannel(dataChannel2);
        event.report();
    }

    @Override
    public final void attachDataChannel(DataChannel dataChannel2) {
        setDataChannel(dataChannel2);
    }

    @Override
    public final void onEarphoneStateChanged(boolean statusChanged) {
        // The argument becomes the new connection state, and the unforced update does nothing if
        // echo is already in the computed state.
        earphoneConnected = statusChanged;
        updateEchoMode(false);
    }

    public final void updateEchoMode(boolean force) {
        // Echo is wanted only with an earphone connected, no link-mic session active and the
        // monitor switch on. For example, connected, not linking and switch off gives
        // setEchoState(false, false, force); false as the second argument means no toast and no
        // saved switch change.
        if (!earphoneConnected || LinkMicStatus.isLinking() || !isMonitorOn()) {
            setEchoState(false, false, force);
        } else {
            setEchoState(true, false, force);
        }
    }

    public final void setDataChannel(DataChannel dataChannel2) {
        dataChannel = dataChannel2;
        if (!useAudioDetector) {
            HeadsetChecker.INSTANCE.addListener(this);
        }
        // Both flags are cleared on every rebind, so echo cannot be turned on again until
        // pendingSoundEffect is set.
        pendingSoundEffect = false;
        hardwareEchoSupported = false;
        boolean z;
        if (useAudioDetector) {
            z = LiveAudioDevicesDetector.headsetConnected;
        } else {
            z = HeadsetChecker.INSTANCE.isHeadsetConnected();
        }
        earphoneConnected = z;
        // A non-null channel registers EchoEffectConfig and schedules clearTask. Because of the
        // early return, only a null channel reaches removeCallbacks.
        if (dataChannel2 != null) {
            LiveEffectHelper.register(EchoEffectConfig.INSTANCE);
            ViewUtils.postDelayed(300L, MainHandler2.get(), clearTask);
            Logger13.info(TAG, "Initializing.");
            return;
        }
        MainHandler2.get().removeCallbacks(clearTask);
    }

    /**
     * Turns on exactly one echo path and turns the other off; the sound effect argument is only
     * logged.
     */
    public static final void applyEchoMode(LiveStream liveStream, boolean z) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("Real set echo mode, isHardwareEchoSupported: ");
        builder.append(hardwareEchoSupported);
        builder.append(", hasSelectedSoundEffect: ");
        builder.append(z);
        Logger13.info(TAG, StringBuilderUtils.release(builder));
        if (hardwareEchoSupported) {
            liveStream.setHardwareEchoEnabled(true);
            liveStream.setSoftwareEchoEnabled(false);
        } else {
            liveStream.setSoftwareEchoEnabled(true);
            liveStream.setHardwareEchoEnabled(false);
        }
    }

    /**
     * Takes the target state, a flag z that allows the missing-earphone toast and saves the
     * switch, and force, which skips the unchanged-state check.
     */
    @Override
    public final void setEchoState(boolean enabled, boolean z, boolean force) {
        AudioStrangeBase audio;
        // Example: echo already on, enabled true and force false returns at once; with force true,
        // the stream settings are applied again.
        if (readEchoState() == enabled && !force) {
            return;
        }
        // Turning echo on is refused while linking (with a toast), while pendingSoundEffect is
        // false, or with no earphone (toast only when z is true); turning it off has no such
        // gates.
        if (enabled) {
            if (LinkMicStatus.isLinking()) {
                ToastUtils.show(2131844133);
                return;
            } else if (!pendingSoundEffect) {
                return;
            }
            boolean z2;
            if (useAudioDetector) {
                z2 = LiveAudioDevicesDetector.headsetConnected;
            } else {
                z2 = earphoneConnected;
            }
            if (!z2) {
                if (z) {
                    ToastUtils.show(2131854806);
                    return;
                }
                return;
            }
        }
        // Without a live core service or a LiveStream, nothing changes: the flag, the stream, the
        // statistics and the saved switch all stay as they were.
        LiveCoreProvider2 _liveCore = (LiveCoreProvider2) DataChannelGlobal.INSTANCE.get(LiveCoreService.class);
        if (_liveCore != null) {
            LiveStream _liveStream = _liveCore.getLiveStream();
            if (_liveStream != null) {
                DataChannel dc = dataChannel;
                if (dc != null) {
                    // The flag is written before the log line reads it, so the log shows the new
                    // value when a channel is bound.
                    dc.put(EchoModeChannel.class, enabled);
                }
                if (enabled) {
                    LiveCacheManager.getSoundEffectService();
                    applyEchoMode(_liveStream, SoundEffectManager.hasSelectedSoundEffect());
                    LiveCacheManager.getSoundEffectService();
                    LiveStreamBinding liveVideoProcessor = new LiveStreamBinding(_liveStream);
                    SoundEffectManager.echoBinding = liveVideoProcessor;
                    echoStartTime = SystemClock.uptimeMillis();
                } else {
                    LiveCacheManager.getSoundEffectService();
                    SoundEffectManager.echoBinding = null;
                    _liveStream.setHardwareEchoEnabled(false);
                    _liveStream.setSoftwareEchoEnabled(false);
                    LiveCacheManager.getSoundEffectService();
                    if (!SoundEffectManager.keepPlayerMode && (audio = _liveStream.getAudioDevice()) != null) {
                        audio.enablePlayerMode(false, false);
                    }
                    DataChannel dataChannel2 = dataChannel;
                    Long l = echoStartTime;
                    if (l != null) {
                        // Use time is reported in whole seconds by integer division, so 2,500 ms
                        // is reported as 2.
                        long uptimeMillis = SystemClock.uptimeMillis() - l;
                        EventBuilder3 event = EventFactory.create("livesdk_earphone_monitor_use_time");
                        event.withDataChannel(dataChannel2);
                        event.appendParam(uptimeMillis / 1000, "use_time");
                        event.report();
                    }
                }
                StringBuilder builder = StringBuilderUtils.obtain();
                builder.append("change echo state, echo state: ");
                builder.append(readEchoState());
                Logger13.info(TAG, StringBuilderUtils.release(builder));
                // Only calls with z set to true save the new state to the monitor switch, so
                // updateEchoMode never changes the saved preference.
                if (z) {
                    BeautyKey.EARPHONE_MONITOR.setValue(enabled ? SwitchState.ON.ordinal() : SwitchState.OFF.ordinal());
                }
            }
        }
    }
}
