/*
 * Runs one of three no-argument callbacks chosen by $t, each filled by its own constructor; l0 is
 * always an ObjectHolder whose element the body reads. Body 0 dismisses a stored dialog and,
 * unless the reference component is already auto-scroll ready, applies batch details and may call
 * a follow-up callback. Body 1 dismisses a stored balloon and then either shows a toast, launches
 * composable content or shows a dialog for a conversation. Body 2 handles a suggestion chunk of a
 * message. It finishes the message on the dispatcher, then queues the suggestion as a pending
 * message only for a non-background operator whose message uuid is not already known.
 */
package kotlin.jvm.internal;

import app.ui.ActivityLauncher;
import app.ui.AutoScrollBinder;
import app.ui.BaseTask2;
import app.BooleanHolder;
import app.ui.ChatLogger;
import app.ChatSourceCallback;
import app.ComposableBlock;
import app.ui.ContextUtils;
import app.ui.ConversationDrawerView;
import app.ui.DialogBuilder3;
import app.ui.DialogHelper3;
import app.ui.DialogShower;
import app.ui.DialogUtils3;
import app.ui.ErrorReport;
import app.ui.FeatureFlags66;
import app.IntHolder;
import app.LambdaBase;
import app.ListUtils;
import app.ui.ListUtils3;
import app.ui.MessageDispatcher3;
import app.ui.MessageOperatorHandler;
import app.ui.MessageSession;
import app.ObjectHolder;
import app.PendingMessage;
import app.StringBuilderUtils;
import app.ui.TaskMode;
import app.ui.TaskScheduler5;
import app.ToastBuilder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.skydoves.balloon.Balloon;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentSug;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageChunkResult;
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public class AwS15S0600000_33_I1 extends LambdaBase implements Function0 {
    // Selects which lambda body invoke runs.
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public Object l5;

    /**
     * Used for body 2: the message holder, dispatcher, operator, chunk result, error report and
     * message count.
     */
    public AwS15S0600000_33_I1(ObjectHolder objectHolder, MessageDispatcher3 messageDispatcher3,
            MessageOperatorHandler messageOperatorHandler, MessageChunkResult messageChunkResult,
            ErrorReport errorReport, IntHolder intHolder, int type) {
        super(0);
        $t = type;
        l0 = objectHolder;
        l1 = messageDispatcher3;
        l2 = messageOperatorHandler;
        l3 = messageChunkResult;
        l4 = errorReport;
        l5 = intHolder;
    }

    /**
     * Used for body 0: the dialog holder, reference component, batch details, list, a flag that
     * suppresses the callback when true, and an optional callback.
     */
    public AwS15S0600000_33_I1(ObjectHolder objectHolder, TakoReferenceAssem takoReferenceAssem,
            BatchDetailList batchDetailList, List list, BooleanHolder booleanHolder, Function0 function0, int type) {
        super(0);
        $t = type;
        l0 = objectHolder;
        l1 = takoReferenceAssem;
        l2 = batchDetailList;
        l3 = list;
        l4 = booleanHolder;
        l5 = function0;
    }

    /**
     * Used for body 1: the balloon holder, the conversation, the context, the view the toast is
     * built on, the drawer view and the source callback.
     */
    public AwS15S0600000_33_I1(ObjectHolder objectHolder, ConversationInfo conversationInfo, Context context,
            View view, ConversationDrawerView conversationDrawerView, ChatSourceCallback chatSourceCallback,
            int type) {
        super(0);
        $t = type;
        l0 = objectHolder;
        l1 = conversationInfo;
        l2 = context;
        l3 = view;
        l4 = conversationDrawerView;
        l5 = chatSourceCallback;
    }

    public static final Object invoke$0(AwS15S0600000_33_I1 self) {
        Dialog dialog = (Dialog) ((ObjectHolder) self.l0).element;
        if (dialog != null) {
            // The holder may be empty, in which case there is nothing to dismiss.
            DialogUtils3.dismissSafely(dialog);
        }
        // Details are applied only while the component is not ready; after that, the callback runs
        // only when the flag is false and a callback was given.
        if (!AutoScrollBinder.isReady((TakoReferenceAssem) self.l1)) {
            ((TakoReferenceAssem) self.l1).applyBatchDetails((BatchDetailList) self.l2, (List) self.l3);
            if (!((BooleanHolder) self.l4).element) {
                Function0 callback = (Function0) self.l5;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS15S0600000_33_I1 self) {
        Balloon balloon = (Balloon) ((ObjectHolder) self.l0).element;
        if (balloon != null) {
            balloon.dismiss();
        }
        String subConversationId = ((ConversationInfo) self.l1).subConversationId;
        // A sub-conversation id that passes the "his_conv" check gets only a toast; a null id
        // skips the check and goes on to the other branches.
        if (subConversationId != null && b0.LJJIJIIJI(subConversationId, "his_conv", false)) {
            ToastBuilder toastBuilder = new ToastBuilder((View) self.l3);
            toastBuilder.setTextRes(2131822587);
            toastBuilder.show();
        } else if (FeatureFlags66.isEnabled() && ContextUtils.findActivity((Context) self.l2) != null) {
            Context context = (Context) self.l2;
            AwS168S0400000_33_I1 content = new AwS168S0400000_33_I1((ObjectHolder) self.l0,
                    (ConversationDrawerView) self.l4, (ConversationInfo) self.l1, (ChatSourceCallback) self.l5, 0);
            ActivityLauncher.launch(context, new ComposableBlock(true, -1352064288, content));
        } else {
            DialogBuilder3 dialogBuilder3 = new DialogBuilder3((Context) self.l2);
            dialogBuilder3.setTitle(2131822585);
            DialogHelper3.setup(dialogBuilder3,
                    new AwS112S0400000_33_I1((ObjectHolder) self.l0, (ConversationDrawerView) self.l4,
                            (ConversationInfo) self.l1, (ChatSourceCallback) self.l5, 10));
            new DialogShower(dialogBuilder3).show();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS15S0600000_33_I1 self) {
        StringBuilder builder = StringBuilderUtils.create().append("Receive MessageChunkResult.MSG_SUG");
        Message message = (Message) ((ObjectHolder) self.l0).element;
        String missingUuid = null;
        StringBuilderUtils.toText(builder.append(message != null ? message.msgId : null));
        ((MessageDispatcher3) self.l1).finishMessage((MessageOperatorHandler) self.l2);
        // A background operator never queues a suggestion; it only logs.
        if (((MessageOperatorHandler) self.l2).taskMode != TaskMode.BACKGROUND) {
            List<String> knownUuids = MessageSession.knownUuids;
            Message currentMessage = (Message) ((ObjectHolder) self.l0).element;
            // A null message passes a null uuid to the check; a uuid already in the session's
            // known list is only logged.
            if (!ListUtils3.containsUuid(currentMessage != null ? currentMessage.uuid : missingUuid, knownUuids)) {
                CommerceAgentSug commerceAgentSug = ((MessageChunkResult) self.l3).sug;
                // A chunk without a suggestion ends here, with nothing queued or logged.
                if (commerceAgentSug != null) {
                    MessageDispatcher3 dispatcher = (MessageDispatcher3) self.l1;
                    ObjectHolder messageHolder = (ObjectHolder) self.l0;
                    MessageOperatorHandler newOperator = (MessageOperatorHandler) self.l2;
                    ErrorReport errorReport = (ErrorReport) self.l4;
                    IntHolder msgCount = (IntHolder) self.l5;
                    Message replyMessage = (Message) messageHolder.element;
                    // && binds tighter than ||, so firstRound is true for operator type 5 or 10,
                    // or when the extra holds "bot_first_round_sug" equal to "1"; e.g. type 7 with
                    // "1" gives true and type 7 with "0" gives false.
                    boolean firstRound = ListUtils.listOf(new Integer[]{5, 10}).contains(newOperator.type)
                            || commerceAgentSug.extra.containsKey("bot_first_round_sug")
                            && Intrinsics.areEqual(commerceAgentSug.extra.get("bot_first_round_sug"), "1");
                    long currentTimeMillis = System.currentTimeMillis();
                    Message sourceMessage = (Message) messageHolder.element;
                    // With no message, the action id falls back to 0 and the sub-session id to an
                    // empty string.
                    long actionId = sourceMessage != null ? sourceMessage.actionId : 0L;
                    String subSessionId;
                    if (sourceMessage == null || (subSessionId = sourceMessage.subSessionId) == null) {
                        subSessionId = "";
                    }
                    Map extra = commerceAgentSug.extra;
                    // The copy gets a new LinkedHashMap built from the extra, so adding or
                    // removing keys in one map does not change the other; it also carries the
                    // reply message, the timestamp and the error report.
                    CommerceAgentSug updatedSug = CommerceAgentSug.copyWith$default(commerceAgentSug, firstRound,
                            new LinkedHashMap<>(extra), actionId, subSessionId, false, errorReport, 0,
                            currentTimeMillis, replyMessage, 984743934);
                    // The count is read once here, so the pending message keeps its value as of
                    // this moment.
                    int count = msgCount.element;
                    ChatLogger.log(false, new AwS536S0100000_33_I1(updatedSug, 1415));
                    ConcurrentLinkedQueue<BaseTask2> pendingTasks = BaseTask2.pendingTasks;
                    TaskMode mode = TaskMode.QUEUE;
                    PendingMessage pendingMessage = new PendingMessage(newOperator, updatedSug, dispatcher,
                            errorReport, count, null);
                    TaskScheduler5.enqueue(mode, AFwS207S0000000_33_I1.get$arr$(641), pendingMessage);
                }
            } else {
                ChatLogger.log(false, AFwS158S0000000_33_I1.get$arr$(634));
            }
        } else {
            ChatLogger.log(false, AFwS158S0000000_33_I1.get$arr$(634));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            default:
                return null;
        }
    }
}
