/*
 * Reports a draw-start analytics event for the draw-guess game when the status widget's round has
 * started or the drawing flag in its data channel is set. Session and round ids come from the
 * channel. The event also carries the channel itself plus game and room parameters before it is
 * sent.
 */
package app.ui;

import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundIdChannel;
import com.bytedance.android.live.interaction.drawguess.DrawGuessSessionIdChannel;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawStartEventAction extends LambdaBase implements Function1 {
    public final DrawGuessStatusWidget widget;

    public DrawStartEventAction(DrawGuessStatusWidget widget) { super(1); this.widget = widget; }

    @Override
    public final Object invoke(Object value) {
        // Either condition is enough. When both are false the value is ignored and nothing is
        // reported.
        if (widget.roundStarted || ViewUtils4.isTrue(DrawGuessGameHelper.getDrawingFlag(widget.dataChannel))) {
            DataChannel dataChannel = widget.dataChannel;

            // Session and round ids fall back to 0 when not set
            long sessionIdValue = 0L;
            long roundIdValue = 0L;
            // A null channel leaves both ids at 0, and it is still passed to appendChannel and
            // appendRoomParams.
            if (dataChannel != null) {
                Long sessionId = (Long) dataChannel.get(DrawGuessSessionIdChannel.class);
                if (sessionId != null) {
                    sessionIdValue = sessionId;
                }
                Long roundId = (Long) dataChannel.get(DrawGuessRoundIdChannel.class);
                if (roundId != null) {
                    roundIdValue = roundId;
                }
            }
            Event event = EventFactory.create("livesdk_anchor_pictionary_draw_start");
            event.appendChannel(dataChannel);
            event.put(sessionIdValue, "pictionary_session_id");
            event.put(roundIdValue, "pictionary_id");
            DrawGuessReporter.appendGameParams(event);
            DrawGuessReporter.appendRoomParams(event, dataChannel);
            event.report();
        }
        return Unit.INSTANCE;
    }
}
