/*
 * Reads the default onboarding queries out of a settings map. The value under
 * tako_onboarding_default_query is serialized back to JSON and read as a
 * TakoOnboardingDefaultQueryWrapper. Its jsonString field, itself JSON, is then parsed into a
 * list. Every failure path, from a missing key or blank string to a parse error or a null result,
 * returns EmptyList.INSTANCE.
 */
package app.ui;

import com.google.gson.internal.s;
import com.ss.android.ugc.aweme.config.TakoOnboardingDefaultQueryWrapper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kotlin.text.b0;

public final class TakoOnboardingQueryParser {
    public static final JsonParser2 jsonParser = JsonParser2.INSTANCE;

    public static List parseTakoOnboardingQueries(HashMap queries) {
        List list;
        try {
            s value = (s) queries.get("tako_onboarding_default_query");
            if (value == null) {
                return EmptyList.INSTANCE;
            }
            jsonParser.getClass();
            TakoOnboardingDefaultQueryWrapper wrapper = (TakoOnboardingDefaultQueryWrapper) JsonParser2.fromJson(JsonParser2.toJson(value), TakoOnboardingDefaultQueryWrapper.class);
            String jsonString = wrapper != null ? wrapper.jsonString : null;
            int isBlank = jsonString != null && !b0.LJJJJIZL(jsonString) ? 0 : 1;
            if (isBlank != 0) {
                return EmptyList.INSTANCE;
            }
            try {
                // The TypeToken subclass keeps the generic element type, which a plain List.class
                // would lose to erasure.
                Type type = new TakoOnboardingQueryTypeToken().getType();
                list = (List) JsonParser2.fromJsonOfType(jsonString, type);
                if (list == null) {
                    return EmptyList.INSTANCE;
                }
            } catch (Throwable unused) {
                return EmptyList.INSTANCE;
            }
        } catch (Throwable unused2) {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
