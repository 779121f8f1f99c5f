/*
 * Function reference that forwards a CardUiState to renderCard on the bound receiver and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenderCardFunction2 extends FunctionReferenceBase implements Function1 {
    /**
     * The receiver is typed Object here; it is cast to AutocutEntryFragment only when invoke runs.
     */
    public RenderCardFunction2(Object obj) {
        super(1, obj, AutocutEntryFragment.class, "renderCard", "renderCard(Lcom/ss/android/ugc/aweme/autopick/scene/cliprail/CardUiState;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AutocutEntryFragment) this.receiver).renderCard((CardUiState) obj);
        return Unit.INSTANCE;
    }
}
