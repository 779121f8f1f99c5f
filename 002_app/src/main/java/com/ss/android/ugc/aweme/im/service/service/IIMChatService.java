/*
 * Defines the chat entry points that other modules call. They detect and route chat intents and
 * URIs, open chat screens, build chat, inbox and share fragments, and show send or share dialogs.
 * EnterChatParams links the routing calls: parseEnterParams produces one from a RouteIntent, and
 * checkEnterChat, enterChat and createChatFragment each accept one. No behaviour is defined here,
 * so results and side effects come only from the implementing class.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.AwemeShareCallback;
import app.ui.AwemeShareView;
import app.ui.ChatCallback;
import app.ui.ChatEntranceType;
import app.ui.ChatMessage2;
import app.ui.ChatServiceProvider;
import app.ui.Conversation;
import app.ui.EnterChatCheckCallback;
import app.ui.HostActivity;
import app.ui.InboxParams;
import app.ui.PanelEventHandler2;
import app.ui.SendDialogConfig;
import app.ui.SendDialogExtra;
import app.ui.SendDialogListener;
import app.ui.SendParams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.chatlist.api.model.ChatInviteViewModel;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersViewHelper;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface IIMChatService {
    /**
     * Interface fields are implicitly public static final. Companion is therefore bound once, when
     * the interface is initialized, and every reader gets the same ChatServiceProvider.INSTANCE
     * object.
     */
    ChatServiceProvider Companion = ChatServiceProvider.INSTANCE;

    public void preload();

    public boolean isChatIntent(Intent intent);

    public boolean handleUri(Activity activity, Uri uri);

    public void handleChatCallback(Map map, ChatCallback callback);

    /**
     * The last argument is a boxed Integer, so null compiles here; how null is treated is up to
     * the implementation.
     */
    public void startChatActivity(Context context, Bundle bundle, boolean INSTANCE, Integer num);

    public EnterChatParams parseEnterParams(RouteIntent intent);

    public IInterceptor getChatInterceptor();

    public void openChatPage(Activity activity, String uri, Bundle bundle);

    public void refreshChatState();

    public void enterChat(EnterChatParams enterChatParams, boolean z);

    public void openConversation(Context context, String str, String str2, boolean INSTANCE);

    public void openAwemeChat(Context context, Aweme aweme);

    /**
     * The id is a boxed Long, so a null value is legal at the type level.
     */
    public void openUserChat(Context context, Long l, String uri);

    /**
     * There are two result channels: the returned boolean and the EnterChatCheckCallback. The
     * implementation decides which one carries the outcome.
     */
    public boolean checkEnterChat(EnterChatParams enterChatParams, EnterChatCheckCallback callback);

    public boolean checkChatAllowed(String uri);

    public void sendTextToUser(HostActivity activity, String str, String str2, String str3);

    public String buildChatUrl(String uri);

    /**
     * The trailing Function1 is a raw Kotlin function type, so any one-argument lambda compiles
     * and its argument and result types go unchecked.
     */
    public void openQuickDm(HostActivity activity, FragmentManager fragmentManager, Aweme aweme, String str, ChatEntranceType INSTANCE, QuickDMEventParam quickDMEventParam, PanelEventHandler2 callback, String str2, Function1 str3);

    public ChatInviteViewModel getInviteViewModel(HostActivity activity);

    public void stopChatService();

    public void clearChatCache();

    public void sendEventLog(String str, String str2, String event, String str3, String str4, boolean INSTANCE, String uri, String str6, String str7, Map<String, String> eventMap);

    public IRemindUsersViewHelper getRemindUsersHelper();

    /**
     * Its seventeen arguments are matched only by position. Function2 is raw, so neither callback
     * argument type is checked.
     */
    public void sendShare(HostActivity activity, FragmentManager fragmentManager, User user, Aweme aweme, String str, String event, Function2 callback, SendDialogConfig sendDialogConfig, ChatEntranceType INSTANCE, QuickDMEventParam quickDMEventParam, PanelEventHandler2 quickDMEventParam2, SendDialogListener panelEventHandler2, String sendDialogListener, String str2, SendParams str3, AttachmentTypeComponent sendParams, SendDialogExtra str4);

    /**
     * There are twenty-three positional arguments, including a raw Function1, a raw Function0 and
     * a SendDialogListener. Go by declared type and order rather than parameter names; for
     * example, the User argument is named hostActivity.
     */
    public void showSendDialog(HostActivity activity, FragmentManager fragmentManager, User hostActivity, Aweme user, String fragmentManager2, String aweme, Function1 str, SendDialogConfig shareDialogListener, boolean str2, boolean z, ChatEntranceType sendDialogConfig, String sendParams, String sendDialogExtra, String str3, QuickDMEventParam eventParam, PanelEventHandler2 quickDMEventParam, SendDialogListener sendDialogListener, String panelEventHandler2, String sendDialogListener2, SendDialogExtra str4, boolean str5, Function1 sendParams2, Function0 sendDialogExtra2);

    /**
     * Its seventeen arguments differ from showSendDialog by taking a Conversation right after the
     * FragmentManager.
     */
    public void showSendToDialog(HostActivity activity, FragmentManager fragmentManager, Conversation conversation, User user, Aweme aweme, String fragmentManager2, String aweme2, Function1 str, SendDialogConfig shareDialogListener, boolean str2, ChatEntranceType sendDialogConfig, QuickDMEventParam eventParam, PanelEventHandler2 quickDMEventParam, String panelEventHandler2, String sendDialogListener, String str3, boolean str4);

    public AwemeShareView buildAwemeShareView(View view, FragmentManager fragmentManager, Bundle bundle, Aweme aweme, AwemeShareCallback activity);

    public Fragment createChatFragment(EnterChatParams enterChatParams);

    /**
     * Takes only a Bundle, unlike createChatFragment, which takes typed EnterChatParams.
     */
    public Fragment createFragment(Bundle bundle);

    public void closeChatFragment(Fragment fragment);

    /**
     * Because of ? super CharSequence, a lambda accepting CharSequence or any supertype such as
     * Object fits the callback slot.
     */
    public void sendChatMessage(HostActivity activity, FragmentManager fragmentManager, String str, String str2, String str3, ChatMessage2 chatMessage2, Function1<? super CharSequence, Unit> str4, PanelEventHandler2 chatMessage3, String callback, boolean str5, String panelEventHandler2, String str6);

    /**
     * Returns a Fragment built from a View, a FragmentManager, a Bundle, two strings and
     * InboxParams.
     */
    public Fragment createInboxFragment(View view, FragmentManager fragmentManager, Bundle bundle, String str, InboxParams inboxParams, String fragmentManager2);
}
