/*
 * Supplies a game-battle action card for a chat: icon and text resources, a type value of 3 and no
 * tint. A click launches a game coroutine, and removeListener styles the button and logs an
 * entrance-show event. The context, lifecycle owner, session and effect id are fixed at
 * construction and read by both paths.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class GameBattleCard implements MediaPublishResult {
    public Deferred job;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final SessionInfo sessionInfo;
    public final String effectId;

    public GameBattleCard(Context context, LifecycleOwner lifecycleOwner, SessionInfo sessionInfo, String effectId) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.sessionInfo = sessionInfo;
        this.effectId = effectId;
    }

    @Override // app.ui.MediaPublishResult
    public final Integer getStatusCode() {
        return Integer.valueOf(R.raw.icon_game_controller_fill);
    }

    @Override // app.ui.MediaPublishResult
    public final int getType() {
        return 3;
    }

    /**
     * The coroutine starts only when the context resolves to an Activity. PlayGameClickCoroutine
     * runs in the owner's lifecycleScope, which AndroidX cancels when that lifecycle is destroyed.
     */
    @Override // app.ui.MediaPublishResult
    public final void onClick(ActionButton2 actionButton) {
        Activity activity = ContextUtils.getActivity(this.context);
        if (activity == null) {
            return;
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
        SchedulerDispatcher scheduler = Dispatchers2.DEFAULT;
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.dispatcher, null, new PlayGameClickCoroutine(this, activity, null), 2);
    }

    @Override // app.ui.MediaPublishResult
    public final Integer getTextRes() {
        return 2131832581;
    }

    @Override // app.ui.MediaPublishResult
    public final Integer getIconTintAttr() {
        return null;
    }

    @Override // app.ui.MediaPublishResult
    public final void removeListener(ActionButton2 actionButton) {
        View view;
        ViewOutlineUtils.applyRoundCorner(actionButton, DpConverter.dp2px(200), null, null, null, null);
        ViewParent parent = actionButton.getParent();
        // The gradient is a sibling looked up through the parent. A parent that is not a
        // ViewGroup, or one without video_card_bottom_gradient, leaves view2 null.
        ViewGroup viewGroup = (ViewGroup) (!(parent instanceof ViewGroup) ? null : parent);
        View view2 = null;
        if (viewGroup != null && (view = viewGroup.findViewById(R.id.video_card_bottom_gradient)) != null) {
            ViewUtils.setVisibility(0, view);
            view2 = view;
        }
        // When no gradient is found now, a BottomGradientAttachListener is added to the button to
        // handle its later attach-state changes.
        if (view2 == null) {
            actionButton.addOnAttachStateChangeListener(new BottomGradientAttachListener());
        }
        EventSender3 eventSender = AccountService2.getEventSender();
        Pair[] pairArr = new Pair[9];
        pairArr[0] = new Pair("conversation_id", this.sessionInfo.getConversationId());
        Integer chatType = this.sessionInfo.getChatType();
        // Only chat type 3 reports "group"; any other value, and a null chat type, report
        // "private".
        pairArr[1] = new Pair("chat_type", (chatType != null && chatType.intValue() == 3) ? "group" : "private");
        String effectId = this.effectId;
        // toString() throws NullPointerException if effectId is null, so no event is sent in that
        // case.
        effectId.toString();
        pairArr[2] = new Pair("effect_id", effectId);
        pairArr[3] = new Pair("enter_from", "chat");
        pairArr[4] = new Pair("enter_method", "effect_game_card");
        // is_game_owner and the two count fields that follow are fixed at "1" rather than read
        // from the session.
        pairArr[5] = new Pair("is_game_owner", "1");
        pairArr[6] = new Pair("user_cnt", "1");
        pairArr[7] = new Pair("users_played_cnt", "1");
        pairArr[8] = new Pair("resource_id", "");
        eventSender.sendEvent("show_game_battle_entrance", MapUtils2.mapOf(pairArr));
    }
}
