/*
 * Re-renders the held assem on every new ViewState, passing the state's likeState together with
 * the full state.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenderStateCallback extends LambdaBase implements Function1<ViewState, Unit> {
    public final ReusedUIAssem assem;

    public RenderStateCallback(ReusedUIAssem reusedUIAssem) {
        super(1);
        this.assem = reusedUIAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both render arguments come from the same incoming state, so the like state and view
        // state always match.
        ViewState viewState = (ViewState) obj;
        ((AssemRenderer) this.assem).render(viewState.likeState, viewState);
        return Unit.INSTANCE;
    }
}
