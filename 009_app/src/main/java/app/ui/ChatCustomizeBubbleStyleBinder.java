/*
 * Forwards a bubble style change to the ChatCustomizeMessageList captured at construction by
 * passing the style's resourceId to applyBubbleResource. The UIAssem argument is ignored.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeMessageList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatCustomizeBubbleStyleBinder extends LambdaBase implements Function2<UIAssem, MessageBubbleStyle, Unit> {
    public final ChatCustomizeMessageList messageList;

    public ChatCustomizeBubbleStyleBinder(ChatCustomizeMessageList chatCustomizeMessageList) {
        super(2);
        this.messageList = chatCustomizeMessageList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(UIAssem uIAssem, MessageBubbleStyle messageBubbleStyle) {
        MessageBubbleStyle messageBubbleStyle2 = messageBubbleStyle;
        // A null style still calls applyBubbleResource, with null, so the list itself decides what
        // a missing style means and nothing is skipped.
        this.messageList.applyBubbleResource(messageBubbleStyle2 != null ? messageBubbleStyle2.resourceId : null);
        return Unit.INSTANCE;
    }
}
