/*
 * Builds a success record for one load of a favorite list page and hands it to MonitorReporter
 * under the event name aweme_favorite_list_data_log. The constructor captures the paging details.
 * call() packs them into an inner JSON object, turns it into a string with ViewUtils.jsonToString
 * and nests that string in the outer report, all between TraceLogger begin and end marks.
 */
package app.ui;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FavoriteListMonitorTask implements Callable<Object> {
    public final int statusCode, hasMore, listCount, pageType;
    public final long maxCursor, minCursor;
    public final boolean loadMore;

    public FavoriteListMonitorTask(int mPageType, int mHasMore, int mListCount, long mMaxCursor, boolean mLoadMore, long mMinCursor) {
        // statusCode is fixed at 0 for every instance.
        this.statusCode = 0;
        this.pageType = mPageType;
        this.hasMore = mHasMore;
        this.listCount = mListCount;
        this.maxCursor = mMaxCursor;
        this.loadMore = mLoadMore;
        this.minCursor = mMinCursor;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("AwemeEmptyMonitorUtils@abd8.monitorSuccess$1L");
        JSONObject jsonObj = new JSONObject();
        JSONObject monObj = new JSONObject();
        try {
            jsonObj.put("status_code", this.statusCode);
            jsonObj.put("pageType", this.pageType);
            jsonObj.put("loadMore", this.loadMore);
            // hasMore, both cursors and listCount are sent as strings, while pageType and loadMore
            // keep their native JSON types.
            jsonObj.put("hasMore", String.valueOf(this.hasMore));
            jsonObj.put("maxCursor", String.valueOf(this.maxCursor));
            jsonObj.put("minCursor", String.valueOf(this.minCursor));
            jsonObj.put("listCount", String.valueOf(this.listCount));
            monObj.put("success", 1);
            // The details go under errorResponse even though this record reports success.
            monObj.put("errorResponse", ViewUtils.jsonToString(jsonObj));
        } catch (JSONException throwable) {
        }
        // A swallowed JSONException still leads here, so the report can be sent with some fields
        // absent.
        MonitorReporter.report("aweme_favorite_list_data_log", monObj);
        TraceLogger.end("AwemeEmptyMonitorUtils@abd8.monitorSuccess$1L");
        // The Callable result is always null.
        return null;
    }
}
