/*
 * Captures the permission needs of one recording session. It decides from the record model's game
 * info whether a microphone is required, and it builds a flow that combines the camera and
 * microphone permission sources from the manager.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMGameCameraInfo;

import kotlin.jvm.functions.Function2;

public final class RecordPermissionState {

    public final ChatCoreConfig permissionManager;

    public final boolean requiresMic;

    // Combines the camera permission with the microphone one; the microphone counts as granted when not required.
    public final Flow observePermissions() {
        Object micPermission;
        // When no microphone is needed, the flow carries a constant TRUE, so the combined result
        // then follows only the camera holder.
        if (this.requiresMic) {
            micPermission = this.permissionManager.getPermissionHolder(PermissionType.RECORD_AUDIO);
        } else {
            micPermission = new FlowWrapper(Boolean.TRUE);
        }
        MutableStateFlow cameraPermission = this.permissionManager.getPermissionHolder(PermissionType.CAMERA);
        NullContinuation transform = new NullContinuation(null);
        // The camera source comes first and the microphone source second in the combined array.
        FlowSource[] sources = {cameraPermission, (FlowSource) micPermission};
        CombineFlowBlock block = new CombineFlowBlock(sources, null, transform);
        return new Flow((Function2) block);
    }

    public RecordPermissionState(IMCreativeRecordModel iMCreativeRecordModel, ChatCoreConfig chatCoreConfig) {
        boolean z;
        this.permissionManager = chatCoreConfig;
        // A missing game model means no microphone requirement.
        IMGameCameraInfo iMGameCameraInfo = iMCreativeRecordModel.gameModel;
        if (iMGameCameraInfo != null) {
            z = iMGameCameraInfo.requiredMic;
        } else {
            z = false;
        }
        this.requiresMic = z;
    }
}
