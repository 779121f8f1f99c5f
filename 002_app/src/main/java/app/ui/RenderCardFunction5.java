/*
 * Function reference that forwards a CardUiState to renderCard on the bound AutocutEntryFragment
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenderCardFunction5 extends FunctionReferenceBase implements Function1 {
    /**
     * Arity 1 and the name and signature strings describe renderCard; the fragment passed in
     * becomes the receiver that is cast on each invoke.
     */
    public RenderCardFunction5(AutocutEntryFragment autocutEntryFragment) {
        super(1, autocutEntryFragment, AutocutEntryFragment.class, "renderCard", "renderCard(Lcom/ss/android/ugc/aweme/autopick/scene/cliprail/CardUiState;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AutocutEntryFragment) this.receiver).renderCard((CardUiState) obj);
        return Unit.INSTANCE;
    }
}
