/*
 * Two-argument callback for the quick DM box: when the holder's value is QuickReplyType.REPLY_BOX,
 * it sends CLICK_INPUT_BOX; a null holder or any other value does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReplyBoxClickHandler extends LambdaBase implements Function2 {

    public ReplyBoxClickHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MUFQuickDMBoxAssem assem = (MUFQuickDMBoxAssem) obj;
        ValueHolder holder = (ValueHolder) obj2;
        if ((holder != null ? holder.getValue() : null) == QuickReplyType.REPLY_BOX) {
            assem.sendClickEvent(ClickEvent10.CLICK_INPUT_BOX);
        }
        return Unit.INSTANCE;
    }
}
