/*
 * Declares the "camera_card" feature contract: a PlayerManager2 getter, a release call, and a
 * binder that pairs a PoiVideoView with an OnUIPlayListener and returns a CameraCardController.
 * Callers reach it through the Companion holder instance.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist;

import app.ui.CameraCardController;
import app.ui.CameraCardFeatureHolder;
import app.ui.PlayerManager2;
import app.ui.PoiVideoView;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

@Feature(id = "camera_card", name = "Camera Card")
public interface CameraCardFeature {
    public static final CameraCardFeatureHolder Companion = CameraCardFeatureHolder.INSTANCE;

    PlayerManager2 getCameraCard();

    void release();

    CameraCardController bindCameraCard(PoiVideoView playerView, OnUIPlayListener listener);
}
