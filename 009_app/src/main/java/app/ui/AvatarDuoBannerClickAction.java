/*
 * Handles a tap on the avatar duo banner. It parses the source text into a task id and builds an
 * AvatarDuoInvitationRequest for the session. It then either sends that request at once or records
 * a share event and hands the request to an intro coroutine in the current fragment. A true
 * argument forces the second path. When parsing yields null, the click does nothing.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerAiApi;
import com.ss.android.ugc.aweme.im.sticker.api.model.IMSocialAvatarStatus;
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarDuoBannerClickAction extends LambdaBase implements Function1 {
    public final Context context;

    public final SessionInfo sessionInfo;

    public final String source;

    @Override
    public final Object invoke(Object p1) {
        boolean forced = (Boolean) p1;
        AvatarDuoService duoService = AvatarDuoService.INSTANCE;
        Context ctx = context;
        SessionInfo info = sessionInfo;
        String taskIdText = this.source;
        ((Object) duoService).getClass();
        Long parsedTaskId = LongParser.parseOrNull(taskIdText);
        if (parsedTaskId != null) {
            long taskId = parsedTaskId;
            ((Object) IMStickerAiApi.Companion).getClass();
            IIMSocialAvatarService service = AiMojiFeature.getAvatarService();
            // The parsed number fills the request's userId slot and the session uuid fills its
            // trackingKey slot. buildTemplate later pairs that number with the current user's id.
            AvatarDuoAction request = new AvatarDuoInvitationRequest(ctx, info.getConversationId(),
                    taskId, info.getUuid());
            IMSocialAvatarStatus status = (IMSocialAvatarStatus) service.fetchAvatarStatus(null, false).getValue();
            // A null status fails the instanceof test, so with forced false it also takes the
            // direct path. Only a PendingState status or forced true leads to the intro path.
            if (!((Object) status instanceof PendingState) && !forced) {
                request.launchAvatarDuoRequest(AvatarDuoService.cacheLock);
            } else {
                StickerShareEvent event = StickerShareEventFactory.create(info, "click_avatar_duo_banner");
                StickerShareEvent trackedEvent = forced ? StickerShareEvent.withAvatarDuo(event) : event;
                service.getAvatarState().record(trackedEvent);
                // With no current holder or fragment, the event is still recorded but no intro is
                // launched.
                FragmentHolder holder = ActivityTracker.getCurrentHolder();
                if (holder != null) {
                    Fragment fragment = holder.getFragment();
                    if (fragment != null) {
                        ValueRef requestRef = new ValueRef();
                        requestRef.element = request;
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                                new AvatarDuoIntroLaunchBlock(service, status, requestRef, null), 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AvatarDuoBannerClickAction(Context context, SessionInfo sessionInfo, String source) {
        super(1);
        this.context = context;
        this.sessionInfo = sessionInfo;
        this.source = source;
    }
}
