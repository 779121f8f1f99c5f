/*
 * Bundles many no-argument callbacks into one class: the tag fixed at construction picks which
 * body invoke runs, and the string value is the only input any body reads. Tag 0 throttles
 * cold-start reports per configured key, using timestamps kept in a Keva repo named after value.
 * It then builds a JSON list of the keys that pass, logs it and sends it through
 * MusNotificationApiManager. Tags 1 to 16 compare value with fixed event names and return a
 * Boolean, tags 17 to 19 build log messages, tag 20 marks a preload scene ready and notifies
 * waiting listeners through PreloadRepo, and tag 21 returns value itself.
 */
package kotlin.jvm.internal;

import app.ui.AppContextHolder3;
import app.ui.ColdStartConfigHolder;
import app.ui.LambdaBase;
import app.ui.LogConfig;
import app.ui.Logger4;
import app.ui.PaymentLogger;
import app.ui.PreloadData;
import app.ui.PreloadEntry;
import app.ui.PreloadListener;
import app.ui.PreloadRepo;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;

import com.bytedance.keva.Keva;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.notification.api.MusNotificationApiManager;
import com.ss.android.ugc.aweme.notification.lego.ReportColdStartConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public class EventFilterLambda extends LambdaBase implements Function0 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int tag;
    /**
     * The shared input, read differently per tag: repo suffix in tag 0, event name in tags 1 to
     * 16, appended text in 17 to 19, scene name in 20. It is not final, so invoke uses whatever it
     * holds at call time.
     */
    public String value;

    /**
     * super(0) passes the arity of Function0; tag is not range-checked, and any tag outside 0 to
     * 21 makes invoke return null.
     */
    public EventFilterLambda(String value, int tag) {
        super(0);
        this.tag = tag;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch(this.tag) {
            case 0: {
                // The repo name is formatted from the pattern and value, so each value reads and
                // writes its own set of report timestamps.
                Keva keva = Keva.getRepo(ViewUtils.format("report_cold_start_repo_%s", new Object[]{this.value}));
                AppContextHolder3.INSTANCE.getClass();
                // The running app's version code, compared with each config's version so configs
                // meant for later builds are skipped.
                long cur_version = AppContextHolder3.getVersionCode();
                JsonArray payload = new JsonArray();
                // One timestamp, taken before the loop, is used for every comparison and every
                // stored value, so all keys reported in one call share the same time.
                long startTime = System.currentTimeMillis();
                for (ReportColdStartConfig config : (ReportColdStartConfig[])ColdStartConfigHolder.configs.getValue()) {
                    // A config applies only once the running version reaches config.version; e.g.
                    // running version 300 skips a config with version 310.
                    if (cur_version < (long)config.version) continue;
                    // A key never stored reads back 0, so its duration is the whole current epoch
                    // time and it passes the interval check.
                    long lastTime = keva.getLong(config.name, 0);
                    long duration = startTime - lastTime;
                    // interval is in seconds and is scaled to milliseconds; e.g. interval 3600
                    // gives 3,600,000 ms, so a key stored 600,000 ms ago is filtered out and
                    // logged.
                    if (duration < (long)(config.interval * 1000)) {
                        String string3 = "ReportColdStartFrequency";
                        int n = LogConfig.level;
                        Logger4.log(string3, StringBuilderUtils.build(StringBuilderUtils.create().append("filter by frequency name = ").append(config.name).append(", interval = ").append(config.interval).append(", currentTime = ").append(startTime).append(", lastTime = ").append(lastTime)));
                        continue;
                    }
                    // The timestamp is stored before the request is sent, so the key counts as
                    // reported for throttling whatever the later server call does.
                    keva.storeLong(config.name, startTime);
                    JsonObject item_01 = new JsonObject();
                    item_01.addProperty("key", config.name);
                    payload.add(item_01);
                }
                // When no key passed, an empty string is used instead of the JSON text of an empty
                // array.
                String string2 = payload.size() > 0 ? payload.toString() : "";
                String string3 = "ReportColdStartRequest";
                int n = LogConfig.level;
                Logger4.log(string3, StringBuilderUtils.build(StringBuilderUtils.create().append("report list: ").append(string2)));
                String it = string2;
                // The server is contacted only when b0.LJJJJIZL returns false for the report
                // string.
                if (!b0.LJJJJIZL(it)) {
                    Logger4.log("ReportColdStartRequest", "report to server");
                    MusNotificationApiManager.reportColdStart(it);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Tags 1 to 16 are predicates on value; Intrinsics.areEqual returns false for a
                // null value instead of throwing.
                return Intrinsics.areEqual(this.value, "click");
            }
            case 2: {
                return Intrinsics.areEqual(this.value, "click");
            }
            case 3: {
                return Intrinsics.areEqual(this.value, "submit");
            }
            case 4: {
                return Intrinsics.areEqual(this.value, "submit");
            }
            case 5: {
                return Intrinsics.areEqual(this.value, "click");
            }
            case 6: {
                return Intrinsics.areEqual(this.value, "click");
            }
            case 7: {
                // Tag 7 accepts either of two event names.
                return Intrinsics.areEqual(this.value, "close") || Intrinsics.areEqual(this.value, "confirm");
            }
            case 8: {
                return Intrinsics.areEqual(this.value, "click");
            }
            case 9: {
                return Intrinsics.areEqual(this.value, "click");
            }
            case 10: {
                return Intrinsics.areEqual(this.value, "click");
            }
            case 11: {
                return Intrinsics.areEqual(this.value, "click");
            }
            case 12: {
                return Intrinsics.areEqual(this.value, "click");
            }
            case 13: {
                return Intrinsics.areEqual(this.value, "click");
            }
            case 14: {
                return Intrinsics.areEqual(this.value, "drag");
            }
            case 15: {
                return Intrinsics.areEqual(this.value, "drag");
            }
            case 16: {
                return Intrinsics.areEqual(this.value, "drag");
            }
            case 17: {
                // Tags 17 to 19 only build a message with value appended and return it; nothing is
                // logged here.
                return StringBuilderUtils.build(StringBuilderUtils.create().append("LsParamChecker asyncRegisterSceneWithSceneKey sceneName: ").append(this.value));
            }
            case 18: {
                return StringBuilderUtils.build(StringBuilderUtils.create().append("LsParamChecker resultValue, code: ").append(this.value));
            }
            case 19: {
                return StringBuilderUtils.build(StringBuilderUtils.create().append("LsParamChecker resultValue, data: ").append(this.value));
            }
            case 20: {
                // A null scene name skips all the work, and Unit is still returned.
                String sceneName = this.value;
                if (sceneName != null) {
                    // The scene is recorded as ready before any listener is notified.
                    PreloadRepo.readyScenes.add(sceneName);
                    long l = System.currentTimeMillis();
                    PaymentLogger logger = PaymentLogger.INSTANCE;
                    PreloadData it = PreloadRepo.latestData;
                    String message = StringBuilderUtils.build(StringBuilderUtils.create().append("dev_debug ").append(l).append(" markPreloadReady, subScene:").append(this.value).append(", latestData_popCardId:").append(it != null ? it.popCardId : null).append(", latestInitData:").append(PreloadRepo.latestInitData));
                    logger.getClass();
                    PaymentLogger.log(message);
                    PreloadRepo.INSTANCE.getClass();
                    // The same timestamp l goes into the debug message and the tracked event, so
                    // the two can be matched.
                    PreloadRepo.trackEvent(this.value, "preload_ready", "preload_load_success", null, l);
                    List list = PreloadRepo.getEntries();
                    ArrayList collection = new ArrayList();
                    // Entries for this scene that have not been notified yet.
                    for (Object element : (ArrayList)list) {
                        PreloadEntry entry = (PreloadEntry)element;
                        // Selection and notification are split into two loops, so notifyReady runs
                        // only after the scan over getEntries has finished.
                        if (!(Intrinsics.areEqual(entry.scene, this.value) && !entry.notified)) continue;
                        collection.add(element);
                    }
                    for (PreloadEntry entry2 : (ArrayList<PreloadEntry>)collection) {
                        // notified is set before the listener check, so an entry whose listenerRef
                        // yields null is still marked and skipped on later calls for the same
                        // scene.
                        entry2.notified = true;
                        PreloadListener preloadListener = entry2.listenerRef.get();
                        if (preloadListener == null) continue;
                        PreloadRepo.INSTANCE.getClass();
                        PreloadRepo.notifyReady(preloadListener, entry2.scene, "mark_preload_ready_sync_existing_listener");
                    }
                    // Queued work for this scene is consumed only if the scene is in
                    // pendingScenes.
                    if (PreloadRepo.pendingScenes.contains(this.value)) {
                        PreloadRepo.INSTANCE.getClass();
                        PreloadRepo.consumePending(this.value);
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                // Tag 21 returns value unchanged.
                return this.value;
            }
            default: {
                return null;
            }
        }
    }
}
