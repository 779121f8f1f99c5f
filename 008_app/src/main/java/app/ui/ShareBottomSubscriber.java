/*
 * Reacts to changes in the share bottom assem's highlight value.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowShareBottomAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareBottomSubscriber extends LambdaBase implements Function2<NowShareBottomAssem, ValueHolder<? extends Pair<? extends ImageRequestKey, ?>>, Unit> {
    @Override
    public final Object invoke(Object o, Object o1) {
        NowShareBottomAssem nowShareBottomAssem2 = (NowShareBottomAssem) o;
        ValueHolder valueHolder2 = (ValueHolder) o1;
        // A null value takes the click path: a click event is tracked with parameters from
        // ShareParamsFiller, then the highlight is hidden and the share bottom is refreshed.
        if (valueHolder2 == null) {
            NowEventParams.track("now_share_highlight_click", new ShareParamsFiller(nowShareBottomAssem2));
            nowShareBottomAssem2.hideShareHighlight();
            nowShareBottomAssem2.refreshShareBottom();
        } else {
            // Otherwise a ShareHighlightTask carrying the value is handed to AnimationDelayGate,
            // together with a view nested two levels inside the content view.
            AnimationDelayGate.apply(nowShareBottomAssem2.getContentView().findViewById(2131392113).findViewById(2131392126),
                    new ShareHighlightTask(nowShareBottomAssem2, valueHolder2));
        }
        return Unit.INSTANCE;
    }
    
    public ShareBottomSubscriber() {
        super(2);
    }
}
