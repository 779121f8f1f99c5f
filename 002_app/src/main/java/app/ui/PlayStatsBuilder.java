package app.ui;

import com.squareup.wire.Message;

/**
 * Mutable holder that the adapter's decode fills field by field. build copies the four counters
 * and the collected unknown fields into a new PlayStats.
 */
public final class PlayStatsBuilder extends Message.Builder<PlayStats, PlayStatsBuilder> {
    public Integer play_num_all;

    public Integer batch_num_all;

    public Integer play_num;

    public Integer batch_num;

    public PlayStatsBuilder() {
    }

    

    @Override
    public PlayStats build() {
        // Fields left unset stay null in the built message.
        return new PlayStats(play_num_all, batch_num_all, play_num, batch_num, buildUnknownFields());
    }
}
