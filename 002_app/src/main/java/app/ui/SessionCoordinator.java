/*
 * Coordinates the single active room session. Events are queued onto the task queue. snapshot
 * reads the active session to assemble creator, industry and baseline features plus an optional
 * score record. flush writes the session's accumulated deltas and a rolled score baseline to the
 * profile store, then detaches the room session. cacheFrame keeps collector frames for at most two
 * rooms. activeSession and activeRoomId are the state shared with the room tasks; activeRoomId is
 * -1 until a room is entered.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens a session per entered room and flushes its accumulated deltas into the profile store.
 */
public final class SessionCoordinator implements SessionHandler2 {
    public final ProfileSource store;
    public final TaskQueue2 taskQueue;
    public final Clock3 clock;
    public final TaskExecutor executor;
    public final ScoreStore scoreStore;
    public final Function1<Event, Unit> listener;
    public final FeatureBuffer buffer;
    public final Map<String, ScheduleEntry> schemaByName;
    public final ScoreStrategyController collector;
    /**
     * Volatile so an assignment is visible to other threads without locking. snapshot and flush
     * copy it into a local first, so each call works on one session state throughout.
     */
    public volatile SessionState9 activeSession;
    public volatile long activeRoomId;
    /**
     * Insertion-ordered map from room id to frame; cacheFrame's eviction relies on this order.
     */
    public final LinkedHashMap<Long, FrameData> roomStateCache = new LinkedHashMap<>();

    public SessionCoordinator(ProfileStore p0,SerialTaskQueue p1,TaskExecutor p2,ScoreCache p3,CollectorFactory p4){
        final SystemClockSource clockSource = SystemClockSource.INSTANCE;
        final DefaultEventListener eventListener = new DefaultEventListener();
        store = p0;
        taskQueue = p1;
        clock = clockSource;
        executor = p2;
        scoreStore = p3;
        listener = eventListener;
        buffer = new FeatureBuffer();
        schemaByName = new LinkedHashMap();
        // The factory receives this coordinator, so the controller it returns can call back into
        // it.
        collector = (ScoreStrategyController) p4.invoke(this);
        activeRoomId = -1L;
    }


    @Override
    public final void onEvent(final SessionEvent p0) {
        // Events are not processed on the caller's thread; each is wrapped in a
        // CollectResultAction and handed to the task queue.
        taskQueue.submit(new CollectResultAction(this, p0));
    }

   
    /**
     * Returns null when there is no session state or no room session. Creator and industry
     * features merge the stored record with the pending delta at the current time, so unsaved
     * interactions are included.
     */
    @Override
    public final ScoreBundle snapshot() {
        final SessionState9 activeSession = this.activeSession;
        if (activeSession == null) {
            return null;
        }
        final RoomSession session = activeSession.session;
        if (session == null) {
            return null;
        }
        final long v = activeSession.sink.now();
        final Map<String, Double> features = activeSession.resolveFeatures(session.creatorRecord, session.creatorDelta, v, Scope.CREATOR);
        final Map<String, Double> features2 = activeSession.resolveFeatures(session.industryRecord, session.industryDelta, v, Scope.INDUSTRY);
        final ProfileRecord baselineRecord = session.baselineRecord;
        // The baseline is snapshotted with an empty schema. A missing baseline yields an empty
        // map, which then still receives current_raw_session_score.
        Map<String, Double> baselineFeatures = (baselineRecord == null) ? null : RecordMath.snapshot(baselineRecord, MapUtils2.emptyMap(), v);
        if (baselineFeatures == null) {
            baselineFeatures = MapUtils2.emptyMap();
        }
        final Map mutableMap = new LinkedHashMap<String, Double>(baselineFeatures);
        mutableMap.put("current_raw_session_score", session.rawScore);
        final ScoreStore scoreStore = activeSession.scoreStore;
        ScoreRecord build = null;
        if (scoreStore != null) {
            ScoreRecord loadResult;
            try {
                // The score is looked up by the host id rendered as a string; any RuntimeException
                // is treated as no record.
                loadResult = scoreStore.get(String.valueOf(session.hostId));
            } catch (RuntimeException e) {
                // a failing score store leaves the bundle without a score record
                loadResult = null;
            }
            if (loadResult != null) {
                // With overrideScore set, the session's own flags decide, and both hasScore and
                // scoreValid must be true. Otherwise the stored record's isPromoted flag is used.
                final boolean hasScore = session.overrideScore ? (session.hasScore && session.scoreValid) : loadResult.isPromoted;
                final String industryId = String.valueOf(session.industry);
                build = ScoreBuilder.build(industryId, hasScore, loadResult.score, loadResult.key, loadResult.rejectReason, loadResult.experimentId, loadResult.strategyId, loadResult.creativeId, loadResult.updatedAt);
            }
        }
        return new ScoreBundle(features, features2, (Map<String, Double>)mutableMap, build);
    }

