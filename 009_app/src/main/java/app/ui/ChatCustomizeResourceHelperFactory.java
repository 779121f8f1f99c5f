/*
 * Each invoke builds a new ChatCustomizeResourceHelper. No instance is kept here, so callers that
 * need shared resource state must hold onto the one they get.
 */
package app.ui;

import com.ss.android.ugc.aweme.resources.ChatCustomizeResourceHelper;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeResourceHelperFactory extends LambdaBase implements Function0<ChatCustomizeResourceHelper> {
    public ChatCustomizeResourceHelperFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatCustomizeResourceHelper invoke() {
        return new ChatCustomizeResourceHelper();
    }
}
