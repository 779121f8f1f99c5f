/*
 * Describes one preload entry read from JSON: its id, type, page name, btm values, delay, the api
 * and event items it holds, and a preloadParam of type n_2. After loading, propagateEntryId pushes
 * the entry's id down into each api and event item, so those items carry it on their own.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.model;

import support.JsonKey;

import com.google.gson.n_2;

import java.util.List;

public final class ECPreloadEntry {
    @JsonKey("api")
    public List<ECPreloadApiData> apiList;

    @JsonKey("btm")
    public String btm;

    @JsonKey("btm_v2")
    public List<String> btmV2;

    @JsonKey("delay")
    public long delay;

    @JsonKey("event")
    public List<ECPreloadEventData> eventList;

    @JsonKey("entry_id")
    public String entryId;

    @JsonKey("page_name")
    public String pageName;

    @JsonKey("preload_param")
    public n_2 preloadParam;

    @JsonKey("type")
    public String type;

    public ECPreloadEntry() {
        // Every reference starts null and delay starts at 0.
        this(null, null, null, null, null, 0L, null, null, null);
    }

    public ECPreloadEntry(String entryId, String type, String pageName, String btm, List<String> btmV2, long delay, List<ECPreloadApiData> apiList, List<ECPreloadEventData> eventList, n_2 preloadParam) {
        this.entryId = entryId;
        this.type = type;
        this.pageName = pageName;
        this.btm = btm;
        this.btmV2 = btmV2;
        this.delay = delay;
        this.apiList = apiList;
        this.eventList = eventList;
        this.preloadParam = preloadParam;
    }

    // Copies this entry's id onto every api and event item.
    public final void propagateEntryId() {
        // A null list is skipped and an empty list does nothing. The id is assigned as it stands
        // at call time, so calling before entryId is set writes null, and a later change to
        // entryId needs another call.
        List<ECPreloadApiData> list = this.apiList;
        if (list != null) {
            for (ECPreloadApiData apiData : list) {
                apiData.entryId = this.entryId;
            }
        }
        List<ECPreloadEventData> list2 = this.eventList;
        if (list2 != null) {
            for (ECPreloadEventData eventData : list2) {
                eventData.entryId = this.entryId;
            }
        }
    }
}
