/*
 * Chooses a card protocol for a chat item. Own, unfiltered server messages get the default send
 * protocol. Other server messages get the default answer protocol when it accepts them, and null
 * is returned for everything else, including items that are not server messages.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoServerCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.default_.TakoDefaultAnswerProtocol;
import com.ss.android.ugc.aweme.tako.botpage.cards.default_.TakoDefaultSendProtocol;

public final class CardProtocolSelector {
    public static final ITakoServerCardProtocol selectCardProtocol(ChatItem chatItem) {
        // Both protocols are built on every call, even when null is returned.
        TakoDefaultSendProtocol takoDefaultSendProtocol = new TakoDefaultSendProtocol();
        TakoDefaultAnswerProtocol takoDefaultAnswerProtocol = new TakoDefaultAnswerProtocol();
        if (!(chatItem instanceof TakoServerMessage)) {
            return null;
        }
        TakoServerMessage takoServerMessage = (TakoServerMessage) chatItem;
        if (!MessageFilter.isFiltered(takoServerMessage.message) && takoServerMessage.message.sender.isSelf) {
            return takoDefaultSendProtocol;
        }
        if (takoDefaultAnswerProtocol.accepts(takoServerMessage)) {
            return takoDefaultAnswerProtocol;
        }
        return null;
    }
}
