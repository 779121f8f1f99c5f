/*
 * Supplies the current page name on invoke, taken from the cross-page info that a privacy event's
 * context info carries under "_cross_page_info". A missing query result, a value that is not a
 * CrossPageInfo, or a null currentPage makes it return the empty string instead of null.
 */
package app.ui;

import com.bytedance.pumbaa.pipeline.PrivacyEvent;

import kotlin.jvm.functions.Function0;

public final class CrossPageNameSupplier extends LambdaBase<Object> implements Function0<Object> {
    public final PrivacyEvent $event;

    public CrossPageNameSupplier(PrivacyEvent privacyEvent) {
        super(0);
        this.$event = privacyEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        String str;
        Object info;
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
        if (crossPageInfo != null && (str = crossPageInfo.currentPage) != null) {
            return str;
        }
        return "";
    }
}
