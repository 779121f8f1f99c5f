/*
 * Declares what an IM media publish controller offers. It opens the game-effect, record and
 * publish screens. It starts a publish that returns a MediaPublishResult. It answers queries about
 * the task, status and group shot, and it releases or cancels work. The three methods that take a
 * Continuation are Kotlin suspending calls whose Boolean answer may come at once or later.
 * DefaultMediaPublishController implements all of it with null, false or empty bodies, except for
 * the camera openers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Controls media publishing workflows for IM media.
 */
public interface MediaPublishController {

    public static final MediaPublishControllerCompanion INSTANCE = MediaPublishControllerCompanion.INSTANCE;

    /**
     * The fifth argument is named needNeedReplyButton here and businessCode in
     * DefaultMediaPublishController; callers bind by position only.
     */
    void openGameEffectCamera(HostActivity activity, String userId, String userName, IMUser toUser, int needNeedReplyButton, AiGroupShotEntrance enterFrom);

    String getTaskId(boolean checkAi);

    /**
     * DefaultMediaPublishController names this first argument sessionId; only its position is
     * fixed by this signature.
     */
    Object checkPublishing(String taskId, Continuation<? super Boolean> continuation);

    Object checkReady(Continuation<? super Boolean> continuation);

    Object checkReadyFor(String taskId, Continuation<? super Boolean> continuation);

    MediaPublishResult publish(HostActivity activity, SessionInfo sessionInfo, String source);

    String getGroupShotId();

    void onPhotoPublished(IMMediaPublishEvent.AIGroupShotPhotoPublishEvent event);

    void openRecordCamera(HostActivity activity, List<String> targetUserIds, String publishBizId, AiGroupShotEntrance entrance, EntranceMode enterFrom, String itemId, int businessCode, boolean buttonEnable, String groupShotId, Integer triggerAffect, Long triggerDelaySec);

    GroupShotTask getGroupShotTask();

    void openRecordCameraWithTask(HostActivity activity, String taskId, String userId, AiGroupShotEntrance entrance, EntranceMode enterFrom, String itemId, int buttonStyle, boolean showButtonTab, String groupShotId, Integer countDown, Long enterElapse);

    String getPublishStatus();

    void release();

    void openPublishPage(HostActivity activity, ChatPopupConfig source, boolean triggerConfirm);

    GroupShotConfig getGroupShotConfig();

    void cancel();
}
