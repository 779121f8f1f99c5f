/*
 * Passes a response to one of two handlers chosen by kind. Kind 0 hands a shortened invite URL, or
 * a fallback, to a callback. Kind 1 applies a frequency batch sync response, clearing the pending
 * sync under a shared lock and saving the sync time only when the status is 0.
 */
package Y;

import app.ui.Consumer2;
import app.ui.FrequencySyncManager;
import app.ui.LazyValue;
import app.ui.SyncPreferences;
import app.ui.SyncStatusReporter;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.friends.model.ShortenUrlModel;
import com.ss.android.ugc.aweme.im.frequencycontrol.impl.sync.api.model.FrequencyBatchSyncResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class SyncResponseHandler implements Consumer2 {
    // Merged lambda consumers; kind selects the handler.
    // Handlers: InviteFriendsSharePackageV2 (getShortenUrl), GlobalAppSyncManager.

    public static final void onShortenUrlReceived(SyncResponseHandler dispatcher, Object response) {
        TraceLogger.begin("InviteFriendsSharePackageV2@4fd5.getShortenUrl$1");
        ShortenUrlModel model = (ShortenUrlModel) response;
        Function1 callback = (Function1) dispatcher.callback;
        String url = model.getUrl();
        String fallback = (String) dispatcher.value;
        // The callback gets the shortened URL when present, else the fallback held in value.
        if (url != null) {
            fallback = url;
        }
        callback.invoke(fallback);
        TraceLogger.end("InviteFriendsSharePackageV2@4fd5.getShortenUrl$1");
    }

    public static final void onFullBatchSynced(SyncResponseHandler dispatcher, Object response) {
        TraceLogger.begin("GlobalAppSyncManager@2ef9.fullBatchSyncWith$1$disp$1");
        FrequencyBatchSyncResponse syncResponse = (FrequencyBatchSyncResponse) response;
        final String scene = (String) dispatcher.value;
        final List callbackList = (List) dispatcher.callback;
        Object lock = FrequencySyncManager.lock;
        // pendingDisposable is cleared under FrequencySyncManager.lock before the response is
        // applied.
        synchronized (lock) {
            FrequencySyncManager.pendingDisposable = null;
        }
        // The response is applied whatever its status code.
        FrequencySyncManager.applySyncResponse(syncResponse, scene, callbackList);
        Integer returnCode = syncResponse.statusCode;
        // Only status 0 saves the current time for the scene and reports false; a null or nonzero
        // status reports true and saves nothing.
        if (returnCode != null && returnCode.intValue() == 0) {
            long now = ((Number) FrequencySyncManager.timeProvider.invoke()).longValue();
            LazyValue preferences = SyncPreferences.instance;
            SyncPreferences.save(now, scene);
            SyncStatusReporter.instance.reportStatus(false);
        } else {
            SyncStatusReporter.instance.reportStatus(true);
        }
        TraceLogger.end("GlobalAppSyncManager@2ef9.fullBatchSyncWith$1$disp$1");
    }

    @Override
    public final void accept(Object arg) {
        // Kinds other than 0 and 1 are ignored.
        switch (this.kind) {
            case 0:
                onShortenUrlReceived(this, arg);
                return;
            case 1:
                onFullBatchSynced(this, arg);
                return;
            default:
                return;
        }
    }

    /**
     * value holds the fallback URL for kind 0 or the scene for kind 1; callback holds a Function1
     * or a callback List to match.
     */
    public SyncResponseHandler(String targetUrl, Object callback, int kind) {
        this.kind = kind;
        this.value = targetUrl;
        this.callback = callback;
    }

    public final int kind;
    public Object callback;
    public String value;
}
