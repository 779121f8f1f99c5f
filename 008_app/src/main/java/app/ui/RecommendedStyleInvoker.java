/*
 * Forwards a two-argument event to the six-argument callback. It adds the recommended state's
 * rootId and styleResourceId and the selection flag captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.RecommendedUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecommendedStyleInvoker extends Lambda implements Function2 {
    public final Function6 callback;
    public final boolean isSelected;
    public final RecommendedUIState state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Slot two carries rootId, the first flag is false and the second is isSelected. The
        // default variant instead repeats the first argument and passes true and false.
        this.callback.invoke(obj, this.state.rootId, obj2, Boolean.valueOf(false), Boolean.valueOf(this.isSelected), this.state.styleResourceId);
        return Unit.INSTANCE;
    }

    public RecommendedStyleInvoker(Function6 function6, RecommendedUIState recommendedUIState, boolean z) {
        super(2);
        this.callback = function6;
        this.state = recommendedUIState;
        this.isSelected = z;
    }
}
