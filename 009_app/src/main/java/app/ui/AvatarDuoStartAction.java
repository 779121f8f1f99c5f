/*
 * Starts the avatar duo flow by first tracking a "start" event for the conversation. It then
 * builds an AvatarDuoBannerClickAction for the same context, session and source, and launches a
 * StartAvatarDuoBlock holding it in the current fragment's lifecycle scope.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarDuoStartAction extends LambdaBase implements Function0 {
    public final SessionInfo sessionInfo;

    public final ChatEventSink eventSink;

    public final Context context;

    public final String source;

    @Override
    public final Object invoke() {
        // Tracking runs before the fragment lookup, so the event is logged even when no coroutine
        // is launched.
        AvatarDuoTracker.track(sessionInfo.getConversationId(), eventSink, "start");
        AvatarDuoService duoService = AvatarDuoService.INSTANCE;
        AvatarDuoBannerClickAction clickAction = new AvatarDuoBannerClickAction(context, sessionInfo, source);
        ((Object) duoService).getClass();
        // Without a current holder, fragment or lifecycle scope, the click action is built but
        // never run.
        FragmentHolder holder = ActivityTracker.getCurrentHolder();
        if (holder != null) {
            Fragment fragment = holder.getFragment();
            if (fragment != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
                if (lifecycleScope != null) {
                    CoroutineLauncher.launch(lifecycleScope, null, null, new StartAvatarDuoBlock(clickAction, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AvatarDuoStartAction(SessionInfo sessionInfo, ChatEventSink eventSink, Context context, String source) {
        super(0);
        this.sessionInfo = sessionInfo;
        this.eventSink = eventSink;
        this.context = context;
        this.source = source;
    }
}
