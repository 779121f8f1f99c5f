/*
 * Saves a prompt cache for one chat request to a file through the owner's engine and returns
 * whether it worked. An engine return code of 0 gives TRUE and any other code gives FALSE. A
 * thrown exception is reported as a LangError and also gives FALSE.
 */
package app.ui;

import android.os.SystemClock;

import com.ugc.android.clientai.lang.request.ChatCompletionRequest;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class PromptCacheTask extends LambdaBase implements Function0<Boolean> {
    public final ByteLangDeviceExecution owner;
    public final File file;
    public final ChatCompletionRequest request;

    @Override
    public final Object invoke() {
        SystemClock.uptimeMillis();
        ByteLangDeviceExecution exec = owner;
        ChatCompletionRequest req = request;
        File f = file;
        Object result;
        try {
            // For example, a code of -1 yields FALSE with no error report, since only exceptions
            // reach the reporter.
            result = exec.engine().savePromptCache(req.convert(), f.getAbsolutePath()) == 0;
            ResultWrapper.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultWrapper.constructor_impl(result);
        }
        ByteLangDeviceExecution exec1 = owner;
        Throwable e = ResultWrapper.exceptionOrNull_impl(result);
        if (e != null) {
            exec1.reporter.reportError("generate prompt cache failed",
                    LangErrorFactory.create(LangError.Companion, exec1.config.modelName(), exec1.modelState, 0L, "generate prompt cache failed", e, 4));
            // Replacing the failure with FALSE lets the Boolean cast below succeed.
            result = Boolean.FALSE;
        }
        boolean booleanValue = (Boolean) result;
        SystemClock.uptimeMillis();
        return booleanValue;
    }

    public PromptCacheTask(ByteLangDeviceExecution owner, LocalFile file, ChatCompletionRequest request) {
        this.owner = owner;
        this.file = file;
        this.request = request;
        super(0);
    }
}
