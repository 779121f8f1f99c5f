/*
 * Contract for a Parcelable media loader. It offers load methods for images, previews, thumbnails,
 * videos and video frames, each taking a resource and a _008Z, plus a setter for PerfTrackingData.
 * A shared factory is exposed as Companion.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader;

import X._008Z;
import app.ui.MediaEngineFactory;
import app.ui.Modifier2;
import app.ui.PerfTrackingData;

import android.os.Parcelable;
import android.util.Size;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

public interface MediaEngine extends Parcelable {
    public static final MediaEngineFactory Companion = MediaEngineFactory.factory;

    /**
     * Image loading takes an explicit Size and a crop flag, unlike preview and thumbnail loading,
     * which receive only the resource and the _008Z.
     */
    void loadImage(SocMediaResource resource, boolean enabled, int index, boolean crop, Size size, _008Z composer, int changed);

    void loadPreview(SocMediaResource resource, _008Z composer);

    void loadThumbnail(SocMediaResource resource, _008Z composer);

    /**
     * Video and video-frame loading take a Modifier2 instead of a Size.
     */
    void loadVideo(SocMediaResource resource, boolean enabled, int index, Modifier2 modifier, _008Z composer, int changed);

    void loadVideoFrame(SocMediaResource resource, boolean enabled, Modifier2 modifier, _008Z composer, int changed);

    void setCallback(PerfTrackingData perfTrackingData);
}
