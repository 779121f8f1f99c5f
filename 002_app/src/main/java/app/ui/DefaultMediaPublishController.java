/*
 * Implements MediaPublishController with fixed answers. publish and the getters return null, the
 * three checks return false, and lifecycle and event callbacks do nothing. Only the three camera
 * openers act: each ignores every argument except the activity and passes CameraLauncher a fixed
 * scene string.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DefaultMediaPublishController implements MediaPublishController {

    @Override
    public MediaPublishResult publish(HostActivity activity, SessionInfo sessionInfo, String source) {
        // Callers get null rather than a result object, so they must null-check before registering
        // listeners.
        return null;
    }

    @Override
    public Object checkPublishing(String sessionId, Continuation<? super Boolean> continuation) {
        // The Continuation is never used; a value other than the suspend marker completes the
        // suspending call at once with false.
        return false;
    }

    @Override
    public String getTaskId(boolean isGroupChat) {
        // Null for both group and one-to-one chats.
        return null;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void openPublishPage(HostActivity activity, ChatPopupConfig source, boolean triggerConfirm) {
    }

    @Override
    public String getPublishStatus() {
        return null;
    }

    @Override
    public Object checkReady(Continuation<? super Boolean> continuation) {
        return false;
    }

    @Override
    public Object checkReadyFor(String taskId, Continuation<? super Boolean> continuation) {
        return false;
    }

    @Override
    public String getGroupShotId() {
        return null;
    }

    @Override
    public void onPhotoPublished(IMMediaPublishEvent.AIGroupShotPhotoPublishEvent displayConfig) {
    }

    @Override
    public void release() {
    }

    @Override
    public GroupShotConfig getGroupShotConfig() {
        return null;
    }

    @Override
    public void openGameEffectCamera(HostActivity activity, String userId, String userName, IMUser peerUser, int businessCode, AiGroupShotEntrance entrance) {
        // Opens the game-effect scene; userId, userName, peerUser, businessCode and entrance are
        // ignored.
        CameraLauncher.open(activity, "dm_camera_game_effect");
    }

    @Override
    public void openRecordCamera(HostActivity activity, List<String> targetUserIds, String publishBizId, AiGroupShotEntrance entrance,
            EntranceMode enterFrom, String itemId, int businessCode, boolean buttonEnable, String groupShotId, Integer triggerAffect, Long triggerDelaySec) {
        // Target users, task, button and timing arguments are all ignored; only the activity and a
        // fixed record scene reach the launcher.
        CameraLauncher.open(activity, "dm_camera_record");
    }

    @Override
    public GroupShotTask getGroupShotTask() {
        return null;
    }

    @Override
    public void openRecordCameraWithTask(HostActivity activity, String taskId, String userId,
            AiGroupShotEntrance entrance, EntranceMode enterFrom, String itemId, int buttonStyle, boolean showButtonTab,
            String groupShotId, Integer countDown, Long enterElapse) {
        // Uses the same record scene as openRecordCamera, so the task id does not change where the
        // camera opens.
        CameraLauncher.open(activity, "dm_camera_record");
    }
}
