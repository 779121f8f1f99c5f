/*
 * Forwards each new BubbleViewState to the bubble assem, passing only its like state to
 * onAfterUpdateLikeState; every other state field is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowBubbleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleStateObserver extends LambdaBase implements Function1<BubbleViewState, Unit> {
    public final NowBubbleAssem assem;
    
    @Override
    public final Object invoke(Object o) {
        BubbleViewState bubbleViewState = (BubbleViewState) o;
        assem.onAfterUpdateLikeState(bubbleViewState.likeState);
        return Unit.INSTANCE;
    }
    
    public BubbleStateObserver(NowBubbleAssem nowBubbleAssem) {
        super(1);
        assem = nowBubbleAssem;
    }
}
