/*
 * Keeps string extras for a draft in memory and saves changes in the background. The constructor
 * reads the JSON file at filePath and copies every key of the object under sectionKey into an
 * insertion-ordered map. setCampaignId updates the campaign_id entry and launches
 * SaveDraftExtraCoroutine on the supplied dispatcher. get reads only from the map, so after
 * construction it never touches the file.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.b0;

import org.json.JSONObject;

public final class DraftExtraStore implements DraftExtraApi, CoroutineContextOwner {
    public final CoroutineContext coroutineContext;
    /**
     * LinkedHashMap keeps keys in the order they were read from the file, followed by the ones
     * added later.
     */
    public final Map<String, String> extras;
    public final String filePath;
    public final String sectionKey;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public DraftExtraStore(String str, String str2, ScopeDispatcher scopeDispatcher) {
        this.filePath = str;
        this.coroutineContext = scopeDispatcher;
        this.extras = new LinkedHashMap();
        this.sectionKey = str2;
        String readFile = FileTextReader.readFile(str);
        AppLogger.d("CkeDraftExtraImpl", "extra file content: " + readFile);
        // Content that is null or accepted by b0.LJJJJIZL leaves extras empty; setCampaignId still
        // works afterwards and adds the first entry.
        if (readFile == null || b0.LJJJJIZL(readFile)) {
            AppLogger.e("CkeDraftExtraImpl", "extra file content is invalid");
            return;
        }
        // Loads the entries stored under sectionKey in the extra JSON file
        Object result;
        try {
            JSONObject jSONObject = new JSONObject(readFile);
            result = jSONObject;
            // A missing or non-object section yields null, which leaves the map empty without
            // raising an error; optString turns non-string values into their string form.
            JSONObject optJSONObject = jSONObject.optJSONObject(str2);
            if (optJSONObject != null) {
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    this.extras.put(next, optJSONObject.optString(next));
                }
            }
            Outcome.constructor_impl(result);
        } catch (Throwable th) {
            result = new OutcomeFailure(th);
            Outcome.constructor_impl(result);
        }
        if (Outcome.isSuccess_impl(result)) {
            AppLogger.i("CkeDraftExtraImpl", "load extra json success");
        }
        Throwable exception = Outcome.exceptionOrNull_impl(result);
        if (exception != null) {
            AppLogger.w("CkeDraftExtraImpl", "load extra json failed: " + exception.getMessage());
        }
        Outcome.box_impl(result);
    }

    @Override
    public final String setCampaignId(String str) {
        AppLogger.d("CkeDraftExtraImpl", "set: key=campaign_id,value=" + str);
        // Returns the previous value, or null if campaign_id had not been set.
        String put = this.extras.put("campaign_id", str);
        // The save runs asynchronously, so the file can lag behind the map until the coroutine
        // finishes.
        CoroutineLauncher.launch$default(this, this.coroutineContext, null, new SaveDraftExtraCoroutine(this, null), 2);
        return put;
    }

    @Override
    public final String get(String str) {
        return this.extras.get(str);
    }
}
