/*
 * Keeps the state of a suspended SearchSugRepo.fetchSug call between resumptions, as Kotlin
 * suspend functions do: spill fields keep locals alive across suspension points, label tracks the
 * resume point and result carries the value delivered on resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.editeffect.search.middleware.sug.SearchSugResponse;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.editeffect.search.middleware.sug.EditEffectSearchSugRepo", f = "EditEffectSearchSugRepo.kt", l = {104, 31, 114}, m = "fetchSug")
public final class FetchSugContinuation extends SuspendContinuationBase {
    public Object firstSpill;
    public Object secondSpill;
    public CoroutineLock lockSpill;
    public SearchSugResponse responseSpill;
    public long firstLongSpill;
    public long secondLongSpill;
    public Object result;
    public int label;

    public final SearchSugRepo repo;

    public FetchSugContinuation(SearchSugRepo repo, CoroutineContinuation<? super FetchSugContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("EditEffectSearchSugRepo@f1d9.fetchSug$1");
        this.result = result;
        // sign bit marks a resumed call of fetchSug
        this.label |= 0x80000000;
        // Re-enters fetchSug with this object as its continuation; whatever it returns, a result
        // or the suspension marker, goes back unchanged.
        Object outcome = this.repo.fetchSug(null, null, this);
        TraceLogger.endSection("EditEffectSearchSugRepo@f1d9.fetchSug$1");
        return outcome;
    }
}
