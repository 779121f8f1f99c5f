/*
 * Holds static one-argument functions that each cast an untyped argument to the type they expect
 * and return a derived value, an updated state object or Unit.INSTANCE. Many are state
 * transitions: they call a type's static copy method with a new load status, flag or error, or
 * build a fresh default state, for cashier steps, process, pay result, recharge and message-list
 * states. Others pull keys out of payment options, conversations and chat events, parse card JSON
 * into banner, button, carousel or price-tag models, or bind an assem component to a root view id.
 * The two reply-signal handlers read and change static state shared through TakoReplyHub: its
 * pending-reply map, listener set, timeout map and main-thread handler.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.ui.ActionDispatcher;
import app.ui.ArrayUtils;
import app.ui.AssemBinding;
import app.ui.AuditRequestListState;
import app.ui.CashierItem;
import app.ui.CashierStep;
import app.ui.ChatEvent;
import app.ui.ChatListKey;
import app.ui.ComponentClassFactory;
import app.ui.Conversation;
import app.ui.ConversationListKey;
import app.ui.DialogHolder3;
import app.ui.DoneStatus;
import app.ui.EmptyList;
import app.ui.ErrorDetail3;
import app.ui.ErrorKind2;
import app.ui.ErrorStateModel;
import app.ui.JsonParser2;
import app.ui.ListMode;
import app.ui.ListUtils3;
import app.ui.LoadStatus5;
import app.ui.LambdaBase;
import app.ui.MessageRequestListStateV2;
import app.ui.NavBarUiState;
import app.ui.PageStateReducer;
import app.ui.PendingCallbacks2;
import app.ui.PayResultState;
import app.ui.PhoneChangeScene;
import app.ui.PinResult;
import app.ui.PinSetUiState;
import app.ui.ProcessState;
import app.ui.RechargeState;
import app.ui.RechargeSubState;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ReplyStatus;
import app.ui.PendingReply;
import app.ui.StellarCardLayout;
import app.ui.TakoReplyDispatcher;
import app.ui.TakoReplyHub;
import app.ui.TakoReplySignal;
import app.ui.ValueHolder5;
import app.ui.ViewUtils;
import app.ui.ViewUtils2;
import app.tasks.TakoReplyBroadcast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.pipo.stellar.base.model.BannerDO;
import com.bytedance.pipo.stellar.base.model.ButtonDO;
import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.stellar.base.model.CarouselDO;
import com.bytedance.pipo.stellar.base.model.PriceTagCardDataParser;
import com.bytedance.pipo.ttpay.landing.WelcomePageAssem;
import com.bytedance.pipo.ttpay.onboarding.TTPayOnboardingAssem;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PODisplayInfo;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POIcon;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption;
import com.ss.android.ugc.aweme.tako.commentloading.TakoReplyInsertHandler;
import com.ss.android.ugc.aweme.tako.commentloading.TakoReplyInsertRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 on LambdaBase; every static method below takes the instance as its first
 * parameter but reads only the second argument.
 */
public class AssemRegistrationFunctions extends LambdaBase implements Function1 {

    /**
     * Colour int 0 is fully transparent in Android's ARGB encoding, so this clears the view's
     * background colour; an argument that is not a View throws ClassCastException.
     */
    public static final Object invokeLambda531(AssemRegistrationFunctions i, Object o) {
        ((View) o).setBackgroundColor(0);
        return Unit.INSTANCE;
    }

    /**
     * Yields the checkout button's icon from the option's display info, or null when the option
     * has no checkout button info.
     */
    public static final Object invokeLambda532(AssemRegistrationFunctions i, Object o) {
        PODisplayInfo.TextIconUrlInfo checkoutButtonInfo = ((PaymentOption) o).displayInfo.checkoutButtonInfo;
        if (checkoutButtonInfo != null) {
            return checkoutButtonInfo.icon;
        }
        return null;
    }

    /**
     * Passes url then darkUrl, in that fixed order, to ArrayUtils.asList as a two-element array;
     * neither entry is checked, so either may be null.
     */
    public static final Object invokeLambda533(AssemRegistrationFunctions i, Object o) {
        POIcon icon = (POIcon) o;
        return ArrayUtils.asList(new String[]{icon.url, icon.darkUrl});
    }

