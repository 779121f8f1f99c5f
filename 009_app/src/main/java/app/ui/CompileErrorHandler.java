/*
 * Coroutine exception handler for the video-to-sticker compile flow. It reports the failure to the
 * top bar component's tracking record, clears that record, and resets the tracking info. It then
 * shows a toast built from a string resource on the component's activity and logs the full stack
 * trace.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CompileErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Video2StickerTopBarComponent component;

    /**
     * A Video2StickerException supplies its own error code, and any other throwable is reported
     * with -1. In both branches a null message is sent as an empty string.
     */
    public final void handleException(CoroutineContext context, Throwable exception) {
        String message1;
        TrackingRecord trackingRecord;
        if (exception instanceof Video2StickerException) {
            TrackingRecord trackingRecord2 = this.component.trackingRecord;
            Video2StickerException video2StickerException = (Video2StickerException) exception;
            if (trackingRecord2 != null) {
                int errorCode = video2StickerException.getErrorCode();
                String message2 = exception.getMessage();
                if (message2 == null) {
                    message2 = "";
                }
                trackingRecord2.reportError(errorCode, message2);
            }
        } else {
            trackingRecord = this.component.trackingRecord;
            if (trackingRecord != null) {
                message1 = exception.getMessage();
                if (message1 == null) {
                    message1 = "";
                }
                trackingRecord.reportError(-1, message1);
            }
        }
        // The record is cleared after reporting, so a later failure handled through this component
        // skips reportError because of the null checks above, unless something sets the record
        // again.
        this.component.trackingRecord = null;
        ViewUtils.resetState(this.component.getTrackingInfo());
        HostActivity activity = this.component.getActivity();
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        // The activity is cast to Context to resolve the string resource. The builder and the
        // number 1033 are then handed to ToastHelper along with the activity.
        creativeToastBuilder.message(((Context) this.component.getActivity()).getString(2131860632));
        ToastHelper.show(activity, 1033, creativeToastBuilder);
        // Log.getStackTraceString renders the throwable with its causes, so the log carries the
        // full trace and not just the message.
        ErrorLogger.error(StringBuilderUtils.build(
            StringBuilderUtils.create().append("video2sticker compile error: ")
                .append(Log.getStackTraceString(exception))
        ));
    }

    /**
     * The key passed to the superclass is the one the coroutine context uses to find this element.
     */
    public CompileErrorHandler(CoroutineExceptionHandlerKey key, Video2StickerTopBarComponent component) {
        super((CoroutineKey) key);
        this.component = component;
    }
}
