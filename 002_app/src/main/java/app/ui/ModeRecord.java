/*
 * Stat event carrying a mode and a name given by the caller. It reports type 0 and is serialized
 * as the base JSON plus "mode" and "name".
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModeRecord extends TypeStatEvent {
    public final int mode;
    public final String name;

    public ModeRecord(int i, String str, Map map, long j) {
        super(j, map);
        this.mode = i;
        this.name = str;
    }

    @Override // app.ui.TypeStatEvent
    public final int getType() {
        return 0;
    }

    @Override // app.ui.TypeStatEvent
    public final JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("mode", this.mode);
            json.put("name", this.name);
        } catch (JSONException unused) {
        }
        return json;
    }
}
