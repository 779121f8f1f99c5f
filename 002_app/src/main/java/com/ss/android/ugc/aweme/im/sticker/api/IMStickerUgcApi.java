/*
 * Exposes the user-made sticker subsystem: repository, service, uploader, tracker, analytics and
 * panel. It also holds photo-to-sticker context and view-model access, preparation for a given
 * Aweme, and a launcher for the creation flow.
 */
package com.ss.android.ugc.aweme.im.sticker.api;

import app.ui.AnalyticsHolder3;
import app.ui.IMStickerUgcServiceLocator;
import app.ui.Photo2StickerContext;
import app.ui.UgcStickerCallback;
import app.ui.UgcStickerPanel;
import app.ui.UgcStickerService;
import app.ui.UgcStickerTracker;
import app.ui.UgcStickerUploader;
import app.ui.VideoStickerBridge;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel;

public interface IMStickerUgcApi {

    /**
     * Implicitly static and final, so one locator instance is shared by all callers.
     */
    IMStickerUgcServiceLocator defaultImpl = IMStickerUgcServiceLocator.INSTANCE;

    VideoStickerBridge getUgcStickerRepository();

    UgcStickerService getUgcStickerService();

    UgcStickerUploader getUgcStickerUploader();

    void prepareForAweme(Aweme aweme);

    UgcStickerTracker getUgcStickerTracker();

    /**
     * The state is typed only as Object, so callers must cast it to the type they expect.
     */
    Object getUgcStickerState();

    /**
     * The view model is obtained for a given session and photo-to-sticker context, and
     * getPhoto2StickerContext can supply that context.
     */
    Photo2StickerViewModel getPhoto2StickerViewModel(SessionInfo sessionInfo,Photo2StickerContext context);

    Photo2StickerContext getPhoto2StickerContext();

    AnalyticsHolder3 getUgcStickerAnalytics();

    /**
     * requestCode, messageId and the other boxed parameters are reference types, so callers may
     * pass null for them.
     */
    void launchUgcSticker(Context context, String source, Integer requestCode, UgcStickerCallback callback, Bundle extras,String conversationId,Long messageId,String roomId);

    UgcStickerPanel getUgcStickerPanel();


}
