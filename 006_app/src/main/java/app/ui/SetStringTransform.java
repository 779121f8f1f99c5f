/*
 * Returns what MobEventParams.withConversationId gives for the incoming params and for the string
 * fixed when this function was constructed. The same value is used on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetStringTransform extends Lambda implements Function1<MobEventParams, MobEventParams> {
    public final String value;

    public SetStringTransform(String value) {
        super(1);
        this.value = value;
    }

    @Override
    public final MobEventParams invoke(MobEventParams params) {
        return MobEventParams.withConversationId(params, this.value);
    }
}
