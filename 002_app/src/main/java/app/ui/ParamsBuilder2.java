/*
 * Collects string key/value parameters; putting a key again replaces its earlier value.
 */
package app.ui;

import java.util.HashMap;

public class ParamsBuilder2 {
    public final HashMap<String, String> params = new HashMap<>();

    public final void putParam(String str, String str2) {
        params.put(str, str2);
    }
}
