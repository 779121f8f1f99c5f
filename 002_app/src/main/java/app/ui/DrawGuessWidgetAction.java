/*
 * One-argument callback taking a Boolean. On true, and only while the data channel's
 * VibrateDefaultTypeToken value is not true, it dispatches an event and takes the pending word
 * from DrawGuessWordCache. If a word was waiting, it publishes the word and shows the canvas
 * widget.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.drawguess.DrawGuessCurrentWordChannel;
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessWord;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawGuessWidgetAction extends LambdaBase implements Function1 {
    public final DrawGuessCanvasWidget widget;
    public DrawGuessWidgetAction(DrawGuessCanvasWidget widget) {
        super(1);
        this.widget = widget;
    }
    @Override
    public final Object invoke(Object p1) {
        // Unboxing requires p1 to be a non-null Boolean.
        boolean bol = (Boolean)p1;
        if (bol) {
            if (!BooleanUtils3.isTrue((Boolean)this.widget.dataChannel.get(VibrateDefaultTypeToken.class))) {
                DataChannel channel = this.widget.dataChannel;
                CoroutineHelper.dispatchEvent(channel, CoroutineHelper.createEvent(1, null));
                DrawGuessCanvasWidget target = this.widget;
                DrawGuessWord word = DrawGuessWordCache.pendingWord;
                // The cache is reset whether or not a word was pending, and the word read just
                // before is the only copy kept.
                DrawGuessWordCache.reset();
                if (word != null) {
                    target.currentWord = word;
                    DrawGuessCanvasWidget current = this.widget;
                    // The channel is updated before show and onWordReady run.
                    current.dataChannel.put(DrawGuessCurrentWordChannel.class, current.currentWord);
                    this.widget.show();
                    this.widget.onWordReady();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
