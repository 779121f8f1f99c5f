/*
 * Each invoke builds a new ChatCustomizeHelper. This factory holds no state, so two calls never
 * return the same helper.
 */
package app.ui;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeHelperFactory extends LambdaBase implements Function0<ChatCustomizeHelper> {
    public ChatCustomizeHelperFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatCustomizeHelper invoke() {
        return new ChatCustomizeHelper();
    }
}
