/*
 * Function1 that counts how many timestamps held by the fragment's RoomTimestampStore are later
 * than the Long it receives.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class RoomRankCountFunction implements Function1 {
    public final LiveRoomFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        LiveRoomFragment liveRoomFragment = this.fragment;
        // The argument must be a non-null Long, because it is unboxed below.
        Long threshold = (Long) obj;
        RoomTimestampStore store = liveRoomFragment.roomTimestampStore;
        int count = 0;
        if (store == null) {
            // With no store, the count is 0.
            return 0;
        }
        long thresholdValue = threshold;
        Map<Long, Long> timestamps = store.timestamps;
        // Count the entries whose value is later than the given one
        if (!timestamps.isEmpty()) {
            for (Map.Entry<Long, Long> entry : timestamps.entrySet()) {
                // Counts only strictly later values; for example, values 5, 10 and 15 against 10
                // give a count of 1.
                if (entry.getValue().longValue() > thresholdValue) {
                    count++;
                }
            }
        }
        return count;
    }

    public RoomRankCountFunction(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }
}
