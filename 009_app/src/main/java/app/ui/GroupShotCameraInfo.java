/*
 * Holds the game camera info and the group shot parameters of one recording, seeded from the
 * record model when the object is built. The session id comes from the model's camera mirror and
 * is fixed after that. Setting a group shot task id builds a new GroupShotParam each time rather
 * than changing the old one. When no param exists yet, the session id is used as its only session.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.DMCameraModelMirror;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.GroupShotParam;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMGameCameraInfo;

import java.util.Collections;
import java.util.List;

public final class GroupShotCameraInfo implements DynamicFeatureManager {
    /**
     * Null when the record model has no camera mirror or the mirror has no session id. The final
     * modifier keeps it from changing after construction.
     */
    public final String sessionId;

    public IMGameCameraInfo gameCameraInfo;
    public GroupShotParam groupShotParam;

    @Override
    public final IMGameCameraInfo getGameCameraInfo() {
        return gameCameraInfo;
    }

    @Override
    public final GroupShotParam getGroupShotParam() {
        return groupShotParam;
    }

    @Override
    public final void setGameCameraInfo(final IMGameCameraInfo value) {
        gameCameraInfo = value;
    }

    /**
     * A missing mirror leaves both sessionId and groupShotParam null. gameCameraInfo is taken from
     * model.gameModel whether or not a mirror exists.
     */
    public GroupShotCameraInfo(IMCreativeRecordModel model) {
        DMCameraModelMirror mirror = model.dmCameraModelMirror;
        String sId = mirror != null ? mirror.sessionID : null;
        this.sessionId = sId;
        this.gameCameraInfo = model.gameModel;
        this.groupShotParam = mirror != null ? mirror.groupShotData : null;
    }

    @Override
    public final void setGroupShotTaskId(String taskId) {
        GroupShotParam param2;
        GroupShotParam param = this.groupShotParam;
        if (param != null) {
            // Keeps the old session ids, toast flag and ref message id. The new taskId goes in the
            // third position and the previous groupShotTaskId goes in the fourth.
            param2 = new GroupShotParam(param.sessionIds, param.shouldDisplayInviteToast, taskId, param.groupShotTaskId, param.refMessageId);
        } else {
            // A null session id becomes an empty string, so the list always holds exactly one
            // element.
            List list = Collections.singletonList(sessionId != null ? sessionId : "");
            param2 = new GroupShotParam(list, taskId, 16);
        }
        this.groupShotParam = param2;
    }
}
