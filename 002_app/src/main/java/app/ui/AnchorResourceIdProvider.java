/*
 * Returns the resource_id found in an anchor's JSON extra, or null when there is none.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnchorResourceIdProvider extends Lambda implements Function0<String> {
    public final AnchorCommonStruct anchor;

    public AnchorResourceIdProvider(AnchorCommonStruct anchorCommonStruct) {
        super(0);
        this.anchor = anchorCommonStruct;
    }

    @Override
    public final String invoke() {
        String parse = this.anchor.getExtra();
        if (parse != null) {
            String result = null;
            try {
                // optString yields a non-null string even for a missing key. Values that
                // b0.LJJJJIZL reports true for are rejected. A null extra, malformed JSON or a
                // rejected value all end in null.
                String resourceId = new JSONObject(parse).optString("resource_id");
                if (!b0.LJJJJIZL(resourceId)) {
                    result = resourceId;
                }
            } catch (JSONException ignored) {
                result = null;
            }
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
