/*
 * A one-argument callback whose behaviour is chosen by kind. Each constructor stores its captured
 * values in first, second, third and text. invoke dispatches on kind to one of six static
 * handlers, and each handler casts those fields back to the types one particular constructor
 * stored. The handlers set up assems on a history search fragment, log and dismiss a hidden voice
 * transcript, fill two dialog builders, open a report dialog for a user, and copy text to the
 * clipboard. Kinds 0 to 5 return Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import X.AccountService2;
import X.ChatActionController;
import X.ChatListHost;
import X.ChatMessage2;
import X.ClipboardHelper;
import X.Conversation;
import X.DialogBuilder4;
import X.DismissReason4;
import X.EventParamsBuilder3;
import X.FeatureGate;
import X.HistorySearchParams;
import X.LambdaBase;
import X.ParamMap;
import X.ReportParams;
import X.ReportServiceProvider;
import X.StringResolver3;
import X.ToastHelperProvider;
import X.ToastPosition2;
import X.ToastPresenter;
import X.TranscriptLogger;
import X.UserReportInfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.IToastHelper;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics;
import com.ss.android.ugc.aweme.im.report.api.IReportUtils;
import com.ss.android.ugc.aweme.im.ui.IMHistorySearchFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS44S1300000_21_I1 extends LambdaBase implements Function1 {

    /**
     * Selects the handler in invoke and fixes how first, second, third and text must be read; kind
     * is final, while the captured fields are public and can be reassigned.
     */
    public final int kind;
    // Captured values; their meaning depends on kind.
    public Object first;
    public Object second;
    public Object third;
    /**
     * Captured by every constructor; handlers use it as the chat type, a dialog lambda argument, a
     * report field or the value passed to performAction.
     */
    public String text;

    /**
     * Layout for kind 5: first is the function that maps the clicked view to the copied value,
     * second the controller, and third the message passed to performAction.
     */
    public AwS44S1300000_21_I1(ChatMessage2 message, ChatActionController controller, String str, Function1 function, int kind) {
        super(1);
        this.kind = kind;
        this.first = function;
        this.second = controller;
        this.third = message;
        this.text = str;
    }

    /**
     * Layout for kind 3: first is the list host, second the conversation, and third the activity
     * given to the negative button lambda.
     */
    public AwS44S1300000_21_I1(ChatListHost chatListHost, Conversation conversation, String str, Activity activity, int kind) {
        super(1);
        this.kind = kind;
        this.first = chatListHost;
        this.second = conversation;
        this.text = str;
        this.third = activity;
    }

    /**
     * Layout for kind 2: first is the context used by the positive button, second the
     * conversation, and third the activity.
     */
    public AwS44S1300000_21_I1(Activity activity, Context context, Conversation conversation, String str, int kind) {
        super(1);
        this.kind = kind;
        this.text = str;
        this.first = context;
        this.second = conversation;
        this.third = activity;
    }

    /**
     * Layout for kind 1: first is the session whose conversation id is logged, second the message,
     * and third the controller that sends the dismiss.
     */
    public AwS44S1300000_21_I1(SessionInfo sessionInfo, String str, ChatMessage2 message, ChatActionController controller, int kind) {
        super(1);
        this.kind = kind;
        this.first = sessionInfo;
        this.text = str;
        this.second = message;
        this.third = controller;
    }

    /**
     * Layout for kind 4: first is the reported user, second a flag that forces user type 1, and
     * third an id; a null user or a null id makes the handler do nothing.
     */
    public AwS44S1300000_21_I1(IMUser iMUser, Boolean bool, String str, Long l, int kind) {
        super(1);
        this.kind = kind;
        this.first = iMUser;
        this.second = bool;
        this.text = str;
        this.third = l;
    }

    /**
     * Layout for kind 0: first is the fragment that every assem is registered on, second the
     * search params, and third the view.
     */
    public AwS44S1300000_21_I1(IMHistorySearchFragment iMHistorySearchFragment, String str, HistorySearchParams params, View view, int kind) {
        super(1);
        this.kind = kind;
        this.first = iMHistorySearchFragment;
        this.text = str;
        this.second = params;
        this.third = view;
    }

    @Override
    public final Object invoke(Object p1) {
        // A kind outside 0 to 5 returns null instead of Unit.INSTANCE. Each kind must be paired
        // with the constructor whose layout its handler casts, or a cast fails when the handler
        // runs.
        switch (this.kind) {
            case 0: return AwS44S1300000_21_I1.invokeHistorySearchSetup(this, p1);
            case 1: return AwS44S1300000_21_I1.invokeHideTranscript(this, p1);
            case 2: return AwS44S1300000_21_I1.invokeFirstDialog(this, p1);
            case 3: return AwS44S1300000_21_I1.invokeSecondDialog(this, p1);
            case 4: return AwS44S1300000_21_I1.invokeReport(this, p1);
            case 5: return AwS44S1300000_21_I1.invokeCopy(this, p1);
            default:
                return null;
        }
    }

    /**
     * Receives the Assembler. It configures the fragment first, then registers the assems in the
     * order below. The gated extra assem is added between the second and the last registration,
     * and only when FeatureGate.isEnabled() is true.
     */
    public static final Object invokeHistorySearchSetup(AwS44S1300000_21_I1 ref, Object value) {
        Assembler ass = (Assembler) value;
        ass.configure((IMHistorySearchFragment) ref.first, new AwS117S1100000_21_I1(ref.text, (HistorySearchParams) ref.second, 10));
        ass.registerAssem((IMHistorySearchFragment) ref.first, AFwS187S0000000_21_I1.get$arr$(141));
        ass.registerAssem((IMHistorySearchFragment) ref.first, new AwS555S0100000_21_I1((View) ref.third, 205));
        if (FeatureGate.isEnabled())
            ass.registerExtraAssem((IMHistorySearchFragment) ref.first, AFwS187S0000000_21_I1.get$arr$(142));
        ass.registerAssem((IMHistorySearchFragment) ref.first, AFwS187S0000000_21_I1.get$arr$(143));
        return Unit.INSTANCE;
    }
    /**
     * Ignores its argument. Sends the click event with four parameters, then logs the hide for the
     * message, and finally sends a VOICE_TRANSCRIBE_HIDE dismiss through the controller.
     */
    public static final Object invokeHideTranscript(AwS44S1300000_21_I1 ref, Object value) {
        String conversationId = ((SessionInfo) ref.first).getConversationId();
        String chatType = ref.text;
        long msgId = ((ChatMessage2) ref.second).getMsgId();
        // message_id is sent as a decimal string, so id 42 becomes "42".
        Pair[] pairs = new Pair[]{
                new Pair("enter_from", "chat"),
                new Pair("conversation_id", conversationId),
                new Pair("chat_type", chatType),
                new Pair("message_id", String.valueOf(msgId))};
        ParamMap build = EventParamsBuilder3.build(pairs);
        AccountService2.get().sendEvent("ttsocial_chat_hidetranscript_btn_click", build);

        boolean enabled = TranscriptLogger.enabled;
        long msgId1 = ((ChatMessage2) ref.second).getMsgId();
        new StringBuilder().append("hideTranscript ").append(msgId1).toString();
        TranscriptLogger.flush();
        TranscriptLogger.log(msgId1, "Voice Message Transcript: hide transcript", AFwS187S0000000_21_I1.get$arr$(410));
        ((ChatActionController) ref.third).sendAction(DismissReason4.VOICE_TRANSCRIBE_HIDE, null);
        return Unit.INSTANCE;
    }
    /**
     * The argument is the dialog builder to fill. Both button lambdas capture text; the negative
     * one also captures the conversation and the activity. The dialog is made cancelable.
     */
    public static final Object invokeFirstDialog(AwS44S1300000_21_I1 ref, Object function) {
        DialogBuilder4 pb = (DialogBuilder4) function;
        pb.setPositiveButton(2131828831, new AwS117S1100000_21_I1(ref.text, (Context) ref.first, 34));
        pb.setNegativeButton(2131836099, new AwS86S1200000_21_I1((Conversation) ref.second, ref.text, (Activity) ref.third, 10));
        pb.addItem(online.lihon.tiktok.R.string.f_t, AFwS187S0000000_21_I1.get$arr$(544));
        pb.cancelable = true;
        return Unit.INSTANCE;
    }
    /**
     * Unlike the kind 2 dialog, this sets only a negative button and an item, builds the negative
     * lambda with kind 11 instead of 10, and leaves cancelable untouched.
     */
    public static final Object invokeSecondDialog(AwS44S1300000_21_I1 ref, Object function) {
        DialogBuilder4 pb = (DialogBuilder4) function;
        ((ChatListHost) ref.first).getClass();
        pb.setNegativeButton(2131836099, new AwS86S1200000_21_I1((Conversation) ref.second, ref.text, (Activity) ref.third, 11));
        pb.addItem(online.lihon.tiktok.R.string.f_t, AFwS187S0000000_21_I1.get$arr$(545));
        return Unit.INSTANCE;
    }
    /**
     * The argument is the activity that hosts the report dialog. Nothing happens unless both the
     * user and the id in third are non-null; the id is passed both as text and as a long.
     */
    public static final Object invokeReport(AwS44S1300000_21_I1 ref, Object function) {
        Activity activity = (Activity) function;
        IMUser iMUser = (IMUser) ref.first;
        if (iMUser != null) {
            Boolean flag = (Boolean) ref.second;
            String text = ref.text;
            Long l = (Long) ref.third;
            if (l != null) {
                String idText = l.toString();
                if (idText != null) {
                    // User type 1 wins when the flag is exactly TRUE. Otherwise a positive
                    // commerce level gives 2, else 0. For example, flag null with level 3 gives 2,
                    // and flag FALSE with level 0 gives 0.
                    int userType = Intrinsics.areEqual(flag, Boolean.TRUE) ? 1 : iMUser.getCommerceUserLevel() > 0 ? 2 : 0;
                    String uid = iMUser.getUid();
                    // A null uid is replaced by an empty string before it reaches the report info.
                    String safeUid = uid == null ? "" : uid;
                    String contactName = iMUser.getContactName();
                    IReportUtils.Companion.getClass();
                    String secUid = ReportServiceProvider.getSecUid(iMUser);
                    boolean isBlock = iMUser.isBlock();
                    String nickName = iMUser.getNickName();
                    UrlModel displayAvatar = iMUser.getDisplayAvatar();
                    int followingCount = iMUser.getFollowingCount();
                    int followerCount = iMUser.getFollowerCount();
                    int followStatus = iMUser.getFollowStatus();
                    long idValue = l;
                    Boolean blocked = isBlock;
                    Integer following = followingCount;
                    Integer followers = followerCount;
                    Integer status = followStatus;
                    UserReportInfo param = new UserReportInfo(idText, safeUid, text, idValue, secUid,
                            blocked,
                            "im",
                            userType,
                            "click_head",
                            contactName, 0,
                            false, false, nickName,
                            displayAvatar, following, followers, status,
                            null, "", "chat", "im_detail_page");
                    ReportParams reportParams = new ReportParams(param);
                    ReportParams params = reportParams;
                    // The dialog is shown only if a report service is returned, and the head-click
                    // analytics are logged only if that plugin is found; the two checks are
                    // independent.
                    IReportUtils repUtil2 = ReportServiceProvider.get();
                    if (repUtil2 != null)
                        repUtil2.showReportDialog(params, activity, "1", null, true);
                    IIMMessageAdapterAnalytics analy = PluggableExtentionKt.
                            pluggableSpiForReal(IIMMessageAdapterAnalytics.class);
                    if (analy != null) {
                        analy.logUserHeadClick(iMUser, AccountService2.get(), "chat");
                    }

                }
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * The argument is the clicked view. The stored function maps it to a value, and String.valueOf
     * turns that value into text, so a null result becomes "null". The text is then copied using
     * the view's context.
     */
    public static final Object invokeCopy(AwS44S1300000_21_I1 ref, Object function) {
        View arg = (View) function;
        String str = String.valueOf(((Function1) ref.first).invoke(arg));
        ClipboardHelper.copyText(arg.getContext(), str);
        IToastHelper.Companion.getClass();
        IToastHelper toast = ToastHelperProvider.get();
        // The top confirmation toast is skipped when no toast helper is returned, but
        // performAction and the COPY dismiss below still run.
        if (toast != null)
            ToastPresenter.show(toast, ToastPosition2.TOP, StringResolver3.getString(2131831701),
                    0L, null, false,
                    0, false, null, null, 476);
        ((ChatActionController) ref.second).performAction((ChatMessage2) ref.third, ref.text);
        ((ChatActionController) ref.second).sendAction(DismissReason4.COPY, null);
        return Unit.INSTANCE;
    }
}
