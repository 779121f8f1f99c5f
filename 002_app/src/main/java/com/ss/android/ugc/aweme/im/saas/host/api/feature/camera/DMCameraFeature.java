/*
 * Declares the direct-message camera feature contract under the id dm_camera. It puts camera
 * control, from preloading and preparing through pausing, resuming, resetting, dismissing and
 * releasing, behind one interface. The same interface also covers message binding and sending,
 * media path checks, image upload and selection, effect panels, notice tasks and drafts. Methods
 * returning Object deliver their results through a Continuation. Implementations are reached
 * through the instance holder or the matching delegate class.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.camera;

import app.ui.AddRemoteNoticeTasks;
import app.ui.CameraState;
import app.ui.ChatConversation;
import app.ui.ChatMessage2;
import app.ui.ComponentMode;
import app.ui.Continuation;
import app.ui.DMCameraFeatureHolder;
import app.ui.DownloadTask2;
import app.ui.EffectPanel;
import app.ui.EffectPanelParams;
import app.ui.ImageSelector;
import app.ui.ImageSelectorParams;
import app.ui.PublishCallback;
import app.ui.RecordListener;
import app.ui.RecordParams;
import app.ui.ResultWrapper;

import android.content.Context;

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.assem.IMInputAssem;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Feature(id = "dm_camera", name = "DM Camera")
public interface DMCameraFeature {

    /**
     * Returns a raw Function1 built from the input component, download task, record parameters,
     * component mode, listener and a raw two-argument state-change function. Because the function
     * type is raw, its argument and result types go unchecked at compile time.
     */
    Function1 createRecordCallback(IMInputAssem iMInputAssem, DownloadTask2 downloadTask2, RecordParams recordParams, ComponentMode componentMode, RecordListener recordListener, Function2 onStateChange);

    String formatTemplate(Context context, int i, String... strArr);

    CameraState getCameraState();

    List<String> getConversationMedia(ChatMessage2 message);

    String getConversationId(ChatMessage2 message);

    String getConversationName(ChatMessage2 message);

    int getSourceType(String path2);

    /**
     * The Continuation here is raw, so the signature does not fix the type of the delivered config
     * and callers must cast it.
     */
    Object fetchCameraConfig(Continuation continuation);

    boolean isLocalFile(String str);

    boolean isSameMedia(String path1, String path2);

    void showAwemeCard(Aweme aweme);

    String toLocalPath(String str);

    void handleMessage(ChatMessage2 message);

    String buildCameraKey(boolean enabled);

    void preloadCamera();

    EffectPanel createEffectPanel(EffectPanelParams effectPanelParams);

    void bindMessage(ChatMessage2 message);

    void unbindMessage(ChatMessage2 message);

    void dismissCamera();

    boolean isSupported(String path2);

    /**
     * The upload result arrives wrapped in a ResultWrapper of DMUploadImageResult through the
     * Continuation. The options variant below adds an int mode and a boolean flag.
     */
    Object uploadImage(String path, Continuation<? super ResultWrapper<DMUploadImageResult>> continuation);

    ImageSelector obtainImageSelector(ImageSelectorParams imageSelectorParams);

    Object uploadImageWithOptions(String path, int mode, boolean flag, Continuation<? super ResultWrapper<DMUploadImageResult>> continuation);

    void openCamera(ChatConversation chatConversation, ChatMessage2 message);

    String resolveUri(Context context, String str, boolean z);

    Object runNoticeTasks(Context context, String str, AddRemoteNoticeTasks addRemoteNoticeTasks);

    void removeSticker(String path2);

    /**
     * Completed bytes arrive as a String while the total is a boxed Double, which can be null.
     */
    void reportProgress(String completedBytesString, Double totalBytes);

    void resetCamera();

    void clearCameraCache();

    String serializeParams(Object object);

    void publishMessage(PublishCallback publishCallback, String conversationId);

    void saveDraft(Context context, String conversationId, String str);

    void sendMessage(PublishCallback publishCallback, String conversationId);

    void prepareCamera();

    void setCameraScene(String str);

    void pauseCamera();

    void resumeCamera();

    void releaseCamera();

    DMCameraFeatureHolder instance = DMCameraFeatureHolder.INSTANCE;
}
