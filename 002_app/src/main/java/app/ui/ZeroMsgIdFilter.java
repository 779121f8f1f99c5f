/*
 * Returns a new list of the messages whose msg id is nonzero. For each dropped message, it sends
 * submit_zero_msg_id with the submit type and the message's type and status. A null list gives
 * null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ZeroMsgIdFilter {

    // Keeps messages with a msg id and reports the ones without.
    public static final List<ChatMessage> filterValidMessages(String submitType, List<? extends ChatMessage> msgList) {
        if (msgList == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (ChatMessage chatMessage : msgList) {
            if (chatMessage.getMsgId() != 0) {
                arrayList.add(chatMessage);
            } else {
                EventSender eventSender = AccountService.getEventSender();
                ParamMap<String, String> map = new ParamMap<>();
                map.put("submit_type", submitType);
                map.put("msg_type", String.valueOf(chatMessage.getMsgType()));
                map.put("msg_status", String.valueOf(chatMessage.getMsgStatus()));
                eventSender.sendEvent("submit_zero_msg_id", map);
            }
        }
        // Input order is kept, and an empty list gives an empty list.
        return arrayList;
    }
}
