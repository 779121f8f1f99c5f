/*
 * Keeps per-key ranking countdown items and drives them from one repeating timer, publishing
 * itself on the data channel for other components.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.livesdk.rank.impl.RankingCountdownManagerChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class RankingCountdownManager {
    /**
     * Keyed by an integer pair; a `LinkedHashMap` keeps the insertion order.
     */
    public final Map<Pair<Integer, Integer>, RankingCountdownItem> countdownItems;
    public final DataChannel channel;
    public TickCountDownTimer timer;

    public RankingCountdownManager(DataChannel dataChannel) {
        this.channel = dataChannel;
        this.countdownItems = new LinkedHashMap<>();
        CountDownTimer existingTimer = this.timer;
        if (existingTimer != null) {
            existingTimer.cancel();
        }

        // The timer lasts 86,400,000 ms (24 hours) and ticks every second, forwarding each tick to
        // `CountdownTickHandler`.
        this.timer = new TickCountDownTimer(86400000L);
        TickCountDownTimer tickTimer = this.timer;
        tickTimer.listener = new CountdownTickHandler(this);
        tickTimer.start();

        // Registers this manager on the channel under the `RankingCountdownManagerChannel` key.
        dataChannel.k00(RankingCountdownManagerChannel.class, this);
    }
}
