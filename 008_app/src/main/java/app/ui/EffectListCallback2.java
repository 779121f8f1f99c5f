/*
 * Bridges an effect-list callback to a suspended coroutine. On success it optionally filters the
 * effects by a keyword, sets the shared ModelSelectState result code to 1 and resumes with a
 * GifsLoadedEvent. On failure it sets the code to 0 and resumes with an ErrorState9 whose message
 * carries the error code and text, so the waiting side always receives an event rather than an
 * exception.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

public final class EffectListCallback2 implements Callback13<List<? extends Effect>> {
    public final CancellableContinuation<GifsUiEvent<? extends List<? extends Effect>>> continuation;
    public final ModelSelectState state;
    public final String searchKeyword;

    public EffectListCallback2(String str, ModelSelectState modelSelectState, CancellableContinuationImpl cancellableContinuation) {
        this.searchKeyword = str;
        this.state = modelSelectState;
        this.continuation = (CancellableContinuation) cancellableContinuation;
    }

    @Override
    public void onSuccess(List<? extends Effect> data, boolean cached) {
        List allEffects = data;
        // An empty keyword skips filtering and passes every effect through. Otherwise an effect is
        // kept only when its searchable text contains the keyword as a substring, so keyword "cat"
        // keeps an effect whose text is "catwalk".
        if (this.searchKeyword.length() > 0) {
            String keyword = this.searchKeyword;
            ArrayList filtered = new ArrayList<>();
            for (Object item : allEffects) {
                if (EffectUtils4.searchableText((Effect) item).contains(keyword)) {
                    filtered.add(item);
                }
            }
            allEffects = filtered;
        }
        ModelSelectState modelSelectState = this.state;
        // The state is updated and its observers notified before the waiting coroutine is resumed.
        modelSelectState.result.code = 1;
        modelSelectState.notifyChanged();
        GifsUiEvent result = new GifsLoadedEvent(allEffects);

        Result.constructor_impl(result);
        this.continuation.resumeWith(result);
    }

    @Override
    public void onFailure(Integer errorCode, String errorMsg) {
        ModelSelectState modelSelectState = this.state;
        // Code 0 marks failure, where the success path uses 1.
        modelSelectState.result.code = 0;
        modelSelectState.notifyChanged();
        GifsUiEvent errorResult = new ErrorState9(null,
        new ClearStatus(StringBuilderPool.release(StringBuilderPool.acquire().append("loadEffectList data return null failed, code: ").append(errorCode).append(", msg: ").append(errorMsg))));

        Result.constructor_impl(errorResult);
        this.continuation.resumeWith(errorResult);
    }
}
