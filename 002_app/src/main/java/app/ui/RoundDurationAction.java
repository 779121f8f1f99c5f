/*
 * Handles a round-duration change by refreshing the status widget, then starting its countdown
 * from the duration stored in the data channel rather than from the value passed in.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.drawguess.DrawGuessRoundDurationChannel;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundDurationAction extends LambdaBase implements Function1 {
    public final DrawGuessStatusWidget widget;

    public RoundDurationAction(DrawGuessStatusWidget widget) { super(1); this.widget = widget; }

    @Override
    public final Object invoke(Object duration) {
        widget.refreshStatus();
        DataChannel dataChannel = widget.dataChannel;
        if (dataChannel != null) {
            // A missing channel or duration leaves only the refresh in effect, and no countdown is
            // started.
            Long l = (Long) dataChannel.get(DrawGuessRoundDurationChannel.class);
            if (l != null) {
                widget.startCountdown(l.longValue());
            }
        }
        return Unit.INSTANCE;
    }
}
