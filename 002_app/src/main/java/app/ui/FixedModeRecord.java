/*
 * Stat event whose mode is fixed at 1 and whose type is 1. It is serialized as the base JSON plus
 * "mode" and "name".
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class FixedModeRecord extends TypeStatEvent {
    public final int mode = 1;
    public final String name;

    public FixedModeRecord(String str, ParamMap dataSource, long j) {
        super(j, dataSource);
        this.name = str;
    }

    @Override // app.ui.TypeStatEvent
    public final int getType() {
        return 1;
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
