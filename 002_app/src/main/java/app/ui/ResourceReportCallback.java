/*
 * Receives fetch outcomes and durations, for a whole list or a single item; exception and code may
 * be passed as null.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

public interface ResourceReportCallback {

    void reportItemResult(boolean isSuccess, boolean refresh, long duration, Exception exception, Integer errorCode, ResourceItem resourceItem);

    void reportResult(boolean isSuccess, long duration, boolean refresh, Exception exception, Integer errorCode, boolean isMVVM);
}