    /**
     * A new ValueHolder5 wrapping TRUE is created on every call, so each resulting state holds a
     * distinct holder object even though the wrapped value never changes.
     */
    public static final Object invokeLambda534(AssemRegistrationFunctions i, Object o) {
        return NavBarUiState.copy((NavBarUiState) o, null, null, null, null, null, null, new ValueHolder5<>(Boolean.TRUE), 63);
    }

    /**
     * Builds a list state from scratch in NORMAL mode with an empty list and a TRUE holder; the
     * incoming value is used only for the null check below.
     */
    public static final Object invokeLambda535(AssemRegistrationFunctions i, Object o) {
        EmptyList emptyList = EmptyList.INSTANCE;
        ListMode listMode = ListMode.NORMAL;
        ValueHolder5 loadingFlag = new ValueHolder5<>(Boolean.TRUE);
        // getClass() throws NullPointerException on a null argument, so null input fails here
        // instead of yielding a state.
        o.getClass();
        return new MessageRequestListStateV2(listMode, null, null, null, emptyList, loadingFlag);
    }

    /**
     * Same TRUE-holder pattern as the navigation bar transition, applied to an existing
     * message-request list state.
     */
    public static final Object invokeLambda536(AssemRegistrationFunctions i, Object o) {
        return MessageRequestListStateV2.copy((MessageRequestListStateV2) o, null, null, null, null, null, new ValueHolder5<>(Boolean.TRUE), 31);
    }

    /**
     * Moves the process state to LOADING, passing 0L in the timestamp slot.
     */
    public static final Object invokeLambda537(AssemRegistrationFunctions i, Object o) {
        return ProcessState.copy((ProcessState) o, null, null, LoadStatus5.LOADING, null, 0L, 27);
    }

    /**
     * Marks the process as ERROR with a fresh ErrorDetail3 and stamps the current wall-clock time
     * in milliseconds.
     */
    public static final Object invokeLambda538(AssemRegistrationFunctions i, Object o) {
        return ProcessState.copy((ProcessState) o, null, null, LoadStatus5.ERROR, new ErrorDetail3(null, 3), System.currentTimeMillis(), 3);
    }

    /**
     * Identical to the ERROR transition above; each call gets its own ErrorDetail3 and its own
     * timestamp.
     */
    public static final Object invokeLambda539(AssemRegistrationFunctions i, Object o) {
        return ProcessState.copy((ProcessState) o, null, null, LoadStatus5.ERROR, new ErrorDetail3(null, 3), System.currentTimeMillis(), 3);
    }

    /**
     * Copies the cashier step with false in the leading boolean slot and defaults elsewhere.
     */
    public static final Object invokeLambda54(AssemRegistrationFunctions i, Object o) {
        return CashierStep.copy((CashierStep) o, false, null, null, null, null, 0L, null, null, 0L, 0L, 1021);
    }

    /**
     * A third identical ERROR transition; two calls a few milliseconds apart produce states with
     * different timestamps.
     */
    public static final Object invokeLambda540(AssemRegistrationFunctions i, Object o) {
        return ProcessState.copy((ProcessState) o, null, null, LoadStatus5.ERROR, new ErrorDetail3(null, 3), System.currentTimeMillis(), 3);
    }

