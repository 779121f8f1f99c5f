/*
 * Turns tangram stage events into analytics reports. Only StageEvents from the wave root, wave
 * node or parser sources are used. Their scene, child scene, stage, cost and error fields are
 * combined with the creation id, shoot way, entry point and pass-through parameters read from the
 * held creation config. The resulting flat string map is reported as "ic_tangram_capability_perf".
 * Gaps in the config lookups and null JSON results become empty strings.
 */
package app.ui;

import com.ss.ugc.aweme.CreationConfigModel;
import com.ss.ugc.aweme.creation.base.BasicModel;
import com.ss.ugc.aweme.creation.base.TrackModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports tangram capability performance events.
 */
public final class PerfEventReporter implements PerfEventListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The config is read through getBasic on every event, so each report reflects the config's
     * state at that moment.
     */
    public final CreationConfigModel creationConfig;
    public final String entryType;

    public PerfEventReporter(CreationConfigModel creationConfig, String entryType) {
        this.creationConfig = creationConfig;
        this.entryType = entryType;
    }

    @Override
    public void onEvent(PerfEvent event) {
        if (event instanceof StageEvent) {
            StageEvent stageEvent = (StageEvent) event;
            if (stageEvent != null) {
                PerfSource source = stageEvent.source;
                // Events of other types or from other sources return without reporting.
                if (source == PerfSource.WAVE_ROOT
                        || source == PerfSource.WAVE_NODE
                        || source == PerfSource.PARSER) {
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("scene", stageEvent.scene);
                    params.put("child_scene", stageEvent.childScene);
                    params.put("stage", stageEvent.stage);
                    // Numbers become decimal strings, e.g. a 37 ms cost is sent as "37".
                    params.put("cost", String.valueOf(stageEvent.trackingCostMs));
                    params.put("error_code", String.valueOf(stageEvent.errorCode));
                    params.put("error_msg", stageEvent.errorMessage);
                    // A missing basic model and a null creation id both give "".
                    BasicModel basic = this.creationConfig.getBasic();
                    String creationIdVal = "";
                    if (basic != null) {
                        creationIdVal = basic.getCreationId();
                        if (creationIdVal == null) {
                            creationIdVal = "";
                        }
                    }
                    params.put("creation_id", creationIdVal);
                    // Every report is marked as coming from the composer, and the entry type is
                    // the one given at construction.
                    params.put("is_from_composer", "1");
                    params.put("ic_tangram_entry_type", this.entryType);
                    // A null JSON result for the tracking extra is replaced by "".
                    String extractedJson = JsonParser2.extractJson(stageEvent.trackingExtra);
                    if (extractedJson == null) {
                        extractedJson = "";
                    }
                    params.put("extra", extractedJson);
                    BasicModel basic2 = this.creationConfig.getBasic();
                    String shootWay = "";
                    // Shoot way and enter from each need both the basic model and its track; a gap
                    // at either link leaves "".
                    if (basic2 != null) {
                        TrackModel track = basic2.getTrack();
                        if (track != null) {
                            shootWay = track.getShootWay();
                            if (shootWay == null) {
                                shootWay = "";
                            }
                        }
                    }
                    params.put("shoot_way", shootWay);
                    BasicModel basic3 = this.creationConfig.getBasic();
                    String enterFrom = "";
                    if (basic3 != null) {
                        TrackModel track2 = basic3.getTrack();
                        if (track2 != null) {
                            enterFrom = track2.getEnterFrom();
                            if (enterFrom == null) {
                                enterFrom = "";
                            }
                        }
                    }
                    params.put("enter_from", enterFrom);
                    BasicModel basic4 = this.creationConfig.getBasic();
                    Map<String, String> passThroughParams = null;
                    if (basic4 != null) {
                        TrackModel track3 = basic4.getTrack();
                        if (track3 != null) {
                            passThroughParams = track3.getPassThroughParams();
                        }
                    }
                    // The pass-through map may still be null here; a null result from extractJson
                    // is sent as "".
                    String passParams = JsonParser2.extractJson(passThroughParams);
                    if (passParams == null) {
                        passParams = "";
                    }
                    params.put("pass_through_params", passParams);
                    // LinkedHashMap keeps the keys in the order they were put.
                    EventTracker2.report("ic_tangram_capability_perf", params);
                }
            }
        }
    }
}
