/*
 * Runs one chat completion on the owner's engine and turns the text into a parsed result. It sets
 * the generating flag for the length of the call, reports the outcome to the owner's reporter, and
 * parses a non-empty result with DeepLinkOutputProviderHolder. An empty or null result, or any
 * throwable, goes to the error listener as a LangError if one is set, and the method then returns
 * null.
 */
package app.ui;

import android.os.SystemClock;

import com.ugc.android.clientai.lang.request.ChatCompletionRequest;
import com.ugc.android.clientai.lang.response.ChatCompletionResponse;

import kotlin.jvm.functions.Function0;

public final class GenerateResultTask extends LambdaBase implements Function0<ChatCompletionResponse> {
    public final ByteLangDeviceExecution owner;
    public final ChatCompletionRequest request;
    /**
     * Uptime in milliseconds when the request began; error reports subtract it from the current
     * uptime to get the elapsed time.
     */
    public final long startTimeMillis;

    @Override
    public final Object invoke() {
        ByteLangDeviceExecution exec = owner;
        ChatCompletionRequest req = request;
        long start = startTimeMillis;
        try {
            // The stream callback receives this holder, and the holder's final text is what gets
            // reported below.
            ObjectRef text = new ObjectRef();
            text.element = "";
            exec.generating = true;
            String s = exec.engine().generate(req.convert(), new StreamCallback(text));
            exec.generating = false;
            // The flag passed here is true only when s is non-null and non-empty; for s = "" it is
            // false and the error path below runs.
            exec.reporter.reportGenerateResult(exec.config.modelName(), (String) text.element, (s != null && s.length() != 0 ? 0 : 1) == 0, req);
            if ((s != null && s.length() != 0 ? 0 : 1) == 0) {
                return DeepLinkOutputProviderHolder.parse(s, null);
            }
            long elapsed = SystemClock.uptimeMillis() - start;
            ModelReporter reporter = exec.reporter;
            LangError error = LangErrorFactory.createWithRequest(LangError.Companion, exec.modelState, elapsed, req, "generate null result", null, 16);
            ErrorListener listener = reporter.errorListener;
            if (listener != null) {
                listener.onError(error);
                return null;
            }
        } catch (Throwable e) {
            ResultFailure failure = new ResultFailure(e);
            ResultWrapper.constructor_impl(failure);
            ByteLangDeviceExecution exec1 = owner;
            long start1 = startTimeMillis;
            ChatCompletionRequest req1 = request;
            if (ResultWrapper.exceptionOrNull_impl(failure) != null) {
                // Clears the generating flag here, because the normal path resets it only after
                // generate returns.
                exec1.generating = false;
                long elapsed1 = SystemClock.uptimeMillis() - start1;
                ModelReporter reporter1 = exec1.reporter;
                LangError error = LangErrorFactory.createWithRequest(LangError.Companion, exec1.modelState, elapsed1, req1, "generate error", null, 16);
                ErrorListener listener = reporter1.errorListener;
                if (listener != null) {
                    listener.onError(error);
                }
            }
            if (!ResultWrapper.isFailure_impl(failure)) {
                return failure;
            }
        }
        return null;
    }

    public GenerateResultTask(ByteLangDeviceExecution owner, ChatCompletionRequest request, long startTimeMillis) {
        this.owner = owner;
        this.request = request;
        this.startTimeMillis = startTimeMillis;
        super(0);
    }
}
