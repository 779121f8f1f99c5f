/*
 * Supplies the try-effect action card for a chat message: camera icon, text and tint resources,
 * and a type value of 2. A click opens the effect flow through a coroutine, and removeListener
 * starts an exposure coroutine and reports a show event. The click job is kept in pendingJob so
 * that a click is ignored while that job is still active. Show reporting is deduplicated per
 * message through the view model's reportedMsgIds, which every card sharing that view model reads.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.TryEffectMobViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge;

import java.util.List;

import kotlin.text.b0;

import kotlinx.coroutines.JobSupport;

import online.lihon.tiktok.R;

public final class TryEffectCard implements MediaPublishResult {
    public final LifecycleOwner lifecycleOwner;
    public final TryEffectMobViewModel viewModel;
    public final ChatMessage2 message;
    public final SessionInfo sessionInfo;
    public final String effectIds;
    public final Context context;
    /**
     * This is null until the first click and is then checked on every later click.
     */
    public CoroutineJob pendingJob;
    /**
     * This holds the async exposure coroutine started by removeListener, and each call replaces
     * it.
     */
    public Deferred job;

    public TryEffectCard(Context context, LifecycleOwner lifecycleOwner, TryEffectMobViewModel tryEffectMobViewModel, ChatMessage2 message, SessionInfo sessionInfo, String effectIds) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = tryEffectMobViewModel;
        this.message = message;
        this.sessionInfo = sessionInfo;
        this.effectIds = effectIds;
    }

    @Override // app.ui.MediaPublishResult
    public final Integer getStatusCode() {
        return Integer.valueOf(R.raw.icon_camera_fill);
    }

    @Override // app.ui.MediaPublishResult
    public final int getType() {
        return 2;
    }

    @Override // app.ui.MediaPublishResult
    public final void onClick(ActionButton2 actionButton) {
        // A second tap while the previous click coroutine is still active returns here, so the
        // effect flow is not started twice. A finished or cancelled job lets a new one start.
        JobSupport coroutineJob = this.pendingJob;
        if (coroutineJob != null && coroutineJob.isActive()) {
            return;
        }
        Activity activity = ContextUtils.getActivity(this.context);
        if (activity == null) {
            return;
        }
        // The conversation id and chat type are read on the calling thread and passed into the
        // coroutine as values.
        String conversationId = this.sessionInfo.getConversationId();
        int chatType = this.sessionInfo.getChatType();
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
        SchedulerDispatcher scheduler = Dispatchers2.DEFAULT;
        this.pendingJob = CoroutineLauncher.launch(lifecycleScope, IoDispatcher.dispatcher, null, new TryEffectClickCoroutine(this, activity, conversationId, chatType, null), 2);
    }

    @Override // app.ui.MediaPublishResult
    public final Integer getTextRes() {
        return 2131831586;
    }

    @Override // app.ui.MediaPublishResult
    public final Integer getIconTintAttr() {
        return Integer.valueOf(R.attr.ew);
    }

    @Override // app.ui.MediaPublishResult
    public final void removeListener(ActionButton2 actionButton) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
        IoScheduler ioScheduler = Dispatchers2.IO;
        String firstEffectId = null;
        // The exposure coroutine runs on the IO scheduler in the owner's lifecycle scope, whether
        // or not the show event below is reported.
        this.job = CoroutineLauncher.async(lifecycleScope, ioScheduler, null, new TryEffectExposureCoroutine(this, null), 2);
        TryEffectMobViewModel model = this.viewModel;
        long msgId = this.message.getMsgId();
        SessionInfo info = this.sessionInfo;
        FeatureStatus status = FeatureStatus.FEATURE_STATUS_SHOW;
        String effectIds = this.effectIds;
        // The show event is reported once per message.
        if (!model.reportedMsgIds.contains(msgId)) {
            // The message id is recorded before the bridge lookup, so if the bridge is unavailable
            // the event for this message is not attempted again.
            model.reportedMsgIds.add(msgId);
            // Only the first id of the comma-separated list is reported.
            if (effectIds != null) {
                // A null effectIds string, or an empty result list, sends null as the effect id.
                List list = b0.LJJLIIIJJIZ(effectIds, new char[]{','}, false, 0, 6);
                if (list != null && !list.isEmpty()) {
                    firstEffectId = (String) ListProtector.get(list, 0);
                }
            }
            IMMediaServiceInternalBridge bridge = IMMediaServiceInternalBridge.Companion.getInstance();
            if (bridge != null) {
                bridge.reportFeatureStatus(info, status, "try_effect", firstEffectId, null, AccountService2.getEventSender());
            }
        }
    }
}
