/*
 * Turns the cross-page info attached to a privacy event into JSON text on invoke. The event's
 * context info is queried under "_cross_page_info". When that entry holds a CrossPageInfo with a
 * non-null page list, each page is copied into a JSONArray and the array's string form is
 * returned; otherwise the result is the empty string.
 */
package app.ui;

import com.bytedance.pumbaa.pipeline.PrivacyEvent;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class CrossPageJsonSupplier extends LambdaBase<Object> implements Function0<Object> {
    public final PrivacyEvent $event;

    public CrossPageJsonSupplier(PrivacyEvent privacyEvent) {
        super(0);
        this.$event = privacyEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        String jSONArray;
        Object info;
        List list;
        ContextInfo contextInfo = this.$event.contextInfo;
        if (contextInfo == null) {
            contextInfo = null;
        }
        CallSiteInfo query = contextInfo.query("_cross_page_info");
        if (query == null || (value = query.getValue()) == null || !(value instanceof CrossPageInfo)) {
            info = null;
        } else {
            info = (CrossPageInfo) value;
        }
        CrossPageInfo crossPageInfo = info instanceof CrossPageInfo ? (CrossPageInfo) info : null;
        if (crossPageInfo != null && (list = crossPageInfo.pages) != null) {
            // For pages ["feed", "profile"] the result is the text ["feed","profile"], and an
            // empty list gives [].
            JSONArray jSONArray2 = new JSONArray();
            for (Object obj : list) {
                jSONArray2.put(obj);
            }
            jSONArray = jSONArray2.toString();
            if (jSONArray != null) {
                return jSONArray;
            }
        }
        return "";
    }
}
