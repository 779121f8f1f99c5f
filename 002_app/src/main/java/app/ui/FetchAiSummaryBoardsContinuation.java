/*
 * Holds the state for resuming the repository's suspend fetch of boards: the last result and a
 * label. On resumption it re-enters the repository method with itself.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.vm.AiSummaryRepository", f = "AiSummaryRepository.kt", l = 82, m = "fetchAiSummaryBoards")
public final class FetchAiSummaryBoardsContinuation extends _03X5 {
    public Object result;
    public int label;
    public final AiSummaryRepository repository;

    public FetchAiSummaryBoardsContinuation(AiSummaryRepository aiSummaryRepository, _03X3<? super FetchAiSummaryBoardsContinuation> completion) {
        super((_03X3) completion);
        this.repository = aiSummaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps only the re-entry into the repository.
        TraceLogger.begin("AiSummaryRepository@6985.fetchAiSummaryBoards$1");
        this.result = obj;
        // sign bit marks a resumed call so the repository reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // Passes 0 and this object, so the repository can read result and label to continue. Its
        // return value goes straight back to the caller.
        Object outcome = this.repository.fetchAiSummaryBoards(0, this);
        TraceLogger.end("AiSummaryRepository@6985.fetchAiSummaryBoards$1");
        return outcome;
    }
}
