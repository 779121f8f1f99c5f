/*
 * Receives a prompt response and passes it to the component's reportWritingResult inside a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;

public final class PromptResultConsumer<T> implements Consumer2 {
    public final AILiveWritingComponent owner;
    public final long requestTime;
    public final LongRef startTime;
    public final PromptModel promptModel;

    public PromptResultConsumer(AILiveWritingComponent owner, long requestTime, LongRef startTime, PromptModel promptModel) {
        this.owner = owner;
        this.requestTime = requestTime;
        this.startTime = startTime;
        this.promptModel = promptModel;
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.beginSection("AILiveWritingComponent@eca8.generate$4");
        // requestTime was fixed at construction, while startTime is read from the shared LongRef
        // only now, so it holds whatever was last stored before the result arrived. A value that
        // is not a PromptResponse throws ClassCastException.
        owner.reportWritingResult((PromptResponse) response, requestTime, startTime.element, promptModel);
        TraceLogger.endSection("AILiveWritingComponent@eca8.generate$4");
    }
}
