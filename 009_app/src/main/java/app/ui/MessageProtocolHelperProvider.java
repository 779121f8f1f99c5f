/*
 * At each invoke, fetches the item decoration from the IMessageProtocolHelper that
 * MessageProtocolRegistry currently returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.IMessageProtocolHelper;

import kotlin.jvm.functions.Function0;

public final class MessageProtocolHelperProvider extends LambdaBase implements Function0<MessageItemDecoration> {
    public MessageProtocolHelperProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MessageItemDecoration invoke() {
        IMessageProtocolHelper helper = MessageProtocolRegistry.getHelper();
        // If the registry has no helper, the result is null, so callers must handle a missing
        // decoration.
        if (helper != null) {
            return helper.getItemDecoration();
        }
        return null;
    }
}