    /**
     * The steps are: log, then either persist creator, industry and baseline or discard the
     * deltas, then detach the room session and save schedules. With no active session state
     * nothing is written, not even schedules.
     */
    public final void flush() {
        final SessionState9 activeSession = this.activeSession;
        if (activeSession == null) {
            return;
        }

        final FlushReason lz = FlushReason.EXIT_ROOM;
        final RoomSession session = activeSession.session;
        if (session != null) {
            final long v = activeSession.sink.now();
            final long lv = v - session.startTime;
            final long coerceAtLeast = ((lv >= 0) ? lv : 0);
            // Data is saved only when the session is forced or the watch time, clamped to at least
            // 0, reaches 3000 ms. For example, start 1000 and now 3500 give 2500 ms, so an
            // unforced session's deltas are discarded.
            final boolean b = session.forced || (coerceAtLeast > 0L && coerceAtLeast >= 3000L);
            final StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append("flush: reason=").append(lz).append(" room=").append(session.room).append(" passedThreshold=").append(b).append(" watchMs=");
            final long lv2 = v - session.startTime;
            RoomLogger.log("session", StringBuilderUtils.finish(stringBuilder.append((lv2 >= 0) ? lv2 : 0).append(" creatorDelta=").append(session.creatorDelta.size()).append(" industryDelta=").append(session.industryDelta.size()).append(" rawScore=").append(session.rawScore)));
            if (b) {
                final ProfileRecord creator = session.creatorRecord;
                // Starts from the stored creator record, or an empty record at the current time
                // when none exists, and merges using only the creator-scoped schema entries.
                final ProfileRecord mergeDelta = RecordMath.mergeDelta((creator != null) ? creator : activeSession.buildRecord(v), session.creatorDelta, activeSession.featuresForScope(Scope.CREATOR), activeSession.windowSize, activeSession.windowOffset, v);
                if (mergeDelta != null) {
                    final boolean updateProfile = activeSession.store.updateProfile(session.hostId, mergeDelta, new UpdateRequest(v, ((v - session.startTime >= 0) ? (v - session.startTime) : 0L), session.forced));
                    RoomLogger.log("session", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("flush.creator: host=").append(session.hostId).append(" saved=").append(updateProfile).append(" features=").append(mergeDelta.features.size())));
                    // The record and the delta change only when the store reports success; on
                    // failure both stay as they were.
                    if (updateProfile) {
                        session.creatorRecord = mergeDelta;
                        session.creatorDelta.clear();
                    }
                }
                // Unlike the creator path, an empty industry delta skips the merge and the save
                // entirely.
                if (session.industryDelta.isEmpty()) {
                    RoomLogger.log("session", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("flush.industry skipped: empty delta for industry=").append(session.industry)));
                } else {
                    final ProfileRecord industryRecord = session.industryRecord;
                    final ProfileRecord mergeDelta2 = RecordMath.mergeDelta((industryRecord != null) ? industryRecord : activeSession.buildRecord(v), session.industryDelta, activeSession.featuresForScope(Scope.INDUSTRY), activeSession.windowSize, activeSession.windowOffset, v);
                    if (mergeDelta2 != null) {
                        // The industry profile is keyed by session.industry rather than by host.
                        final boolean saveProfile = activeSession.store.saveProfile(session.industry, mergeDelta2);
                        RoomLogger.log("session", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("flush.industry: industry=").append(session.industry).append(" saved=").append(saveProfile).append(" features=").append(mergeDelta2.features.size())));
                        if (saveProfile) {
                            session.industryRecord = mergeDelta2;
                            session.industryDelta.clear();
                        }
                    }
                }
                final double rawScore = session.rawScore;
                final ProfileRecord baselineRecord = session.baselineRecord;
                final int windowSize = activeSession.windowSize;
                final int windowOffset = activeSession.windowOffset;
                // Defaults to the existing baseline. It is replaced only when rawScore and the
                // resulting mean and variance are all finite, since the abs checks fail for NaN
                // and infinity.
                ProfileRecord profileRecord = baselineRecord;
                // Running update of the session score count, mean and variance with the new raw score.
                if (Math.abs(rawScore) <= Double.MAX_VALUE) {
                    final double feature = (baselineRecord != null) ? baselineRecord.getFeature("session_score_count") : 0.0;
                    final double feature2 = (baselineRecord != null) ? baselineRecord.getFeature("session_score_mean") : 0.0;
                    final double feature3 = (baselineRecord != null) ? baselineRecord.getFeature("session_score_var") : 0.0;
                    final double n = feature + 1.0;
                    final double n2 = feature2 + (rawScore - feature2) / n;
                    // Population variance update. Example: count 1, mean 10, var 0 and rawScore 20
                    // give n 2, mean 15 and var (0·1 + 10·5)/2 = 25. A missing baseline starts
                    // from count 0, so the first score becomes the mean with var 0.
                    final double n3 = (feature3 * feature + (rawScore - feature2) * (rawScore - n2)) / n;
                    if (Math.abs(n2) <= Double.MAX_VALUE && Math.abs(n3) <= Double.MAX_VALUE) {
                        // The new baseline holds only these three features, and its timestamp is
                        // clamped to at least 0.
                        profileRecord = ProfileRecordFactory.create(windowSize, windowOffset, (v >= 0) ? v : 0L, MapUtils2.mapOf(new Pair("session_score_count", n), new Pair("session_score_mean", n2), new Pair("session_score_var", n3)));
                    }
                }
                // This is null only when no baseline existed and the roll was skipped for a
                // non-finite value.
                if (profileRecord != null) {
                    activeSession.store.saveBaseProfile(profileRecord);
                    RoomLogger.log("session", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("flush.baseline: rolled rawScore=").append(rawScore).append(" features=").append(profileRecord.features.size())));
                } else {
                    RoomLogger.log("session", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("flush.baseline skipped: roll produced no record (rawScore=").append(rawScore).append(')')));
                }
            } else {
                RoomLogger.log("session", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("flush: below threshold, discarding deltas for room=").append(session.room)));
                session.creatorDelta.clear();
                session.industryDelta.clear();
            }
            // Detaches the room session, so a repeated flush only saves schedules; activeSession
            // itself stays assigned.
            activeSession.session = null;
        }
        // Schedules are saved on every flush that has session state, whether or not any deltas
        // were saved.
        this.store.saveSchedules(this.schemaByName);
    }



    /**
     * Stores the collector's current frame for p0 only when p0 is the active room and session
     * state exists. It returns null in those other cases, and also when the collector has no
     * frame.
     */
    public final FrameData cacheFrame(final long p0) {
        if (activeRoomId != p0 || activeSession == null) return null;

        final FrameData frame = collector.currentFrame();
        if (frame == null) return null;

        // Re-putting a room that is already cached replaces its frame but keeps its original
        // insertion position, so it is still evicted first.
        roomStateCache.put(p0, frame);

        // 最多保留最近放入的 2 个房间
        while (roomStateCache.size() > 2) {
            final java.util.Iterator<java.util.Map.Entry<Long, FrameData>> it =
                    roomStateCache.entrySet().iterator();
            // The iterator's first entry is the oldest insertion; removing it trims the map one
            // room at a time.
            it.next();
            it.remove();
        }
        return frame;
    }
}
