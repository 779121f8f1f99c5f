/*
 * Tracks text-to-image pre-generation for one cache key in the shared concurrent map
 * PreGenCache.entries. Each callback replaces the key's entry with a new PreGenEntry instead of
 * changing it in place. An error stores FAILED, and progress copies the current entry with the new
 * progress or starts a GENERATING one. Ready stores SUCCESS with the file path, result value and
 * progress 100. Before that write, ready logs a search_card_load_time event if the old entry has a
 * nonzero start time.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.texttoimage.ISearchPreGenerationListener;

import java.util.concurrent.ConcurrentHashMap;

public final class PreGenListener implements ISearchPreGenerationListener {
    public final String cacheKey;
    public final ForwardRequest request;

    public PreGenListener(String str, ForwardRequest forwardRequest) {
        this.cacheKey = str;
        this.request = forwardRequest;
    }

    @Override // com.ss.android.ugc.aweme.texttoimage.ISearchPreGenerationListener
    public final void onError(String str) {
        // The FAILED entry keeps the request but has no path; the error message passed in is not
        // stored.
        PreGenCache.entries.put(this.cacheKey, new PreGenEntry(PreGenState.FAILED, null, 0, 0, this.request, 0L, 46));
    }

    @Override // com.ss.android.ugc.aweme.texttoimage.ISearchPreGenerationListener
    public final void onProgress(String str, int i) {
        ConcurrentHashMap<String, PreGenEntry> map = PreGenCache.entries;
        String str2 = this.cacheKey;
        PreGenEntry entry = map.get(str2);
        PreGenEntry updated;
        // Every field except progress is copied, so state, path, request and start time survive
        // repeated progress calls.
        if (entry != null) {
            updated = new PreGenEntry(entry.state, entry.filePath, entry.resultValue, i, entry.request, entry.startTime);
        } else {
            // With no existing entry, a GENERATING entry is created with a null request and 0L
            // passed as its start time.
            updated = new PreGenEntry(PreGenState.GENERATING, null, 0, i, null, 0L, 54);
        }
        map.put(str2, updated);
    }

    @Override // com.ss.android.ugc.aweme.texttoimage.ISearchPreGenerationListener
    public final void onReady(String str, String str2, int i) {
        ForwardRequest forwardRequest = this.request;
        ConcurrentHashMap<String, PreGenEntry> map = PreGenCache.entries;
        String str3 = this.cacheKey;
        PreGenEntry entry = map.get(str3);
        // Duration is measured on elapsedRealtime in milliseconds; for example, a start of 10,000
        // and a current value of 12,500 give 2,500.
        if (entry != null && entry.startTime != 0L) {
            long elapsedRealtime = SystemClock.elapsedRealtime() - entry.startTime;
            ParamBuilder param = new ParamBuilder();
            BaseBundle etParams = forwardRequest.getEtParams();
            String str4 = "";
            String searchId;
            // Missing et params or a missing search_id fall back to an empty string, so the key is
            // always sent.
            if (etParams == null || (searchId = etParams.getString("search_id")) == null) {
                searchId = "";
            }
            param.putEncoded("search_id", searchId);
            param.putEncoded("enter_from", "general_search");
            param.putEncoded("token_type", "mt_help_post_card");
            BaseBundle etParams2 = forwardRequest.getEtParams();
            if (etParams2 != null) {
                String searchResultId = etParams2.getString("search_result_id");
                if (searchResultId != null) {
                    str4 = searchResultId;
                }
            }
            param.putEncoded("search_result_id", str4);
            param.putLong(elapsedRealtime, "duration");
            // load_type is the numeric value of the shared lazily computed LoadType8, sent as a
            // string.
            param.putEncoded("load_type", String.valueOf(((LoadType8) SharedLazyHolder2.lazyValue.getValue()).getValue()));
            EventTracker2.onEvent("search_card_load_time", param.values);
        }
        // Written after any logging, this replaces whatever entry the key held with the success
        // entry.
        map.put(this.cacheKey, new PreGenEntry(PreGenState.SUCCESS, str2, i, 100, this.request, 0L, 32));
    }
}
