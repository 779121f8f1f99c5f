/*
 * A no-argument callback that reports a shop notice event from the inbox. It takes its fields from
 * the constructor and its session id from InboxSession. On invoke it builds a string map of event
 * parameters and passes it to EventLogger.onEvent under "inbox_shop_notice". The badge type
 * decides both the notice type label and the count it reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.RedPoint;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InboxShopNoticeReport extends LambdaBase implements Function0<Unit> {

    public final String actionType;
    public final int clientOrder;
    public final String messageType;
    public final long messageTime;
    public final RedPoint redPoint;
    public final String firstScreenKey;

    /**
     * The call super(0) records an arity of zero, matching Function0.
     */
    public InboxShopNoticeReport(String actionType, int clientOrder, String messageType, long messageTime, RedPoint redPoint, String firstScreenKey) {
        super(0);
        this.actionType = actionType;
        this.clientOrder = clientOrder;
        this.messageType = messageType;
        this.messageTime = messageTime;
        this.redPoint = redPoint;
        this.firstScreenKey = firstScreenKey;
    }

    @Override
    public Unit invoke() {
        HashMap<String, String> hashMapOf = new HashMap<>();
        hashMapOf.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        hashMapOf.put("enter_from", "notification_page");
        hashMapOf.put("action_type", actionType);
        hashMapOf.put("client_order", String.valueOf(clientOrder));
        hashMapOf.put("message_type", messageType);
        hashMapOf.put("message_time", String.valueOf(messageTime));

        String noticeType;
        // A badge type other than DOT, COUNT or NONE throws NoWhenBranchError, so a new BadgeType
        // constant must be added here before it is reported.
        switch (redPoint.type) {
            case DOT:
                noticeType = "yellow_dot";
                break;
            case COUNT:
                noticeType = "number_dot";
                break;
            case NONE:
                noticeType = "report_null";
                break;
            default:
                throw new NoWhenBranchError();
        }
        hashMapOf.put("notice_type", noticeType);

        // The count reports only for visible badges: type COUNT with unreadCount 5 gives "5",
        // while NONE always gives "0" whatever unreadCount holds.
        hashMapOf.put("show_cnt", String.valueOf(redPoint.type != BadgeType.NONE ? redPoint.unreadCount : 0));

        String sessionId = InboxSession.sessionId;
        // A null session id is sent as an empty string so the map never holds a null value.
        hashMapOf.put("inbox_session_id", sessionId == null ? "" : sessionId);

        // The first-screen flag is looked up at invoke time using the key captured at
        // construction, then sent as "true" or "false".
        hashMapOf.put("is_first_screen", String.valueOf(FirstScreenChecker.INSTANCE.isFirstScreen(firstScreenKey)));

        EventLogger.onEvent("inbox_shop_notice", hashMapOf);
        return Unit.INSTANCE;
    }
}
