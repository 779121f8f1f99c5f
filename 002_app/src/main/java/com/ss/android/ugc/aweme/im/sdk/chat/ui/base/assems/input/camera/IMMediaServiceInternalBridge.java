/*
 * Declares the media operations the chat input calls on: publishing, sending media, stickers,
 * video and shared content, permission and session-support checks, and opening pickers, albums and
 * camera pages. Most send and open methods return void and hand results back through
 * FeatureStatus, EventSender3, Function3, Function0 or ChatSendCallback arguments. The checks
 * return booleans that callers branch on. The provider constant exposes one shared
 * IMMediaBridgeHolder instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera;

import helpers.ChatMessage2;
import app.ui.ChatSendCallback;
import app.ui.ChatSendParams;
import helpers.Continuation;
import app.ui.EventSender3;
import app.ui.FeatureStatus;
import helpers.Function3;
import helpers.HostActivity;
import helpers.IMMediaBridgeHolder;
import app.ui.MediaDetailTracker;
import app.ui.MediaPublishResult;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface IMMediaServiceInternalBridge {
  /**
   * Interface fields are implicitly public static final, so every caller reading provider gets the
   * same IMMediaBridgeHolder.INSTANCE reference.
   */
  IMMediaBridgeHolder provider = IMMediaBridgeHolder.INSTANCE;

  void initialize();

  MediaPublishResult startPublish(HostActivity activity, SessionInfo sessionInfo, String data);

  void sendMedia(SessionInfo sessionInfo, FeatureStatus callback, String path, String title,
      Boolean url, Long thumbWidth, String thumbPath, String mimeType, String fileSize,
      Double duration, boolean width, EventSender3 height);

  boolean checkMediaPermission(int mediaType, IMUser sender, String chatId);

  boolean isSessionSupported(SessionInfo sessionInfo);

  void showMediaPicker(HostActivity activity, FragmentManager fragmentManager,
      Function3 callback);

  void sendStickerMessage(SessionInfo sessionInfo, FeatureStatus callback, String stickerId,
      String stickerUrl, String packId, EventSender3 packName);

  MediaDetailTracker getCameraConfig();

  void openAlbum(SessionInfo sessionInfo, FeatureStatus callback, EventSender3 eventsender);

  void reportMediaEvent(Integer type, String chatId, String enterFrom, String detailUrl, String errorCode);

  /**
   * Takes a Continuation and returns Object in the Kotlin suspend calling style, so the return may
   * be a suspension marker rather than the processed result.
   */
  Object processSelectedMedia(Context context, List mediaList,
      Continuation continuation);

  void sendVideoMessage(HostActivity activity, String overlaySource, int effectCameraType,
      String path, String userId, String coverPath);

  boolean isMediaAllowed(int chatId, String chatName, boolean mediaId);

  boolean checkRecordPermission(String mediaId, int traceId, IMUser cameraSource,
      boolean enterFrom);

  void openCameraPage(SessionInfo cameraCapture, FeatureStatus completedSafely,
      EventSender3 currentFragment);

  void releaseCamera();

  boolean canPreviewMedia(ChatMessage2 effectViewModel, int align);

  boolean isCameraOpen();

  void onMediaPathChanged(String msg);

  /**
   * All 23 arguments are positional, and several of the same type sit side by side: four booleans
   * just before the final QuoteMode, two Maps, and many Strings. A misordered call still compiles,
   * so match the declaration order exactly.
   */
  void launchEffectCamera(Activity conversationAction, String conversationId, int title,
      String correctTitle, String conversationType, Effect replyMessage, Long partnerUid,
      String partnerId, DMCreativeStickerFontData partnerSecUid,
      ChatSendCallback partnerAvatarThumbUrl, boolean callback, String userName,
      Map userNickName, Map to, Integer userFtc, String events,
      String preloadTsList, Boolean eventsBackup, boolean renderWatermark, boolean renderQrCode,
      boolean useAmeSDK, boolean useCommerceSDK, QuoteMode launcherCallback);

  /**
   * Two adjacent Map parameters and runs of Strings mean swapped arguments compile without error;
   * keep the declared order.
   */
  void sendSharedMedia(HostActivity launchCallback, String original, String avatarThumb,
      int fromAmeSDKPage, Map fromCommercePage, Map fromAmeSDKBiz,
      String fromCommerceBiz, String isCaptureMode, QuoteMode captureMode, Function0 chatId,
      ChatSendParams preloadSvc);
}
