/*
 * Handles the server response when a draw-guess round ends. End reason 4 only posts a
 * DrawGuessChangeWordEvent. Any other reason reports the round result, shows the drawer a summary
 * dialog when the correct count is positive, stores the correct count and finishes the round.
 * After that, the notify-default token is set and the callback runs, all inside one trace section.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.interaction.drawguess.DrawGuessChangeWordEvent;
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessEndResponse;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessRoundSummaryDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoundResultConsumer<T> implements Consumer2 {
    public final int endReason;
    public final DataChannel dataChannel;
    public final String word;
    public final Function0<Unit> callback;

    public RoundResultConsumer(int endReason, DataChannel dataChannel, String word, Function0<Unit> fn) {
        this.endReason = endReason;
        this.dataChannel = dataChannel;
        this.word = word;
        this.callback = fn;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DrawGuessUtil@bdeb.endCurrentRound$2");
        BaseResponse baseResponse = (BaseResponse) obj;
        if (this.endReason == 4) {
            this.dataChannel.post(DrawGuessChangeWordEvent.class);
        } else {
            // The response's statistics.guessCorrectUv feeds this report, the dialog check and the
            // stored count below.
            DrawGuessReporter.reportRoundResult(this.dataChannel, ((DrawGuessEndResponse) baseResponse.data).statistics.guessCorrectUv, word);
            if (DrawGuessGameHelper.isDrawer(this.dataChannel)) {
                // Only a drawer can see the dialog, and only when the value is above zero. For
                // example, 0 skips the dialog and goes straight to the count update.
                if (((DrawGuessEndResponse) baseResponse.data).statistics.guessCorrectUv > 0) {
                    DrawGuessRoundSummaryDialog drawGuessRoundSummaryDialog = new DrawGuessRoundSummaryDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("argument_is_auto_show", true);
                    drawGuessRoundSummaryDialog.setArguments(bundle);
                    FragmentManager fragmentManager = ViewUtils4.getFragmentManager(this.dataChannel);
                    if (fragmentManager == null) {
                        // The trace section is closed before this early return, so begin and end
                        // stay paired.
                        TraceLogger.end("DrawGuessUtil@bdeb.endCurrentRound$2");
                        return;
                    }
                    drawGuessRoundSummaryDialog.show(fragmentManager, "DrawGuessUtil");
                }
            }
            DataChannel channel = this.dataChannel;
            long correctUv = ((DrawGuessEndResponse) baseResponse.data).statistics.guessCorrectUv;
            CoroutineHelper.updateCorrectCount(correctUv, channel);
            CoroutineHelper.finishRound(this.dataChannel);
        }
        // This runs for every end reason, including 4, before the callback.
        this.dataChannel.put(NotifyDefaultTypeToken.class, Boolean.TRUE);
        this.callback.invoke();
        TraceLogger.end("DrawGuessUtil@bdeb.endCurrentRound$2");
    }
}
