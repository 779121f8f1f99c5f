/*
 * Copies logging parameters into a ParamBuilder from two sources: first the JSON object held in an
 * ActiveCard's liveLogExtra string, then every entry of the given ArrayMap. Both sources write
 * each value through String.valueOf under its own key.
 */
package app.ui;

import android.util.ArrayMap;

import com.ss.android.ugc.aweme.commercialize.live.business.links.model.ActiveCard;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONObject;

import X._02rB;
import X._02rE;

public final class LiveLogExtraFiller {
    public static final void fill(ParamBuilder paramBuilder, ActiveCard activeCard, ArrayMap arrayMap) {
        if (activeCard != null) {
            String liveLogExtra = activeCard.liveLogExtra;
            // A null card, or a null or empty liveLogExtra, skips the JSON step entirely.
            if (liveLogExtra != null && liveLogExtra.length() > 0) {
                Object result;
                // Malformed JSON is swallowed into a failed Result.
                try {
                    JSONObject object = new JSONObject(liveLogExtra);
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // opt returns the raw value, so a nested object is written as its JSON
                        // text and a JSON null as the string "null".
                        paramBuilder.putString(key, String.valueOf(object.opt(key)));
                    }
                    result = Unit.INSTANCE;
                    _02rB.constructor_impl(result);
                } catch (Throwable th) {
                    result = new _02rE(th);
                    _02rB.constructor_impl(result);
                }
                // The boxed result is discarded, so a failure stops the JSON copying but never
                // reaches the caller; keys already written stay written.
                _02rB.box_impl(result);
            }
        }
        // arrayMap is dereferenced without a null check, so callers must pass a map, even an empty
        // one.
        if (!arrayMap.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) arrayMap.entrySet()) {
                paramBuilder.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
