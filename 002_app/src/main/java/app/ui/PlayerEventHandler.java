/*
 * Turns numbered info events from a live player into state changes on a VideoLiveManager that it
 * holds only weakly. The single method, onInfo, picks a branch by the code `what` and reads one
 * int argument, `extra`. The branches update the manager's flags and write timings, counters and
 * strings into its LiveLoggerService (LJIILIIL). They forward stall, first-frame, ABR-switch and
 * frame-check events to the TtkLivePlayer in LJIIZILJ and its liveStateCallback, and, when
 * manager.j is true, push values to the LiveIOWrapper singleton under the id e0. The first-frame
 * branch sets LJJJJJ to true, so later buffering, bitrate and audio events take different paths
 * before and after it.
 */
package app.ui;

import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.videoarch.liveio.LiveIOWrapper;
import com.ss.videoarch.liveplayer.VideoLiveManager;
import com.ss.videoarch.liveplayer.log.LiveLoggerService;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state of its own besides the weak reference; every value it changes lives on the
 * manager, the manager's logger service or the player objects reached through the manager.
 */
public final class PlayerEventHandler implements PlayerEventListener {

    /**
     * Weak so the handler does not keep the manager alive; once the manager is collected, get()
     * yields null and every event is dropped.
     */
    public final WeakReference<VideoLiveManager> managerRef;

    public PlayerEventHandler(VideoLiveManager manager) {
        this.managerRef = new WeakReference<>(manager);
    }

