/*
 * Abstract result callback for a rivals list request, created for one report tab, with error,
 * message and success hooks.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListExtra;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;

public abstract class RivalsListCallback {
    /**
     * Fixed at construction and readable by subclasses and callers.
     */
    public final ReportKey tab;

    public RivalsListCallback(ReportKey tab) {
        this.tab = tab;
    }

    public abstract void onError(Throwable error);

    public abstract void onMessage(String msg);

    /**
     * On success the caller also receives the session id, start time and which DataTypeKey
     * produced the data.
     */
    public abstract void onSuccess(RivalsListExtra extra,
                                   RivalsListsData listData,
                                   String sessionId,
                                   long startTime,
                                   DataTypeKey dataTypeKey);
}
