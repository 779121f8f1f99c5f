/*
 * Contract for running the next-step chain. Callers add or remove interceptors, start a run from
 * an entry source with a flag and a request transform, and observe results and events as flows.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public interface ChooseMediaController extends ApiComponent {
    void addInterceptor(ChainInterceptor p0);

    void removeInterceptor(ChainInterceptor p0);

    void start(AlbumEntrySource p0, boolean p1, Function1<? super NextStepRequest,
            NextStepRequest> p2);

    Flow<AlbumSelectionState> getResultFlow();

    Flow<Object> getEventFlow();
}
