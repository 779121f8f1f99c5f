/*
 * Each invoke builds a new ChatCustomizeImageLoadHelper. No instance is cached here, so any shared
 * use depends on the caller keeping the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeImageLoadHelperFactory extends LambdaBase implements Function0<ChatCustomizeImageLoadHelper> {
    public ChatCustomizeImageLoadHelperFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatCustomizeImageLoadHelper invoke() {
        return new ChatCustomizeImageLoadHelper();
    }
}
