/*
 * Two-argument callback for the quick DM box: when the held value is QuickReplyType.EMOJI, it
 * tells the view model about the outer emoji click and then sends CLICK_OUTER_EMOJI.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmojiClickHandler extends LambdaBase implements Function2 {

    public EmojiClickHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MUFQuickDMBoxAssem assem = (MUFQuickDMBoxAssem) obj;
        ValueHolder holder = (ValueHolder) obj2;
        // A null holder counts as no match, so nothing happens.
        if ((holder != null ? holder.getValue() : null) == QuickReplyType.EMOJI) {
            assem.getViewModel().onOuterEmojiClick();
            assem.sendClickEvent(ClickEvent10.CLICK_OUTER_EMOJI);
        }
        return Unit.INSTANCE;
    }
}
