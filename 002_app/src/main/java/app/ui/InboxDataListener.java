/*
 * Callbacks for inbox syncing: sync start and end, a received inbox response, plus a snapshot
 * getter and an integer priority.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.TiktokV1ImInboxDataGetResponse;

import kotlin.Unit;

public interface InboxDataListener {
    void onSyncEnd();

    Object getSnapshot();

    Unit onInboxData(TiktokV1ImInboxDataGetResponse tiktokV1ImInboxDataGetResponse);

    Unit onSyncStart();

    int getPriority();
}
