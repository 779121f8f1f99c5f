/*
 * Keeps the suspended state of LanguageModelTask.chatWithGeminiNano across its suspension points.
 * geminiNano and parameter hold the IGeminiNanoSpi and InferenceParameter between steps, label
 * records the resume point, and result is a further slot.
 */
package app.ui;

import com.tiktok.android.bytenn.llm.IGeminiNanoSpi;
import com.ugc.android.clientai.lang.request.InferenceParameter;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.LanguageModelTask", f = "LanguageModelTask.kt", l = {73, 74}, m = "generateWithGeminiNano")
public final class GenerateWithGeminiNanoContinuation extends ContinuationImpl {
    public Object result;
    public Object input;
    public IGeminiNanoSpi geminiNano;
    public int label;
    public InferenceParameter parameter;
    public final LanguageModelTask owner;

    public GenerateWithGeminiNanoContinuation(LanguageModelTask owner, Continuation<? super GenerateWithGeminiNanoContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LanguageModelTask@fc90.generateWithGeminiNano$1");
        // The resumed value is stored in input, not result.
        this.input = obj;
        // The sign bit marks this frame as resumed, so chatWithGeminiNano continues from label
        // with the saved fields.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.chatWithGeminiNano(null, this);
        TraceLogger.end("LanguageModelTask@fc90.generateWithGeminiNano$1");
        return result;
    }
}
