/*
 * Success handler for a draw-guess word-list request. It appends the response's words to the
 * shared ArrayList held by DrawGuessWordCache.wordList and clears requesting while leaving
 * requested as it is. When a data channel is set, it also publishes the response's round duration
 * under DrawGuessRoundDurationChannel.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.interaction.drawguess.DrawGuessRoundDurationChannel;
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessWordlistResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;

public final class DrawGuessWordListSuccessConsumer<T> implements Consumer2 {
    public static final DrawGuessWordListSuccessConsumer INSTANCE = new DrawGuessWordListSuccessConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DrawGuessWordListUtil@8b8a.requestWordList$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        ArrayList arrayList = (ArrayList) DrawGuessWordCache.wordList.getValue();
        // The words are appended in place, not replaced: a cache holding 3 words plus a response
        // of 5 leaves 8, and each further response keeps adding.
        arrayList.addAll(((DrawGuessWordlistResponse) baseResponse.data).wordList);
        DrawGuessWordCache.requesting = false;
        DataChannel dataChannel = DrawGuessWordCache.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(DrawGuessRoundDurationChannel.class, ((DrawGuessWordlistResponse) baseResponse.data).duration);
        }
        TraceLogger.end("DrawGuessWordListUtil@8b8a.requestWordList$1");
    }
}
