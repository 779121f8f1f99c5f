/*
 * Smart-reply service contract used by chat screens. It covers binding to a host activity, setup
 * and release, and deciding for each conversation or message whether suggestions may show. It also
 * covers building String-to-String request parameters, requesting and fetching suggestions, and
 * driving the reply panel's visibility, collapse and keyboard state. A default instance is exposed
 * through DEFAULT. Several state setters take a ChatEntryType, so callers must name the entry
 * point a change applies to. The interface itself enforces no call order.
 */
package com.ss.android.ugc.aweme.im.ai.api.smartreply;

import app.ui.HostActivity;
import app.ui.AssemClass;
import app.ui.AssemHost;
import app.ui.Continuation;
import app.ui.ChatMessage2;
import app.ui.Conversation;
import app.ui.IMSmartReplyServiceHolder;
import app.ui.LabelSource;
import app.ui.SpanFormatter;
import app.ui.SmartReplyConfig;
import app.ui.RequestParams4;
import app.ui.PrepareCoroutine;
import app.ui.ChatEntryType;
import app.ui.CardHost;
import app.ui.BaseCard;
import app.ui.CardContext2;
import app.ui.InteractionType2;
import app.ui.ContentDispatcher;
import app.ui.RequestScope;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 智能回复对外 API
 */
public interface IMSmartReplyServiceAPI {

    /**
     * Interface fields are implicitly public static final, so DEFAULT is a constant fixed when the
     * interface is initialised and shared by every caller.
     */
    IMSmartReplyServiceHolder DEFAULT = IMSmartReplyServiceHolder.INSTANCE;

    void bindView(HostActivity hostActivity);

    void init();


    void onBootFinish();

    void onStateChanged(ChatEntryType enterType, final boolean canShow);

    boolean isSmartReplyAvailable();

    void reset();

    boolean isVisibleFor(Conversation conversation);

    boolean canShowFor(Conversation conversation);

    void refreshPanel(Context context, boolean showNew);


    void updateParams(ChatMessage2 message, Map<String, String> extras);

    void applyParams(ChatMessage2 message, Map<String, String> extras);

    void setEnabled(ChatEntryType enterType, boolean b);

    Map<String, String> getDefaultParams();

    Map<String, String> getExtraParams();

    Map<String, String> buildParams(ChatMessage2 message);

    boolean isReplyEnabled(ChatMessage2 msg);

    String formatReplyText(String replyText);

    /**
     * builderAction has the Java shape of a Kotlin suspend lambda with RequestScope as its
     * receiver: the Continuation is the second argument and the lambda's result type is left open.
     */
    void requestReply(String traceId, RequestParams4 requestParams, Function2<? super RequestScope, ? super Continuation<? super Unit>, ?> builderAction);

    boolean hasPendingReply();

    void setVisible(ChatEntryType enterType, boolean visible);

    void setCollapsed(ChatEntryType type, boolean collapsed);

    void toggleKeyboard(Context context, boolean isKeyboardShow);

    boolean isPanelShowing();

    boolean isEnabledFor(ChatMessage2 msg);


    boolean shouldShowReply(ChatMessage2 message);

    void clearSuggestions();

    boolean shouldSkip(Conversation conversation);

    SpanFormatter buildReplyPanel(LabelSource labelSource, ChatMessage2 chatMessage2, IMUser currentUser);

    AssemClass<? extends AssemHost> getSuggestionSource();

    void openSettings(Context context, ChatEntryType enterType);

    String buildReplyText(boolean isBlocNewMsg);

    boolean isSupported(ChatMessage2 message);

    void showReplyPanel(Context context, ChatMessage2 chatMessage2, boolean isBlockNewMsg, String traceId);

    boolean isTextEligible(String text);

    SmartReplyConfig getConfig();

    /**
     * Kotlin suspend function in Java form: the returned Object is either the Boolean result or
     * the coroutine suspension marker, and in the suspended case the Boolean is delivered later
     * through continuation.
     */
    Object fetchSuggestions(Continuation<? super Boolean> continuation);

    void bindText(HostActivity hostActivity, String key, String text);

    void onDismiss(ChatEntryType enterType);

    void reportExposure(InteractionType2 interactionType, String label, List value);

    void handleEvent(PrepareCoroutine builderAction);

    boolean isBlocked(Conversation conversation);

    CardHost<CardContext2> createFlow(BaseCard parent);

    ContentDispatcher<?, ?> getSessionModel(SessionInfo sessionInfo);

    AssemClass<? extends UIContentAssem> getUiProvider();

    List<Object> collectFragments(Fragment parentFragment, SessionInfo sessionInfo);

    void clearSuggestedReply();

    void release();

    void setState(String key, String value, boolean flag);
}
