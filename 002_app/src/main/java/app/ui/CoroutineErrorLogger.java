/*
 * Implements a coroutine exception handler, registered under the key passed to its superclass,
 * where kind picks one of twenty handling cases. handleException switches on kind into a static
 * per-case method that receives the handler, the coroutine context and the throwable. Eleven cases
 * write the throwable or its message to app loggers, an error reporter or the crash reporter; case
 * 0 ignores it; and case 8 swallows only IllegalStateException, rethrowing anything else
 * unchanged.
 */
package app.ui;

import com.bytedance.crash.Npth;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler whose handling is selected by {@code kind}.
 */
public class CoroutineErrorLogger extends CoroutineContextHolder implements CoroutineExceptionHandler {

    /**
     * Picks the case for every exception this handler sees; only 0 through 19 are handled.
     */
    public final int kind;

    /**
     * Case 0 ignores the exception entirely, so it ends here with no log.
     */
    public static final void handleExceptionCase0(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
    }

    /**
     * The throwable is logged first and then described again in a tagged text line, so it appears
     * in both logs.
     */
    public static final void handleExceptionCase1(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        Logger5.logThrowable(th);
        Logger11.log(AlbumLogTag.INSTANCE, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ForwardCeleEnv exception: ").append(th)));
    }

    public static final void handleExceptionCase10(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        // The throwable goes straight to the error reporter with no extra text.
        ErrorReporter.report(th);
    }

    public static final void handleExceptionCase11(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("clearRecentMentions error: ").append(th));
    }

    public static final void handleExceptionCase12(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchUserInfo error: ").append(th));
    }

    public static final void handleExceptionCase13(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("batchQueryIMUserList error: ").append(th));
    }

    public static final void handleExceptionCase14(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchUserInfo error: ").append(th));
    }

    public static final void handleExceptionCase15(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        // Reports a business exception to the crash reporter under the "explore" category, with a
        // one-entry map marking the hot media cache as failed; no local log is written.
        Npth.reportBizException("explore", th, "media hot cache fail",
                HashMapUtils.mapOf(new Pair<>("explore_hot_cache_media", "fail")));
    }

    public static final void handleExceptionCase16(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reportEnterB2CChatToServer error, ").append(th.getMessage()));
    }

    public static final void handleExceptionCase17(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        // Only the message is logged, not the throwable, so no stack trace is included; a message
        // of "timeout" gives "loadLottieAndUpdateImages timeout".
        Logger13.logTagged("FastGiftConfirmDialog", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadLottieAndUpdateImages ").append(th.getMessage())));
    }

    public static final void handleExceptionCase18(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        // Logs the throwable with a fixed tag string as its message.
        Logger5.logThrowableWithMessage(th, "ConvStreamingSessionTracker");
    }

    public static final void handleExceptionCase19(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        // Records a fixed event only; the throwable is not passed, so none of its details are
        // logged.
        Logger11.logEvent(AiFingerprintLogTag.INSTANCE, "ai_fingerprint_server", "exception");
    }

    public static final void handleExceptionCase2(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        // The throwable is logged and not rethrown, which matches the "swallowed" in the text.
        Logger5.logThrowableWithMessage(th, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IconPrefetchManager: ").append(th).append(" swallowed")));
    }

    public static final void handleExceptionCase3(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("uploadAvatar failed, exception = ").append(th));
    }

    public static final void handleExceptionCase4(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchUserInfo error: ").append(th));
    }

    public static final void handleExceptionCase5(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("exception in prefetchPdpResource").append(th.getMessage()));
        // A throwable whose message is "timeout" yields "exception in prefetchPdpResourcetimeout",
        // which is logged once as an error and once as a plain message; case 6 does the same.
        Logger25.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("exception in prefetchPdpResource").append(th.getMessage())));
        Logger5.logMessage(message);
    }

    public static final void handleExceptionCase6(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("exception in prefetchPdpResource").append(th.getMessage()));
        Logger25.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("exception in prefetchPdpResource").append(th.getMessage())));
        Logger5.logMessage(message);
    }

    public static final void handleExceptionCase7(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preCheckPublicGroupCreation error ").append(th));
    }

    public static final void handleExceptionCase8(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        // Only IllegalStateException is swallowed; anything else propagates.
        if (!(th instanceof IllegalStateException)) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this branch
            // ends, and the original throwable, checked or not, leaves without wrapping.
            throw sneakyThrow(th);
        }
        Logger5.logThrowableWithMessage(th, "imAssemIllegalStateExceptionHandler");
    }

    public static final void handleExceptionCase9(CoroutineErrorLogger thiz, CoroutineContext coroutineContext, Throwable th) {
        // Writes to the shared static gate's log with a "[Gate]" prefix followed by the throwable.
        PushPreScheduleGate.preScheduleGate.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Gate] uncaught in ioScope: ").append(th)));
    }

    public CoroutineErrorLogger(CoroutineExceptionHandlerKey coroutineExceptionHandlerKey, int kind) {
        // The key is forwarded to the superclass, and kind cannot change after construction.
        super(coroutineExceptionHandlerKey);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // A kind outside 0 to 19 matches no case, so the exception is dropped without any log;
        // case 8 is the only case that can throw from here.
        switch (kind) {
            case 0: handleExceptionCase0((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 1: handleExceptionCase1((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 2: handleExceptionCase2((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 3: handleExceptionCase3((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 4: handleExceptionCase4((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 5: handleExceptionCase5((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 6: handleExceptionCase6((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 7: handleExceptionCase7((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 8: handleExceptionCase8((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 9: handleExceptionCase9((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 10: handleExceptionCase10((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 11: handleExceptionCase11((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 12: handleExceptionCase12((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 13: handleExceptionCase13((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 14: handleExceptionCase14((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 15: handleExceptionCase15((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 16: handleExceptionCase16((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 17: handleExceptionCase17((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 18: handleExceptionCase18((CoroutineErrorLogger) this, coroutineContext, th); break;
            case 19: handleExceptionCase19((CoroutineErrorLogger) this, coroutineContext, th); break;
        }
    }

    // Rethrows a checked Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never throws ClassCastException,
        // and the caller needs no throws clause for the real type.
        throw (T) thrown;
    }
}
