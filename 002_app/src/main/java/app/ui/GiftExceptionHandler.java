/*
 * Implements a kotlinx coroutine exception handler whose handling is chosen by an integer given to
 * the constructor. handleException switches on that integer and forwards the context and throwable
 * to one static body per value. The bodies write to the IM log API, report an analytics error
 * event, hand the throwable to an error reporter or to other loggers, or do nothing. Because the
 * value is final, one instance always follows the same path; the key object is only passed on to
 * the superclass.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

// Shared coroutine exception handler; the type selects the handling.
public class GiftExceptionHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    /**
     * Fixed at construction and never changed. Values 0 through 10 pick a body in handleException,
     * and any other value makes every call a silent no-op.
     */
    public final int type;

    public GiftExceptionHandler(CoroutineExceptionHandlerKey coroutineExceptionHandlerKey, int type) {
        super(coroutineExceptionHandlerKey);
        this.type = type;
    }

    public static final void handleException$lambda$0(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
        StringBuilderPool.release(StringBuilderPool.obtain().append("CoroutineExceptionHandler: ").append(th));
    }

    public static final void handleException$lambda$1(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
        IMLog.e("GiftMessageScheduling", "uncaught coroutine error", th);
    }

    public static final void handleException$lambda$2(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable throwable) {
        WorkerErrorLogger.logError("worker", throwable);
    }

    public static final void handleException$lambda$3(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void handleException$lambda$4(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
        // The log API is looked up and null-checked separately for each call. When it is absent,
        // both API calls are skipped but the Logger call below still runs. getMessage may be null,
        // and then the builder appends the text null.
        int type = 6;
        String logTag = "IM-Chatroom";
        IMALogApi logApi = ImLogApiProvider.getApi();
        if (logApi != null) {
            logApi.log(type, logTag,
                    StringBuilderPool.release(StringBuilderPool.obtain().append("MessageList Rendered Exception ").append(th.getMessage())));
        }
        IMALogApi logApi2 = ImLogApiProvider.getApi();
        if (logApi2 != null) {
            logApi2.logError("MessageList Rendered Exception", th);
        }
        Logger.logException(th, "MessagePowerListAssem[MessageEventProtocol]");
    }

    public static final void handleException$lambda$5(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void handleException$lambda$6(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
        // The analytics map carries a fixed error_msg and the throwable object itself as
        // error_desc, not its message; no other fields are added.
        HashMap hashMap = new HashMap();
        hashMap.put("error_msg", "report error");
        hashMap.put("error_desc", th);
        ImEventReporter.report("send_msg_error", "im_error_event", hashMap);
        IMALogApi logApi = ImLogApiProvider.getApi();
        if (logApi != null) {
            // Wrapping in a RuntimeException keeps the original as its cause while giving the
            // logged exception a stack trace taken in this handler.
            logApi.logException(new RuntimeException(th));
        }
    }

    public static final void handleException$lambda$7(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void handleException$lambda$8(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void handleException$lambda$9(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
        // Nothing is reported when no error reporter is available.
        ErrorReporter telescope = ServiceHolder9.getErrorReporter();
        if (telescope != null) {
            telescope.report(th);
        }
    }

    public static final void handleException$lambda$10(GiftExceptionHandler handler, CoroutineContext coroutineContext, Throwable th) {
        IMALogApi logApi = ImLogApiProvider.getApi();
        if (logApi != null) {
            logApi.logException(th);
        }
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Types 3, 5, 7 and 8 dispatch to empty bodies, so for those the throwable goes nowhere.
        // Each case returns right after its body, so exactly one body runs per call.
        switch (this.type) {
            case 0:
                handleException$lambda$0(this, coroutineContext, th);
                return;
            case 1:
                handleException$lambda$1(this, coroutineContext, th);
                return;
            case 2:
                handleException$lambda$2(this, coroutineContext, th);
                return;
            case 3:
                handleException$lambda$3(this, coroutineContext, th);
                return;
            case 4:
                handleException$lambda$4(this, coroutineContext, th);
                return;
            case 5:
                handleException$lambda$5(this, coroutineContext, th);
                return;
            case 6:
                handleException$lambda$6(this, coroutineContext, th);
                return;
            case 7:
                handleException$lambda$7(this, coroutineContext, th);
                return;
            case 8:
                handleException$lambda$8(this, coroutineContext, th);
                return;
            case 9:
                handleException$lambda$9(this, coroutineContext, th);
                return;
            case 10:
                handleException$lambda$10(this, coroutineContext, th);
                return;
            default:
                return;
        }
    }
}
