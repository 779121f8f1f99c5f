/*
 * Implements IMMediaServiceInternalBridge with inert defaults. Void hooks do nothing, every
 * boolean check returns false, and startPublish returns null. getDetailTracker returns the shared
 * no-op tracker, and processSelectedMedia yields an empty list. The three launch entry points
 * (effect camera, video message and shared media) instead open CameraNavigator with a fixed scene
 * string. The effect-camera and shared-media paths first log a skipped-by-downgrade line and, when
 * FeedbackReporterHolder supplies a reporter, send an entrance_df_blocked event stamped with the
 * current time.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge;
import com.ss.android.ugc.aweme.performance.IIMCameraFeedbackReporter;
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class DefaultMediaServiceBridge implements IMMediaServiceInternalBridge {

    @Override
    public void initialize() {
    }

    @Override
    public void showMediaPicker(HostActivity activity, FragmentManager fragmentManager, MediaSelectionCallback selectionCallback) {
    }

    @Override
    public void openCameraPage(SessionInfo sessionInfo, FeatureStatus navigationContext, EventSender3 chatContext) {
    }

    @Override
    public void sendStickerMessage(SessionInfo sessionInfo, FeatureStatus navigationContext, String sourcePage, String pageType, String origin, EventSender3 chatContext) {
    }

    @Override
    public void sendMediaMessage(SessionInfo sessionInfo, FeatureStatus navigationContext, String sourcePage, String source, Boolean immediateUpload, Long topConversationId, String mediaList, String sticker, String coverUri, Double latitude, boolean showCounter, EventSender3 chatContext) {
    }

    @Override
    public MediaPublishResult startPublish(HostActivity activity, SessionInfo sessionInfo, String sourcePage) {
        // Null, not a result, so callers must handle the missing publish handle themselves.
        return null;
    }

    @Override
    public boolean isSessionSupported(SessionInfo sessionInfo) {
        // Every session is reported as unsupported.
        return false;
    }

    @Override
    public MediaDetailTracker getDetailTracker() {
        // Returns the one shared instance from MediaDetailTrackerHolder, so enter events are
        // dropped and nothing is allocated per call.
        return MediaDetailTrackerHolder.NO_OP;
    }

    @Override
    public boolean isUserAllowed(int chatType, IMUser user, String chatId) {
        // False for every chat type and user, so no user passes this check.
        return false;
    }

    @Override
    public boolean checkRecordPermission(String userId, int source, IMUser chatType, boolean isGroupChat) {
        return false;
    }

    @Override
    public boolean isMediaAllowed(int mediaType, String sourcePage, boolean isGroupChat) {
        return false;
    }

    @Override
    public Object processSelectedMedia(Context context, List mediaList, Continuation continuation) {
        // The input list is ignored; Kotlin's EmptyList singleton is returned at once as the
        // suspending call's result.
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean isCameraOpen() {
        return false;
    }

    @Override
    public void releaseCamera() {
    }

    @Override
    public void onSessionEvent(String sessionId) {
    }

    @Override
    public void reportMediaEvent(Integer eventType, String sourcePage, String from, String eventName, String msgId) {
    }

    @Override
    public boolean canPreviewMedia(ChatMessage2 message, int position) {
        return false;
    }

    @Override
    public void openAlbum(SessionInfo sessionInfo, FeatureStatus chatContext, EventSender3 source) {
    }

    @Override
    public void launchEffectCamera(Activity activity, String sessionId, int chatRoomType, String businessTag, String toUserId, Effect effect, Long categoryId, String scene, DMCreativeStickerFontData fontData, ChatSendCallback sendCallback, boolean needSendVideo, String source, Map bizData, Map deliveryExtra, Integer overlayScene, String overlayItemId, String overlayBizType, Boolean showAlbumEntry, boolean needNeedReplyButton, boolean needFrontFlipHorizontal, boolean enableMultiPublish, boolean openPublishPageWhenImported, QuoteMode mode) {
        // None of the effect, sticker, overlay or callback parameters is read; the activity alone
        // decides where the camera opens.
        String recordScene = "dm_camera_record";
        CameraLogger.log("open camera skipped by downgrade: im df unavailable, scene=" + recordScene);
        // The holder may yield null; in that case only the report is skipped, and the log line and
        // navigation still happen.
        IIMCameraFeedbackReporter reporter = FeedbackReporterHolder.get();
        if (reporter != null) {
            // Reports wall-clock time, event name entrance_df_blocked and the scene in the message
            // text; the fourth argument is always null.
            reporter.report(System.currentTimeMillis(), "entrance_df_blocked", "unknown", null, "im df unavailable, scene=" + recordScene);
        }
        // An Activity that is not a HostActivity is passed on as null, leaving CameraNavigator to
        // deal with it.
        CameraNavigator.open(activity instanceof HostActivity ? (HostActivity) activity : null, recordScene);
    }

    @Override
    public void sendVideoMessage(HostActivity activity, String taskId, int chatType, String toUserId, String conversationId, String source) {
        // This path logs nothing and sends no report; only the activity is used.
        CameraNavigator.open(activity, "dm_blink_camera_record");
    }

    @Override
    public void sendSharedMedia(HostActivity activity, String coverUrl, String coverImageJson, int coverType, Map bizData, Map supportedTypes, String enterMethod, String selectGroupId, QuoteMode mode, Function0 onClose, ChatSendParams sendParams) {
        // The log message carries the scene as a literal because it is written before the scene
        // local is declared.
        CameraLogger.log("open album skipped by downgrade: im df unavailable, scene=dm_camera_album");
        String scene = "dm_camera_album";
        IIMCameraFeedbackReporter reporter = FeedbackReporterHolder.get();
        if (reporter != null) {
            reporter.report(System.currentTimeMillis(), "entrance_df_blocked", "unkown", null, "im df unavailable, scene=" + scene);
        }
        // Every argument except the activity is ignored, including onClose, which is never
        // invoked.
        CameraNavigator.open(activity, scene);
    }
}
