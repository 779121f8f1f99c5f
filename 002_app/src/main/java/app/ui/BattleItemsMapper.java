/*
 * Function object that ignores its argument and, on each call, packs the captured start time,
 * award start time, detection result and item list into a new AwardCardState.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BattleItemsMapper extends LambdaBase implements Function1 {
    public final long startTimeSec;
    public final long awardStartTimeSec;
    public final int detectionResult;
    public final List<ItemInfo4FE> items;

    /**
     * Parameter order differs from field order: detectionResult comes second and awardStartTimeSec
     * third, so callers must pass them in that order.
     */
    public BattleItemsMapper(long startTimeSec, int detectionResult, long awardStartTimeSec, List items) {
        super(1);
        this.startTimeSec = startTimeSec;
        this.awardStartTimeSec = awardStartTimeSec;
        this.detectionResult = detectionResult;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        Long startTime = this.startTimeSec;
        Long awardStartTime = this.awardStartTimeSec;
        int result = this.detectionResult;
        List<ItemInfo4FE> battleItems = this.items;
        return new AwardCardState(startTime, awardStartTime, result, battleItems);
    }
}
