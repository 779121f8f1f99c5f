/*
 * Coroutine body that turns one MusicPerfState into a search_music_middle_monitor event tagged
 * with perf_type "history". It derives the total cost from the state's end and start times and
 * adds the count and the preload and reuse flags. It also copies page-wide values from
 * LynxPageConstants, and LynxFlags decides is_lynx. The state is read when invokeSuspend runs, not
 * when the job is created, so later changes to the same object show up in the event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambdaImpl;

// Reports the history performance event of the search music middle page.
@CoroutineMeta(c = "com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.mob.SearchMusicMiddlePerfMobHelper$sendHistoryMob$1", f = "SearchMusicMiddlePerfMobHelper.kt", l = {}, m = "invokeSuspend")
public final class HistoryMobReporter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MusicPerfState $perfInfo;

    public HistoryMobReporter(MusicPerfState info, Continuation<? super HistoryMobReporter> continuation) {
        super(2, continuation);
        this.$perfInfo = info;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new HistoryMobReporter(this.$perfInfo, (Continuation<? super HistoryMobReporter>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchMusicMiddlePerfMobHelper@2b04.sendHistoryMob$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        MusicPerfState state = this.$perfInfo;
        // The cost is a plain difference: start 1000 and end 1450 give 450. The result is not
        // clamped, so an end earlier than the start gives a negative total_cost.
        long elapsed = state.endTime - state.startTime;

        ParamBuilder builder = new ParamBuilder();
        builder.putEncoded("creation_id", LynxPageConstants.creationId);
        builder.putEncoded("search_entrance", LynxPageConstants.searchEntrance);
        builder.putEncoded("shoot_way", LynxPageConstants.shootWay);
        builder.putEncoded("perf_type", "history");
        builder.putLong(elapsed, "total_cost");
        builder.putInt(state.count, "count");
        // Booleans are sent as the strings "1" and "0". is_lynx follows the same convention, with
        // "1" when LynxFlags.isEnabled() is true.
        builder.putEncoded("is_preload", state.isPreload ? "1" : "0");
        builder.putEncoded("is_reused", state.isReused ? "1" : "0");
        builder.putEncoded("is_lynx", !LynxFlags.isEnabled() ? "0" : "1");

        EventTracker2.report("search_music_middle_monitor", builder.values);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchMusicMiddlePerfMobHelper@2b04.sendHistoryMob$1");
        return unit;
    }
}
