/*
 * Deferred call start that captures every argument for IMCallRoomServiceImpl.startCall when it is
 * built. On invoke it forwards them unchanged to the stored service and returns Unit. The scene is
 * not a constructor parameter. Only references are kept, so the call sees the context and view as
 * they are at invoke time.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.callroom.service.IMCallRoomServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallRoomInviteAction extends LambdaBase implements Function0<Unit> {
    public final IMCallRoomServiceImpl callRoomService;
    public final Context context;
    public final String roomId;
    public final String scene;
    public final String userId;
    public final String conversationId;
    public final UrlModel avatar;
    public final String enterFrom;
    public final String enterMethod;
    /**
     * Boxed, so callers may pass null; it is forwarded as is without unboxing.
     */
    public final Integer index;
    public final String extra;
    public final View anchorView;
    public final long callTime;

    @Override
    public final Object invoke() {
        this.callRoomService.startCall(this.context, this.roomId, this.scene, this.userId, this.conversationId, this.avatar, this.enterFrom, this.enterMethod, this.index, this.extra, this.anchorView, this.callTime);
        return Unit.INSTANCE;
    }

    public CallRoomInviteAction(IMCallRoomServiceImpl callRoomService, Context context, String roomId,
                                String userId, String conversationId, UrlModel avatar, String enterFrom,
                                String enterMethod, Integer index, String extra, View anchorView, long callTime) {
        super(0);
        this.callRoomService = callRoomService;
        this.context = context;
        this.roomId = roomId;
        // The scene is fixed, so every action built here starts the call in the "chat" scene.
        this.scene = "chat";
        this.userId = userId;
        this.conversationId = conversationId;
        this.avatar = avatar;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.index = index;
        this.extra = extra;
        this.anchorView = anchorView;
        this.callTime = callTime;
    }
}
