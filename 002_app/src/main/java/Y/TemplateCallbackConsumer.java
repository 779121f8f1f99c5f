/*
 * Reacts to template and icon events that are identified by a string key. Index 0 logs a failed
 * room-type icon load together with the key. Indexes 1 to 3 look up the key in the shared
 * NoticeboardTracker.callbacks map and notify the registered object. They notify it only when it
 * implements the callback interface that the event needs. A missing key or a listener of the wrong
 * type makes these handlers do nothing.
 */
package Y;

import common.Consumer2;
import app.ui.Logger13;
import app.ui.NoticeboardTracker;
import common.StringBuilderUtils;
import common.TemplateCancelCallback;
import common.TemplateFetchCallback;
import common.TemplateUploadCallback;
import common.TraceLogger;

public class TemplateCallbackConsumer implements Consumer2 {
    public final int dispatchIndex;
    /**
     * For index 0 the key names the icon in the log message; for 1 to 3 it is the lookup key in
     * NoticeboardTracker.callbacks.
     */
    public String key;

    public TemplateCallbackConsumer(String s, int i) {
        this.dispatchIndex = i;
        this.key = s;
    }

    /**
     * Logs the throwable alongside the message, so for key "duo" the text is "Failed to load
     * room-type icon duo".
     */
    public static final void reportRoomIconError(TemplateCallbackConsumer consumer, Object input) {
        TraceLogger.begin("RandomMatchFragmentV2@5bb1.loadTintableGeckoIcon$3");
        Throwable error = (Throwable) input;
        Logger13.error("RandomMatchFragmentV2",
                StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("Failed to load room-type icon ")
                                .append(consumer.key)), error);
        TraceLogger.end("RandomMatchFragmentV2@5bb1.loadTintableGeckoIcon$3");
    }

    public static final void notifyCancelSuccess(TemplateCallbackConsumer consumer, Object input) {
        TraceLogger.begin("TemplateManager@b4e9.cancelUseTemplate$4");
        // The success line is logged before the lookup, so it appears even when no callback is
        // registered for the key.
        Logger13.info("TemplateManager_noticeboard", "cancelUseTemplate success");
        Object listener = NoticeboardTracker.callbacks.get(consumer.key);
        // instanceof is false for null, so an unregistered key and a listener of another type are
        // both skipped.
        if (listener instanceof TemplateCancelCallback) {
            TemplateCancelCallback callback = (TemplateCancelCallback) listener;
            if (callback != null) {
                callback.onCancelSuccess();
            }
        }
        TraceLogger.end("TemplateManager@b4e9.cancelUseTemplate$4");
    }

    /**
     * The input must be a Throwable; it is passed only to a TemplateFetchCallback registered under
     * the key.
     */
    public static final void notifyFetchError(TemplateCallbackConsumer consumer, Object input) {
        TraceLogger.begin("TemplateManager@b4e9.fetchTemplateList$4");
        Throwable error = (Throwable) input;
        Object listener = NoticeboardTracker.callbacks.get(consumer.key);
        if (listener instanceof TemplateFetchCallback) {
            TemplateFetchCallback callback = (TemplateFetchCallback) listener;
            if (callback != null) {
                callback.onFetchError(error);
            }
        }
        TraceLogger.end("TemplateManager@b4e9.fetchTemplateList$4");
    }

    /**
     * Same lookup as notifyFetchError, but it requires a TemplateUploadCallback and calls
     * onUploadError.
     */
    public static final void notifyUploadError(TemplateCallbackConsumer consumer, Object input) {
        TraceLogger.begin("TemplateManager@b4e9.uploadToCloudAndUpdateTemplate$4");
        Throwable error = (Throwable) input;
        Object listener = NoticeboardTracker.callbacks.get(consumer.key);
        if (listener instanceof TemplateUploadCallback) {
            TemplateUploadCallback callback = (TemplateUploadCallback) listener;
            if (callback != null) {
                callback.onUploadError(error);
            }
        }
        TraceLogger.end("TemplateManager@b4e9.uploadToCloudAndUpdateTemplate$4");
    }

    @Override
    public final void accept(Object input) {
        // Any index other than 0 to 3 leaves the input unhandled.
        switch (dispatchIndex) {
            case 0:
                reportRoomIconError(this, input);
                break;
            case 1:
                notifyCancelSuccess(this, input);
                break;
            case 2:
                notifyFetchError(this, input);
                break;
            case 3:
                notifyUploadError(this, input);
                break;
        }
    }
}
