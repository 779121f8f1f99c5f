/*
 * Declares the publishing contract, covering video upload, edit-model and short-video publishing,
 * and direct-message image upload and message publishing. It also covers per-uuid status lookup,
 * cancellation, listener attachment and draft-id updates. Results arrive either through
 * PublishCallback listeners registered for a uuid or through Function2 callbacks that receive a
 * PublishResult and PublishProgress. uploadDmImage instead takes a continuation argument for a
 * ResultWrapper of DMUploadImageResult and returns Object. DEFAULT_MANAGER exposes a shared holder
 * instance.
 */
package com.ss.android.ugc.aweme.creation.publish;

import app.ui.CaptionRequestHolder;
import app.ui.MediaPublishManagerHolder;
import app.ui.PublishCallback;
import app.ui.PublishProgress;
import app.ui.PublishResult;
import app.ui.ResultWrapper;
import app.ui.VideoWrapper;
import X._03X3;

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface IMediaPublishManager {
    MediaPublishManagerHolder DEFAULT_MANAGER = MediaPublishManagerHolder.INSTANCE;


    void release();

    void startUpload(String uuid, VideoWrapper video, boolean isWakeUpMessageAphrodite, boolean needVideoUploadInfo, Map<String, String> extraParams);

    /**
     * The listener is tied to one uuid, so it should be the same key passed to startUpload or the
     * publish calls.
     */
    void attachPublishListener(PublishCallback uicallback, String uuid);

    void publishWithContext(String uuid, Map<String, String> aphrodite, BaseShortVideoContext mShortVideoContext, String uuid2);

    void setPublishParam(String publishParams, String uuid);

    void publishVideo(VideoPublishEditModel model, String cacheKey);

    void publishVideoWithCallback(VideoPublishEditModel model, CaptionRequestHolder callback);

    /**
     * Several parameters share a type here, and the compiler cannot catch two of them swapped, so
     * argument order must be kept exactly.
     */
    void publishShortVideo(String uuid,
                           BaseShortVideoContext mShortVideoContext,
                           boolean mNeedCancelStickerAphrodite,
                           Map<String, String> aphrodite,
                           Function2<? super PublishResult, ? super PublishProgress, Unit> callback);

    void clear();

    int getPublishStatus(String uuid);

    void setPublishModel(PublishCallback listener, String publishKey);

    void cancelPublish(String uuid);

    /**
     * The new uuid comes first and the old one second.
     */
    void updateDraftId(String newUuid, String oldUuid);

    Object uploadDmImage(String path,
                         String conversationId,
                         int imageHeight,
                         boolean isNormalImage,
                         _03X3<? super ResultWrapper<DMUploadImageResult>> continuation);

    /**
     * Six booleans are passed by position and none is named at the call site, so any reordering
     * silently changes behaviour.
     */
    void publishDmMessage(String path,
                          String conversationId,
                          boolean isNormalImage,
                          int publishType,
                          boolean isClickShare,
                          boolean isPublish,
                          boolean isVideoMessage,
                          boolean bCreateGif,
                          Map<String, String> aphroditeParam,
                          Function2<? super PublishResult, ? super PublishProgress, Unit> callback);

}
