/*
 * Sends chat-group invites to the multi-live API for one room and channel. It keeps every
 * resulting subscription in a DisposableBag. The constructor stores the room, the channel and the
 * data channel, then registers the instance with ScopedLinkInjector under the same key as its
 * annotation. inviteChatGroup2 builds the request parameters, maps the response, and sends success
 * to InviteResultCallback and errors to CallbackConsumer, both carrying the caller's Function1.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.model;

import app.ui.DataHolderAnnotation;
import app.ui.Disposable2;
import app.ui.DisposableBag;
import app.ui.InviteResultCallback;
import app.ui.ResponseMapper;
import app.ui.ScopedLinkInjector;
import app.ui.ServiceLocator9;

import Y.CallbackConsumer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;
import com.bytedance.android.live.liveinteract.multilive.model.ChatGroupInviteParams;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

@DataHolderAnnotation(name = "INVITE_CHAT_GROUP_HELPER")
public final class InviteChatGroupHelper {
    public final DataChannel dataChannel;
    public final long roomId;
    public final String channelId;
    public final DisposableBag disposables;
    public final HashSet<Long> chatGroupIds;
    public boolean isAvailable;

    /**
     * None of the code in this class reads or writes these fields. InviteResultCallback receives
     * this instance, so it can reach them.
     */
    public int retryCount;
    public boolean inviting;
    public boolean pendingInvite;

    public InviteChatGroupHelper(long j, DataChannel dataChannel, String str) {
        this.dataChannel = dataChannel;
        this.roomId = j;
        this.channelId = str;
        this.disposables = new DisposableBag();
        this.chatGroupIds = new HashSet<>();
        this.isAvailable = true;
        // Injection runs last, after every final field is assigned, so the registered instance is
        // complete.
        ScopedLinkInjector.DEFAULT.inject(this, "INVITE_CHAT_GROUP_HELPER");
    }

    public final void inviteChatGroup2(long j, Function1 function1, boolean z) {
        Disposable2 subscribe;
        ChatGroupInviteParams chatGroupInviteParams = new ChatGroupInviteParams();
        chatGroupInviteParams.roomId = this.roomId;
        // A channelId that fails to parse, such as a non-numeric string, is swallowed. channelId
        // then keeps the default of ChatGroupInviteParams. For example, "42" becomes 42L.
        try {
            chatGroupInviteParams.channelId = CastLongProtector.parseLong(this.channelId);
        } catch (Throwable unused) {
        }
        chatGroupInviteParams.chatGroupId = j;
        // The flag z sets scene (true gives 1, false gives 0) and is also passed to the result
        // callback. source is always 1.
        chatGroupInviteParams.scene = z ? 1 : 0;
        chatGroupInviteParams.source = 1;
        ServiceLocator9.getInstance();
        subscribe = ((MultiLiveApi) ServiceLocator9.getService(MultiLiveApi.class)).inviteChatGroup(chatGroupInviteParams)
                .map(new ResponseMapper<>())
                .subscribe(new InviteResultCallback<>(z, this, j, function1), new CallbackConsumer(function1, 14));
        // Each call adds one subscription to the bag. Disposing the bag cancels any invites still
        // in flight.
        this.disposables.add(subscribe);
    }
}
