/*
 * Gson-mapped tab payload. Its tab_id, load_strategy and fetch_mode fields are fixed at
 * construction. page_data stays mutable, so it can be replaced with setPageData or dropped with
 * releasePageData.
 */
package com.ss.android.ugc.aweme.slash.component.tab;

import app.ui.RequestLogFactory;
import app.ui.SerializedName;

import com.google.gson.n_2;
import com.ss.android.ugc.aweme.app.api.RequestLog;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class SlashTabPageData extends BaseComponentData {
    @SerializedName("tab_id")
    public final String tabId;
    @SerializedName("load_strategy")
    public final String loadStrategy;
    @SerializedName("fetch_mode")
    public final String fetchMode;
    @SerializedName("page_data")
    public n_2 pageData;

    /**
     * All four fields start null.
     */
    public SlashTabPageData() {
        this(null, null, null, null);
    }

    public SlashTabPageData(String tabId, String loadStrategy, String fetchMode, n_2 pageData) {
        this.tabId = tabId;
        this.loadStrategy = loadStrategy;
        this.fetchMode = fetchMode;
        this.pageData = pageData;
    }

    public final String getFetchMode() {
        return fetchMode;
    }

    public final String getLoadStrategy() {
        return loadStrategy;
    }

    public final n_2 getPageData() {
        return pageData;
    }

    @Override
    public RequestLog getRequestLog() {
        // The request log is built by RequestLogFactory from this object.
        return RequestLogFactory.create(this);
    }

    public final String getTabId() {
        return tabId;
    }

    public final void releasePageData() {
        // After a release, getPageData returns null until setPageData assigns new data.
        pageData = null;
    }

    public final void setPageData(n_2 pageData) {
        this.pageData = pageData;
    }
}
