/*
 * Adapts CheckPointComponent.processSaveCallback to a Function1 that carries a captured component
 * and result callback into every call, together with the incoming DraftSaveOutcome.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveCallbackAdapterAlt extends FunctionReferenceBase implements Function1 {
    public final CheckPointComponent component;
    public final Function1<DraftSaveOutcome, Unit> callback;

    public SaveCallbackAdapterAlt(CheckPointComponent component, Function1<? super DraftSaveOutcome, Unit> callback) {
        super(1, RescaleFinishHandler.class, "processSaveCallback", "saveCheckPoint$processSaveCallback(Lcom/ss/android/ugc/gamora/editor/draft/EditDraftComponent;Lkotlin/jvm/functions/Function1;Lcom/ss/android/ugc/aweme/port/internal/draft/DraftSaveResultWrap;)V", 0);
        this.component = component;
        // The unchecked cast only narrows the generic type, and the stored callback still receives
        // every outcome passed on.
        this.callback = (Function1<DraftSaveOutcome, Unit>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-DraftSaveOutcome argument throws ClassCastException, and null is handed to
        // processSaveCallback as is.
        DraftSaveOutcome draftSaveOutcome = (DraftSaveOutcome) o;
        CheckPointComponent.processSaveCallback(this.component, this.callback, draftSaveOutcome);
        return Unit.INSTANCE;
    }
}
