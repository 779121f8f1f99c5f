package app.ui;

import kotlin.text.StringsKt;

public final class JsonValueParser {
    /**
     * Quoted input is unwrapped once. For example, "\"{}\"" becomes "{}" before the final parse
     * into cls.
     */
    public static final Object parseValue(Class cls, String str) {
        // A quoted value is first decoded as a JSON string.
        if (StringsKt.startsWith(str, "\"", false) && StringsKt.endsWith(str, "\"", false)) {
            str = (String) JsonParser2.fromJson(str, String.class);
        }
        return JsonParser2.fromJson(str, cls);
    }
}