    /**
     * Ignores its argument entirely and only signals completion.
     */
    public static final Object invokeLambda541(AssemRegistrationFunctions i, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Mutates the dialog holder in place rather than copying it; the caller's object itself now
     * reports dismissed.
     */
    public static final Object invokeLambda542(AssemRegistrationFunctions i, Object o) {
        ((DialogHolder3) o).dismissed = true;
        return Unit.INSTANCE;
    }

    /**
     * Returns the literal "?" whatever the input, including null.
     */
    public static final Object invokeLambda543(AssemRegistrationFunctions i, Object o) {
        return "?";
    }

    /**
     * Identity function: hands back the argument unchanged.
     */
    public static Object invokeLambda544(AssemRegistrationFunctions i, Object o) {
        return o;
    }

    public static final Object invokeLambda545(AssemRegistrationFunctions i, Object o) {
        // The new masked value is the negation of the current one, so masked true becomes false,
        // and calling twice restores the original.
        PinSetUiState bui = (PinSetUiState) o;
        return PinSetUiState.copy(bui, null, !bui.masked, 1);
    }

    public static final Object invokeLambda546(AssemRegistrationFunctions i, Object o) {
        // Moves to LOADING, passing an empty string and false for the text and retry slots.
        return PayResultState.copy((PayResultState) o, null, LoadStatus5.LOADING, null, "", false, 21);
    }

    public static final Object invokeLambda547(AssemRegistrationFunctions i, Object o) {
        // Records a successful PinResult, with no detail values, together with SUCCESS status.
        return PayResultState.copy((PayResultState) o, new PinResult(ErrorKind2.SUCCESS, null, null), LoadStatus5.SUCCESS, null, null, false, 28);
    }

    public static final Object invokeLambda548(AssemRegistrationFunctions i, Object o) {
        // Flips canRetry: a state with canRetry false yields a copy receiving true.
        PayResultState payResultState = (PayResultState) o;
        return PayResultState.copy(payResultState, null, null, null, null, !payResultState.canRetry, 15);
    }

    /**
     * Extracts the conversation id, for use where a conversation must be keyed by id.
     */
    public static final Object invokeLambda549(AssemRegistrationFunctions i, Object o) {
        return ((Conversation) o).getConversationId();
    }

    /**
     * Same cashier-step shape as above with a different final argument, so the copy may keep a
     * different set of fields.
     */
    public static final Object invokeLambda55(AssemRegistrationFunctions i, Object o) {
        return CashierStep.copy((CashierStep) o, false, null, null, null, null, 0L, null, null, 0L, 0L, 831);
    }

    /**
     * Only a ConversationListKey yields an id; an event keyed by any other list key type, or a
     * null key, returns null.
     */
    public static final Object invokeLambda550(AssemRegistrationFunctions i, Object o) {
        ChatListKey listKey = ((ChatEvent) o).listKey;
        boolean isConversation = listKey instanceof ConversationListKey;
        String conversationId = null;
        if (isConversation) {
            ConversationListKey conversationKey = (ConversationListKey) listKey;
            if (conversationKey != null) {
                conversationId = conversationKey.getConversationId();
            }
        }
        return conversationId;
    }

    public static final Object invokeLambda551(AssemRegistrationFunctions i, Object o) {
        // Resets the audit list state, passing 0 and false in its count and flag slots.
        return AuditRequestListState.copy((AuditRequestListState) o, null, null, 0, false, null, null, null, false, 127);
    }

    /**
     * Accepts a reply signal only when its aweme id is non-empty and TakoReplyHub.isAuthorValid
     * approves the author, then looks for a pending reply on the same aweme id.
     */
    public static final Object invokeLambda552(AssemRegistrationFunctions i, Object o) {
        TakoReplySignal signal = (TakoReplySignal) o;
        TakoReplyHub.INSTANCE.getClass();
        String authorId;
        String signalAwemeId = signal.awemeId;
        authorId = signal.authorId;
        if (signalAwemeId != null && signalAwemeId.length() != 0 && TakoReplyHub.isAuthorValid(authorId)) {
            // Works on a snapshot of the pending replies, so the scan sees a fixed list even if
            // the map changes meanwhile.
            List list = ListUtils3.toList(TakoReplyHub.pendingReplies.values());
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator iterator = list.iterator();
                PendingReply reply;
                // Stops at the first reply whose aweme id matches and whose status is WAITING;
                // with no such reply the signal is dropped. Example: pending {a2 WAITING, a1
                // TIMEOUT} and signal a1 finds no match and returns. The match only gates the
                // broadcast; its status is not changed here.
                do {
                    if (!iterator.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    reply = (PendingReply) iterator.next();
                } while (!Intrinsics.areEqual(reply.awemeId, signalAwemeId) || reply.status != ReplyStatus.WAITING);
                String replyText = signal.replyText;
                // The reply text and a comment with a non-empty cid are both required; missing
                // either ends the handler silently.
                if (replyText != null && replyText.length() != 0) {
                    Comment comment = signal.comment;
                    if (comment != null) {
                        String cid = comment.getCid();
                        if (cid != null && cid.length() != 0) {
                            String awemeId = comment.getAwemeId();
                            // Fills gaps in the comment from the signal: a blank aweme id takes
                            // the signal's id, and a non-positive create time becomes current
                            // epoch seconds truncated to int.
                            if (awemeId == null || awemeId.length() == 0) {
                                comment.setAwemeId(signalAwemeId);
                            }
                            if (comment.getCreateTime() <= 0) {
                                comment.setCreateTime((int) (System.currentTimeMillis() / 1000));
                            }
                            // Tags the comment with type 2 and the generated flag before it is
                            // wrapped in the insert request.
                            comment.setCommentType(2);
                            comment.setIsTakoGenerated(true);
                            TakoReplyInsertRequest request = new TakoReplyInsertRequest(signalAwemeId, comment, replyText);
                            Set<TakoReplyInsertHandler> lock;
                            Set source = lock = TakoReplyHub.listeners;
                            List snapshot;
                            // Copies the listener set while holding its monitor, so the broadcast
                            // later iterates a private list on the main thread without holding the
                            // lock.
                            synchronized(lock) {
                                snapshot = ListUtils3.toList(source);
                            }
                            // Posts to the main handler only when at least one listener is
                            // registered, sparing an empty broadcast.
                            if (!snapshot.isEmpty()) {
                                ViewUtils.postTo(TakoReplyHub.mainHandler, new TakoReplyBroadcast(request, snapshot, 34));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeLambda553(AssemRegistrationFunctions i, Object o) {
        // Times out a pending reply; only a reply still WAITING is touched.
        PendingReply reply = (PendingReply) o;
        TakoReplyHub.INSTANCE.getClass();
        if (reply.status == ReplyStatus.WAITING) {
            // Status is set before any cleanup, so a repeat call sees TIMEOUT and does nothing.
            reply.status = ReplyStatus.TIMEOUT;
            // Removes the scheduled timeout task from the map and cancels it on the main handler,
            // so it cannot fire after the reply has been settled.
            Runnable runnable = TakoReplyHub.timeouts.remove(reply);
            if (runnable != null) {
                TakoReplyHub.mainHandler.removeCallbacks(runnable);
            }
            // The dispatcher comes from a lazy value, created on first access; the notification
            // runs on the main thread before the reply is dropped from the hub.
            TakoReplyDispatcher value = (TakoReplyDispatcher)TakoReplyHub.dispatcherLazy.getValue();
            value.getClass();
            value.runOnMainThread(new TitleClickLambdaHandler(value, reply, 67));
            TakoReplyHub.removeReply(reply);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeLambda554(AssemRegistrationFunctions i, Object o) {
        ((ArrayList)PendingCallbacks2.callbacks).add(o);
        return Unit.INSTANCE;
    }

    public static final Object invokeLambda555(AssemRegistrationFunctions i, Object o) {
        // Parses the card's raw data with PriceTagCardDataParser; unlike the banner, button and
        // carousel parsers here, there is no catch, so a parse exception reaches the caller.
        CardDO cdo = (CardDO) o;
        PriceTagCardDataParser parser = PriceTagCardDataParser.INSTANCE;
        String cardData = cdo.getCardData();
        parser.getClass();
        return PriceTagCardDataParser.parse(cardData);
    }

    public static final Object invokeLambda556(AssemRegistrationFunctions i, Object o) {
        // Returns the item's key, for identifying cashier items.
        return ((CashierItem) o).getItemKey();
    }

    public static final Object invokeLambda557(AssemRegistrationFunctions i, Object o) {
        ((ActionButton2) o).setButtonVariant(1);
        return Unit.INSTANCE;
    }

    public static final Object invokeLambda558(AssemRegistrationFunctions i, Object o) {
        // True when the option has no parent key: null and "" both give true, "p1" gives false.
        String parentKey = ((PaymentOption) o).parentKey;
        return parentKey == null || parentKey.length() == 0;
    }

    public static final Object invokeLambda56(AssemRegistrationFunctions i, Object o) {
        // Another cashier-step copy with false in the leading slot and its own final argument.
        return CashierStep.copy((CashierStep) o, false, null, null, null, null, 0L, null, null, 0L, 0L, 1007);
    }

    public static final Object invokeLambda57(AssemRegistrationFunctions i, Object o) {
        // Null check only; the step is built entirely from defaults, with false, nulls and zero
        // longs.
        o.getClass();
        return new CashierStep(false, null, null, null, null, 0L, null, null, 0L, 0L);
    }

    public static final Object invokeLambda58(AssemRegistrationFunctions i, Object o) {
        // Copies the cashier step with true in the leading boolean slot.
        return CashierStep.copy((CashierStep) o, true, null, null, null, null, 0L, null, null, 0L, 0L, 1016);
    }

    public static final Object invokeLambda59(AssemRegistrationFunctions i, Object o) {
        // Identical to the previous transition; both pass true and the same final argument.
        return CashierStep.copy((CashierStep) o, true, null, null, null, null, 0L, null, null, 0L, 0L, 1016);
    }

    public static final Object invokeLambda6(AssemRegistrationFunctions i, Object o) {
        // Records CHECK_FAILED in a fresh holder on the page state.
        return PageStateReducer.copy((PageStateReducer) o, null, null, null, new ValueHolder5<>(DoneStatus.CHECK_FAILED), null, null, 55);
    }

    public static Object invokeLambda60(AssemRegistrationFunctions i, Object o) {
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the card fills its parent
        // horizontally and sizes to its content vertically.
        Context context = (Context) o;
        View view = new StellarCardLayout(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        // attachLayout runs on the view before the layout params are applied.
        ViewUtils2.attachLayout(view);
        view.setLayoutParams(params);
        return view;
    }

    public static final Object invokeLambda61(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda62(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda63(AssemRegistrationFunctions i, Object o) {
        ((ActionDispatcher) o).dispatch(ConfirmStrings.getArray(22));
        return Unit.INSTANCE;
    }

    public static final Object invokeLambda64(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda65(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda66(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda67(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda68(AssemRegistrationFunctions i, Object o) {
        // Fills the binding in place with a WelcomePageAssem component and the welcome page root
        // view id.
        AssemBinding binding = (AssemBinding) o;
        binding.component = ComponentClassFactory.createComponent(WelcomePageAssem.class);
        binding.viewId = online.lihon.tiktok.R.id.welcome_page_root;
        return Unit.INSTANCE;
    }

    public static final Object invokeLambda69(AssemRegistrationFunctions i, Object o) {
        // Returns to LOADING with an empty message, pinned to the CHANGE_PHONE scene.
        return ErrorStateModel.copy((ErrorStateModel) o, LoadStatus5.LOADING, "", null, null, null, PhoneChangeScene.CHANGE_PHONE, 28);
    }

    public static Object invokeLambda7(AssemRegistrationFunctions i, Object o) {
        CardDO cdo = (CardDO) o;
        Object o1;
        // Any Throwable from reading or parsing the card data is caught and wrapped in
        // ResultFailure, so malformed JSON yields null instead of an exception.
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = cdo.getCardData();
            parser.getClass();
            o1 = JsonParser2.fromJson(cardData, BannerDO.class);
            // The constructor_impl result is discarded; o1 itself holds either the parsed BannerDO
            // or the failure wrapper.
            Result2.constructor_impl(o1);
        } catch (Throwable e) {
            o1 = new ResultFailure(e);
            Result2.constructor_impl(o1);
        }
        // isFailure_impl maps the failure wrapper to null and lets a parsed model through.
        return Result2.isFailure_impl(o1) ? null : o1;
    }

    public static final Object invokeLambda70(AssemRegistrationFunctions i, Object o) {
        // Same binding pattern as the welcome page, with TTPayOnboardingAssem and the onboarding
        // root view id.
        AssemBinding binding = (AssemBinding) o;
        binding.component = ComponentClassFactory.createComponent(TTPayOnboardingAssem.class);
        binding.viewId = online.lihon.tiktok.R.id.ttpay_onboarding_root;
        return Unit.INSTANCE;
    }

    public static final Object invokeLambda71(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda72(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda73(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda74(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda75(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda76(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda77(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static Object invokeLambda78(AssemRegistrationFunctions i, Object o) {
        // Identity function, like invokeLambda544.
        return o;
    }

    public static final Object invokeLambda79(AssemRegistrationFunctions i, Object o) {
        // Passes null for every field slot and relies solely on the final argument for the result.
        return RechargeState.copy((RechargeState) o, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32735);
    }

    public static Object invokeLambda8(AssemRegistrationFunctions i, Object o) {
        // Same catch-and-null parsing as the banner parser, targeting ButtonDO.
        CardDO cdo = (CardDO) o;
        Object o1;
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = cdo.getCardData();
            parser.getClass();
            o1 = JsonParser2.fromJson(cardData, ButtonDO.class);
            Result2.constructor_impl(o1);
        } catch (Throwable e) {
            o1 = new ResultFailure(e);
            Result2.constructor_impl(o1);
        }
        return Result2.isFailure_impl(o1) ? null : o1;
    }

    public static final Object invokeLambda80(AssemRegistrationFunctions i, Object o) {
        // Sets LOADING in the first status slot of the recharge state.
        return RechargeState.copy((RechargeState) o, LoadStatus5.LOADING, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32760);
    }

    public static final Object invokeLambda81(AssemRegistrationFunctions i, Object o) {
        // ERROR in the first status slot; the next two functions are identical copies.
        return RechargeState.copy((RechargeState) o, LoadStatus5.ERROR, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766);
    }

    public static final Object invokeLambda82(AssemRegistrationFunctions i, Object o) {
        return RechargeState.copy((RechargeState) o, LoadStatus5.ERROR, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766);
    }

    public static final Object invokeLambda83(AssemRegistrationFunctions i, Object o) {
        return RechargeState.copy((RechargeState) o, LoadStatus5.ERROR, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766);
    }

    public static final Object invokeLambda84(AssemRegistrationFunctions i, Object o) {
        // LOADING in the fourth slot, a separate status from the first.
        return RechargeState.copy((RechargeState) o, null, null, null, LoadStatus5.LOADING, null, null, null, null, null, null, null, null, null, null, null, 32759);
    }

    public static final Object invokeLambda85(AssemRegistrationFunctions i, Object o) {
        // LOADING in the fifth slot, with yet another final argument.
        return RechargeState.copy((RechargeState) o, null, null, null, null, LoadStatus5.LOADING, null, null, null, null, null, null, null, null, null, null, 16367);
    }

    public static final Object invokeLambda86(AssemRegistrationFunctions i, Object o) {
        // ERROR in the fifth slot; the following function is identical.
        return RechargeState.copy((RechargeState) o, null, null, null, null, LoadStatus5.ERROR, null, null, null, null, null, null, null, null, null, null, 24559);
    }

    public static final Object invokeLambda87(AssemRegistrationFunctions i, Object o) {
        return RechargeState.copy((RechargeState) o, null, null, null, null, LoadStatus5.ERROR, null, null, null, null, null, null, null, null, null, null, 24559);
    }

    public static final Object invokeLambda88(AssemRegistrationFunctions i, Object o) {
        // Marks the recharge sub-state as ERROR.
        return RechargeSubState.copy((RechargeSubState) o, null, LoadStatus5.ERROR, 1);
    }

    public static final Object invokeLambda89(AssemRegistrationFunctions i, Object o) {
        ((Number) o).longValue();
        return Unit.INSTANCE;
    }

    public static Object invokeLambda9(AssemRegistrationFunctions i, Object o) {
        // Same catch-and-null parsing, targeting CarouselDO.
        CardDO cdo = (CardDO) o;
        Object o1;
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = cdo.getCardData();
            parser.getClass();
            o1 = JsonParser2.fromJson(cardData, CarouselDO.class);
            Result2.constructor_impl(o1);
        } catch (Throwable e) {
            o1 = new ResultFailure(e);
            Result2.constructor_impl(o1);
        }
        return Result2.isFailure_impl(o1) ? null : o1;
    }

    public static final Object invokeLambda90(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda91(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda92(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda93(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda94(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda95(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda96(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda97(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda98(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invokeLambda99(AssemRegistrationFunctions i, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }
}
