/*
 * Mutable state of one routing session: session, total and daily show counters, converted SKUs,
 * conversion records, event names, the last event and tracking names, and the latest interaction
 * snapshot. It starts with zero counters, empty strings and collections, and an all-zero snapshot.
 * ConversionHandler adds SKUs to convertedSkus.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/* Per-session routing state: show counters, converted SKUs and the latest interaction snapshot. */
public final class RoutingSessionState {
    /**
     * Maps each of the two SKUs, DM and FORM, to its tracking name.
     */
    public static final Map<RoutingSku, String> SKU_TRACKING_NAMES = MapUtils2.mapOf(new Pair[]{new Pair(RoutingSku.DM, "live_dm_click_ucnt_7d"), new Pair(RoutingSku.FORM, "live_leadsgen_click_ucnt_7d")});
    public int sessionShowCount;
    public int totalShowCount;
    public InteractionSnapshot snapshot;
    public final DecisionFeatureGate context;
    public final Set<RoutingSku> convertedSkus;
    public final List<ConversionRecord> conversionRecords;
    public final List<String> eventNames;
    public int dailyShowCount;
    public String lastEventName;
    public String lastTrackingName;

    public RoutingSessionState(DecisionFeatureGate skuStore) {
        this.context = skuStore;
        this.lastEventName = "";
        this.lastTrackingName = "";
        this.eventNames = new ArrayList<>();
        // LinkedHashSet keeps SKUs in the order they were first converted and ignores repeats.
        this.convertedSkus = new LinkedHashSet<>();
        this.conversionRecords = new ArrayList<>();
        this.snapshot = new InteractionSnapshot(0);
    }
}
