/*
 * Reads the stack info attached to a privacy event and returns it as text. The event's context
 * info is queried under "_stack_info". Only a StackTriple whose third element is a String yields
 * that string, and every other outcome returns the empty string.
 */
package app.ui;

import com.bytedance.pumbaa.pipeline.PrivacyEvent;

import kotlin.jvm.functions.Function0;

public final class StackInfoSupplier extends LambdaBase<Object> implements Function0<Object> {
    public final PrivacyEvent $event;

    public StackInfoSupplier(PrivacyEvent privacyEvent) {
        super(0);
        this.$event = privacyEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        Object third;
        ContextInfo contextInfo = this.$event.contextInfo;
        if (contextInfo == null) {
            contextInfo = null;
        }
        CallSiteInfo query = contextInfo.query("_stack_info");
        if (query != null && (value = query.getValue()) != null && (value instanceof StackTriple)) {
            third = ((StackTriple) value).getThird();
        } else {
            third = null;
        }
        String str = (third instanceof String) ? (String) third : null;
        return str == null ? "" : str;
    }
}
