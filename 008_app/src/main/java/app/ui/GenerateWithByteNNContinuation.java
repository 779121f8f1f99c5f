/*
 * Keeps the suspended state of LanguageModelTask.runChatInference across its suspension points.
 * request and parameter hold the ChatCompletionRequest and InferenceParameter between steps, label
 * records the resume point, and result is a further slot the method keeps.
 */
package app.ui;

import com.ugc.android.clientai.lang.request.ChatCompletionRequest;
import com.ugc.android.clientai.lang.request.InferenceParameter;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.LanguageModelTask", f = "LanguageModelTask.kt", l = {81, 86, 90, 92}, m = "generateWithByteNN")
public final class GenerateWithByteNNContinuation extends ContinuationImpl {
    public ChatCompletionRequest request;
    public Object result;
    public Object input;
    public int label;
    public InferenceParameter parameter;
    public final LanguageModelTask owner;

    public GenerateWithByteNNContinuation(LanguageModelTask owner, Continuation<? super GenerateWithByteNNContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LanguageModelTask@fc90.generateWithByteNN$1");
        // The resumed value is stored in input, not result.
        this.input = obj;
        // The sign bit marks this frame as resumed, so runChatInference continues from label using
        // the saved request and parameter.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.runChatInference(null, this);
        TraceLogger.end("LanguageModelTask@fc90.generateWithByteNN$1");
        return result;
    }
}
