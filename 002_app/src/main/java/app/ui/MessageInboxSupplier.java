/*
 * Creates a new MessageInboxPresenter for the captured widget on each invocation; callers that
 * need one presenter must keep the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.ui.MessageInboxWidget;

import kotlin.jvm.functions.Function0;

public final class MessageInboxSupplier extends LambdaBase implements Function0 {
    public final MessageInboxWidget widget;

    public MessageInboxSupplier(MessageInboxWidget widget) {
        super(0);
        this.widget = widget;
    }


    @Override
    public final Object invoke() {
        return new MessageInboxPresenter(widget);
    }
}
