/*
 * Turns an AIMessage into a TextMessage list item. The item holds the message text, an END or
 * START side chosen by isSelf, an avatar image and a payload keyed by the message id. It also gets
 * a MessageRequest2 behavior carrying the same text and one TEXT content block. The shared
 * INSTANCE is the factory UnknownMessageSpec uses.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.tools.chat.data.ContentBlock;

import java.util.Collections;

/**
 * 为无法识别的消息构建占位文本消息
 */
public final class TextMessageFactory2 <T extends app.ui.ListItem> implements app.ui.MessageFactory2{

    public static final app.ui.TextMessageFactory2 INSTANCE = new app.ui.TextMessageFactory2();

    @NonNull
    @Override
    public app.ui.ListItem createTextMessage(@NonNull app.ui.AIMessage message) {
        // The message's own flag decides the side: isSelf true gives END, anything else gives
        // START.
        app.ui.MessageStatus3 role = message.isSelf()
                ? app.ui.MessageStatus3.END     // USER
                : app.ui.MessageStatus3.START;  // AI
        app.ui.AvatarImage userImage = new app.ui.AvatarImage(app.ui.LazyFactory.create(new app.ui.MessageTimestamp()));

        // The string loaded for resource id 2131847596 becomes the content block's second
        // argument, not the text shown in the item.
        String builtinId = app.ui.ServiceLocator.INSTANCE.getString(2131847596);

       final  app.ui.GenerationPayload payload = new app.ui.GenerationPayload(message.id);

        // 构建 TextMessage
        app.ui.ContentItemModel item = new app.ui.TextMessage(
                message.getText(),
                role,
                userImage,
                payload

        );

        // The behavior reads getText and isSelf again from the message rather than from the item
        // built above.
        item.addBehavior(
                new app.ui.MessageRequest2(
                        message.getText(),
                        message.isSelf(),
                        Collections.singletonList(
                                new ContentBlock(app.ui.ContentBlockType.TEXT.getType(), builtinId, null, null, null, null, null)
                        )
                )
        );

        return item;
    }
}