    /**
     * Dispatches through one if-else chain on `what`. The meaning of `extra` depends on the code:
     * the speed branch divides it by 1000.0, the bitrate branch by 1000, and the sync branches
     * treat it as a pts.
     */
    @Override
    public final boolean onInfo(PlayerSettingsHolder holder, int what, int extra) {
        VideoLiveManager manager = this.managerRef.get();
        // Events are ignored, returning false, when the manager is gone or its LJJI is null, since
        // many branches cast LJJI to LiveEngine to read options.
        if (manager == null || manager.LJJI == null) return false;
        if (what == 702) { // buffering end
            DebugLog2.debug();
            // Clears the LJZI flag that the buffering-start branch (701) raises; the first-frame
            // branch clears it too.
            manager.LJZI = false;
            if (manager.LJIIZILJ != null) {
                TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                ttkPlayer.logDebug("onStallEnd");
                LiveCallback callback = ttkPlayer.liveStateCallback;
                if (callback != null) {
                    callback.onStallEnd();
                }
            }
            // LIZJ on LJIJJ gets true at buffering start and false here, each time with LLLLLLJ,
            // which the 701 branch sets once options 530 and 531 both read 0.
            manager.LJIJJ.LIZJ(false, manager.LLLLLLJ);
            // After the first frame with the logger's G flag set, LJJLIIIJJIZ is called with 1;
            // the retry path in the first-frame branch uses 2 for the same call.
            if (manager.LJJJJJ && manager.LJIILIIL.G) {
                manager.LJIILIIL.LJJLIIIJJIZ(1);
            } else if (!manager.LJJJJJ && manager.LLLIIII != 0) {
                // Before the first frame, the stall length is measured from LLLIIII, stamped at
                // buffering start; the non-zero guard skips it when no start was stamped. E.g.
                // start 10 000 and end 10 450 give LLLIIIIL 450, which the first-frame branch
                // later passes to LJJJJZI.
                manager.LLLIIIIL = System.currentTimeMillis() - manager.LLLIIII;
            }
            if (!manager.LJJIFFI.llashEnabled) {
                manager.LJIILIIL.LJJLIIIJL();
            }
            if (manager.j) {
                // Only when manager.j is true does extra go to LiveIOWrapper under key 1004 and id
                // e0; the keys 1003, 1006, 1007 and 1104 below use the same gate.
                LiveIOWrapper.getInstance().setInt64ValueByStrKey(1004, manager.e0, (long) extra);
            }
        } else if (what == 251658247) { // playback speed changed
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("speed changed:").append(extra));
            DebugLog2.debug();
            // Counts speed changes, then appends ",<speed>:<wall time>" to LLLLZLLLI, where speed
            // is extra / 1000.0, so 1250 is written as 1.25.
            manager.LJIILIIL.LLLLZLLIL++;
            LiveLoggerService loggerService = manager.LJIILIIL;
            StringBuilder cacheSpeedBuilder = StringBuilderUtils.obtain();
            cacheSpeedBuilder.append(loggerService.LLLLZLLLI);
            cacheSpeedBuilder.append(",");
            cacheSpeedBuilder.append(extra / 1000.0);
            cacheSpeedBuilder.append(":");
            cacheSpeedBuilder.append(System.currentTimeMillis());
            loggerService.LLLLZLLLI = StringBuilderUtils.release(cacheSpeedBuilder);

            // LLLZ starts as the literal "none"; the first change replaces it and later ones are
            // appended after a comma. Each entry is the current time minus LJJII(101), a colon and
            // the speed, e.g. "3200:1.5".
            if (manager.LJIILIIL.LLLZ.equals("none")) {
                manager.LJIILIIL.LLLZ = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append(System.currentTimeMillis() - manager.LJIILIIL.LJJII(101)).append(":")
                                .append(extra / 1000.0));
            } else {
                manager.LJIILIIL.LLLZ = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append(manager.LJIILIIL.LLLZ).append(",").append(System.currentTimeMillis() - manager.LJIILIIL.LJJII(101)).append(":")
                                .append(extra / 1000.0));
            }
        } else if (what == 3) { // first video frame rendered
            DebugLog2.info();
            // Option 210 is read with default -1; a positive value is used as the render time in
            // place of the wall clock.
            long renderTime = ((LiveEngine) manager.LJJI).getLongOption(210, -1L);
            // Kept in a local because the retry path below tests it again to decide whether to
            // send onStallEnd.
            boolean needsRenderTime = manager.c();
            long firstFrameTime = -1;
            if (needsRenderTime) {
                DebugLog2.info();
                if (renderTime > 0) {
                    firstFrameTime = renderTime;
                } else {
                    firstFrameTime = System.currentTimeMillis();
                }
                manager.m(firstFrameTime);
            }
            RenderStartMonitor renderStartMonitor = manager.LJLLLLLL;
            // LLLJ(null) runs here only for an enabled monitor whose config is not audio-only; the
            // audio render branch (251658252) handles the audio-only config.
            if (renderStartMonitor.enabled && !renderStartMonitor.config.audioOnly) {
                manager.LLLJ(null);
            }
            if (!manager.LJJJJJ) {
                // 首帧渲染
                if (manager.LJIIZILJ != null) {
                    // Before the first frame, with a player present, firstFrameTime is replaced by
                    // option 210's value or, if that is not positive, the current time, overriding
                    // whatever was chosen above.
                    if (renderTime <= 0) {
                        renderTime = System.currentTimeMillis();
                    }
                    TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                    ttkPlayer.logDebug("onFirstFrame: " + true);
                    LiveCallback callback = ttkPlayer.liveStateCallback;
                    if (callback != null) {
                        callback.onFirstFrame(true);
                    }
                    firstFrameTime = renderTime;
                }
            }
            manager.LJIILIIL.LJJLIIIJL();
            // Option 142 is a JSON string. Each listed key that is present is copied into a logger
            // field, and a JSONException is swallowed so first-frame handling goes on.
            String stringValue = ((LiveEngine) manager.LJJI).getStringOption(142);
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("meta Data:").append(stringValue));
            DebugLog2.debug();
            LiveLoggerService loggerServiceMetaData = manager.LJIILIIL;
            if (stringValue != null) {
                try {
                    JSONObject jsonObject = new JSONObject(stringValue);
                    if (jsonObject.has("sdk_version")) {
                        loggerServiceMetaData.LLLFF = JSONObjectProtectorUtils.getString(jsonObject, "sdk_version");
                    }
                    if (jsonObject.has("platform")) {
                        loggerServiceMetaData.LLLFFI = JSONObjectProtectorUtils.getString(jsonObject, "platform");
                    }
                    if (jsonObject.has("os_version")) {
                        loggerServiceMetaData.LLLFZ = JSONObjectProtectorUtils.getString(jsonObject, "os_version");
                    }
                    if (jsonObject.has("model")) {
                        loggerServiceMetaData.LLLI = JSONObjectProtectorUtils.getString(jsonObject, "model");
                    }
                    if (jsonObject.has("start_time")) {
                        JSONObjectProtectorUtils.getString(jsonObject, "start_time");
                    }
                    if (jsonObject.has("min_bitrate")) {
                        JSONObjectProtectorUtils.getInt(jsonObject, "min_bitrate");
                    }
                    if (jsonObject.has("max_bitrate")) {
                        loggerServiceMetaData.LLLIIII = JSONObjectProtectorUtils.getInt(jsonObject, "max_bitrate");
                    }
                    if (jsonObject.has("default_bitrate")) {
                        JSONObjectProtectorUtils.getInt(jsonObject, "default_bitrate");
                    }
                    if (jsonObject.has("hit_node_optimize")) {
                        JSONObjectProtectorUtils.getInt(jsonObject, "hit_node_optimize");
                    }
                    if (jsonObject.has("push_protocol")) {
                        loggerServiceMetaData.LLLIIIIL = JSONObjectProtectorUtils.getString(jsonObject, "push_protocol");
                    }
                    if (jsonObject.has("qId")) {
                        loggerServiceMetaData.LLLIIIL = JSONObjectProtectorUtils.getString(jsonObject, "qId");
                    }
                    if (jsonObject.has("orientation")) {
                        // Orientation is the one key whose absence resets its field, to the empty
                        // string, so a value from earlier metadata does not remain.
                        loggerServiceMetaData.b4 = JSONObjectProtectorUtils.getString(jsonObject, "orientation");
                    } else {
                        loggerServiceMetaData.b4 = "";
                    }
                    if (jsonObject.has("link_info")) {
                        JSONObjectProtectorUtils.getString(jsonObject, "link_info");
                    }
                    if (jsonObject.has("h_id")) {
                        JSONObjectProtectorUtils.getInt(jsonObject, "h_id");
                    }
                    if (jsonObject.has("s_id")) {
                        JSONObjectProtectorUtils.getInt(jsonObject, "s_id");
                    }
                    if (jsonObject.has("is_hardware_encode")) {
                        loggerServiceMetaData.LLLII = JSONObjectProtectorUtils.getInt(jsonObject, "is_hardware_encode");
                    }
                } catch (JSONException e) {
                    // ignore
                }
            }
            int videoCodecId = ((LiveEngine) manager.LJJI).getIntOption(141, -1);
            // Codec ids 0, 1 and 33 map to names; any other value, including the default -1,
            // leaves LLLLIL as it was.
            if (videoCodecId == 0) {
                manager.LJIILIIL.LLLLIL = "h264";
            } else if (videoCodecId == 1) {
                manager.LJIILIIL.LLLLIL = "bytevc1";
            } else if (videoCodecId == 33) {
                manager.LJIILIIL.LLLLIL = "bytevc2";
            }
            int videoProfile = ((LiveEngine) manager.LJJI).getIntOption(157, -1);
            // Option 157 goes through the static VideoLiveManager.LLLIIIIL before it is stored in
            // LLLLJ.
            manager.LJIILIIL.LLLLJ = VideoLiveManager.LLLIIIIL(videoProfile);
            manager.LJIILIIL.LLLLJI = ((LiveEngine) manager.LJJI).getStringOption(187);
            manager.C(0);
            manager.LJIILIIL.j = 0;
            // A first frame also ends any stall marked by LJZI, as the buffering-end branch does.
            manager.LJZI = false;
            if (manager.j) {
                LiveIOWrapper.getInstance().setInt64ValueByStrKey(1007, manager.e0, System.currentTimeMillis());
            }
            // Because this block sets LJJJJJ to true, it runs at most once until the flag is
            // cleared elsewhere; later events with this code take the else-if path below.
            if (!manager.LJJJJJ) {
                DebugLog2.info();
                // Still -1 only when c() returned false and no player was set, so the wall clock
                // fills in.
                if (firstFrameTime == -1) {
                    firstFrameTime = System.currentTimeMillis();
                }
                // LJJJJZI receives the pre-first-frame stall length LLLIIIIL from the
                // buffering-end branch, together with the chosen first-frame time.
                manager.LJIILIIL.LJJJJZI(manager.LLLIIIIL, firstFrameTime);
                manager.LJIILIIL.LJLJJLL();
                manager.LJJJJJ = true;
                if (manager.g1 == 1) {
                    manager.k1 = "ABRConfigNotComplete";
                }
                // && binds tighter than ||, so this reads as (A || B) && rest, or C. The first arm
                // needs V0 == 1, or w1 == 1 with e == 0, plus LJZL, strategy abr_bb_4live,
                // resolution "auto", positive LLFZ and LLI false. The second arm needs only
                // resolution "auto" and LLLILZJ() true. Either arm sets e1 to 1 and calls X with
                // LLFZ and LLFII.
                if ((manager.V0 == 1 || (manager.w1 == 1 && manager.e == 0)) && manager.LJZL
                        && manager.LLD.equals("abr_bb_4live") && manager.LJJIFFI.resolution.equals("auto")
                        && manager.LLFZ > 0 && !manager.LLI
                        || manager.LJJIFFI.resolution.equals("auto") && manager.LLLILZJ()) {
                    manager.e1 = 1;
                    String abrSource = manager.LLFII;
                    manager.X(manager.LLFZ, abrSource);
                }
                if (manager.LJIILIIL.LLJZIJLIL && manager.j) {
                    LiveIOWrapper.getInstance().setInt64ValueByStrKey(1006, manager.e0, -1L);
                }
            } else if (manager.LLLLLLLLL && manager.LJJIFFI.llashEnabled) {
                // Retry Success
                if (manager.LJIIZILJ != null) {
                    // A repeated first-frame event, with LLLLLLLLL and llash enabled, reports
                    // onFirstFrame(false), which tells it apart from the initial true.
                    TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                    ttkPlayer.logDebug("onFirstFrame: " + false);
                    LiveCallback callback = ttkPlayer.liveStateCallback;
                    if (callback != null) {
                        callback.onFirstFrame(false);
                    }
                }
                // LLLLLLIL works as a one-shot flag. When it is set, it is cleared and LJJJJZI is
                // reported with the current time. Otherwise the retry path calls
                // LJJLIIIJILLIZJL(0), refreshes e2, may send onStallEnd and ends with n().
                if (manager.LLLLLLIL) {
                    manager.LLLLLLIL = false;
                    manager.LJIILIIL.LJJJJZI(manager.LLLIIIIL, System.currentTimeMillis());
                } else {
                    manager.LJIILIIL.LJJLIIIJILLIZJL(0);
                    long ioBitrate = manager.LLLLLIL();
                    StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("retry successed, update iobitrate to:").append(ioBitrate));
                    DebugLog2.debug();
                    // A non-positive bitrate from LLLLLIL() leaves the previous e2 in place.
                    if (ioBitrate > 0) {
                        manager.LJIILIIL.e2 = ioBitrate;
                    }
                    // onStallEnd goes out when the logger's G flag is set, together with
                    // LJJLIIIJJIZ(2), or else when c() returned true; if neither holds, no
                    // stall-end callback is made.
                    if (manager.LJIILIIL.G) {
                        if (manager.LJIIZILJ != null) {
                            TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                            ttkPlayer.logDebug("onStallEnd");
                            LiveCallback callback = ttkPlayer.liveStateCallback;
                            if (callback != null) {
                                callback.onStallEnd();
                            }
                        }
                        manager.LJIILIIL.LJJLIIIJJIZ(2);
                    } else if (needsRenderTime) {
                        if (manager.LJIIZILJ != null) {
                            TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                            ttkPlayer.logDebug("onStallEnd");
                            LiveCallback callback = ttkPlayer.liveStateCallback;
                            if (callback != null) {
                                callback.onStallEnd();
                            }
                        }
                    }
                    DebugLog2.debug();
                    manager.n();
                }
                LiveLoggerService loggerService = manager.LJIILIIL;
                if (loggerService.i0) {
                    loggerService.LJJJJLL();
                }
            }
            if (manager.LJIILIIL.R5 == 1) {
                manager.LJIILIIL.R5 = 0;
            }
            // These steps run on every first-frame event, initial or repeated. Setting LLLLLLLLL
            // routes a later event with llash enabled to the retry path; Y() runs only when
            // LLZZZIL() returns true.
            manager.LLLLLLLLL = true;
            manager.N(false);
            ((LiveEngine) manager.LJJI).setIntOption(1349, 0);
            manager.LJIJJ.LIZLLL();
            manager.a0();
            boolean shouldCallY = manager.LLZZZIL();
            if (shouldCallY) {
                manager.Y();
            }
        } else if (what == 701) { // buffering start
            DebugLog2.debug();
            // LJZ goes up on every buffering start and is never reset in this handler; the check
            // at the end of the branch compares it with LLII.
            manager.LJZ++;
            manager.LLLLLLIL();
            manager.LJZI = true;
            if (manager.LJIIZILJ != null) {
                TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                ttkPlayer.logDebug("onStallStart");
                LiveCallback callback = ttkPlayer.liveStateCallback;
                if (callback != null) {
                    callback.onStallStart();
                }
            }
            if (manager.LJIILIIL.LLJJIJIL) {
                manager.LJIILIIL.L6.LJ();
                if (manager.LJIILIIL.LLJJIJIIJIL > 0) {
                    manager.LJIILIIL.M6.LJ();
                }
            }
            // Before the first frame the start time is stamped for the buffering-end branch, and
            // LJJLIIIJLJLI receives false; after it, the flag is true and key 1003 also gets
            // extra.
            if (!manager.LJJJJJ) {
                manager.LLLIIII = System.currentTimeMillis();
                manager.LJIILIIL.LJJLIIIJLJLI(extra, false);
            } else {
                manager.LJIILIIL.LJJLIIIJLJLI(extra, true);
                if (manager.j) {
                    LiveIOWrapper.getInstance().setInt64ValueByStrKey(1003, manager.e0, extra);
                }
            }
            // LIZJ(true, ...) is skipped only when all four hold: LL, abrMode 2, LJZ at least
            // LLII, and LLLILZ() true. LLLLLLJ is only set here, never cleared, and only when both
            // options read exactly 0, since their default -1 does not count.
            if (!(manager.LL && manager.LJJ.abrMode == 2 && manager.LJZ >= manager.LLII && manager.LLLILZ())) {
                if (((LiveEngine) manager.LJJI).getLongOption(530, -1L) == 0 &&
                        ((LiveEngine) manager.LJJI).getLongOption(531, -1L) == 0) {
                    manager.LLLLLLJ = true;
                }
                manager.LJIJJ.LIZJ(true, manager.LLLLLLJ);
            }
        } else if (what == 251658249) { // current bitrate reported
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("now bitrate:").append(extra));
            DebugLog2.debug();
            // Integer division, so e.g. 2 499 999 gives 2499.
            int bitrateKbps = extra / 1000;
            // Switch handling needs the first frame already shown, LJZL set, strategy abr_bb_4live
            // and abrMode 2; in any other case the event is only logged.
            if (manager.LJJJJJ && manager.LJZL) {
                String abrStrategy = manager.LLD;
                if (abrStrategy.equals("abr_bb_4live")) {
                    AbrController abrController = manager.LJJ;
                    if (abrController.abrMode == 2) {
                        // The lookup uses raw extra, not bitrateKbps. If no resolution matches, T3
                        // is 1 and bitrateKbps equals LLLLZLLIL / 1000, the target becomes
                        // "origin". E.g. extra 4 000 500 and LLLLZLLIL 4 000 000 both give 4000.
                        String targetResolution = abrController.getResolutionByBitrate(extra, manager.LJJIFFI.codec);
                        if (TextUtils.isEmpty(targetResolution)) {
                            if (manager.LJIILIIL.T3 == 1 && ((long) bitrateKbps) == manager.LLLLZLLIL / 1000L) {
                                targetResolution = "origin";
                            }
                        }
                        String currentResolution = manager.LJJ.getCurrentResolution();
                        if (currentResolution != null && targetResolution != null) {
                            // A null resolution on either side skips the switch. Without llash,
                            // every matched report is recorded as a switch; with llash the target
                            // must differ from the current resolution both in name and in bitrate
                            // for the codec.
                            if (!manager.LJJIFFI.llashEnabled || (!currentResolution.equals(targetResolution) && manager.LJJ.getBitrate(currentResolution, manager.LJJIFFI.codec) != manager.LJJ.getBitrate(targetResolution, manager.LJJIFFI.codec))) {
                                // j3 is built as "abr_<c1>_to_<target>" before c1 is overwritten
                                // at the end of this block, so it holds the old and new names.
                                // Likewise g2 takes W1 before W1 becomes the target.
                                manager.LJIILIIL.j3 = StringBuilderUtils.release(StringBuilderUtils.obtain().append("abr_").append(manager.c1).append("_to_").append(targetResolution));
                                manager.LJIILIIL.g2 = manager.LJIILIIL.W1;
                                manager.LJJ.setCurrentResolution(targetResolution);
                                LiveLoggerService loggerService2 = manager.LJIILIIL;
                                loggerService2.W1 = targetResolution;
                                loggerService2.a2++;
                                LiveLoggerService loggerService3 = manager.LJIILIIL;
                                StringBuilder b2Builder = StringBuilderUtils.obtain();
                                b2Builder.append(manager.LJIILIIL.b2);
                                b2Builder.append(",");
                                b2Builder.append(bitrateKbps);
                                b2Builder.append(":");
                                b2Builder.append(System.currentTimeMillis());
                                loggerService3.b2 = StringBuilderUtils.release(b2Builder);
                                // Option 63 is multiplied by 8 and divided by 1000, e.g. 250 000
                                // gives 2000.
                                manager.LJIILIIL.f3 = (((LiveEngine) manager.LJJI).getLongOption(63, 0L) * 8) / 1000;
                                manager.LJIILIIL.g3 = ((LiveEngine) manager.LJJI).getLongOption(73, 0L);
                                manager.LJIILIIL.h3 = ((LiveEngine) manager.LJJI).getLongOption(72, 0L);
                                manager.LJIILIIL.i3 = ((LiveEngine) manager.LJJI).getLongOption(930, -1L);
                                LiveLoggerService loggerService4 = manager.LJIILIIL;
                                long previousBitrate = loggerService4.d2;
                                // h2 takes the previous switch's bitrate from d2; when d2 is -1,
                                // the configured bitrate of the previous resolution g2, divided by
                                // 1000, is used instead. d2 then takes the new bitrateKbps.
                                if (previousBitrate != -1) {
                                    loggerService4.h2 = previousBitrate;
                                } else {
                                    loggerService4.h2 = manager.LJJ.getBitrate(loggerService4.g2, manager.LJJIFFI.codec) / 1000;
                                }
                                manager.LJIILIIL.d2 = bitrateKbps;
                                if (manager.LJIIZILJ != null) {
                                    TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                                    ttkPlayer.onAbrSwitch(targetResolution);
                                }
                                if (TextUtils.equals(manager.Q1, targetResolution)) {
                                    manager.Q1 = "";
                                }
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("abr switch, bitrate:").append(bitrateKbps));
                                DebugLog2.debug();
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("abr switch to: ").append(targetResolution));
                                DebugLog2.info();
                                manager.c1 = targetResolution;
                                manager.LJIILIIL.LJJJJJ((long) bitrateKbps, targetResolution);
                                manager.LJIILIIL.LJJJJIZL(false);
                                AbrController abrController2 = manager.LJJ;
                                AbrConfig abrConfig = manager.LJJIFFI;
                                String currentUrl = abrController2.getPlayUrl(abrConfig.resolution, abrConfig.streamFormat, abrConfig.codec, manager.LJJIFFI.llashEnabled);
                                if (!TextUtils.isEmpty(currentUrl)) {
                                    String llashUrl = currentUrl.replace("mem://llash/", "");
                                    AbrController abrController3 = manager.LJJ;
                                    AbrConfig abrConfig2 = manager.LJJIFFI;
                                    String targetUrl = abrController3.getPlayUrl(targetResolution, abrConfig2.streamFormat, abrConfig2.codec, manager.LJJIFFI.llashEnabled);
                                    if (!TextUtils.isEmpty(targetUrl)) {
                                        manager.LJIILIIL.LLJLL = targetUrl;
                                        manager.LJIILIIL.X3 = StringBuilderUtils.release(StringBuilderUtils.obtain().append(targetUrl).append("&llash=").append(llashUrl));
                                    }
                                }
                                if (manager.LJIILIIL.m6 == 1) {
                                    manager.LJIILIIL.m6 = 0;
                                }
                                long targetBitrate = manager.LJJ.getBitrate(targetResolution, manager.LJJIFFI.codec);
                                // One entry per recorded switch: the target's configured bitrate
                                // for the current codec.
                                manager.LJIILIIL.l6.add(Long.valueOf(targetBitrate));
                                if (manager.j) {
                                    LiveIOWrapper.getInstance().setInt64ValueByStrKey(1104, manager.e0, -1L);
                                }
                            }
                        }
                    }
                }
            }
        } else if (what == 251658251) {
            DebugLog2.debug();
            // Codes 251658251 and 251658250 call the same logger method with the t2 or u2
            // constant; the third argument is true for the first and false for the second.
            manager.LJIILIIL.LJJLIIIJ(VideoLiveManager.t2, extra, true, true);
        } else if (what == 251658250) {
            DebugLog2.debug();
            manager.LJIILIIL.LJJLIIIJ(VideoLiveManager.u2, extra, false, true);
        } else if (what == 251658253) {
            manager.LJIILIIL.f0++;
        } else if (what == -268435440) {
            DebugLog2.debug();
            manager.LJIILIIL.LJJJJL(VideoLiveManager.w2, extra, true);
        } else if (what == -268435439) {
            DebugLog2.debug();
            manager.LJIILIIL.LJJJJL(VideoLiveManager.w2, extra, false);
        } else if (what == -268435437) { // audio pts went back
            DebugLog2.debug();
            long ptsBackDiff = extra;
            LiveLoggerService loggerServicePtsBack = manager.LJIILIIL;
            // LJIIL returns the event object to fill or null, in which case nothing is logged. A
            // JSONException while filling it drops the event.
            JSONObject event = loggerServicePtsBack.LJIIL("pts_back");
            if (event != null) {
                try {
                    event.put("event_key", "pts_back").put("type", "audio").put("pts_back_diff", ptsBackDiff);
                    loggerServicePtsBack.LJJJJZ(event);
                } catch (JSONException e) {
                    // ignore
                }
            }
        } else if (what == -268435442) {
            DebugLog2.debug();
            manager.LJIILIIL.LJJJJLI(VideoLiveManager.v2, extra, true);
        } else if (what == -268435441) {
            DebugLog2.debug();
            manager.LJIILIIL.LJJJJLI(VideoLiveManager.v2, extra, false);
        } else if (what == -268435424) {
            DebugLog2.info();
            manager.LJIILIIL.LJJLIIIJJI(extra, true);
        } else if (what == -268435423) {
            DebugLog2.info();
            manager.LJIILIIL.LJJLIIIJJI(extra, false);
        } else if (what == -268435387) {
            DebugLog2.info();
            if (manager.LJIIZILJ != null) {
                // Any Throwable from picking the surface or from onTextureRenderDrawFrame is
                // caught here, so it cannot leave onInfo. With texture rendering on, the surface
                // is LJJIJ.LIZLLL; otherwise it is LJJIJL.
                try {
                    TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                    Surface surface;
                    if (PlayerOptions0.isTextureRenderEnabled()) {
                        surface = PlayerOptions0.isTextureRenderEnabled() ? manager.LJJIJ.LIZLLL : manager.LJJIJL;
                    } else {
                        surface = manager.LJJIJL;
                    }
                    ttkPlayer.onTextureRenderDrawFrame(surface);
                } catch (Throwable ignored) {
                    // Ignore
                }
            }
        } else if (what == -268435367) {
            DebugLog2.info();
            // The three frame-check codes pass extra to the player's frameChecker as start, frame
            // and end calls, and do nothing when the player or its checker is absent.
            if (manager.LJIIZILJ != null) {
                TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                if (ttkPlayer.frameChecker != null) {
                    ttkPlayer.frameChecker.onCheckStart(extra);
                }
            }
        } else if (what == -268435366) {
            DebugLog2.info();
            if (manager.LJIIZILJ != null) {
                TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                if (ttkPlayer.frameChecker != null) {
                    ttkPlayer.frameChecker.onFrameReceived(extra);
                }
            }
        } else if (what == -268435365) {
            DebugLog2.info();
            if (manager.LJIIZILJ != null) {
                TtkLivePlayer ttkPlayer = (TtkLivePlayer) manager.LJIIZILJ;
                if (ttkPlayer.frameChecker != null) {
                    ttkPlayer.frameChecker.onCheckEnd(extra);
                }
            }
        } else if (what == -268435364) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("MEDIA_INFO_WINDOW_VALID_CHANGED: ").append(extra));
            DebugLog2.info();
            manager.LJIILIIL.LJJLL(extra);
        } else if (what == -268435407) { // audio/video out of sync started
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("av out sync start; time:").append(System.currentTimeMillis()).append(" pts:").append(extra));
            DebugLog2.debug();
            // The start wall time and pts are stored so that the out-of-sync end branch can
            // measure against them.
            manager.LJIILIIL.b5 = System.currentTimeMillis();
            manager.LJIILIIL.c5 = extra;
        } else if (what == -268435406) { // audio/video out of sync ended
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("av out sync end; time:").append(System.currentTimeMillis()).append(" pts:").append(extra));
            DebugLog2.debug();
            long currentTimeMillis = System.currentTimeMillis();
            LiveLoggerService loggerService6 = manager.LJIILIIL;
            long endPts = extra;
            long ptsDiff = endPts - loggerService6.c5;
            long syncDuration = currentTimeMillis - loggerService6.b5;
            // An episode counts only when the pts advance exceeds manager.S. E.g. start pts 1000,
            // end pts 1600 and S 500 give ptsDiff 600, so d5 and e5 each go up by one and the
            // wall-clock span is added to f5 and g5. A diff of S or less records nothing.
            if (ptsDiff > manager.S) {
                loggerService6.d5++;
                loggerService6.e5++;
                loggerService6.f5 += syncDuration;
                loggerService6.g5 += syncDuration;
                LivePlayerControl livePlayerControl = manager.LJJI;
                LiveEngine liveEngine = (LiveEngine) livePlayerControl;
                String syncDetail = liveEngine.getStringOption(825);
                String syncInfo = null;
                try {
                    JSONObject json = new JSONObject();
                    JSONObject syncEvent = json.put("start_time", manager.LJIILIIL.b5)
                            .put("end_time", currentTimeMillis)
                            .put("start_pts", manager.LJIILIIL.c5)
                            .put("end_pts", endPts)
                            .put("info", syncDetail);
                    syncInfo = ViewUtils.toJsonString(syncEvent);
                } catch (JSONException e2) {
                    // ignore
                }
                // The record is appended to k5 and j5 separately, each only while the combined
                // length stays below its own cap, i5 or h5. E.g. k5 at 900 chars plus a 120-char
                // record against i5 of 1000 leaves k5 unchanged.
                if (((long) manager.LJIILIIL.k5.length()) + ((long) syncInfo.length()) < manager.LJIILIIL.i5) {
                    manager.LJIILIIL.k5 = StringBuilderUtils.release(StringBuilderUtils.obtain().append(manager.LJIILIIL.k5).append(syncInfo));
                }
                if (((long) manager.LJIILIIL.j5.length()) + ((long) syncInfo.length()) < manager.LJIILIIL.h5) {
                    manager.LJIILIIL.j5 = StringBuilderUtils.release(StringBuilderUtils.obtain().append(manager.LJIILIIL.j5).append(syncInfo));
                }
            }
        } else if (what == -268435403) {
            if (manager.LJIILIIL.LLZZLLIL) {
                manager.LJIILIIL.W6 = extra;
            }
        } else if (what == -268435400) {
            // Code -268435403 writes W6 only when LLZZLLIL is set; this code writes W6 in that
            // case and X6 otherwise.
            if (manager.LJIILIIL.LLZZLLIL) {
                manager.LJIILIIL.W6 = extra;
            } else {
                manager.LJIILIIL.X6 = extra;
            }
        } else if (what == 251658252) { // audio render start
            long audioRenderTime = ((LiveEngine) manager.LJJI).getLongOption(628, -1L);
            long audioDecodeTime = ((LiveEngine) manager.LJJI).getLongOption(156, -1L);
            long audioOutputTime = ((LiveEngine) manager.LJJI).getLongOption(163, -1L);
            RenderTimeStats renderTimeStats = manager.LJIILIIL.LLJJ;
            // The first value of each audio start time is kept. The render time is stored while
            // the slot is 0; decode and output times are stored only when positive and when the
            // slot is not yet positive, so later events never overwrite them.
            if (renderTimeStats.audioRenderStartTime == 0L) {
                renderTimeStats.audioRenderStartTime = audioRenderTime;
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("start audio render time is ").append(audioRenderTime));
                DebugLog2.info();
            }
            LiveLoggerService audioLoggerService = manager.LJIILIIL;
            if (audioDecodeTime > 0L) {
                RenderTimeStats decodeStats = audioLoggerService.LLJJ;
                if (decodeStats.audioDecodeStartTime <= 0L) {
                    decodeStats.audioDecodeStartTime = audioDecodeTime;
                }
            }
            if (audioOutputTime > 0L) {
                RenderTimeStats outputStats = audioLoggerService.LLJJ;
                if (outputStats.audioOutputStartTime <= 0L) {
                    outputStats.audioOutputStartTime = audioOutputTime;
                }
            }
            if (!manager.S1) {
                manager.S1 = true;
            }
            // With Z1 set, the listener is built once and kept in Y1. It is registered on the
            // host's target with the LJIIJ handler only if a listenerHost is configured; otherwise
            // Y1 is still set, so no later event retries the registration.
            if (manager.Z1 && manager.Y1 == null) {
                ManagerListener listener = manager.Y1 = new ManagerListener(manager);
                ListenerHost listenerHost = manager.LJJIFFI.listenerHost;
                if (listenerHost != null) {
                    BPEAHandler handler = manager.LJIIJ;
                    ViewUtils.registerListener(listenerHost.target, handler, listener);
                }
            }
            // Any value other than 0, including the default -1, marks the stream as having video.
            // Exactly 0 marks it audio-only and runs the first-frame-like steps below.
            if (((LiveEngine) manager.LJJI).getIntOption(62, -1) != 0) {
                manager.LJJIFFI.audioOnly = false;
            } else {
                manager.LJJIFFI.audioOnly = true;
                RenderStartMonitor renderStartMonitor = manager.LJLLLLLL;
                if (renderStartMonitor.enabled && renderStartMonitor.config.audioOnly) {
                    manager.LLLJ(null);
                }
                manager.LJIILIIL.LJJLIIIJL();
                manager.N(false);
                if (manager.m == 1) {
                    manager.LJIJJ.LIZLLL();
                    ((LiveEngine) manager.LJJI).setIntOption(1349, 0);
                }
                if (manager.LLLI > 0) {
                    manager.G();
                }
                // With audioOnlyFirstFrame on and no first frame yet, the audio start is logged as
                // the first frame with D3 "audio_only" and LJJJJJ set, so a later video
                // first-frame event takes the non-initial path.
                if ((Boolean) PlayerOptions0.audioOnlyFirstFrame.getValue() && !manager.LJJJJJ) {
                    LiveLoggerService audioOnlyLogger = manager.LJIILIIL;
                    audioOnlyLogger.D3 = "audio_only";
                    audioOnlyLogger.LJJJJZI(manager.LLLIIIIL, System.currentTimeMillis());
                    manager.LJIILIIL.LJLJJLL();
                    manager.LJJJJJ = true;
                    DebugLog2.info();
                }
                // Unlike the video path, m receives option 628's value as read, with no wall-clock
                // fallback.
                if (manager.c()) {
                    DebugLog2.info();
                    manager.m(audioRenderTime);
                }
                DebugLog2.info();
            }
        }
        // Every path ends here and returns false, handled codes included; codes that match no
        // branch change nothing.
        return false;
    }
}
