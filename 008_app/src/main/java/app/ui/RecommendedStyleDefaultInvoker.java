/*
 * Turns a two-argument event into a call on the six-argument callback for a recommended style,
 * with the state's styleResourceId as the last argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.RecommendedUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecommendedStyleDefaultInvoker extends Lambda implements Function2 {
    public final Function6 callback;
    public final RecommendedUIState state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is repeated in slot two and the flags are true then false.
        // RecommendedStyleInvoker differs: it puts rootId in slot two and passes false and
        // isSelected.
        this.callback.invoke(obj, obj, obj2, Boolean.valueOf(true), Boolean.valueOf(false), this.state.styleResourceId);
        return Unit.INSTANCE;
    }

    public RecommendedStyleDefaultInvoker(Function6 function6, RecommendedUIState recommendedUIState) {
        super(2);
        this.callback = function6;
        this.state = recommendedUIState;
    }
}
