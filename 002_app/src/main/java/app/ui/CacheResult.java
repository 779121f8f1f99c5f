/*
 * Contract for a cached outcome: probe validity, success flag, optional extra data and JSON form.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface CacheResult extends TaskValidator {
    @Override
    boolean isValid(CacheProbe cacheProbe);

    JSONObject getExtra();

    boolean isSuccess();

    JSONObject toJson() throws JSONException;
}
