/*
 * Coroutine body that sends an analytics event when the messaging tool panel is shown. invoke
 * builds a fresh copy bound to the given continuation and runs it at once. The body joins the
 * action types with commas, looks up the account type through the current session observer, and
 * sends both as parameters of the inbox_messaging_tools_popup_show event. It never suspends, so it
 * finishes in one step and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.analytics.IMChatListAnalytics$logMessagingToolPanelShow$1", f = "IMChatListAnalytics.kt", l = {}, m = "invokeSuspend")
public final class MessagingToolPanelShowLambda extends SuspendLambda implements Function2 {
    public final List<String> actionTypes;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMChatListAnalytics@cbf8.logMessagingToolPanelShow$1");
        CoroutineSingletons.getSuspendedMarker();
        // A failed resume value is rethrown here, before any event is built.
        ResultUtils.throwOnFailure(obj);
        HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // Example: a list of reply and pin becomes the string reply,pin.
        linkedHashMap.put("action_types", ListUtils2.joinToString(actionTypes, ",", null, null, 0, null, null, 62));
        SessionObserver sessionObserver = ServiceLocator4.get(IIMBusinessChatService.Companion).getSessionObserver();
        String accountType;
        // A missing observer and a null account type both fall back to an empty string, so the
        // parameter is always present.
        if (sessionObserver == null || (accountType = sessionObserver.getAccountType(ChatSessionType.current())) == null) {
            accountType = "";
        }
        linkedHashMap.put("account_type", accountType);
        AnalyticsHub.instance.getClass();
        // Both parameters go out in insertion order because the map is linked.
        AnalyticsHub.getTrackingService().sendEvent("inbox_messaging_tools_popup_show", linkedHashMap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMChatListAnalytics@cbf8.logMessagingToolPanelShow$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MessagingToolPanelShowLambda(List<String> list, Continuation<? super MessagingToolPanelShowLambda> continuation) {
        super(2, (Continuation) continuation);
        this.actionTypes = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a new instance carrying the same action list, so one lambda object can
        // be started more than once.
        return (Continuation<Unit>) (Continuation) new MessagingToolPanelShowLambda(this.actionTypes, (Continuation) continuation);
    }
}
