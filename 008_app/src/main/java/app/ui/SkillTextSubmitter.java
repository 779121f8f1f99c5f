/*
 * Takes a string and sends it to the chat store as the path of an ImageAttachedEvent; the value is
 * cast and passed on as is, with no check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkillTextSubmitter extends LambdaBase implements Function1<String, Unit> {
    public final ChatStateHolder2 chatStateHolder;

    public SkillTextSubmitter(ChatStateHolder2 chatStateHolder) {
        super(1);
        this.chatStateHolder = chatStateHolder;
    }

    @Override
    public final Object invoke(Object value) {
        String imagePath = (String) value;
        chatStateHolder.handleEvent(new ImageAttachedEvent(imagePath));
        return Unit.INSTANCE;
    }
}
