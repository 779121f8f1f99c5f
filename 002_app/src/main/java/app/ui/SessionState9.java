/*
 * Holds one room's session state and the helpers that turn a stored profile record plus pending
 * deltas into a feature map. featuresForScope selects one scope's schema entries. buildRecord
 * makes an empty record when none is stored. resolveFeatures combines them through RecordMath and
 * falls back to a plain snapshot. The store, buffer and schema map are the instances passed in by
 * the coordinator, so later schema loads are seen here.
 */
package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Per-room session aggregator state. Holds the profile store, the schema map,
 * and the current room's [RoomSession].
 */
public final class SessionState9 {
    public static final Set<String> TRACKED_FEATURES = SetUtils.setOf(new String[]{"high_intent_comment_count", "dm_send_count",
            "dm_entry_click_count", "form_entry_click_count", "form_submit_count", "last_form_submit_at",
            "product_card_click_count", "service_panel_open_count", "course_entry_click_count",
            "calendar_entry_click_count", "follow_state", "like_count", "share_count", "gift_count",
            "comment_trigger_count", "interaction_trigger_count"});
    public final ProfileSource store;
    public final FeatureBuffer buffer;
    public final Map<String, ScheduleEntry> schemaByName;
    public final TaskExecutor executor;
    public final Clock3 sink;
    public final ScoreStore scoreStore;
    public final Function1<Event, Unit> listener;
    public RoomSession session;
    /**
     * windowSize and windowOffset start at 0 and are passed to every record built or merged here
     * and in the coordinator's flush.
     */
    public int windowSize;
    public int windowOffset;

    public SessionState9(ProfileSource p0,FeatureBuffer p1,Map<String, ScheduleEntry> p2,TaskExecutor p3,Clock3 p4,ScoreStore p5,Function1<? super Event, Unit> p6){
        store = p0;
        buffer = p1;
        schemaByName = p2;
        executor = p3;
        sink = p4;
        scoreStore = p5;
        listener = (Function1<Event, Unit>) p6;
        windowSize = 0;
        windowOffset = 0;
    }

    public final Map<String, ScheduleEntry> featuresForScope(final Scope p0){
        final Collection<ScheduleEntry> rj = schemaByName.values();
        // Builds a new map on each call, keyed by entry name in schema order; a later entry with
        // the same name replaces an earlier one.
        final Sequence2s<ScheduleEntry> filtered = SequenceUtils.filter(new ListSequence2(rj), new ScopeFilter(p0));
        final HashMap map = new LinkedHashMap();
        final Iterator<ScheduleEntry> iterator = new SequenceIterator(filtered);
        while (iterator.hasNext()) {
            final ScheduleEntry item = iterator.next();
            map.put(item.name, item);
        }
        return map;
    }

    public final ProfileRecord buildRecord(final long p0
    ){
        // The timestamp is clamped to at least 0, so -5 becomes 0. If the factory returns null,
        // the method throws IllegalArgumentException.
        final ProfileRecord loadResult = ProfileRecordFactory.create(windowSize, windowOffset,p0<0?0:p0, MapUtils2.emptyMap());
        if (loadResult == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        return loadResult;
    }

    public final Map<String, Double> resolveFeatures(final ProfileRecord p0, Map<String, Double> p1,long p2, final Scope p3){
        final ProfileRecord rv = p0 == null ? this.buildRecord(p2) : p0;
        final Map<String, ScheduleEntry> schema = this.featuresForScope(p3);
        // The fallback chain is the merged record's features, then a snapshot of the base record,
        // then an empty map, so the result is never null.
        final ProfileRecord mergeDelta = RecordMath.mergeDelta(rv, p1, schema, this.windowSize, this.windowOffset, p2);
        final Map rId = (mergeDelta != null) ? mergeDelta.features : null;
        final Map snapshot = (rId != null) ? rId : RecordMath.snapshot(rv, schema, p2);
        return (Map<String, Double>)((snapshot != null) ? snapshot : MapUtils2.emptyMap());
    }
}
